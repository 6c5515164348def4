package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.InvalidProtocolBufferException;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Protocol buffer lite messages: a message list, extras and timestamps, their builders,
// and the small interfaces they implement.
public final class BizMessages {

    public static interface ReplyOrBuilder
            extends MessageLiteOrBuilder {
    }

    public static interface TrailerOrBuilder
            extends MessageLiteOrBuilder {
    }


    public static interface FooterOrBuilder
            extends MessageLiteOrBuilder {

    }

    public static interface RecordOrBuilder
            extends MessageLiteOrBuilder {
    }


    /**
     * Immutable message with two optional long fields: start time as field 1 and end time as field
     * 2. A field counts as present only when its bit in bitField0_ is set. A 0 that was set on
     * purpose is still written, while an unset field reads as 0 and is not written.
     */
    public static final class Timestamps extends GeneratedMessageLite
            implements StatusOrBuilder {

        private Timestamps(TimestampsBuilder timestampsBuilder) {
            super(timestampsBuilder);
        }

        private Timestamps() {
        }

        public static Timestamps getDefaultInstance() {
            return Timestamps.defaultInstance;
        }

        public static TimestampsBuilder newBuilder() {
            return new TimestampsBuilder();
        }

        public static TimestampsBuilder newBuilderFrom(Timestamps timestamps) {
            return new TimestampsBuilder().mergeFromTimestamps(timestamps);
        }

        /**
         * Shared empty instance. Its bitField0_ stays 0, so every has-method on it returns false
         * and merging it into a builder changes nothing.
         */
        private static final Timestamps defaultInstance = new Timestamps();

        static {
            defaultInstance.startTime_ = 0L;
            defaultInstance.endTime_ = 0L;
        }

        /**
         * Bit 0x1 marks start time as present, bit 0x2 end time.
         */
        private int bitField0_;
        private long startTime_;

        public final boolean hasStartTime() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final long getStartTime() {
            return startTime_;
        }

        private long endTime_;

        public final boolean hasEndTime() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public final long getEndTime() {
            return endTime_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked and 1 means initialized. There are no required fields, so
            // the first check always stores 1.
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        private int memoizedIsInitialized = -1;

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream)
                throws IOException {
            // Fills memoizedSerializedSize before any bytes are written. Fields then go out in
            // field-number order, and absent ones are skipped.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                codedOutputStream.a(1, startTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                codedOutputStream.a(2, endTime_);
            }
        }

