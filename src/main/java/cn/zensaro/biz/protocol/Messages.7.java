package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class Messages {

    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BlobOrBuilder extends MessageLiteOrBuilder {
    }

    public interface LoginOrBuilder extends MessageLiteOrBuilder {
    }

    public interface PushOrBuilder extends MessageLiteOrBuilder {
    }

    public interface StatusOrBuilder extends MessageLiteOrBuilder {
    }

    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    public interface TimedPayloadOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Seven optional fields numbered 1 to 7. Field n uses presence bit 1 << (n - 1), so payload
     * (field 5) is 0x10 and limit (field 7) is 0x40. With no required fields, any builder state
     * can be built.
     */
    public static final class DetailedRecord
            extends GeneratedMessageLite
            implements DetailedRecordOrBuilder {

        private static final DetailedRecord defaultInstance;

        // 字段存在位图
        private int bitField0_;

        private long startTime_;

        private long endTime_;

        private long duration_;

        private int code_;

        private ByteString payload_;

        // 序列化缓存
        private int memoizedSerializedSize = -1;

        private long offset_;

        private long limit_;

        static {
            // The no-argument constructor leaves payload_ null. initFields must run before the
            // default instance is shared, or getPayload on it would return null.
            defaultInstance = new DetailedRecord();
            defaultInstance.initFields();
        }

        /**
         * Fields stay at Java defaults here. buildPartial assigns every one of them straight after
         * this constructor returns.
         */
        private DetailedRecord(Builder builder) {
            super(builder);
        }

        private DetailedRecord() {
        }

        private void initFields() {
            startTime_ = 0L;
            endTime_ = 0L;
            duration_ = 0L;
            code_ = 0;
            payload_ = ByteString.EMPTY;
            offset_ = 0L;
            limit_ = 0L;
        }

        public static Builder newBuilderFrom(DetailedRecord source) {
            return new Builder().mergeFrom(source);
        }

        public static DetailedRecord getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Absent fields read as 0, so hasX is the only way to tell an unset field from one
         * explicitly set to 0.
         */
        public final boolean hasStartTime() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * @return The startTime.
         */
        public final long getStartTime() {
            return this.startTime_;
        }

        public final boolean hasEndTime() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * @return The endTime.
         */
        public final long getEndTime() {
            return this.endTime_;
        }

        public final boolean hasDuration() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * @return The duration.
         */
        public final long getDuration() {
            return this.duration_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value is never cleared,
            // which is only correct because a built message's fields are not changed after
            // buildPartial returns.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Only fields with their presence bit set add to the size, so a message with no bits
            // set has size 0.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .c(1, startTime_);
            }

            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .c(2, endTime_);
            }

            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .c(3, duration_);
            }

            // code uses a different static sizer from the long fields. Each field's sizer must
            // describe the same encoding as its writer in writeTo, or the cached size will not
            // match the bytes written.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .d(4, code_);
            }

            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .b(5, payload_);
            }

            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .c(6, offset_);
            }

            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .c(7, limit_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean hasCode() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * @return The code.
         */
        public final int getCode() {
            return this.code_;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so the check always passes and 1 is cached.
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        public final boolean hasPayload() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * @return The payload.
         */
        public final ByteString getPayload() {
            return this.payload_;
        }

        public final boolean hasOffset() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * @return The offset.
         */
        public final long getOffset() {
            return this.offset_;
        }

        public final boolean hasLimit() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * @return The limit.
         */
        public final long getLimit() {
            return this.limit_;
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return newBuilderFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before any bytes are written. The returned value is not needed
            // here.
            getSerializedSize();
            // Writes fields in field-number order, each only when its bit is set. These conditions
            // must stay identical to those in getSerializedSize.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, startTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, endTime_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.a(3, duration_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.b(4, code_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.a(5, payload_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.a(6, offset_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.a(7, limit_);
            }
        }

        /**
         * -1 means not yet checked and 1 means initialized. No other value is ever stored.
         */
        private int memoizedIsInitialized = -1;

        public static final class Builder
                extends GeneratedMessageLite.Builder
                implements DetailedRecordOrBuilder {

            private int bitField0_;

            private long startTime_;

            private long endTime_;

            private long duration_;

            private int code_;

            private ByteString payload_ = ByteString.EMPTY;

            private long offset_;

            private long limit_;

            private Builder() {
            }

            /**
             * Reads tags until tag 0 or until parseUnknownField returns false. Each tag is (field
             * number << 3) | wire type: 8 is field 1 as a varint, and 42 is field 5
             * length-delimited, (5 << 3) | 2. If a field appears twice, the later value overwrites
             * the earlier one.
             */
            private Builder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {

                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        // Tag 0 ends parsing and returns the builder with whatever was read so
                        // far.
                        case 0:
                            return this;
                        default: {
                            // Tags not listed below go to parseUnknownField. A false result stops
                            // parsing quietly, keeping the fields already read.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            startTime_ = input.c();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            endTime_ = input.c();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            duration_ = input.c();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            code_ = input.h();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            payload_ = input.g();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            offset_ = input.c();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            limit_ = input.c();
                            break;
                        }
                    }
                }
            }

            /**
             * Goes through buildPartial, so the new builder gets only the fields whose presence
             * bits are set. Since every setter and parse step sets a bit, nothing else is lost.
             */
            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            /**
             * @return The builder instance.
             * @param value The code to set.
             */
            public final Builder setCode(int value) {
                bitField0_ |= 0x00000008;
                code_ = value;
                return this;
            }

            /**
             * @return The builder instance.
             * @param value The startTime to set.
             */
            public final Builder setStartTime(long value) {
                bitField0_ |= 0x00000001;
                startTime_ = value;
                return this;
            }

            public final Builder mergeFrom(DetailedRecord other) {
                // The default instance has no bits set, so merging it would change nothing. The
                // early return just skips the checks.
                if (other == getDefaultInstance()) return this;
                // Only fields set in other are copied, but a field set to zero still overwrites.
                // For example, merging a record whose code was set to 0 replaces this builder's
                // code with 0.
                if (other.hasStartTime()) {
                    setStartTime(other.getStartTime());
                }
                if (other.hasEndTime()) {
                    setEndTime(other.getEndTime());
                }
                if (other.hasDuration()) {
                    setDuration(other.getDuration());
                }
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                if (other.hasOffset()) {
                    setOffset(other.getOffset());
                }
                if (other.hasLimit()) {
                    // The builder has no setter for limit, so its bit and value are written
                    // directly. This keeps the same effect a setter would have.
                    this.bitField0_ |= 0x00000040;
                    this.limit_ = other.getLimit();
                }
                return this;
            }

            public final Builder setPayload(ByteString value) {
                // Rejecting null here keeps payload_ non-null in every built message.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                payload_ = value;
                return this;
            }

            /**
             * isInitialized always returns true for this message, so build never throws and
             * returns the same result as buildPartial.
             */
            public final DetailedRecord build() {
                DetailedRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite registry) {
                return parseFields(input, registry);
            }

            /**
             * @return The builder instance.
             * @param value The endTime to set.
             */
            public final Builder setEndTime(long value) {
                bitField0_ |= 0x00000002;
                endTime_ = value;
                return this;
            }

            /**
             * Every value is copied whether its field is set or not. An unset field carries the
             * builder's default (0 or ByteString.EMPTY), and only the presence bits decide what is
             * later sized and written.
             */
            public final DetailedRecord buildPartial() {
                DetailedRecord result = new DetailedRecord(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.startTime_ = startTime_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.endTime_ = endTime_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.duration_ = duration_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.code_ = code_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.payload_ = payload_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.offset_ = offset_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.limit_ = limit_;
                // The bits are assigned after all values, so result.bitField0_ ends up equal to
                // the builder's bits 0x01 to 0x40.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite registry) {
                return parseFields(input, registry);
            }

            /**
             * @return The builder instance.
             * @param value The duration to set.
             */
            public final Builder setDuration(long value) {
                bitField0_ |= 0x00000004;
                duration_ = value;
                return this;
            }

            /**
             * Returns the shared default instance, not anything built from this builder's state.
             */
            @Override
            public final GeneratedMessageLite c() {
                return getDefaultInstance();
            }

            @Override
            public final Object clone() {
                return copy();
            }

            /**
             * @return The builder instance.
             * @param value The offset to set.
             */
            public final Builder setOffset(long value) {
                bitField0_ |= 0x00000020;
                offset_ = value;
                return this;
            }

            @Override
            public final GeneratedMessageLite.Builder d() {
                return copy();
            }

            @Override
            public final AbstractMessageLite.Builder e() {
                return copy();
            }

            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            /**
             * Always true, because no field is required.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface DetailedRecordOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * One optional field, timestamp: field number 1, tag 8, presence bit 0x1.
     */
    public static final class TimestampMessage extends GeneratedMessageLite implements EventOrBuilder {

        public static final class Builder
                extends GeneratedMessageLite.Builder
                implements EventOrBuilder {

            private int bitField0_;

            private long timestamp_;

            private Builder() {
            }

            private Builder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {

                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            // This field is read with a different input method than the long
                            // fields of the other messages. The read here, the sizer in
                            // getSerializedSize and the writer in writeTo must all agree on one
                            // encoding; changing one alone would misread or mis-size the field.
                            timestamp_ = input.d();
                            break;
                        }
                    }
                }
            }

            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            /**
             * @param value The timestamp to set.
             * @return The builder instance.
             */
            public final Builder setTimestamp(long value) {
                bitField0_ |= 0x00000001;
                timestamp_ = value;
                return this;
            }

            public final Builder mergeFrom(TimestampMessage other) {
                // Merging the default instance is a no-op because none of its bits are set.
                if (other == TimestampMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                return this;
            }

            public final TimestampMessage build() {
                TimestampMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFields(input, extensionRegistry);
            }

            public final TimestampMessage buildPartial() {
                TimestampMessage result = new TimestampMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The value is copied even when unset, in which case it is 0. The presence bit
                // alone says whether it is written.
                result.timestamp_ = timestamp_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public final MessageLite.Builder b(
                    CodedInputStream input,
                    ExtensionRegistryLite registry) {
                return parseFields(input, registry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return getDefaultInstance();
            }

            @Override
            public final Object clone() {
                return copy();
            }

            @Override
            public final GeneratedMessageLite.Builder d() {
                return copy();
            }

            @Override
            public final AbstractMessageLite.Builder e() {
                return copy();
            }

            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        private TimestampMessage(Builder builder) {
            super(builder);
        }

        private static final TimestampMessage defaultInstance;

        static {
            // timestamp_ is already 0 by Java default, so initFields only mirrors the explicit
            // defaults used by the other messages.
            defaultInstance = new TimestampMessage();
            defaultInstance.initFields();
        }

        private TimestampMessage() {
        }

        private void initFields() {
            timestamp_ = 0L;
        }

        public static Builder newBuilderFrom(TimestampMessage source) {
            return new Builder().mergeFrom(source);
        }

        public static TimestampMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private int bitField0_;

        private long timestamp_;

        public final boolean hasTimestamp() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int memoizedSerializedSize = -1;

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Size is 0 when timestamp is unset, so an empty message writes no bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.d(1, timestamp_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private int memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return newBuilderFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size cache before writing. The condition below must match the one in
            // getSerializedSize.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.b(1, timestamp_);
            }
        }
    }

    public interface EventOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Two optional fields: timestamp is field 1 (tag 8, bit 0x1) and payload is field 2 (tag 18,
     * bit 0x2).
     */
    public static final class TimedPayload extends GeneratedMessageLite implements TimedPayloadOrBuilder {

        public static final class Builder
                extends GeneratedMessageLite.Builder
                implements TimedPayloadOrBuilder {

            private int bitField0_;

            private long timestamp_;

            private ByteString payload_ = ByteString.EMPTY;

            private Builder() {
            }

            private Builder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {

                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            timestamp_ = input.c();
                            break;
                        }
                        // 18 = (2 << 3) | 2, field 2 with a length-delimited wire type.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            payload_ = input.g();
                            break;
                        }
                    }
                }
            }

            private Builder copy() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final Builder setTimestamp(long value) {
                bitField0_ |= 0x00000001;
                timestamp_ = value;
                return this;
            }

            public final Builder mergeFrom(
                    TimedPayload other) {
                // Merging the default instance is a no-op because none of its bits are set.
                if (other == TimedPayload.getDefaultInstance()) return this;
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                return this;
            }

            public final Builder setPayload(ByteString value) {
                // Rejecting null here keeps payload_ non-null in every built message. An unset
                // payload reads as ByteString.EMPTY instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                payload_ = value;
                return this;
            }

            public final TimedPayload build() {
                TimedPayload result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(
                    CodedInputStream input, ExtensionRegistryLite registry) {
                return parseFields(input, registry);
            }

            public final TimedPayload buildPartial() {
                TimedPayload result = new TimedPayload(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                // Copied whether set or not. An unset payload is the builder's ByteString.EMPTY,
                // and it is not written because its bit is clear.
                result.payload_ = payload_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public final MessageLite.Builder b(
                    CodedInputStream input,
                    ExtensionRegistryLite registry) {
                return parseFields(input, registry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return getDefaultInstance();
            }

            @Override
            public final Object clone() {
                return copy();
            }

            @Override
            public final GeneratedMessageLite.Builder d() {
                return copy();
            }

            @Override
            public final AbstractMessageLite.Builder e() {
                return copy();
            }

            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        private TimedPayload(Builder builder) {
            super(builder);
        }

        private static final TimedPayload defaultInstance;

        static {
            // The no-argument constructor leaves payload_ null, so initFields must run before the
            // default instance is shared.
            defaultInstance = new TimedPayload();
            defaultInstance.initFields();
        }

        private TimedPayload() {
        }

        private void initFields() {
            timestamp_ = 0L;
            payload_ = ByteString.EMPTY;
        }

        public static Builder newBuilderFrom(
                TimedPayload source) {
            return new Builder().mergeFrom(source);
        }

        public static TimedPayload getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private int bitField0_;

        private long timestamp_;

        public final boolean hasTimestamp() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int memoizedSerializedSize = -1;

        @Override
        public final int getSerializedSize() {
            // -1 means not computed. The cache is valid only because fields never change after
            // buildPartial.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each field adds to the size only when its bit is set. These conditions must match
            // those in writeTo.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.c(1, timestamp_);
            }

            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.b(2, payload_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean hasPayload() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        private ByteString payload_;

        public final ByteString getPayload() {
            return payload_;
        }

        private int memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return newBuilderFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size cache before writing. Field order and conditions mirror
            // getSerializedSize.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, payload_);
            }
        }
    }
}
