package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * Holds the lite protobuf message types for the protocol layer. Each message keeps a presence bit
 * per field next to the value, and field values are assigned only by the nested builders.
 */
public final class BizMessages {

    public interface PayloadOrBuilder
            extends MessageLiteOrBuilder {
    }

    public interface EntryOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Immutable message with two optional fields: count (field 1, int) and timestamp (field 2,
     * long). Instances come only from the builder or as the shared default instance.
     */
    public static final class Request extends GeneratedMessageLite
            implements RequestOrBuilder {
        private Request(StatsBuilder builder) { super(builder);      }
        private Request() {}
        /**
         * Shared empty instance. Builders compare against it by identity, so it must stay a single
         * object with no presence bits set.
         */
        private static final Request defaultInstance = new Request();
        static {
            // Runs after construction so the default holds zeros. bitField0_ stays 0, so hasCount
            // and hasTimestamp report false on it.
            defaultInstance.initFields();
        }
        public static Request getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }
        /**
         * Presence bits: 0x1 marks count and 0x2 marks timestamp. With both set the value is 0x3.
         * With only timestamp it is 0x2, and getCount still returns 0.
         */
        private int bitField0_;
        private int count_;
        /**
         * Presence is tracked apart from the value. A count explicitly set to 0 reports true here,
         * while the default instance reports false.
         */
        public final boolean hasCount() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public final int getCount() {
            return count_;
        }
        private long timestamp_;
        public final boolean hasTimestamp() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public final long getTimestamp() {
            return timestamp_;
        }
        private void initFields() {
            count_ = 0;
            timestamp_ = 0L;
        }
        /**
         * -1 means not yet computed and 1 means initialized. No field is required, so the result
         * is always true once computed.
         */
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
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the memoized size before any bytes are written, so the size reported to
            // callers and the bytes written come from the same state.
            getSerializedSize();
            // Only fields whose presence bit is set are written. A present zero is still written,
            // and an absent field produces no bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, count_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.b(2, timestamp_);
            }
        }
        /**
         * The cache is valid only because fields are never changed after buildPartial returns. -1
         * means not yet computed.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Uses the same presence tests as writeTo, so the size covers exactly the fields that
            // get written.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .c(1, count_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .d(2, timestamp_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
        public static StatsBuilder newBuilder() { return StatsBuilder.create(); }
        /**
         * Starts from an empty builder and copies only the prototype's present fields.
         */
        public static StatsBuilder newBuilder(Request prototype) { return StatsBuilder.create().mergeFrom(prototype); }
        /**
         * The returned builder is separate from this message. Changes to it produce a new message
         * and leave this one unchanged.
         */
        public final MessageLite.Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutable counterpart of Request. It has no setters, so fields are assigned only through
         * mergeFrom or by parsing.
         */
        public static final class StatsBuilder extends
                GeneratedMessageLite.Builder
                implements RequestOrBuilder {
            private StatsBuilder() {}

            private int bitField0_;
            private int count_ ;
            private long timestamp_ ;

            static StatsBuilder create() {
                return new StatsBuilder();
            }

            private StatsBuilder copy() {
                // Snapshots the current state into a new message and merges that into a fresh
                // builder, so the copy shares no mutable state with this one. The snapshot is
                // never the default instance, so the early return in mergeFrom cannot skip it.
                return new StatsBuilder().mergeFrom(buildPartial());
            }

            @Override
            public final Object clone() {
                return copy();
            }

            public final StatsBuilder mergeFrom(Request other) {
                // Identity check. Merging the shared empty instance changes nothing, so it returns
                // at once.
                if (other == getDefaultInstance()) return this;
                // Only present fields overwrite. Fields absent in other keep this builder's
                // current value and presence bit.
                if (other.hasCount()) {
                    bitField0_ |= 0x00000001;
                    count_ = other.getCount();
                }
                if (other.hasTimestamp()) {
                    bitField0_ |= 0x00000002;
                    timestamp_ = other.getTimestamp();
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            // Reads fields until the end tag (0) or an unknown field that cannot be consumed
            private StatsBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    // Case order does not affect matching in a Java switch. The default branch is
                    // taken only for tags other than 0, 8 and 16, even though it is listed first.
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!a(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). Field 1 arriving with
                        // any other wire type has a different tag and goes to the default branch.
                        case 8: {
                            // If the field repeats in the input, each occurrence overwrites the
                            // previous one, so the last value wins.
                            bitField0_ |= 0x00000001;
                            count_ = input.e();
                            break;
                        }
                        // Tag 16 is field 2 with wire type 0 (2 << 3 | 0).
                        case 16: {
                            bitField0_ |= 0x00000002;
                            timestamp_ = input.d();
                            break;
                        }
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder a(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFromInput(input, extensionRegistry);
            }

            public final Request build() {
                Request result = buildPartial();
                // Never true for this type, because isInitialized always returns true. build
                // therefore returns the same result as buildPartial.
                if (!result.isInitialized()) {
                    throw a(result);
                }
                return result;
            }
            public final Request buildPartial() {
                // The message is created first and its fields are filled afterwards. Nothing may
                // read its memoized size before this method returns.
                Request result = new Request(this);
                int from_bitField = bitField0_;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                // Values are copied whether or not the bit is set. An unset field carries the
                // builder's 0, and only the presence bits decide what is serialized.
                result.count_ = count_;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.timestamp_ = timestamp_;
                // Presence bits are rebuilt bit by bit rather than copied whole, so only the two
                // known bits reach the message.
                result.bitField0_ = to_bitField;
                return result;
            }

            @Override
            public final GeneratedMessageLite c() {
                return Request.getDefaultInstance();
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
                return Request.getDefaultInstance();
            }
        }
    }

    public interface RequestOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Immutable message with two optional long fields, start (field 1) and end (field 2). It
     * follows the same presence, caching and default-instance rules as Request.
     */
    public static final class Event extends GeneratedMessageLite
            implements RangeOrBuilder {
        private Event(RangeBuilder builder) { super(builder);      }
        private Event() {}
        private static final Event defaultInstance = new Event();
        static {
            defaultInstance.initFields();
        }
        public static Event getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }
        /**
         * 0x1 marks start and 0x2 marks end. A message with start 100 and no end has bitField0_
         * 0x1, and getEnd returns 0.
         */
        private int bitField0_;
        private long start_;
        public final boolean hasStart() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public final long getStart() {
            return start_;
        }
        private long end_;
        public final boolean hasEnd() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public final long getEnd() {
            return end_;
        }
        private void initFields() {
            start_ = 0L;
            end_ = 0L;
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
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // Absent fields are skipped. Both fields are written with the same call, unlike
            // Request, where the two fields use different ones.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.b(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.b(2, end_);
            }
        }
        /**
         * Cached under the same rule as Request: fields do not change after the builder hands the
         * message out.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .d(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .d(2, end_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
        public static RangeBuilder newBuilder() { return RangeBuilder.create(); }
        public static RangeBuilder newBuilder(Event prototype) { return RangeBuilder.create().mergeFrom(prototype); }
        public final MessageLite.Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for Event. start can be set directly, while end is assigned only by mergeFrom or
         * by parsing.
         */
        public static final class RangeBuilder extends
                GeneratedMessageLite.Builder
                implements RangeOrBuilder {
            private RangeBuilder() {}

            private int bitField0_;
            private long start_ ;
            /**
             * Sets the presence bit together with the value, so a start of 0 set here is still
             * serialized.
             */
            public final RangeBuilder setStart(long value) {
                bitField0_ |= 0x00000001;
                start_ = value;

                return this;
            }

            private long end_ ;

            static RangeBuilder create() {
                return new RangeBuilder();
            }

            private RangeBuilder copy() {
                return new RangeBuilder().mergeFrom(buildPartial());
            }

            @Override
            public final Object clone() {
                return copy();
            }

            public final RangeBuilder mergeFrom(Event other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasStart()) {
                    // Goes through setStart, which sets the same bit and value as the direct
                    // assignment used for end.
                    setStart(other.getStart());
                }
                if (other.hasEnd()) {
                    bitField0_ |= 0x00000002;
                    end_ = other.getEnd();
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            // Reads fields until the end tag (0) or an unknown field that cannot be consumed
            private RangeBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!a(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 and tag 16 is field 2, both wire type 0. Both fields
                        // are read with the same call, unlike Request, where field 1 uses a
                        // different one.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            start_ = input.d();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            end_ = input.d();
                            break;
                        }
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder a(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFromInput(input, extensionRegistry);
            }

            public final Event build() {
                Event result = buildPartial();
                if (!result.isInitialized()) {
                    throw a(result);
                }
                return result;
            }
            public final Event buildPartial() {
                Event result = new Event(this);
                int from_bitField = bitField0_;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                // Copied unconditionally, as in Request. An unset start reaches the message as 0
                // with its bit clear.
                result.start_ = start_;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.end_ = end_;
                result.bitField0_ = to_bitField;
                return result;
            }

            @Override
            public final GeneratedMessageLite c() {
                return Event.getDefaultInstance();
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
                return Event.getDefaultInstance();
            }
        }
    }

    public interface RangeOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Same layout and rules as Event: optional longs start (field 1) and end (field 2), with
     * presence bits 0x1 and 0x2.
     */
    public static final class IotaMessage extends GeneratedMessageLite
            implements TimingOrBuilder {
        private IotaMessage(TimingBuilder builder) { super(builder);      }
        private IotaMessage() {}
        private static final IotaMessage defaultInstance = new IotaMessage();
        static {
            defaultInstance.initFields();
        }
        public static IotaMessage getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }
        /**
         * Example: start set to 5 and end set to 0 gives bitField0_ 0x3, and both fields are
         * serialized.
         */
        private int bitField0_;
        private long start_;
        public final boolean hasStart() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public final long getStart() {
            return start_;
        }
        private long end_;
        public final boolean hasEnd() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public final long getEnd() {
            return end_;
        }
        private void initFields() {
            start_ = 0L;
            end_ = 0L;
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
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            // Only fields with their presence bit set are written, and the size computed just
            // above counts the same fields.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.b(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.b(2, end_);
            }
        }
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .d(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .d(2, end_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
        public static TimingBuilder newBuilder() { return TimingBuilder.create(); }
        public static TimingBuilder newBuilder(IotaMessage prototype) { return TimingBuilder.create().mergeFrom(prototype); }
        public final MessageLite.Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for IotaMessage. start has a setter, and end is assigned only by mergeFrom or by
         * parsing.
         */
        public static final class TimingBuilder extends
                GeneratedMessageLite.Builder
                implements TimingOrBuilder {
            private TimingBuilder() {}

            private int bitField0_;
            private long start_ ;
            public final TimingBuilder setStart(long value) {
                bitField0_ |= 0x00000001;
                start_ = value;

                return this;
            }

            private long end_ ;

            static TimingBuilder create() {
                return new TimingBuilder();
            }

            private TimingBuilder copy() {
                return new TimingBuilder().mergeFrom(buildPartial());
            }

            @Override
            public final Object clone() {
                return copy();
            }

            public final TimingBuilder mergeFrom(IotaMessage other) {
                // Merging the shared default instance is a no-op. Otherwise only present fields
                // overwrite.
                if (other == getDefaultInstance()) return this;
                if (other.hasStart()) {
                    setStart(other.getStart());
                }
                if (other.hasEnd()) {
                    bitField0_ |= 0x00000002;
                    end_ = other.getEnd();
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            // Reads fields until the end tag (0) or an unknown field that cannot be consumed
            private TimingBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!a(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 and tag 16 is field 2, both wire type 0. A repeated tag
                        // overwrites the earlier value.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            start_ = input.d();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            end_ = input.d();
                            break;
                        }
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder a(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFromInput(input, extensionRegistry);
            }

            public final IotaMessage build() {
                IotaMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw a(result);
                }
                return result;
            }
            public final IotaMessage buildPartial() {
                IotaMessage result = new IotaMessage(this);
                int from_bitField = bitField0_;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                // Values are copied even when unset. The rebuilt presence bits alone decide what
                // is serialized.
                result.start_ = start_;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.end_ = end_;
                result.bitField0_ = to_bitField;
                return result;
            }

            @Override
            public final GeneratedMessageLite c() {
                return IotaMessage.getDefaultInstance();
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
                return IotaMessage.getDefaultInstance();
            }
        }
    }

    public interface TimingOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Same layout and rules as Event: optional longs start (field 1) and end (field 2), with
     * presence bits 0x1 and 0x2.
     */
    public static final class Window2 extends GeneratedMessageLite
            implements BlobOrBuilder {
        private Window2(WindowBuilder builder) { super(builder);      }
        private Window2() {}
        private static final Window2 defaultInstance = new Window2();
        static {
            defaultInstance.initFields();
        }
        public static Window2 getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }
        private int bitField0_;
        private long start_;
        public final boolean hasStart() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public final long getStart() {
            return start_;
        }
        private long end_;
        public final boolean hasEnd() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public final long getEnd() {
            return end_;
        }
        private void initFields() {
            start_ = 0L;
            end_ = 0L;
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
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.b(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.b(2, end_);
            }
        }
        /**
         * -1 until first computed. The cache stays valid because no field changes after
         * buildPartial returns.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .d(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .d(2, end_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
        public static WindowBuilder newBuilder() { return WindowBuilder.create(); }
        public static WindowBuilder newBuilder(Window2 prototype) { return WindowBuilder.create().mergeFrom(prototype); }
        public final MessageLite.Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder for Window2. start has a setter, and end is assigned only by mergeFrom or by
         * parsing.
         */
        public static final class WindowBuilder extends
                GeneratedMessageLite.Builder
                implements BlobOrBuilder {
            private WindowBuilder() {}

            private int bitField0_;
            private long start_ ;
            public final WindowBuilder setStart(long value) {
                bitField0_ |= 0x00000001;
                start_ = value;

                return this;
            }

            private long end_ ;

            static WindowBuilder create() {
                return new WindowBuilder();
            }

            private WindowBuilder copy() {
                return new WindowBuilder().mergeFrom(buildPartial());
            }

            @Override
            public final Object clone() {
                return copy();
            }

            public final WindowBuilder mergeFrom(Window2 other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasStart()) {
                    setStart(other.getStart());
                }
                if (other.hasEnd()) {
                    bitField0_ |= 0x00000002;
                    end_ = other.getEnd();
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            // Reads fields until the end tag (0) or an unknown field that cannot be consumed
            private WindowBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!a(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 and tag 16 is field 2, both wire type 0. Any other tag
                        // except 0 goes to the default branch above.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            start_ = input.d();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            end_ = input.d();
                            break;
                        }
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder a(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFromInput(input, extensionRegistry);
            }

            public final Window2 build() {
                Window2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw a(result);
                }
                return result;
            }
            public final Window2 buildPartial() {
                Window2 result = new Window2(this);
                int from_bitField = bitField0_;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                // Copied unconditionally, like the other builders. The presence bit is what
                // separates an unset start from an explicit 0.
                result.start_ = start_;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.end_ = end_;
                result.bitField0_ = to_bitField;
                return result;
            }

            @Override
            public final GeneratedMessageLite c() {
                return Window2.getDefaultInstance();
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
                return Window2.getDefaultInstance();
            }
        }
    }

    public interface BlobOrBuilder
            extends MessageLiteOrBuilder {
    }

}