        @Override
        public final int getSerializedSize() {
            // The size is computed once and cached, which holds only because a built message never
            // changes afterwards. -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .c(1, startTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .c(2, endTime_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private int memoizedSerializedSize = -1;

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() {
            return new TimestampsBuilder();
        }

        public final MessageLite.Builder toBuilder() {
            return new TimestampsBuilder().mergeFromTimestamps(this);
        }

        public static final class TimestampsBuilder extends
                GeneratedMessageLite.Builder
                implements StatusOrBuilder {

            private TimestampsBuilder() {
            }

            /**
             * Same bit layout as the message: 0x1 for start time, 0x2 for end time.
             */
            private int bitField0_;

            private long startTime_;

            public final TimestampsBuilder setStartTime(long value) {
                bitField0_ |= 0x00000001;
                startTime_ = value;
                return this;
            }

            private long endTime_;

            /**
             * Copies only the fields present in other and leaves the builder's remaining fields
             * untouched. The default instance has nothing present, so it returns at once.
             */
            public final TimestampsBuilder mergeFromTimestamps(Timestamps other) {
                if (other == Timestamps.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStartTime()) {
                    setStartTime(other.getStartTime());
                }
                if (other.hasEndTime()) {
                    // This builder has no setter for end time, so the presence bit and the value
                    // are set directly.
                    long value = other.getEndTime();
                    bitField0_ |= 0x00000002;
                    endTime_ = value;
                }
                return this;
            }

            /**
             * Throws if the result is not initialized. With no required fields, isInitialized is
             * always true here.
             */
            public final Timestamps build() {
                Timestamps result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private TimestampsBuilder mergeFromStream(CodedInputStream codedInputStream,
                                                      ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                // Reads until the input ends. A tag is (field number << 3) | wire type, so 8 =
                // field 1 as a varint and 16 = field 2 as a varint. Tag 0 ends the message. A
                // field that appears twice keeps the later value.
                while (true) {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Any other tag goes to parseUnknownField. A false result stops
                            // parsing and keeps what was read so far.
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            startTime_ = codedInputStream.c();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            endTime_ = codedInputStream.c();
                            break;
                        }
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream codedInputStream,
                                                       ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                return mergeFromStream(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream codedInputStream,
                                               ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                return mergeFromStream(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Timestamps.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public final Timestamps buildPartial() {
                // Presence bits are carried over one by one. Values are copied even when absent,
                // in which case they are still 0. The builder stays usable afterwards.
                Timestamps result = new Timestamps(this);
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
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Snapshots the current state through buildPartial and merges it into a fresh builder,
             * so later changes to one builder do not reach the other.
             */
            private TimestampsBuilder copyBuilder() {
                return new TimestampsBuilder().mergeFromTimestamps(buildPartial());
            }

            @Override
            public final GeneratedMessageLite.Builder d() {
                return copyBuilder();
            }

            @Override
            public final AbstractMessageLite.Builder e() {
                return copyBuilder();
            }

            @Override
            public final Object clone() {
                return copyBuilder();
            }

            @Override
            public final GeneratedMessageLite c() {
                return Timestamps.getDefaultInstance();
            }

            @Override
            public final MessageLite f() {
                return buildPartial();
            }

        }

    }


    public static interface StatusOrBuilder
            extends MessageLiteOrBuilder {

    }

    public static interface ConfigOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Message with one repeated field, items, as field 1. Each item is a length-delimited
     * BetaMessage, so its tag is 1 << 3 | 2 = 10.
     */
    public static final class MessageList extends GeneratedMessageLite
            implements ConfigOrBuilder {

        private MessageList(MessageListBuilder messageListBuilder) {
            super(messageListBuilder);
        }

        private MessageList() {
        }

        public static MessageList getDefaultInstance() {
            return MessageList.defaultInstance;
        }

        public static MessageList parseFrom(byte[] bytes)
                throws InvalidProtocolBufferException {
            // mergeFrom returns the base builder type, hence the cast. Malformed bytes surface as
            // InvalidProtocolBufferException from either the merge or buildChecked.
            MessageListBuilder builder
                    = new MessageListBuilder();
            return ((MessageListBuilder) builder.mergeFrom(
                    bytes)).buildChecked();
        }

        private static final MessageList defaultInstance
                = new MessageList();

        static {
            // The default instance holds the immutable empty list, so items_ is never null.
            defaultInstance.items_ = Collections.emptyList();
        }

        private List<BetaMessage> items_;

        /**
         * The list returned here is either unmodifiable or possibly shared with another message,
         * so callers must not modify it.
         */
        public final List<BetaMessage> getItemsList() {
            return items_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        private int memoizedIsInitialized = -1;

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream)
                throws IOException {
            // Sizes are computed first so they are cached before each item is written with its
            // length prefix.
            getSerializedSize();
            for (int i = 0; i < items_.size(); i++) {
                codedOutputStream.a(1, items_.get(i));
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Each item adds its tag, its length prefix and its own serialized size.
            for (int i = 0; i < items_.size(); i++) {
                size += CodedOutputStream
                        .b(1, items_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        private int memoizedSerializedSize = -1;

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() {
            return new MessageListBuilder();
        }

        public final MessageLite.Builder toBuilder() {
            return new MessageListBuilder().mergeFromMessageList(this);
        }

        public static final class MessageListBuilder
                extends GeneratedMessageLite.Builder
                implements ConfigOrBuilder {

            private MessageListBuilder() {
            }

            /**
             * Bit 0x1 set means items_ is an ArrayList this builder created and may modify. Clear
             * means items_ may be the empty list or a list held by a message, and it must be
             * copied before any change.
             */
            private int bitField0_;

            private List<BetaMessage> items_
                    = Collections.emptyList();

            // Builds the message and reports a missing required field as a parse error.
            private MessageList buildChecked()
                    throws InvalidProtocolBufferException {
                MessageList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return result;
            }

            public final MessageListBuilder mergeFromMessageList(
                    MessageList other) {
                if (other == MessageList.getDefaultInstance()) {
                    return this;
                }
                // An empty builder adopts other's list without copying and clears the ownership
                // bit. The first later add then copies it instead of changing a list that other
                // still holds.
                if (!other.items_.isEmpty()) {
                    if (items_.isEmpty()) {
                        items_ = other.items_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureItemsIsMutable();
                        items_.addAll(other.items_);
                    }
                }
                return this;
            }

            private MessageListBuilder mergeFromStream(CodedInputStream codedInputStream,
                                                       ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                while (true) {
                    // Same tag rules as above: tag 0 ends the message, and an unknown field
                    // handled with a false result stops parsing.
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Each item is parsed into its own builder and built before it is
                        // appended, so items keep their wire order.
                        case 10: {
                            BetaMessage.MessageBatchBuilder subBuilder = BetaMessage.newBuilder();
                            codedInputStream.readMessage(subBuilder, extensionRegistryLite);
                            BetaMessage item = subBuilder.build();
                            ensureItemsIsMutable();
                            items_.add(item);
                            break;
                        }
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream codedInputStream,
                                                       ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                return mergeFromStream(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream codedInputStream,
                                               ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                return mergeFromStream(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return MessageList.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Hands the list to the message wrapped as unmodifiable and drops ownership. A later
             * add on this builder therefore copies first and cannot change the built message.
             */
            private MessageList buildPartial() {
                MessageList result = new MessageList(this);
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    items_ = Collections
                            .unmodifiableList(items_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.items_ = items_;
                return result;
            }

            private MessageListBuilder copyBuilder() {
                // buildPartial releases the list here, so both this builder and the new one copy
                // before their next change.
                return new MessageListBuilder().mergeFromMessageList(buildPartial());
            }

            @Override
            public final GeneratedMessageLite.Builder d() {
                return copyBuilder();
            }

            @Override
            public final AbstractMessageLite.Builder e() {
                return copyBuilder();
            }

            @Override
            public final Object clone() {
                return copyBuilder();
            }

            @Override
            public final GeneratedMessageLite c() {
                return MessageList.getDefaultInstance();
            }

            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            /**
             * Copy on write: the list is copied at most once, then the bit is set so further adds
             * go to the same private list.
             */
            private void ensureItemsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    items_ = new ArrayList<BetaMessage>(items_);
                    bitField0_ |= 0x00000001;
                }
            }

        }

    }

    public static interface MessageDetailOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional bool flag (field 1) and three optional byte payloads (fields 2, 3
     * and 4), tracked by presence bits 0x1, 0x2, 0x4 and 0x8.
     */
    public static final class Extras extends GeneratedMessageLite
            implements MessageDetailOrBuilder {

        private Extras(MessageDetailBuilder messageDetailBuilder) {
            super(messageDetailBuilder);
        }

        private Extras() {
        }

        public static Extras getDefaultInstance() {
            return Extras.defaultInstance;
        }

        public static MessageDetailBuilder newBuilder() {
            return new MessageDetailBuilder();
        }

        public static MessageDetailBuilder newBuilderFrom(Extras messageDetail) {
            return new MessageDetailBuilder().mergeFromMessageDetail(messageDetail);
        }

        private static final Extras defaultInstance = new Extras();

        static {
            // Absent payloads read as ByteString.EMPTY rather than null.
            defaultInstance.flag_ = false;
            defaultInstance.firstPayload_ = ByteString.EMPTY;
            defaultInstance.secondPayload_ = ByteString.EMPTY;
            defaultInstance.thirdPayload_ = ByteString.EMPTY;
        }

        private int bitField0_;
        private boolean flag_;

        public final boolean hasFlag() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final boolean getFlag() {
            return flag_;
        }

        private ByteString firstPayload_;

        public final boolean hasFirstPayload() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public final ByteString getFirstPayload() {
            return firstPayload_;
        }

        private ByteString secondPayload_;

        public final boolean hasSecondPayload() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public final ByteString getSecondPayload() {
            return secondPayload_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        private int memoizedIsInitialized = -1;

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream)
                throws IOException {
            getSerializedSize();
            // Fields go out in field-number order. Absent fields are skipped, but a present flag
            // of false or a present empty payload is still written.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                codedOutputStream.writeBool(1, flag_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                codedOutputStream.writeBytes(2, firstPayload_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                codedOutputStream.writeBytes(3, secondPayload_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                codedOutputStream.writeBytes(4, thirdPayload_);
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Example: a present flag costs 2 bytes (1 tag + 1 value). A present 3-byte first
            // payload costs 5 (1 tag + 1 length + 3 data).
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBoolSize(1, flag_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, firstPayload_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, secondPayload_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, thirdPayload_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private int memoizedSerializedSize = -1;

        private ByteString thirdPayload_;

        public final boolean hasThirdPayload() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public final ByteString getThirdPayload() {
            return thirdPayload_;
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() {
            return new MessageDetailBuilder();
        }

        public final MessageLite.Builder toBuilder() {
            return new MessageDetailBuilder().mergeFromMessageDetail(this);
        }

        public static final class MessageDetailBuilder
                extends GeneratedMessageLite.Builder
                implements MessageDetailOrBuilder {

            private MessageDetailBuilder() {
            }

            private int bitField0_;

            private boolean flag_;

            public final MessageDetailBuilder setFlag(boolean value) {
                bitField0_ |= 0x00000001;
                flag_ = value;
                return this;
            }

            private ByteString firstPayload_
                    = ByteString.EMPTY;

            /**
             * Null is rejected, so a payload field is never null.
             */
            public final MessageDetailBuilder setFirstPayload(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                firstPayload_ = value;
                return this;
            }

            private ByteString secondPayload_
                    = ByteString.EMPTY;

            public final MessageDetailBuilder setSecondPayload(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                secondPayload_ = value;
                return this;
            }

            /**
             * Goes through the setters, so their null checks apply, and copies only the fields
             * present in other.
             */
            public final MessageDetailBuilder mergeFromMessageDetail(Extras other) {
                if (other == Extras.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFlag()) {
                    setFlag(other.getFlag());
                }
                if (other.hasFirstPayload()) {
                    setFirstPayload(other.getFirstPayload());
                }
                if (other.hasSecondPayload()) {
                    setSecondPayload(other.getSecondPayload());
                }
                if (other.hasThirdPayload()) {
                    setThirdPayload(other.getThirdPayload());
                }
                return this;
            }

            public final Extras build() {
                Extras result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private MessageDetailBuilder mergeFromStream(CodedInputStream codedInputStream,
                                                         ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                while (true) {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                        }
                        // 8 is field 1 read as a varint.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            flag_ = codedInputStream.f();
                            break;
                        }
                        // 18, 26 and 34 are fields 2, 3 and 4 with wire type 2 (length-delimited),
                        // e.g. 2 << 3 | 2 = 18. A repeated field keeps the last value read.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            firstPayload_ = codedInputStream.g();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            secondPayload_ = codedInputStream.g();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            thirdPayload_ = codedInputStream.g();
                            break;
                        }
                    }
                }
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream codedInputStream,
                                                       ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                return mergeFromStream(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream codedInputStream,
                                               ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                return mergeFromStream(codedInputStream, extensionRegistryLite);
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Extras.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * The ByteString values are shared with the message by reference, not copied.
             */
            public final Extras buildPartial() {
                Extras result = new Extras(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.flag_ = flag_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.firstPayload_ = firstPayload_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.secondPayload_ = secondPayload_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.thirdPayload_ = thirdPayload_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            private MessageDetailBuilder copyBuilder() {
                return new MessageDetailBuilder().mergeFromMessageDetail(buildPartial());
            }

            @Override
            public final GeneratedMessageLite.Builder d() {
                return copyBuilder();
            }

            @Override
            public final AbstractMessageLite.Builder e() {
                return copyBuilder();
            }

            @Override
            public final Object clone() {
                return copyBuilder();
            }

            @Override
            public final GeneratedMessageLite c() {
                return Extras.getDefaultInstance();
            }

            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            private ByteString thirdPayload_
                    = ByteString.EMPTY;

            public final MessageDetailBuilder setThirdPayload(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                thirdPayload_ = value;
                return this;
            }

        }

    }

}
