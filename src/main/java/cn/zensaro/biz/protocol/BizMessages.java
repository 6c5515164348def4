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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds three protobuf-lite message types, each with its own builder. Every message records field
 * presence in bitField0, one bit per optional field in declaration order, and writes or counts a
 * field only when its bit is set.
 */
public final class BizMessages {

    public interface ConfigOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BlobOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ReplyOrBuilder extends MessageLiteOrBuilder {}

    public interface TrailerOrBuilder extends MessageLiteOrBuilder {}

    public interface FooterOrBuilder extends MessageLiteOrBuilder {}

    public interface SessionInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with four optional fields, numbered 1 to 4. The presence bits are 0x1 userId, 0x2
     * seqId, 0x4 status and 0x8 payload. Instances come only from SessionInfoBuilder.buildPartial
     * or from the static default.
     */
    public static final class AlphaMessage extends GeneratedMessageLite implements
            SessionInfoOrBuilder {
        private AlphaMessage(SessionInfoBuilder builder) {
            super(builder);
        }
        private AlphaMessage() {}

        private static final AlphaMessage defaultInstance;
        public static AlphaMessage getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        private long userId;
        public boolean hasUserId() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }
        public long getUserId() {
            return userId;
        }

        private long seqId;
        public boolean hasSeqId() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }
        public long getSeqId() {
            return seqId;
        }

        private int status;
        public boolean hasStatus() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }
        public int getStatus() {
            return status;
        }

        private int bitField0;
        private ByteString payload;
        public boolean hasPayload() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }
        public ByteString getPayload() {
            return payload;
        }

        private int memoizedIsInitialized = -1;
        /**
         * There are no required fields, so this is always true. The value -1 means not yet
         * computed, and after the first call the cached 1 is returned.
         */
        @Override
        public final boolean isInitialized() {
            final int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the size before any bytes are written. The return value is not
            // used here.
            getSerializedSize();
            // Presence, not value, decides what is written. A userId set to 0 is still emitted,
            // while an absent one is not.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, userId);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, seqId);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, status);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                output.a(4, payload);
            }
        }

        /**
         * The value -1 marks the size as not yet computed. Caching is sound because a message's
         * fields are assigned only in buildPartial and the static block, never later.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.c(1, userId);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.c(2, seqId);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.c(3, status);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.b(4, payload);
            }
            memoizedSerializedSize = size;
            return size;
        }


        public static SessionInfoBuilder newBuilder() { return SessionInfoBuilder.create(); }
        public final MessageLite.Builder newBuilderForType() { return SessionInfoBuilder.create(); }
        public static SessionInfoBuilder newBuilder(AlphaMessage prototype) {
            return SessionInfoBuilder.create().mergeFrom(prototype);
        }
        public final MessageLite.Builder toBuilder() { return newBuilder(this); }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public static final class SessionInfoBuilder extends
                GeneratedMessageLite.Builder implements SessionInfoOrBuilder {
            private SessionInfoBuilder() {}

            private int bitField0;
            private long userId;
            private long seqId;
            private int status;
            private ByteString payload = ByteString.a;

            static SessionInfoBuilder create() {
                return new SessionInfoBuilder();
            }

            /**
             * Tags combine field number and wire type as (field << 3) | type. For example, 8 = 1
             * << 3 | 0 is field 1 as a varint, 16 is field 2 and 24 is field 3. A repeated tag
             * overwrites the earlier value and keeps the bit set.
             */
            private SessionInfoBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                readLoop:
                while (true) {
                    final int tag = input.a();
                    switch (tag) {
                        // A tag of 0 stops reading.
                        case 0:
                            break readLoop;
                        // Any other tag goes to a(input, extensionRegistry, tag), and a false
                        // result also stops reading. Its position before the numbered cases makes
                        // no difference because every case breaks.
                        default: {
                            if (!a(input, extensionRegistry,
                                    tag)) {
                                break readLoop;
                            }
                            break;
                        }
                        case 8: {
                            bitField0 |= 0x00000001;
                            userId = input.c();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            seqId = input.c();
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            status = input.e();
                            break;
                        }
                        // 34 = 4 << 3 | 2, so field 4 is length-delimited.
                        case 34: {
                            bitField0 |= 0x00000008;
                            payload = input.g();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Clones through a partial build, so the new builder has the same values and has-bits
             * as this one.
             */
            private SessionInfoBuilder copy() {
                return new SessionInfoBuilder().mergeFrom(buildPartial());
            }

            /**
             * Merging the default instance, compared by identity, changes nothing. Otherwise only
             * fields present in other overwrite this builder, and absent ones keep their current
             * values.
             */
            public final SessionInfoBuilder mergeFrom(AlphaMessage other) {
                if (other == AlphaMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasUserId()) {
                    bitField0 |= 0x00000001;
                    userId = other.getUserId();
                }
                if (other.hasSeqId()) {
                    bitField0 |= 0x00000002;
                    seqId = other.getSeqId();
                }
                if (other.hasStatus()) {
                    bitField0 |= 0x00000004;
                    status = other.getStatus();
                }
                if (other.hasPayload()) {
                    ByteString value = other.getPayload();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 0x00000008;
                    payload = value;
                }
                return this;
            }

            /**
             * Values are copied whether or not they are present, and only the has-bits decide what
             * the message reports and writes. For example, a builder with only status set gives
             * to_bitField0_ = 0x4, so userId and seqId are copied as 0 but hasUserId() is false.
             */
            public final AlphaMessage buildPartial() {
                AlphaMessage result = new AlphaMessage(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.userId = userId;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.seqId = seqId;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.status = status;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.payload = payload;
                result.bitField0 = to_bitField0_;
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return AlphaMessage.getDefaultInstance();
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
                return AlphaMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        static {
            // The default instance has no presence bits set, and its fields hold the builder's
            // starting values. Builders compare against this exact object to skip no-op merges.
            defaultInstance = new AlphaMessage();
            defaultInstance.userId = 0L;
            defaultInstance.seqId = 0L;
            defaultInstance.status = 0;
            defaultInstance.payload = ByteString.a;
        }
    }

    /**
     * Message with three optional fields numbered 1 to 3. The presence bits are 0x1 timestamp, 0x2
     * count and 0x4 data.
     */
    public static final class MessageAck extends GeneratedMessageLite implements
            ItemOrBuilder2 {
        private MessageAck(MessageAckBuilder builder) {
            super(builder);
        }
        private MessageAck() {}

        private static final MessageAck defaultInstance;
        public static MessageAck getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        private long timestamp;
        public boolean hasTimestamp() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }
        public long getTimestamp() {
            return timestamp;
        }

        private int count;
        public boolean hasCount() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }
        public int getCount() {
            return count;
        }

        private int bitField0;
        private ByteString data;
        public boolean hasData() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }
        public ByteString getData() {
            return data;
        }

        private int memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            final int isInitialized = memoizedIsInitialized;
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
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, timestamp);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.a(2, count);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                output.a(3, data);
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.c(1, timestamp);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.c(2, count);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.b(3, data);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static MessageAckBuilder newBuilder() { return MessageAckBuilder.create(); }
        public final MessageLite.Builder newBuilderForType() { return MessageAckBuilder.create(); }
        public static MessageAckBuilder newBuilder(MessageAck prototype) {
            return MessageAckBuilder.create().mergeFrom(prototype);
        }
        public final MessageLite.Builder toBuilder() { return newBuilder(this); }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public static final class MessageAckBuilder extends
                GeneratedMessageLite.Builder
                implements ItemOrBuilder2 {
            private MessageAckBuilder() {}

            private int bitField0;
            private long timestamp;
            private int count;
            private ByteString data = ByteString.a;

            private MessageAckBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                readLoop:
                while (true) {
                    final int tag = input.a();
                    switch (tag) {
                        case 0:
                            break readLoop;
                        default: {
                            if (!a(input, extensionRegistry,
                                    tag)) {
                                break readLoop;
                            }
                            break;
                        }
                        case 8: {
                            bitField0 |= 0x00000001;
                            timestamp = input.c();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            count = input.e();
                            break;
                        }
                        // 26 = 3 << 3 | 2, so data is field 3 and length-delimited. Tag 16 reads
                        // count as field 2.
                        case 26: {
                            bitField0 |= 0x00000004;
                            data = input.g();
                            break;
                        }
                    }
                }
                return this;
            }

            static MessageAckBuilder create() {
                return new MessageAckBuilder();
            }

            private MessageAckBuilder copy() {
                return new MessageAckBuilder().mergeFrom(buildPartial());
            }

            /**
             * Setting the has-bit means an explicit 0 is still serialized.
             */
            public final MessageAckBuilder setCount(int value) {
                bitField0 |= 0x00000002;
                count = value;
                return this;
            }

            public final MessageAckBuilder setTimestamp(long value) {
                bitField0 |= 0x00000001;
                timestamp = value;
                return this;
            }

            /**
             * Goes through the setters, so merged fields get the same has-bit and null handling as
             * direct calls.
             */
            public final MessageAckBuilder mergeFrom(MessageAck other) {
                if (other == MessageAck.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasCount()) {
                    setCount(other.getCount());
                }
                if (other.hasData()) {
                    setData(other.getData());
                }
                return this;
            }

            /**
             * Null is rejected so that data, which starts as ByteString.a, never holds null.
             */
            public final MessageAckBuilder setData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000004;
                data = value;
                return this;
            }

            /**
             * isInitialized always returns true for MessageAck, so this returns the same message
             * buildPartial would.
             */
            public final MessageAck build() {
                MessageAck result = buildPartial();
                if (!result.isInitialized()) {
                    throw a(result);
                }
                return result;
            }

            public final MessageAck buildPartial() {
                MessageAck result = new MessageAck(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.timestamp = timestamp;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.count = count;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.data = data;
                result.bitField0 = to_bitField0_;
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return MessageAck.getDefaultInstance();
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
                return MessageAck.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        static {
            defaultInstance = new MessageAck();
            defaultInstance.timestamp = 0L;
            defaultInstance.count = 0;
            defaultInstance.data = ByteString.a;
        }
    }

    public interface ItemOrBuilder2 extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional header (field 1), repeated items (field 2) and repeated ids (field
     * 3). Only bit 0x1, header presence, is used in the message itself.
     */
    public static final class BetaMessage extends GeneratedMessageLite implements
            MessageBatchOrBuilder {
        private BetaMessage(MessageBatchBuilder builder) {
            super(builder);
        }
        private BetaMessage() {}

        private static final BetaMessage defaultInstance;
        public static BetaMessage getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int bitField0;
        private ByteString header;
        public boolean hasHeader() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }
        public ByteString getHeader() {
            return header;
        }

        /**
         * This is the list handed over by the builder, either wrapped as unmodifiable or a shared
         * empty list. It is never null for messages built here or for the default.
         */
        private List<Item> items;
        public List<Item> getItemsList() {
            return items;
        }

        private List<Long> ids;
        public List<Long> getIdsList() {
            return ids;
        }

        private int memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            final int isInitialized = memoizedIsInitialized;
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
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.a(1, header);
            }
            // Items are written in list order, each as field 2.
            for (int i = 0; i < items.size(); i++) {
                output.a(2, items.get(i));
            }
            for (int i = 0; i < ids.size(); i++) {
                output.a(3, ids.get(i));
            }
        }

        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.b(1, header);
            }
            for (int i = 0; i < items.size(); i++) {
                size += CodedOutputStream.b(2, items.get(i));
            }
            {
                // Each id is counted separately with a one-byte tag, matching writeTo's one write
                // per element. Field 3 with any wire type fits in a single tag byte. For example,
                // three ids add their three encoded lengths plus 3.
                int dataSize = 0;
                for (int i = 0; i < ids.size(); i++) {
                    dataSize += CodedOutputStream.c(ids.get(i));
                }
                size += dataSize;
                size += 1 * ids.size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static MessageBatchBuilder newBuilder() { return MessageBatchBuilder.create(); }
        public final MessageLite.Builder newBuilderForType() { return MessageBatchBuilder.create(); }
        public final MessageLite.Builder toBuilder() { return MessageBatchBuilder.create().mergeFrom(this); }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public static final class MessageBatchBuilder extends GeneratedMessageLite.Builder
                implements MessageBatchOrBuilder {
            private MessageBatchBuilder() {}

            /**
             * 0x1 is header presence. 0x2 and 0x4 mean this builder owns a private mutable copy of
             * items or ids; when clear, the list may be shared and must be copied before any
             * change.
             */
            private int bitField0;

            private ByteString header = ByteString.a;
            /**
             * Both lists start as the shared immutable empty list. ensure*IsMutable replaces them
             * with an ArrayList before the first add.
             */
            private List<Item> items = Collections.emptyList();
            private List<Long> ids = Collections.emptyList();

            static MessageBatchBuilder create() {
                return new MessageBatchBuilder();
            }

            private MessageBatchBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                readLoop:
                while (true) {
                    final int tag = input.a();
                    switch (tag) {
                        case 0:
                            break readLoop;
                        default: {
                            if (!a(input, extensionRegistry,
                                    tag)) {
                                break readLoop;
                            }
                            break;
                        }
                        // 10 = 1 << 3 | 2, so the header is length-delimited.
                        case 10: {
                            bitField0 |= 0x00000001;
                            header = input.g();
                            break;
                        }
                        // 18 is field 2, length-delimited. Each item is built partially, without
                        // required-field checks, and appended in arrival order.
                        case 18: {
                            Item.Builder subBuilder = Item.newBuilder();
                            input.a(subBuilder, extensionRegistry);
                            Item item = subBuilder.buildPartial();
                            ensureItemsIsMutable();
                            items.add(item);
                            break;
                        }
                        // 24 is field 3 as a single varint, one id per tag.
                        case 24: {
                            ensureIdsIsMutable();
                            ids.add(input.c());
                            break;
                        }
                        // 26 is field 3 length-delimited. Both encodings append to the same list,
                        // so a stream mixing them is accepted and keeps arrival order.
                        case 26: {
                            // packed encoding of the ids
                            final int length = input.c(input.i());
                            while (input.m() > 0) {
                                long id = input.c();
                                ensureIdsIsMutable();
                                ids.add(id);
                            }
                            input.d(length);
                            break;
                        }
                    }
                }
                return this;
            }

            private MessageBatchBuilder copy() {
                return new MessageBatchBuilder().mergeFrom(buildPartial());
            }

            /**
             * Copy-on-write: the list is copied only the first time while unowned. Afterwards,
             * adds go straight to the owned ArrayList.
             */
            private void ensureItemsIsMutable() {
                if (!((bitField0 & 0x00000002) == 0x00000002)) {
                    items = new ArrayList<Item>(items);
                    bitField0 |= 0x00000002;
                }
            }

            private void ensureIdsIsMutable() {
                if (!((bitField0 & 0x00000004) == 0x00000004)) {
                    ids = new ArrayList<Long>(ids);
                    bitField0 |= 0x00000004;
                }
            }

            /**
             * Repeated fields are appended, not replaced. The header follows the optional-field
             * rule, so it is overwritten only when other has one.
             */
            public final MessageBatchBuilder mergeFrom(BetaMessage other) {
                if (other == BetaMessage.getDefaultInstance()) return this;
                if (other.hasHeader()) {
                    ByteString value = other.getHeader();
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 0x00000001;
                    header = value;
                }
                if (!other.items.isEmpty()) {
                    // An empty builder list simply adopts other's list. Clearing the owning bit
                    // forces a copy before the next add, so other's list is never modified through
                    // this builder.
                    if (items.isEmpty()) {
                        items = other.items;
                        bitField0 = (bitField0 & ~0x00000002);
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(other.items);
                    }
                }
                if (!other.ids.isEmpty()) {
                    if (ids.isEmpty()) {
                        ids = other.ids;
                        bitField0 = (bitField0 & ~0x00000004);
                    } else {
                        ensureIdsIsMutable();
                        ids.addAll(other.ids);
                    }
                }
                return this;
            }

            /**
             * Lists are handed to the message without copying.
             */
            public final BetaMessage buildPartial() {
                BetaMessage result = new BetaMessage(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.header = header;
                // Freezes the owned list and gives up ownership. The builder keeps referencing the
                // same list, so a later add on this builder copies it first and the built
                // message's items stay unchanged. Ids at 823 follow the same rule.
                if (((bitField0 & 0x00000002) == 0x00000002)) {
                    items = Collections.unmodifiableList(items);
                    bitField0 = (bitField0 & ~0x00000002);
                }
                result.items = items;
                if (((bitField0 & 0x00000004) == 0x00000004)) {
                    ids = Collections.unmodifiableList(ids);
                    bitField0 = (bitField0 & ~0x00000004);
                }
                result.ids = ids;
                result.bitField0 = to_bitField0_;
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return BetaMessage.getDefaultInstance();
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
                return BetaMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        static {
            // Empty header and empty lists, with no bits set. Merging this exact object is a
            // no-op.
            defaultInstance = new BetaMessage();
            defaultInstance.header = ByteString.a;
            defaultInstance.items = Collections.emptyList();
            defaultInstance.ids = Collections.emptyList();
        }

    }

    public interface MessageBatchOrBuilder extends MessageLiteOrBuilder {
    }
}
