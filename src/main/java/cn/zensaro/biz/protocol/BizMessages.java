/*
 * Defines protobuf-lite message classes, each an immutable message paired with a nested builder,
 * that encode fixed sets of fields to the protobuf wire format and decode them back. Decoding runs
 * through a builder's stream reader, reached from its a and b overrides, which switches on each
 * tag, stores the value and sets a presence bit. Encoding runs through writeTo after
 * getSerializedSize has cached the byte count. buildPartial copies a builder's values and presence
 * bits into a new message, whose has methods test that mask. Repeated fields use copy-on-write
 * lists shared between builder and message, and sub-message fields recurse through readMessage
 * into child builders.
 */
package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a container: it declares nested message classes, their builders and marker
 * interfaces without members, and holds no fields of its own.
 */
public final class BizMessages {

    /**
     * Marker interface with no members of its own; MessageList and MessageListBuilder implement
     * it, so code can accept either one through this type.
     */
    public interface ConfigOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker interface implemented by Window2 and WindowBuilder; it adds nothing to
     * MessageLiteOrBuilder.
     */
    public interface BlobOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker interface implemented by ThreeValues and its Builder.
     */
    public interface ReplyOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Marker interface implemented by Payload and its Builder.
     */
    public interface TrailerOrBuilder extends MessageLiteOrBuilder {}

    public interface FooterOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Marker interface implemented by AlphaMessage and SessionInfoBuilder.
     */
    public interface SessionInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with four optional fields: userId (field 1, uint64), seqId (field 2, uint64), status
     * (field 3, int32) and payload (field 4, bytes). SessionInfoBuilder has no setters, so a
     * populated instance comes only from merging another AlphaMessage or from parsing a stream
     * through the builder's a or b override.
     */
    public static final class AlphaMessage extends GeneratedMessageLite implements
            SessionInfoOrBuilder {
        /**
         * Called only from SessionInfoBuilder.buildPartial, which fills in the fields and the mask
         * right after the super constructor returns.
         */
        private AlphaMessage(SessionInfoBuilder builder) {
            super(builder);
        }
        /**
         * Used once, by the static block at the end of the class, to create the shared default
         * instance.
         */
        private AlphaMessage() {}

        /**
         * Shared empty instance whose mask is 0, so every has method on it returns false. Builders
         * compare against it by identity in mergeFrom to skip merging it.
         */
        private static final AlphaMessage defaultInstance;
        public static AlphaMessage getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Value of field 1. Read it only together with hasUserId, because an absent field still
         * holds the builder's value, normally 0.
         */
        private long userId;
        /**
         * Tests bit 0x1 of the mask. A userId of 0 that was parsed or merged reports true, while a
         * default 0 reports false, so this is the only way to tell them apart.
         */
        public boolean hasUserId() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }
        public long getUserId() {
            return userId;
        }

        private long seqId;
        /**
         * Bit 0x2 of the mask marks field 2 as present.
         */
        public boolean hasSeqId() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }
        public long getSeqId() {
            return seqId;
        }

        private int status;
        /**
         * Bit 0x4 of the mask marks field 3 as present.
         */
        public boolean hasStatus() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }
        public int getStatus() {
            return status;
        }

        /**
         * Presence mask shared by the has methods, writeTo and getSerializedSize: 0x1 userId, 0x2
         * seqId, 0x4 status, 0x8 payload. buildPartial writes it once, and nothing changes it
         * afterwards.
         */
        private int bitField0;
        /**
         * Field 4. It is non-null on any instance from buildPartial, because the builder starts it
         * at ByteString.EMPTY and only stores values from readBytes or from a null-checked merge.
         */
        private ByteString payload;
        public boolean hasPayload() {
            return ((bitField0 & 0x00000008) == 0x00000008);
        }
        public ByteString getPayload() {
            return payload;
        }

        /**
         * Cache for isInitialized: -1 before the first call and 1 afterwards. Nothing stores 0, so
         * the cached branch always yields true.
         */
        private int memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // With no required fields there is nothing to verify; the cache only saves repeating
            // this trivial answer.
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
            // Fills memoizedSerializedSize before writing. The returned size is discarded here,
            // but the cached value is reused by any later size query.
            getSerializedSize();
            // Each field is emitted only when its mask bit is set, in ascending field number. An
            // unset field therefore costs no bytes even if its stored value is nonzero.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, userId);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                output.writeUInt64(2, seqId);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                // Written as a signed varint: a negative status is sign-extended to 64 bits, so -1
                // takes 10 value bytes plus 1 tag byte.
                output.writeInt32(3, status);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                // Emits tag 34, the length as a varint, then the bytes. An empty but present
                // payload still costs 2 bytes.
                output.writeBytes(4, payload);
            }
        }

        /**
         * Byte count cache, -1 until computed. The message has no setters, so the cached figure
         * never goes stale.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            // Worked example with userId 150 and a 5-byte payload, nothing else set.
            // computeUInt64Size(1, 150) is 1 tag byte plus 2 varint bytes = 3, and
            // computeBytesSize(4, payload) is 1 tag + 1 length + 5 = 7. The result, 10, is cached.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeUInt64Size(1, userId);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeUInt64Size(2, seqId);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeInt32Size(3, status);
            }
            if (((bitField0 & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBytesSize(4, payload);
            }
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Fresh builder with all fields at their defaults and an empty mask.
         */
        public static SessionInfoBuilder newBuilder() { return SessionInfoBuilder.create(); }
        public final MessageLite.Builder newBuilderForType() { return SessionInfoBuilder.create(); }
        /**
         * Copies each field present in prototype into a new builder. Passing the default instance
         * yields an empty builder.
         */
        public static SessionInfoBuilder newBuilder(AlphaMessage prototype) {
            return SessionInfoBuilder.create().mergeFrom(prototype);
        }
        /**
         * Builder seeded from this message, so merging or parsing into it changes only the fields
         * that input supplies and keeps the rest.
         */
        public final MessageLite.Builder toBuilder() { return newBuilder(this); }

        /**
         * Delegates to the GeneratedMessageLite implementation; the override only makes it final.
         */
        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        /**
         * Mutable staging for AlphaMessage. It keeps the same four values and the same mask layout
         * as the message, so buildPartial copies bits without translating them.
         */
        public static final class SessionInfoBuilder extends
                GeneratedMessageLite.Builder implements SessionInfoOrBuilder {
            private SessionInfoBuilder() {}

            /**
             * Presence mask with the message's layout: 0x1 userId, 0x2 seqId, 0x4 status, 0x8
             * payload.
             */
            private int bitField0;
            private long userId;
            private long seqId;
            private int status;
            /**
             * Starts as ByteString.EMPTY, not null, so a message built without field 4 still
             * returns a usable empty payload.
             */
            private ByteString payload = ByteString.EMPTY;

            /**
             * Package-private factory used by the static newBuilder methods and newBuilderForType.
             */
            static SessionInfoBuilder create() {
                return new SessionInfoBuilder();
            }

            /**
             * Reads tags until readTag returns 0 at end of input or parseUnknownField returns
             * false. A tag is (field << 3) | wire type, so 8, 16 and 24 are fields 1 to 3 as
             * varints and 34 is field 4 length-delimited. If a field appears twice, the later
             * value wins.
             */
            private SessionInfoBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                readLoop:
                while (true) {
                    // A known field number with an unexpected wire type, say 10 for field 1 as
                    // length-delimited, matches no case and goes to parseUnknownField instead of
                    // being read as userId.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break readLoop;
                        // Any other tag goes to parseUnknownField(input, extensionRegistry, tag), and a false
                        // result also stops reading. Its position before the numbered cases makes
                        // no difference because every case breaks.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                break readLoop;
                            }
                            break;
                        }
                        case 8: {
                            // The bit is set before the read, so if readUInt64 throws, the mask
                            // already claims userId while the field keeps its old value.
                            bitField0 |= 0x00000001;
                            userId = input.readUInt64();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            // Same pattern for field 2: a uint64 varint of up to 10 bytes stored
                            // in a signed long, so values above Long.MAX_VALUE read back negative.
                            seqId = input.readUInt64();
                            break;
                        }
                        case 24: {
                            bitField0 |= 0x00000004;
                            // readInt32 reads a varint and keeps its low 32 bits, so a 10-byte
                            // negative encoding comes back as the original negative int.
                            status = input.readInt32();
                            break;
                        }
                        case 34: {
                            bitField0 |= 0x00000008;
                            // readBytes reads a varint length and then that many bytes. A zero
                            // length gives an empty ByteString but still marks payload present.
                            payload = input.readBytes();
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Clones through a partial message: buildPartial captures the state, and merging it
             * into a new builder copies only fields whose bit is set. A value stored without its
             * bit therefore does not carry over.
             */
            private SessionInfoBuilder copy() {
                return new SessionInfoBuilder().mergeFrom(buildPartial());
            }

            /**
             * Overwrites each field that is present in other and leaves the others untouched. The
             * identity check is a shortcut: the default instance has an empty mask and would
             * change nothing.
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
                    // Keeps the builder's payload non-null; a null would throw here before the bit
                    // is touched.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 0x00000008;
                    payload = value;
                }
                return this;
            }

            /**
             * Creates a message, copies all four values whatever their bits, then copies the bits
             * one by one into a fresh mask. For example, bitField0 0x5 gives a message where
             * hasUserId and hasStatus are true and hasSeqId is false, even though seqId still
             * carries the builder's value. The builder is not reset and can keep being used.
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

            /**
             * Delegates to the private stream reader and returns this builder; b below does the
             * same under a different declared return type.
             */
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

            /**
             * Returns the shared AlphaMessage default instance, the same object
             * getDefaultInstanceForType returns.
             */
            @Override
            public final GeneratedMessageLite c() {
                return AlphaMessage.getDefaultInstance();
            }

            /**
             * Produces an independent builder holding this builder's present fields, through copy.
             */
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

            /**
             * Returns buildPartial's result without an initialization check.
             */
            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return AlphaMessage.getDefaultInstance();
            }

            /**
             * Returns true unconditionally, since AlphaMessage has no required fields.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        static {
            // Fills the default instance's values so its getters return 0 and ByteString.EMPTY
            // rather than null. Its mask is left at 0.
            defaultInstance = new AlphaMessage();
            defaultInstance.userId = 0L;
            defaultInstance.seqId = 0L;
            defaultInstance.status = 0;
            defaultInstance.payload = ByteString.EMPTY;
        }
    }

    /**
     * Message with timestamp (field 1, uint64), count (field 2, int32) and data (field 3, bytes).
     * Unlike SessionInfoBuilder, its builder offers setters and a build method.
     */
    public static final class MessageAck extends GeneratedMessageLite implements
            ItemOrBuilder2 {
        /**
         * Reached only from MessageAckBuilder.buildPartial, which assigns the fields after
         * construction.
         */
        private MessageAck(MessageAckBuilder builder) {
            super(builder);
        }
        private MessageAck() {}

        /**
         * Shared empty instance: its mask is 0 and data is ByteString.EMPTY.
         */
        private static final MessageAck defaultInstance;
        public static MessageAck getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Field 1, meaningful only when hasTimestamp is true.
         */
        private long timestamp;
        public boolean hasTimestamp() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }
        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Field 2. A parsed or set 0 is distinguishable from an absent field only through
         * hasCount.
         */
        private int count;
        public boolean hasCount() {
            return ((bitField0 & 0x00000002) == 0x00000002);
        }
        public int getCount() {
            return count;
        }

        /**
         * Presence mask: 0x1 timestamp, 0x2 count, 0x4 data. buildPartial writes it once.
         */
        private int bitField0;
        /**
         * Field 3. It is non-null on built messages, because the builder starts it at
         * ByteString.EMPTY and setData rejects null.
         */
        private ByteString data;
        public boolean hasData() {
            return ((bitField0 & 0x00000004) == 0x00000004);
        }
        public ByteString getData() {
            return data;
        }

        /**
         * -1 before the first isInitialized call and 1 after; no other value is ever stored.
         */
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
            // Caches the size first; the value itself is not needed while writing.
            getSerializedSize();
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, timestamp);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                // A negative count is sign-extended and costs 10 value bytes.
                output.writeInt32(2, count);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                // Writes tag 26 (field 3, length-delimited), a varint length, then the bytes.
                output.writeBytes(3, data);
            }
        }

        /**
         * Byte count cache, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Example with timestamp 1 and count 2 set and data unset. Each set field costs 1 tag
            // byte plus 1 varint byte, so the total is 4; data adds nothing even though it holds
            // ByteString.EMPTY.
            size = 0;
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeUInt64Size(1, timestamp);
            }
            if (((bitField0 & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeInt32Size(2, count);
            }
            if (((bitField0 & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, data);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Empty builder from the create factory.
         */
        public static MessageAckBuilder newBuilder() { return MessageAckBuilder.create(); }
        public final MessageLite.Builder newBuilderForType() { return MessageAckBuilder.create(); }
        /**
         * Builder seeded with the present fields of prototype.
         */
        public static MessageAckBuilder newBuilder(MessageAck prototype) {
            return MessageAckBuilder.create().mergeFrom(prototype);
        }
        /**
         * Builder seeded from this message; changes to it do not affect this message.
         */
        public final MessageLite.Builder toBuilder() { return newBuilder(this); }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        /**
         * Builder for MessageAck with the message's mask layout, so buildPartial copies bits
         * directly.
         */
        public static final class MessageAckBuilder extends
                GeneratedMessageLite.Builder
                implements ItemOrBuilder2 {
            private MessageAckBuilder() {}

            private int bitField0;
            private long timestamp;
            private int count;
            /**
             * Starts empty rather than null, so built messages never expose a null data value.
             */
            private ByteString data = ByteString.EMPTY;

            /**
             * Reads tags 8, 16 and 26, for fields 1 to 3, until readTag returns 0 or
             * parseUnknownField returns false. Repeated occurrences overwrite earlier ones.
             */
            private MessageAckBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                readLoop:
                while (true) {
                    final int tag = input.readTag();
                    // Default stands before the numbered cases, but each case ends in break, so
                    // the order does not change which branch runs.
                    switch (tag) {
                        case 0:
                            break readLoop;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                break readLoop;
                            }
                            break;
                        }
                        case 8: {
                            bitField0 |= 0x00000001;
                            timestamp = input.readUInt64();
                            break;
                        }
                        case 16: {
                            bitField0 |= 0x00000002;
                            // readInt32 keeps the low 32 bits of the varint, so negative counts
                            // written in 10 bytes read back unchanged.
                            count = input.readInt32();
                            break;
                        }
                        case 26: {
                            bitField0 |= 0x00000004;
                            // A zero-length field 3 still sets bit 0x4 and stores an empty
                            // ByteString.
                            data = input.readBytes();
                            break;
                        }
                    }
                }
                return this;
            }

            static MessageAckBuilder create() {
                return new MessageAckBuilder();
            }

            /**
             * New builder merged from a partial message of this one; only fields with set bits are
             * copied.
             */
            private MessageAckBuilder copy() {
                return new MessageAckBuilder().mergeFrom(buildPartial());
            }

            /**
             * Marks count present even when value is 0, so writeTo then emits field 2 as 2 bytes.
             */
            public final MessageAckBuilder setCount(int value) {
                bitField0 |= 0x00000002;
                count = value;
                return this;
            }

            /**
             * Marks timestamp present. It is a uint64 on the wire, so negative longs are written
             * as 10-byte values.
             */
            public final MessageAckBuilder setTimestamp(long value) {
                bitField0 |= 0x00000001;
                timestamp = value;
                return this;
            }

            /**
             * Uses the public setters, so merging behaves as if the caller had set each present
             * field of other; fields absent in other are not touched.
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
                    // setData repeats the null check on other's data.
                    setData(other.getData());
                }
                return this;
            }

            /**
             * Null is rejected so that data, which starts as ByteString.EMPTY, never holds null.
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
             * buildPartial followed by an initialization check. MessageAck.isInitialized always
             * returns true, so the throw is never reached and the result equals buildPartial's.
             */
            public final MessageAck build() {
                MessageAck result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies values unconditionally and bits one by one. For example, after only
             * setCount(0) the message has mask 0x2, hasCount true and hasTimestamp false, and it
             * serializes to 2 bytes.
             */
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

            /**
             * Routes to the private stream reader, as does b below.
             */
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

            /**
             * Returns MessageAck's shared default instance.
             */
            @Override
            public final GeneratedMessageLite c() {
                return MessageAck.getDefaultInstance();
            }

            /**
             * Independent copy of this builder's present fields.
             */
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

            /**
             * Returns buildPartial's result with no initialization check.
             */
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
            // Sets the default instance's values to 0 and ByteString.EMPTY. Its mask stays 0, so
            // the has methods report false.
            defaultInstance = new MessageAck();
            defaultInstance.timestamp = 0L;
            defaultInstance.count = 0;
            defaultInstance.data = ByteString.EMPTY;
        }
    }

    /**
     * Marker interface implemented by MessageAck and MessageAckBuilder.
     */
    public interface ItemOrBuilder2 extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional header (field 1, bytes), a list of Item sub-messages (field 2) and
     * a list of uint64 ids (field 3). The builder hands over its lists, which are either the
     * shared empty list or an unmodifiable view.
     */
    public static final class BetaMessage extends GeneratedMessageLite implements
            MessageBatchOrBuilder {
        /**
         * Reached only from MessageBatchBuilder.buildPartial.
         */
        private BetaMessage(MessageBatchBuilder builder) {
            super(builder);
        }
        private BetaMessage() {}

        /**
         * Shared empty instance, with an empty header and empty lists.
         */
        private static final BetaMessage defaultInstance;
        public static BetaMessage getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Only bit 0x1 (header) is used in the message. Lists have no presence bit and are written
         * whenever they are non-empty.
         */
        private int bitField0;
        /**
         * Field 1. It is non-null on built messages, since the builder starts it at
         * ByteString.EMPTY.
         */
        private ByteString header;
        public boolean hasHeader() {
            return ((bitField0 & 0x00000001) == 0x00000001);
        }
        public ByteString getHeader() {
            return header;
        }

        /**
         * Either Collections.emptyList or an unmodifiable list from buildPartial, so callers
         * cannot add to what getItemsList returns. The builder that produced it may hold the same
         * list, but it copies before changing it.
         */
        private List<Item> items;
        public List<Item> getItemsList() {
            return items;
        }

        /**
         * Same sharing rule as items. Elements are boxed Longs holding uint64 values, so values
         * above Long.MAX_VALUE appear negative.
         */
        private List<Long> ids;
        public List<Long> getIdsList() {
            return ids;
        }

        /**
         * Cache for isInitialized: -1, then 1.
         */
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
            // Caches the total size before writing; the returned value is discarded.
            getSerializedSize();
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, header);
            }
            // Each item goes out as tag 18, the item's length and its bytes; writeMessage takes
            // the length from the item's own getSerializedSize.
            for (int i = 0; i < items.size(); i++) {
                output.writeMessage(2, items.get(i));
            }
            // Ids go out one by one under tag 24, the unpacked form. The reader also understands
            // the packed form under tag 26, but writeTo never produces it.
            for (int i = 0; i < ids.size(); i++) {
                output.writeUInt64(3, ids.get(i));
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
            // When present, the header costs 1 tag byte, the length varint and the bytes.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, header);
            }
            // Each item costs 1 tag byte, a length varint and the item's own size.
            for (int i = 0; i < items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, items.get(i));
            }
            {
                // Ids add their varint sizes plus one tag byte each, since tag 24 fits in a single
                // byte. Example: ids [1, 300] give dataSize 1 + 2 = 3, plus 2 tag bytes, so 5
                // bytes.
                int dataSize = 0;
                for (int i = 0; i < ids.size(); i++) {
                    dataSize += CodedOutputStream.computeUInt64SizeNoTag(ids.get(i));
                }
                size += dataSize;
                size += 1 * ids.size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Empty builder from create.
         */
        public static MessageBatchBuilder newBuilder() { return MessageBatchBuilder.create(); }
        public final MessageLite.Builder newBuilderForType() { return MessageBatchBuilder.create(); }
        /**
         * Builder seeded from this message. It adopts this message's lists without copying until
         * its first change.
         */
        public final MessageLite.Builder toBuilder() { return MessageBatchBuilder.create().mergeFrom(this); }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        /**
         * Builder whose mask layout differs from the message's: 0x1 header present, 0x2 items is a
         * private ArrayList, 0x4 ids is a private ArrayList. The list bits mean this builder may
         * change the list in place, not that the field is present.
         */
        public static final class MessageBatchBuilder extends GeneratedMessageLite.Builder
                implements MessageBatchOrBuilder {
            private MessageBatchBuilder() {}

            private int bitField0;

            /**
             * Starts empty, so a message built without field 1 has a usable header.
             */
            private ByteString header = ByteString.EMPTY;
            /**
             * Starts as the immutable shared empty list; ensureItemsIsMutable replaces it before
             * the first add.
             */
            private List<Item> items = Collections.emptyList();
            private List<Long> ids = Collections.emptyList();

            static MessageBatchBuilder create() {
                return new MessageBatchBuilder();
            }

            /**
             * Reads until readTag returns 0 or parseUnknownField returns false. Tag 10 is the
             * header, 18 an Item record, 24 one unpacked id and 26 a packed block of ids.
             */
            private MessageBatchBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                readLoop:
                while (true) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break readLoop;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                break readLoop;
                            }
                            break;
                        }
                        case 10: {
                            bitField0 |= 0x00000001;
                            header = input.readBytes();
                            break;
                        }
                        case 18: {
                            // Each tag-18 record is parsed by its own Item builder. readMessage
                            // reads the length, confines the child to that many bytes and merges
                            // them. Each occurrence adds one entry, so wire order is kept.
                            Item.Builder subBuilder = Item.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            Item item = subBuilder.buildPartial();
                            // Needed before add, because items may still be the shared empty list
                            // or a list already handed to a built message.
                            ensureItemsIsMutable();
                            items.add(item);
                            break;
                        }
                        case 24: {
                            // One unpacked id per tag 24; repeated tags append in wire order.
                            ensureIdsIsMutable();
                            ids.add(input.readUInt64());
                            break;
                        }
                        case 26: {
                            // packed encoding of the ids
                            final int length = input.pushLimit(input.readRawVarint32());
                            // pushLimit returned the previous limit, which popLimit restores
                            // below; in between, reads stop at the end of the packed block.
                            // Example: bytes 26, 3, 1, 172, 2 give length 3 and ids 1 and 300.
                            while (input.getBytesUntilLimit() > 0) {
                                long id = input.readUInt64();
                                // Called for each element; after the first call the bit is set and
                                // this is only a mask test.
                                ensureIdsIsMutable();
                                ids.add(id);
                            }
                            // Restores the outer limit so the rest of the message is read
                            // normally.
                            input.popLimit(length);
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Builds a partial message and merges it into a new builder. buildPartial wraps the
             * lists and clears the mutable bits, so both builders end up sharing the same
             * unmodifiable lists, and each copies before its next change.
             */
            private MessageBatchBuilder copy() {
                return new MessageBatchBuilder().mergeFrom(buildPartial());
            }

            /**
             * Copy-on-write: when bit 0x2 is clear the current list may be immutable or shared, so
             * it is copied into a new ArrayList owned by this builder. The bit then stays set
             * until buildPartial or mergeFrom gives the list away again.
             */
            private void ensureItemsIsMutable() {
                if (!((bitField0 & 0x00000002) == 0x00000002)) {
                    items = new ArrayList<Item>(items);
                    bitField0 |= 0x00000002;
                }
            }

            /**
             * Same copy-on-write rule for ids, tracked by bit 0x4.
             */
            private void ensureIdsIsMutable() {
                if (!((bitField0 & 0x00000004) == 0x00000004)) {
                    ids = new ArrayList<Long>(ids);
                    bitField0 |= 0x00000004;
                }
            }

            /**
             * Replaces header when other has one and appends other's lists. When this builder's
             * list is empty it takes other's list as is and clears the mutable bit, avoiding a
             * copy. Example: merging a message with ids [5] into a fresh builder shares that list;
             * a later merge adding [6] first copies into a new list, giving [5, 6].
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
                    // Adopting other's list works because the list cannot be changed through the
                    // message; the cleared bit forces a copy before this builder modifies it.
                    if (items.isEmpty()) {
                        items = other.items;
                        bitField0 = (bitField0 & ~0x00000002);
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(other.items);
                    }
                }
                // Ids follow the same adopt-or-append rule as items.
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
             * Hands the current lists to the new message. A privately mutable list is first
             * wrapped unmodifiable and its bit cleared, so builder and message share it and the
             * builder copies before any later change. Only the header bit reaches the message's
             * mask.
             */
            public final BetaMessage buildPartial() {
                BetaMessage result = new BetaMessage(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.header = header;
                // Reads the live mask, not from_bitField0_, because this block clears bits as it
                // goes.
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
                // The message mask holds only bit 0x1; list bits never reach it.
                result.bitField0 = to_bitField0_;
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                // Routes to the stream reader; b does likewise.
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                // Returns BetaMessage's shared default instance.
                return BetaMessage.getDefaultInstance();
            }

            @Override
            public final Object clone() {
                // Independent builder that shares the current lists until either side changes
                // them.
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
                // Unchecked build; BetaMessage has no required fields.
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
            // Gives the default instance an empty header and the shared empty lists, so its
            // getters never return null.
            defaultInstance = new BetaMessage();
            defaultInstance.header = ByteString.EMPTY;
            defaultInstance.items = Collections.emptyList();
            defaultInstance.ids = Collections.emptyList();
        }

    }

    /**
     * Marker interface implemented by BetaMessage and MessageBatchBuilder.
     */
    public interface MessageBatchOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker interface implemented by DeltaMessage, Item2 and their builders.
     */
    public static interface RecordOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Message with startTime (field 1) and endTime (field 2), both uint64 values stored in longs.
     */
    public static final class Timestamps extends GeneratedMessageLite
            implements StatusOrBuilder {

        /**
         * Reached only from TimestampsBuilder.buildPartial.
         */
        private Timestamps(TimestampsBuilder timestampsBuilder) {
            super(timestampsBuilder);
        }

        private Timestamps() {
        }

        public static Timestamps getDefaultInstance() {
            return Timestamps.defaultInstance;
        }

        /**
         * Constructs the builder directly; this class has no create factory.
         */
        public static TimestampsBuilder newBuilder() {
            return new TimestampsBuilder();
        }

        /**
         * Builder seeded with the present fields of timestamps; the default instance gives an
         * empty builder.
         */
        public static TimestampsBuilder newBuilderFrom(Timestamps timestamps) {
            return new TimestampsBuilder().mergeFromTimestamps(timestamps);
        }

        /**
         * Declared before the static block so that block, which runs in textual order, finds it
         * already created.
         */
        private static final Timestamps defaultInstance = new Timestamps();

        static {
            // Sets the default's values to 0. Its mask stays 0, so the has methods report false.
            defaultInstance.startTime_ = 0L;
            defaultInstance.endTime_ = 0L;
        }

        /**
         * Presence mask: 0x1 startTime, 0x2 endTime.
         */
        private int bitField0_;
        private long startTime_;

        /**
         * Separates an explicit 0 from an absent field.
         */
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

        /**
         * The cache turns repeated calls into a single field read; the answer is always true.
         */
        @Override
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * -1 until isInitialized first runs, then 1.
         */
        private int memoizedIsInitialized = -1;

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream)
                throws IOException {
            // Caches the size ahead of writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // uint64 encoding: a negative long, read as an unsigned value above
                // Long.MAX_VALUE, takes 10 bytes.
                codedOutputStream.writeUInt64(1, startTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                codedOutputStream.writeUInt64(2, endTime_);
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Example: startTime 1,000,000 is under 2^21 and so needs 3 varint bytes; with 1 tag
            // byte that gives 4. With endTime unset the total is 4.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(1, startTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeUInt64Size(2, endTime_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Byte count cache. Instance fields are set when the object is created, so its textual
         * position does not matter.
         */
        private int memoizedSerializedSize = -1;

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() {
            return new TimestampsBuilder();
        }

        /**
         * Builder seeded from this message.
         */
        public final MessageLite.Builder toBuilder() {
            return new TimestampsBuilder().mergeFromTimestamps(this);
        }

        /**
         * Builder with a setter only for startTime; endTime arrives only through
         * mergeFromTimestamps or the stream reader. Its mask uses the message's layout.
         */
        public static final class TimestampsBuilder extends
                GeneratedMessageLite.Builder
                implements StatusOrBuilder {

            private TimestampsBuilder() {
            }

            private int bitField0_;

            private long startTime_;

            /**
             * Marks startTime present even for 0.
             */
            public final TimestampsBuilder setStartTime(long value) {
                bitField0_ |= 0x00000001;
                startTime_ = value;
                return this;
            }

            private long endTime_;

            /**
             * Copies the present fields of other. startTime goes through setStartTime, and endTime
             * is assigned directly with the same effect.
             */
            public final TimestampsBuilder mergeFromTimestamps(Timestamps other) {
                if (other == Timestamps.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStartTime()) {
                    setStartTime(other.getStartTime());
                }
                if (other.hasEndTime()) {
                    long value = other.getEndTime();
                    bitField0_ |= 0x00000002;
                    endTime_ = value;
                }
                return this;
            }

            /**
             * Checked build. Timestamps.isInitialized always returns true, so this returns the
             * buildPartial result.
             */
            public final Timestamps build() {
                Timestamps result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Returns from inside the loop on tag 0 or when parseUnknownField returns false. Tags
             * 8 and 16 are fields 1 and 2 as varints; other tags are passed on.
             */
            private TimestampsBuilder mergeFromStream(CodedInputStream codedInputStream,
                                                      ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                while (true) {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            startTime_ = codedInputStream.readUInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            endTime_ = codedInputStream.readUInt64();
                            break;
                        }
                    }
                }
            }

            /**
             * Routes to mergeFromStream; b does the same.
             */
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

            /**
             * Copies both values and their bits into a new message; the builder keeps its state.
             */
            public final Timestamps buildPartial() {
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
             * Independent copy holding this builder's present fields.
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

            /**
             * Returns the shared Timestamps default.
             */
            @Override
            public final GeneratedMessageLite c() {
                return Timestamps.getDefaultInstance();
            }

            /**
             * Unchecked build through buildPartial.
             */
            @Override
            public final MessageLite f() {
                return buildPartial();
            }

        }

    }

    /**
     * Marker interface implemented by Timestamps and TimestampsBuilder.
     */
    public static interface StatusOrBuilder
            extends MessageLiteOrBuilder {

    }

    /**
     * Message holding only a list of BetaMessage entries (field 1). It adds a static parseFrom for
     * byte arrays that reports a failed initialization check as InvalidProtocolBufferException.
     */
    public static final class MessageList extends GeneratedMessageLite
            implements ConfigOrBuilder {

        /**
         * Reached only from MessageListBuilder.buildPartial.
         */
        private MessageList(MessageListBuilder messageListBuilder) {
            super(messageListBuilder);
        }

        private MessageList() {
        }

        public static MessageList getDefaultInstance() {
            return MessageList.defaultInstance;
        }

        /**
         * Parses bytes into a fresh builder through the inherited mergeFrom(byte[]), casts the
         * returned builder back to MessageListBuilder, and builds through buildChecked. The bytes
         * must encode a single MessageList.
         */
        public static MessageList parseFrom(byte[] bytes)
                throws InvalidProtocolBufferException {
            MessageListBuilder builder
                    = new MessageListBuilder();
            return ((MessageListBuilder) builder.mergeFrom(
                    bytes)).buildChecked();
        }

        /**
         * Created before the static block below, which relies on it.
         */
        private static final MessageList defaultInstance
                = new MessageList();

        static {
            // Only the list needs setting, since there are no scalar fields.
            defaultInstance.items_ = Collections.emptyList();
        }

        /**
         * Either the shared empty list or an unmodifiable list handed over by buildPartial.
         */
        private List<BetaMessage> items_;

        public final List<BetaMessage> getItemsList() {
            return items_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * After caching, this always returns true; the entries in the list are not consulted.
         */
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
            // Caches sizes first; the value is unused here.
            getSerializedSize();
            // Each entry goes out as tag 10, its length and its bytes, in list order.
            for (int i = 0; i < items_.size(); i++) {
                codedOutputStream.writeMessage(1, items_.get(i));
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Example: one entry whose getSerializedSize is 4 costs computeMessageSize(1, entry) =
            // 1 tag + 1 length + 4 = 6.
            size = 0;
            for (int i = 0; i < items_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, items_.get(i));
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
            // Builder seeded from this message, sharing its list until the first change.
            return new MessageListBuilder().mergeFromMessageList(this);
        }

        /**
         * Builder whose only mask bit, 0x1, means items_ is a private ArrayList that may be
         * changed in place; there is no presence bit.
         */
        public static final class MessageListBuilder
                extends GeneratedMessageLite.Builder
                implements ConfigOrBuilder {

            private MessageListBuilder() {
            }

            private int bitField0_;

            /**
             * Starts as the shared immutable empty list.
             */
            private List<BetaMessage> items_
                    = Collections.emptyList();

            // Builds the message and reports a missing required field as a parse error.
            private MessageList buildChecked()
                    throws InvalidProtocolBufferException {
                // MessageList.isInitialized always returns true, so buildChecked returns this
                // partial message.
                MessageList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Appends other's entries. An empty builder list simply takes other's list and clears
             * bit 0x1, so a later add copies it first.
             */
            public final MessageListBuilder mergeFromMessageList(
                    MessageList other) {
                if (other == MessageList.getDefaultInstance()) {
                    return this;
                }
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

            /**
             * Reads tag-10 records until readTag returns 0 or parseUnknownField returns false;
             * every other tag is passed on.
             */
            private MessageListBuilder mergeFromStream(CodedInputStream codedInputStream,
                                                       ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                while (true) {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            // Each record is parsed by its own BetaMessage builder, which
                            // readMessage confines to the record's length, so the child's end tag
                            // marks the end of that record.
                            BetaMessage.MessageBatchBuilder subBuilder = BetaMessage.newBuilder();
                            codedInputStream.readMessage(subBuilder, extensionRegistryLite);
                            BetaMessage item = subBuilder.buildPartial();
                            // Makes the list private before appending, in case it is shared or
                            // immutable.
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
             * Private build used by parseFrom, f and copyBuilder. It wraps a privately mutable
             * list unmodifiable, clears bit 0x1 and hands the list to the message.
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

            /**
             * New builder sharing this builder's current list until either changes it.
             */
            private MessageListBuilder copyBuilder() {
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
             * Copy-on-write guard: the first time this builder changes a list it does not own, it
             * copies items_ into a new ArrayList, then sets bit 0x1.
             */
            private void ensureItemsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    items_ = new ArrayList<BetaMessage>(items_);
                    bitField0_ |= 0x00000001;
                }
            }

        }

    }

    /**
     * Marker interface implemented by Extras and MessageDetailBuilder.
     */
    public static interface MessageDetailOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Message with flag (field 1, bool) and three bytes fields, firstPayload, secondPayload and
     * thirdPayload (fields 2 to 4). Attachment holds one as its field 4.
     */
    public static final class Extras extends GeneratedMessageLite
            implements MessageDetailOrBuilder {

        /**
         * Reached only from MessageDetailBuilder.buildPartial.
         */
        private Extras(MessageDetailBuilder messageDetailBuilder) {
            super(messageDetailBuilder);
        }

        private Extras() {
        }

        public static Extras getDefaultInstance() {
            return Extras.defaultInstance;
        }

        /**
         * Constructs the builder directly.
         */
        public static MessageDetailBuilder newBuilder() {
            return new MessageDetailBuilder();
        }

        /**
         * Builder seeded with the present fields of messageDetail.
         */
        public static MessageDetailBuilder newBuilderFrom(Extras messageDetail) {
            return new MessageDetailBuilder().mergeFromMessageDetail(messageDetail);
        }

        /**
         * Declared before the static block, so that block finds it created.
         */
        private static final Extras defaultInstance = new Extras();

        static {
            // Sets false and ByteString.EMPTY values; the mask stays 0.
            defaultInstance.flag_ = false;
            defaultInstance.firstPayload_ = ByteString.EMPTY;
            defaultInstance.secondPayload_ = ByteString.EMPTY;
            defaultInstance.thirdPayload_ = ByteString.EMPTY;
        }

        /**
         * Presence mask: 0x1 flag, 0x2 firstPayload, 0x4 secondPayload, 0x8 thirdPayload.
         */
        private int bitField0_;
        private boolean flag_;

        /**
         * Tells a parsed or set false apart from an absent flag.
         */
        public final boolean hasFlag() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public final boolean getFlag() {
            return flag_;
        }

        /**
         * Non-null on built messages, because the builder starts it at ByteString.EMPTY and
         * setFirstPayload rejects null.
         */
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

        /**
         * Cached answer, always true after the first call.
         */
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
            // Caches sizes first; the value is unused.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // A bool costs 1 value byte plus 1 tag byte.
                codedOutputStream.writeBool(1, flag_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                codedOutputStream.writeBytes(2, firstPayload_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                codedOutputStream.writeBytes(3, secondPayload_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // thirdPayload_ is declared further down but is written under mask bit 0x8 as
                // field 4.
                codedOutputStream.writeBytes(4, thirdPayload_);
            }
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Example: flag true and a 3-byte firstPayload give computeBoolSize(1, true) = 2 and
            // computeBytesSize(2, ...) = 1 + 1 + 3 = 5, so 7 in total.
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

        /**
         * Field 4. It is declared after the size methods, which makes no difference for an
         * instance field.
         */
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

        /**
         * Builder seeded from this message.
         */
        public final MessageLite.Builder toBuilder() {
            return new MessageDetailBuilder().mergeFromMessageDetail(this);
        }

        /**
         * Builder with setters for all four fields; its mask uses the message's layout.
         */
        public static final class MessageDetailBuilder
                extends GeneratedMessageLite.Builder
                implements MessageDetailOrBuilder {

            private MessageDetailBuilder() {
            }

            private int bitField0_;

            private boolean flag_;

            /**
             * Marks flag present even for false, so field 1 is then written as 2 bytes.
             */
            public final MessageDetailBuilder setFlag(boolean value) {
                bitField0_ |= 0x00000001;
                flag_ = value;
                return this;
            }

            private ByteString firstPayload_
                    = ByteString.EMPTY;

            /**
             * Rejects null so the builder's payload stays non-null; the bit is set only after the
             * check.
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

            /**
             * Same null rule and ordering for field 3.
             */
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
             * Copies each present field of other through the setters; fields absent in other leave
             * this builder's values alone.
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

            /**
             * Checked build. Extras.isInitialized always returns true, so the result equals
             * buildPartial's.
             */
            public final Extras build() {
                Extras result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Reads tags 8, 18, 26 and 34, for fields 1 to 4, until readTag returns 0 or
             * parseUnknownField returns false. A repeated field keeps its last value.
             */
            private MessageDetailBuilder mergeFromStream(CodedInputStream codedInputStream,
                                                         ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                while (true) {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            // readBool treats any nonzero varint as true.
                            flag_ = codedInputStream.readBool();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            firstPayload_ = codedInputStream.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            secondPayload_ = codedInputStream.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            thirdPayload_ = codedInputStream.readBytes();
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
             * Copies all four values and their bits into a new message; the builder is left as it
             * is.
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

            /**
             * Independent builder holding this builder's present fields.
             */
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

            /**
             * Returns the shared Extras default.
             */
            @Override
            public final GeneratedMessageLite c() {
                return Extras.getDefaultInstance();
            }

            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            /**
             * Starts empty rather than null, for the same reason as the other payloads.
             */
            private ByteString thirdPayload_
                    = ByteString.EMPTY;

            /**
             * Rejects null before setting bit 0x8.
             */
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

  /**
   * Message with optional data (field 1, bytes) and three repeated fields: Item2 entries (field
   * 2), uint64 ids (field 3) and TagMessages.Tag entries (field 4). RecordList holds a list of
   * these.
   */
  public static final class DeltaMessage extends GeneratedMessageLite
  implements RecordOrBuilder {

    /**
     * Assigned in the static block below, which also fills its lists.
     */
    private static final DeltaMessage defaultInstance;

    static {
      defaultInstance = new DeltaMessage();
      // Each list points at the shared empty list, so getters never return null on the default.
      defaultInstance.data = ByteString.EMPTY;
      defaultInstance.items = Collections.emptyList();
      defaultInstance.ids = Collections.emptyList();
      defaultInstance.tags = Collections.emptyList();
    }

    /**
     * Empty builder from create.
     */
    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Only bit 0x1 (data) is used; lists carry no presence bit.
     */
    private int bitField0_;


    public final boolean hasData() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public final ByteString getData() {
      return data;
    }

    private DeltaMessage() {
    }

    /**
     * Reached only from Builder.buildPartial.
     */
    private DeltaMessage(Builder builder) {
      super(builder);

    }

    private ByteString data;
    /**
     * Each list is either the shared empty list or an unmodifiable list passed on by buildPartial.
     */
    private List<Item2> items;
    private List<Long> ids;
    private List<TagMessages.Tag> tags;

    public final List<Item2> getItemsList() {
      return items;
    }

    /**
     * Size of the item list; 0 on the default instance.
     */
    public final int getItemsCount() {
      return items.size();
    }

    public final List<Long> getIdsList() {
      return ids;
    }


    public final List<TagMessages.Tag> getTagsList() {
      return tags;
    }


    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static DeltaMessage getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return DeltaMessage.getDefaultInstance();
    }

    // -1 until first computed, then 1
    private int memoizedIsInitialized = -1;
    /**
     * Tests 1 and 0 separately, but only 1 is ever stored, so from the second call on the first
     * test returns true.
     */
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
    throws IOException {
      getSerializedSize();
      // Writes data first, then items under tag 18, ids unpacked under tag 24 and tags under tag
      // 34, in field order.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, data);
      }
      for (int i = 0; i < items.size(); i++) {
        output.writeMessage(2, items.get(i));
      }
      for (int i = 0; i < ids.size(); i++) {
        output.writeUInt64(3, ids.get(i));
      }
      for (int i = 0; i < tags.size(); i++) {
        output.writeMessage(4, tags.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      // Returns the cached result when there is one. Fields are private and the lists
      // unmodifiable, so the cache stays valid.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
        .computeBytesSize(1, data);
      }
      // Items and tags each cost 1 tag byte, a length varint and their own size. Example: two
      // Item2 entries, each of size 0, cost 2 bytes each, 4 in total.
      for (int i = 0; i < items.size(); i++) {
        size += CodedOutputStream
        .computeMessageSize(2, items.get(i));
      }
      {
        // Ids add their varint sizes plus one tag byte each, as tag 24 fits in a byte.
        int dataSize = 0;
        for (int i = 0; i < ids.size(); i++) {
          dataSize += CodedOutputStream
          .computeUInt64SizeNoTag(ids.get(i));
        }
        size += dataSize;
        // one tag byte per id
        size += 1 * ids.size();
      }
      for (int i = 0; i < tags.size(); i++) {
        size += CodedOutputStream
        .computeMessageSize(4, tags.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public final MessageLite.Builder newBuilderForType() { return Builder.create(); }
    /**
     * Builder seeded from this message, sharing its lists until the first change.
     */
    public final MessageLite.Builder toBuilder() {
      return Builder.create().mergeFrom(this);
    }

    /**
     * Builder with its own mask layout: 0x1 data present, 0x2 items is a private ArrayList, 0x4
     * ids is one and 0x8 tags is one.
     */
    public static final class Builder extends

    GeneratedMessageLite.Builder
    implements RecordOrBuilder {
      private Builder() {}

      private int bitField0;

      private ByteString data = ByteString.EMPTY;
      private List<Item2> items = java.util.Collections.emptyList();
      private List<Long> ids = java.util.Collections.emptyList();
      private List<TagMessages.Tag> tags = java.util.Collections.emptyList();

      /**
       * Reads until readTag returns 0 or parseUnknownField returns false. Field cases end in
       * continue and default in break, and both lead to the next loop turn. Tag 26 is the packed
       * form of field 3.
       */
      private Builder mergeFromStream(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry)
      {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {

              return this;
            }
            default: {
              if (!parseUnknownField(input,
                extensionRegistry, tag)) {

                return this;
              }
              break;
            }
            case 10: {
              // A repeated field 1 overwrites the earlier data.
              bitField0 |= 0x00000001;
              data = input.readBytes();
              continue;
            }
            case 18: {
              // Item2 declares no fields, so each record adds an Item2 with no content; there is
              // still one entry per record.
              Item2.RecordBuilder subBuilder =
              Item2.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);

              Item2 value = subBuilder.buildPartial();
              // Makes the list private before appending.
              ensureItemsIsMutable();
              items.add(value);
              continue;
            }
            case 24: {
              // Unpacked id; repeated tags append in wire order.
              ensureIdsIsMutable();
              ids.add(input.readUInt64());
              continue;
            }
            case 26: {
              // packed ids
              int length = input.pushLimit(input.readRawVarint32());
              // Reads ids until the packed block's limit is reached; popLimit then restores the
              // outer limit.
              while (input.getBytesUntilLimit() > 0) {


                long value = input.readUInt64();

                ensureIdsIsMutable();
                ids.add(value);

              }
              input.popLimit(length);
              continue;
            }
            case 34: {
              // Each tag-34 record is parsed by its own Tag builder and appended.
              TagMessages.Tag.Builder subBuilder =
              TagMessages.Tag.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);

              TagMessages.Tag value = subBuilder.buildPartial();
              ensureTagsIsMutable();
              tags.add(value);
              continue;
            }
          }
        }
      }

      @Override
      public final AbstractMessageLite.Builder a(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final GeneratedMessageLite c() {
        return DeltaMessage.getDefaultInstance();
      }

      @Override
      public final MessageLite
      getDefaultInstanceForType() {
        return DeltaMessage.getDefaultInstance();
      }

      @Override
      public final AbstractMessageLite.Builder e() {
        return copyBuilder();
      }


      /**
       * Package-private factory used by newBuilder, newBuilderForType and toBuilder.
       */
      static Builder create() {
        return new Builder();
      }

      /**
       * Builds a partial message and merges it into a new builder; the two then share the
       * unmodifiable lists, and each copies before changing them.
       */
      private Builder copyBuilder() {
        return new Builder().mergeFrom(buildPartial());
      }

      @Override
      public final GeneratedMessageLite.Builder d() {
        return copyBuilder();
      }

      @Override
      public final Object clone() {
        return copyBuilder();
      }

      @Override
      public final MessageLite f() {

        DeltaMessage result = buildPartial();
        return result;
      }

      /**
       * Copies data and its bit, and hands each list to the message, wrapping it unmodifiable and
       * clearing its mutable bit first when this builder owns it. Example: builder bits 0x5 after
       * parsing data and ids give a message with mask 0x1 and an unmodifiable ids list, and leave
       * the builder at bits 0x1.
       */
      public final DeltaMessage buildPartial() {
        DeltaMessage result = new DeltaMessage(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.data = data;
        // Uses the live mask because this block clears bits.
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
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          tags = Collections.unmodifiableList(tags);
          bitField0 = (bitField0 & ~0x00000008);
        }
        result.tags = tags;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Replaces data when other has it and appends each non-empty list. An empty list here takes
       * other's list directly and clears its mutable bit, so the builder copies before its next
       * change.
       */
      public final Builder mergeFrom(DeltaMessage other) {
        if (other == DeltaMessage.getDefaultInstance()) return this;
        if (other.hasData()) {
          ByteString value = other.getData();
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000001;
          data = value;
        }
        if (!other.items.isEmpty()) {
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
        if (!other.tags.isEmpty()) {
          if (tags.isEmpty()) {
            tags = other.tags;
            bitField0 = (bitField0 & ~0x00000008);
          } else {
            ensureTagsIsMutable();
            tags.addAll(other.tags);
          }

        }
        return this;
      }

      /**
       * Copy-on-write guard for items, bit 0x2.
       */
      private void ensureItemsIsMutable() {
        if (!((bitField0 & 0x00000002) == 0x00000002)) {
          items = new ArrayList<Item2>(items);
          bitField0 |= 0x00000002;
        }
      }

      /**
       * Copy-on-write guard for ids, bit 0x4.
       */
      private void ensureIdsIsMutable() {
        if (!((bitField0 & 0x00000004) == 0x00000004)) {
          ids = new ArrayList<Long>(ids);
          bitField0 |= 0x00000004;
        }
      }

      /**
       * Copy-on-write guard for tags, bit 0x8.
       */
      private void ensureTagsIsMutable() {
        if (!((bitField0 & 0x00000008) == 0x00000008)) {
          tags = new ArrayList<TagMessages.Tag>(tags);
          bitField0 |= 0x00000008;
        }
      }

    }

  }

  /**
   * An item of DeltaMessage (field 2). Its callers read none of its fields, so it declares none;
   * fields it does not know are skipped on parse.
   */
  public static final class Item2 extends GeneratedMessageLite
  implements RecordOrBuilder {

    /**
     * Shared empty instance; with no fields there is nothing to set in a static block.
     */
    private static final Item2 defaultInstance = new Item2();

    private Item2() {
    }

    /**
     * Reached only from RecordBuilder.buildPartial.
     */
    private Item2(RecordBuilder builder) {
      super(builder);
    }

    public static Item2 getDefaultInstance() {
      return defaultInstance;
    }

    public static RecordBuilder newBuilder() {
      return new RecordBuilder();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * No fields, so nothing to check and nothing to cache.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Writes nothing, so inside a DeltaMessage each Item2 is encoded as tag 18 followed by length
     * 0.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
    }

    /**
     * Matches writeTo: zero bytes, whatever was read when parsing.
     */
    @Override
    public final int getSerializedSize() {
      return 0;
    }

    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    /**
     * A new empty builder is equivalent to a copy, since there is no state to carry.
     */
    public final MessageLite.Builder toBuilder() { return newBuilder(); }

    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    /**
     * Stateless builder; every instance behaves the same.
     */
    public static final class RecordBuilder extends GeneratedMessageLite.Builder
    implements RecordOrBuilder {
      private RecordBuilder() {}

      /**
       * Passes every tag other than 0 to parseUnknownField and stops at end of input or when that
       * call returns false.
       */
      private RecordBuilder mergeFromStream(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.readTag();
          if (tag == 0 || !parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
        }
      }

      /**
       * Returns a new Item2 on each call rather than the default instance.
       */
      public final Item2 buildPartial() {
        return new Item2(this);
      }

      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite c() {
        return Item2.getDefaultInstance();
      }

      /**
       * A fresh builder serves as a clone because builders carry no state.
       */
      @Override
      public final Object clone() {
        return new RecordBuilder();
      }

      @Override
      public final GeneratedMessageLite.Builder d() {
        return new RecordBuilder();
      }

      @Override
      public final AbstractMessageLite.Builder e() {
        return new RecordBuilder();
      }

      @Override
      public final MessageLite f() {
        return buildPartial();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Item2.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }

  /**
   * Marker interface implemented by RecordList and its Builder.
   */
  public interface RecordListOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message holding only a list of DeltaMessage records (field 1), with a static byte-array
   * parser.
   */
  public static final class RecordList extends GeneratedMessageLite
  implements RecordListOrBuilder {

    /**
     * Assigned in the static block, which also gives it the shared empty list.
     */
    private static final RecordList defaultInstance;

    static {
      defaultInstance = new RecordList();
      defaultInstance.records = Collections.emptyList();
    }

    public static RecordList getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Parses bytes into a fresh builder with the inherited mergeFrom(byte[]), casts the result
     * back to Builder and builds through buildParsed.
     */
    public static RecordList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return Builder.buildParsed((Builder) Builder.create().mergeFrom(data));
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Either the shared empty list or an unmodifiable list from buildPartial.
     */
    private List<DeltaMessage> records;

    private RecordList() {
    }

    /**
     * Reached only from Builder.buildPartial.
     */
    private RecordList(Builder builder) {
      super(builder);
    }


    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }


    /**
     * Only 1 is ever stored in the cache, so this returns true.
     */
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
    throws IOException {
      getSerializedSize();
      // Each record goes out as tag 10, its length and its bytes, in list order.
      for (int i = 0; i < records.size(); i++) {
        output.writeMessage(1, records.get(i));
      }
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each record costs 1 tag byte, a length varint and the record's size; with no records the
      // size is 0.
      size = 0;
      for (int i = 0; i < records.size(); i++) {
        size += CodedOutputStream
        .computeMessageSize(1, records.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Position does not matter for instance fields: both caches start at -1 when the object is
     * created.
     */
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public final MessageLite.Builder newBuilderForType() { return Builder.create(); }
    public final MessageLite.Builder toBuilder() {
      // Builder seeded from this message, sharing its list.
      return Builder.create().mergeFrom(this);
    }

    public final List<DeltaMessage> getRecordsList() {
      return records;
    }

    /**
     * Builder whose single mask bit, 0x1, means records is a private ArrayList this builder may
     * change in place.
     */
    public static final class Builder extends

    GeneratedMessageLite.Builder
    implements RecordListOrBuilder {
      private Builder() {}

      private int bitField0;

      /**
       * Starts as the shared immutable empty list.
       */
      private List<DeltaMessage> records = java.util.Collections.emptyList();

      /**
       * Reads tag-10 records until readTag returns 0 or parseUnknownField returns false.
       */
      private Builder mergeFromStream(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry)
      {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {

              return this;
            }
            default: {
              if (!parseUnknownField(input,
                extensionRegistry, tag)) {

                return this;
              }
              break;
            }
            case 10: {
              // Each record is parsed by its own DeltaMessage builder, confined by readMessage to
              // the record's length, then appended.
              DeltaMessage.Builder subBuilder =
              DeltaMessage.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);

              DeltaMessage value = subBuilder.buildPartial();
              ensureRecordsIsMutable();
              records.add(value);
              continue;
            }
          }
        }
      }

      @Override
      public final AbstractMessageLite.Builder a(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final GeneratedMessageLite c() {
        return RecordList.getDefaultInstance();
      }

      @Override
      public final MessageLite
      getDefaultInstanceForType() {
        return RecordList.getDefaultInstance();
      }

      @Override
      public final AbstractMessageLite.Builder e() {
        return copyBuilder();
      }


      static Builder create() {
        return new Builder();
      }

      /**
       * Static helper for parseFrom: builds, and turns a failed initialization check into
       * InvalidProtocolBufferException. RecordList.isInitialized always returns true, so it
       * returns the partial message.
       */
      static RecordList buildParsed(Builder builder) throws InvalidProtocolBufferException {
        RecordList result = builder.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * New builder sharing this builder's current list until either changes it.
       */
      private Builder copyBuilder() {
        return new Builder().mergeFrom(buildPartial());
      }

      @Override
      public final GeneratedMessageLite.Builder d() {
        return copyBuilder();
      }

      @Override
      public final Object clone() {
        return copyBuilder();
      }

      @Override
      public final MessageLite f() {

        RecordList result = buildPartial();
        return result;
      }

      /**
       * Wraps a privately owned list unmodifiable, clears bit 0x1 and passes the list to the new
       * message.
       */
      private RecordList buildPartial() {
        RecordList result = new RecordList(this);
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          records = Collections.unmodifiableList(records);
          bitField0 = (bitField0 & ~0x00000001);
        }
        result.records = records;
        return result;
      }

      /**
       * Appends other's records. An empty list here takes other's list directly and clears bit
       * 0x1.
       */
      public final Builder mergeFrom(RecordList other) {
        if (other == RecordList.getDefaultInstance()) return this;
        if (!other.records.isEmpty()) {
          if (records.isEmpty()) {
            records = other.records;
            bitField0 = (bitField0 & ~0x00000001);
          } else {
            ensureRecordsIsMutable();
            records.addAll(other.records);
          }

        }
        return this;
      }

      /**
       * Copies records into a new ArrayList before the first change to a list this builder does
       * not own.
       */
      private void ensureRecordsIsMutable() {
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
          records = new ArrayList<DeltaMessage>(records);
          bitField0 |= 0x00000001;
        }
      }

    }

  }

  public interface AlphaMessageOrBuilder extends MessageLiteOrBuilder {}

  public interface BetaMessageOrBuilder extends MessageLiteOrBuilder {}

  public interface GammaMessageOrBuilder extends MessageLiteOrBuilder {}

  public interface DeltaMessageOrBuilder extends MessageLiteOrBuilder {}

  public interface ZetaMessageOrBuilder extends MessageLiteOrBuilder {}

  public interface ThetaMessageOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Message with four optional bools, flagA to flagD (fields 1 to 4), and an int32 level (field
   * 5). SyncRecord and SyncSummary hold one as field 5.
   */
  public static final class Details extends
      GeneratedMessageLite implements
      DetailsOrBuilder {
    /**
     * Created before the static block below, which assumes it exists.
     */
    private static final Details defaultInstance = new Details();

    static {
      // Sets false and 0 values. The mask stays 0, so every has method returns false.
      defaultInstance.flagA = false;
      defaultInstance.flagB = false;
      defaultInstance.flagC = false;
      defaultInstance.flagD = false;
      defaultInstance.level = 0;
    }

    // Use Details.newBuilder() to construct.
    private Details() {}

    /**
     * Called through the package-private two-argument constructor below.
     */
    private Details(FlagOptionsBuilder builder) {
      super(builder);
    }

    // Entry point used by the builder when it creates the message.
    Details(FlagOptionsBuilder builder, byte unused) {
      this(builder);
    }

    public static Details getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask: 0x1 flagA, 0x2 flagB, 0x4 flagC, 0x8 flagD, 0x10 level.
     */
    private int bitField;
    // optional bool flagA = 1;
    private boolean flagA;
    /**
     * Tells an explicit false apart from an absent flag.
     */
    public boolean hasFlagA() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public boolean getFlagA() {
      return flagA;
    }
    
    // optional bool flagB = 2;
    private boolean flagB;
    public boolean hasFlagB() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public boolean getFlagB() {
      return flagB;
    }
    
    // optional bool flagC = 3;
    private boolean flagC;
    public boolean hasFlagC() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public boolean getFlagC() {
      return flagC;
    }
    
    // optional bool flagD = 4;
    private boolean flagD;
    public boolean hasFlagD() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    public boolean getFlagD() {
      return flagD;
    }
    
    // optional int32 level = 5;
    private int level;
    /**
     * Bit 0x10 marks level as present.
     */
    public boolean hasLevel() {
      return ((bitField & 0x00000010) == 0x00000010);
    }
    public int getLevel() {
      return level;
    }
    
    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Returns the cached answer after the first call; the answer is always true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches sizes first; the value is unused.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeBool(1, flagA);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeBool(2, flagB);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBool(3, flagC);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeBool(4, flagD);
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        // A negative level is sign-extended to 10 value bytes.
        output.writeInt32(5, level);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: flagA true and level 300 give computeBoolSize(1, true) = 2 and
      // computeInt32Size(5, 300) = 1 + 2 = 3, so 5 bytes.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBoolSize(1, flagA);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBoolSize(2, flagB);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBoolSize(3, flagC);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBoolSize(4, flagD);
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, level);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }
    
    /**
     * Empty builder from create.
     */
    public static FlagOptionsBuilder newBuilder() {
      return FlagOptionsBuilder.create();
    }

    /**
     * Builder seeded with prototype's present fields.
     */
    public static FlagOptionsBuilder newBuilderFrom(Details prototype) {
      return new FlagOptionsBuilder().mergeFrom(prototype);
    }
    
    public MessageLite.Builder newBuilderForType() { return new FlagOptionsBuilder(); }
    /**
     * Builder seeded from this message.
     */
    public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }
    
    /**
     * Builder with the message's mask layout. It has setters for flagA, flagB, flagC and level;
     * flagD is filled only by merging or parsing.
     */
    public static final class FlagOptionsBuilder extends
        GeneratedMessageLite.Builder implements
        DetailsOrBuilder {
      private int bitField;
      private boolean flagA;
      private boolean flagB;
      private boolean flagC;
      private boolean flagD;
      private int level;

      // Construct using Details.newBuilder()
      private FlagOptionsBuilder() {}
      
      /**
       * Reads tags 8, 16, 24, 32 and 40, for fields 1 to 5 as varints, until readTag returns 0 or
       * parseUnknownField returns false.
       */
      private FlagOptionsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.readTag();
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
              bitField |= 0x00000001;
              // readBool treats any nonzero varint as true.
              flagA = input.readBool();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              flagB = input.readBool();
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              flagC = input.readBool();
              break;
            }
            case 32: {
              bitField |= 0x00000008;
              flagD = input.readBool();
              break;
            }
            case 40: {
              bitField |= 0x00000010;
              level = input.readInt32();
              break;
            }
          }
        }
      }

      static FlagOptionsBuilder create() {
        return new FlagOptionsBuilder();
      }
      
      /**
       * Independent builder holding this builder's present fields.
       */
      private FlagOptionsBuilder internalClone() {
        return new FlagOptionsBuilder().mergeFrom(buildPartial());
      }

      /**
       * Marks level present even for 0.
       */
      public FlagOptionsBuilder setLevel(int value) {
        bitField |= 0x00000010;
        level = value;
        return this;
      }
      
      /**
       * Copies each present field of other; flagD is assigned directly with the same effect as a
       * setter.
       */
      public FlagOptionsBuilder mergeFrom(BizMessages.Details other) {
        if (other == BizMessages.Details.getDefaultInstance()) return this;
        if (other.hasFlagA()) {
          setFlagA(other.getFlagA());
        }
        if (other.hasFlagB()) {
          setFlagB(other.getFlagB());
        }
        if (other.hasFlagC()) {
          setFlagC(other.getFlagC());
        }
        if (other.hasFlagD()) {
          boolean value = other.getFlagD();
          bitField |= 0x00000008;
          flagD = value;
        }
        if (other.hasLevel()) {
          setLevel(other.getLevel());
        }
        return this;
      }

      /**
       * Marks flagA present even for false.
       */
      public FlagOptionsBuilder setFlagA(boolean value) {
        bitField |= 0x00000001;
        flagA = value;
        return this;
      }

      /**
       * Checked build; Details.isInitialized always returns true.
       */
      public BizMessages.Details build() {
        BizMessages.Details result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Routes to the stream reader; b does likewise.
       */
      @Override
      public AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      public FlagOptionsBuilder setFlagB(boolean value) {
        bitField |= 0x00000002;
        flagB = value;
        return this;
      }

      /**
       * Copies all five values and their bits into a new message through the two-argument
       * constructor. Example: bits 0x11 make hasFlagA and hasLevel true and the other has methods
       * false.
       */
      public BizMessages.Details buildPartial() {
        BizMessages.Details result = new BizMessages.Details(this, (byte) 0);
        int fromBitField = bitField;
        int toBitField = 0;
        if ((fromBitField & 0x00000001) == 0x00000001) {
          toBitField |= 0x00000001;
        }
        result.flagA = flagA;
        if ((fromBitField & 0x00000002) == 0x00000002) {
          toBitField |= 0x00000002;
        }
        result.flagB = flagB;
        if ((fromBitField & 0x00000004) == 0x00000004) {
          toBitField |= 0x00000004;
        }
        result.flagC = flagC;
        if ((fromBitField & 0x00000008) == 0x00000008) {
          toBitField |= 0x00000008;
        }
        result.flagD = flagD;
        if ((fromBitField & 0x00000010) == 0x00000010) {
          toBitField |= 0x00000010;
        }
        result.level = level;
        result.bitField = toBitField;
        return result;
      }

      @Override
      public MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      /**
       * Marks flagC present even for false.
       */
      public FlagOptionsBuilder setFlagC(boolean value) {
        bitField |= 0x00000004;
        flagC = value;
        return this;
      }

      @Override
      public GeneratedMessageLite c() {
        return BizMessages.Details.getDefaultInstance();
      }

      @Override
      public Object clone() {
        return internalClone();
      }

      @Override
      public GeneratedMessageLite.Builder d() {
        return internalClone();
      }

      @Override
      public AbstractMessageLite.Builder e() {
        return internalClone();
      }

      @Override
      public MessageLite f() {
        return buildPartial();
      }
      
      @Override
      public MessageLite getDefaultInstanceForType() {
        return BizMessages.Details.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return true;
      }
    }
  }

  /**
   * Marker interface implemented by Details and FlagOptionsBuilder.
   */
  public interface DetailsOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Message with a single optional int64, value (field 1).
   */
  public static final class LongValue extends
      GeneratedMessageLite implements
      LongValueOrBuilder {
    /**
     * Created before the static block that zeros its value.
     */
    private static final LongValue defaultInstance = new LongValue();

    static {
      defaultInstance.value = 0L;
    }

    // Use LongValue.newBuilder() to construct.
    private LongValue() {}

    /**
     * Reached through the two-argument constructor the builder uses.
     */
    private LongValue(LongValueBuilder builder) {
      super(builder);
    }

    // Entry point used by the builder when it creates the message.
    LongValue(LongValueBuilder builder, byte unused) {
      this(builder);
    }

    public static LongValue getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask; only bit 0x1, for value, is used.
     */
    private int bitField;
    // optional int64 value = 1;
    private long value;
    /**
     * Separates an explicit 0 from an absent value.
     */
    public boolean hasValue() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public long getValue() {
      return value;
    }
    
    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      // Cached answer; always true.
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        // Signed varint: negative values take 10 bytes.
        output.writeInt64(1, value);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: value 1 gives 1 + 1 = 2 bytes, value -1 gives 1 + 10 = 11, and an unset value
      // gives 0.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, value);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }
    
    public static LongValueBuilder newBuilder() {
      return LongValueBuilder.create();
    }

    /**
     * Builder seeded with prototype's value when it is present.
     */
    public static LongValueBuilder newBuilderFrom(LongValue prototype) {
      return new LongValueBuilder().mergeFrom(prototype);
    }
    
    public MessageLite.Builder newBuilderForType() { return new LongValueBuilder(); }
    public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }
    
    /**
     * Builder without setters; value arrives only through merging or parsing.
     */
    public static final class LongValueBuilder extends
        GeneratedMessageLite.Builder implements
        LongValueOrBuilder {
      private int bitField;
      private long value;

      // Construct using LongValue.newBuilder()
      private LongValueBuilder() {}

      static LongValueBuilder create() {
        return new LongValueBuilder();
      }
      
      /**
       * Reads tag 8, field 1 as a varint, until readTag returns 0 or parseUnknownField returns
       * false; the last occurrence wins.
       */
      private LongValueBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.readTag();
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
              bitField |= 0x00000001;
              value = input.readInt64();
              break;
            }
          }
        }
      }
      
      /**
       * Independent builder holding this builder's value, if present.
       */
      private LongValueBuilder internalClone() {
        return new LongValueBuilder().mergeFrom(buildPartial());
      }
      
      /**
       * Copies value only when other has it.
       */
      public LongValueBuilder mergeFrom(BizMessages.LongValue other) {
        if (other == BizMessages.LongValue.getDefaultInstance()) return this;
        if (other.hasValue()) {
          long otherValue = other.getValue();
          bitField |= 0x00000001;
          value = otherValue;
        }
        return this;
      }

      public BizMessages.LongValue buildPartial() {
        BizMessages.LongValue result = new BizMessages.LongValue(this, (byte) 0);
        // Keeps only bit 0x1: 0 when value was never set, 0x1 when it was.
        int toBitField = (bitField & 0x00000001) != 0x00000001 ? 0 : 0x00000001;
        result.value = value;
        result.bitField = toBitField;
        return result;
      }

      @Override
      public AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      /**
       * Returns the shared LongValue default.
       */
      @Override
      public GeneratedMessageLite c() {
        return BizMessages.LongValue.getDefaultInstance();
      }

      @Override
      public Object clone() {
        return internalClone();
      }

      @Override
      public GeneratedMessageLite.Builder d() {
        return internalClone();
      }

      @Override
      public AbstractMessageLite.Builder e() {
        return internalClone();
      }

      @Override
      public MessageLite f() {
        return buildPartial();
      }
      
      @Override
      public MessageLite getDefaultInstanceForType() {
        return BizMessages.LongValue.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return true;
      }
    }
  }

  public interface LongValueOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Same fields and tags as LongValue, but a separate type, so the two cannot be passed for
   * each other in Java code.
   */
  public static final class CounterValue extends
      GeneratedMessageLite implements
      CounterValueOrBuilder {
    /**
     * Created before the static block that zeros its value.
     */
    private static final CounterValue defaultInstance = new CounterValue();

    static {
      defaultInstance.value = 0L;
    }

    // Use CounterValue.newBuilder() to construct.
    private CounterValue() {}

    /**
     * Reached through the two-argument constructor the builder uses.
     */
    private CounterValue(CounterValueBuilder builder) {
      super(builder);
    }

    // Entry point used by the builder when it creates the message.
    CounterValue(CounterValueBuilder builder, byte unused) {
      this(builder);
    }

    public static CounterValue getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask; bit 0x1 marks value.
     */
    private int bitField;
    // optional int64 value = 1;
    private long value;
    /**
     * The only way to tell an explicit 0 from an absent value.
     */
    public boolean hasValue() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public long getValue() {
      return value;
    }
    
    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      // Cached answer; always true.
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        // Negative values take 10 varint bytes.
        output.writeInt64(1, value);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: value 300 costs 1 tag byte + 2 varint bytes = 3.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, value);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }
    
    public static CounterValueBuilder newBuilder() {
      return CounterValueBuilder.create();
    }

    /**
     * Builder seeded with prototype's value when it is present.
     */
    public static CounterValueBuilder newBuilderFrom(CounterValue prototype) {
      return new CounterValueBuilder().mergeFrom(prototype);
    }
    
    public MessageLite.Builder newBuilderForType() { return new CounterValueBuilder(); }
    public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }
    
    /**
     * Builder without setters; the value comes from merging or parsing.
     */
    public static final class CounterValueBuilder extends
        GeneratedMessageLite.Builder implements
        CounterValueOrBuilder {
      private int bitField;
      private long value;

      // Construct using CounterValue.newBuilder()
      private CounterValueBuilder() {}

      static CounterValueBuilder create() {
        return new CounterValueBuilder();
      }
      
      /**
       * Reads tag 8 until readTag returns 0 or parseUnknownField returns false; the last value
       * wins.
       */
      private CounterValueBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.readTag();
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
              bitField |= 0x00000001;
              value = input.readInt64();
              break;
            }
          }
        }
      }
      
      /**
       * Independent builder copy.
       */
      private CounterValueBuilder internalClone() {
        return new CounterValueBuilder().mergeFrom(buildPartial());
      }
      
      /**
       * Copies value only when other has it.
       */
      public CounterValueBuilder mergeFrom(BizMessages.CounterValue other) {
        if (other == BizMessages.CounterValue.getDefaultInstance()) return this;
        if (other.hasValue()) {
          long otherValue = other.getValue();
          bitField |= 0x00000001;
          value = otherValue;
        }
        return this;
      }

      public BizMessages.CounterValue buildPartial() {
        BizMessages.CounterValue result = new BizMessages.CounterValue(this, (byte) 0);
        // Keeps bit 0x1 only when the builder's value was set.
        int toBitField = (bitField & 0x00000001) != 0x00000001 ? 0 : 0x00000001;
        result.value = value;
        result.bitField = toBitField;
        return result;
      }

      @Override
      public AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public GeneratedMessageLite c() {
        return BizMessages.CounterValue.getDefaultInstance();
      }

      @Override
      public Object clone() {
        return internalClone();
      }

      @Override
      public GeneratedMessageLite.Builder d() {
        return internalClone();
      }

      @Override
      public AbstractMessageLite.Builder e() {
        return internalClone();
      }

      @Override
      public MessageLite f() {
        return buildPartial();
      }
      
      @Override
      public MessageLite getDefaultInstanceForType() {
        return BizMessages.CounterValue.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return true;
      }
    }
  }

  public interface CounterValueOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Message with count (field 1, int32) and total (field 2, int64).
   */
  public static final class IntLongPair extends
      GeneratedMessageLite implements
      IntLongPairOrBuilder {
    /**
     * Created before the static block that zeros its fields.
     */
    private static final IntLongPair defaultInstance = new IntLongPair();

    static {
      defaultInstance.count = 0;
      defaultInstance.total = 0L;
    }

    // Use IntLongPair.newBuilder() to construct.
    private IntLongPair() {}

    private IntLongPair(IntLongPairBuilder builder) {
      super(builder);
    }

    // Entry point used by the builder when it creates the message.
    IntLongPair(IntLongPairBuilder builder, byte unused) {
      this(builder);
    }

    public static IntLongPair getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Presence mask: 0x1 count, 0x2 total.
     */
    private int bitField;
    // optional int32 count = 1;
    private int count;
    /**
     * Tells an explicit 0 count apart from an absent one.
     */
    public boolean hasCount() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public int getCount() {
      return count;
    }
    
    // optional int64 total = 2;
    private long total;
    public boolean hasTotal() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public long getTotal() {
      return total;
    }
    
    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      // Cached answer; always true.
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        // int32 is written as a varint; negatives take 10 bytes.
        output.writeInt32(1, count);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, total);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // Example: count 1 and total 128 cost 1 + 1 plus 1 + 2, so 5 bytes in total.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, count);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, total);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }
    
    public static IntLongPairBuilder newBuilder() {
      return IntLongPairBuilder.create();
    }

    /**
     * Builder seeded with prototype's present fields.
     */
    public static IntLongPairBuilder newBuilderFrom(IntLongPair prototype) {
      return new IntLongPairBuilder().mergeFrom(prototype);
    }
    
      public MessageLite.Builder newBuilderForType() { return new IntLongPairBuilder(); }
      public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }
    
    /**
     * Builder without setters; fields come from merging or parsing. Its mask layout matches the
     * message's.
     */
    public static final class IntLongPairBuilder extends
        GeneratedMessageLite.Builder implements
        IntLongPairOrBuilder {
      private int bitField;
      private int count;
      private long total;

      // Construct using IntLongPair.newBuilder()
      private IntLongPairBuilder() {}
      
      /**
       * Reads tags 8 and 16, fields 1 and 2 as varints, until readTag returns 0 or
       * parseUnknownField returns false.
       */
      private IntLongPairBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.readTag();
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
              bitField |= 0x00000001;
              count = input.readInt32();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              total = input.readInt64();
              break;
            }
          }
        }
      }

      static IntLongPairBuilder create() {
        return new IntLongPairBuilder();
      }
      
      /**
       * Independent builder copy.
       */
      private IntLongPairBuilder internalClone() {
        return new IntLongPairBuilder().mergeFrom(buildPartial());
      }
      
      /**
       * Copies each field that other has; absent ones are left as they are.
       */
      public IntLongPairBuilder mergeFrom(BizMessages.IntLongPair other) {
        if (other == BizMessages.IntLongPair.getDefaultInstance()) return this;
        if (other.hasCount()) {
          int otherCount = other.getCount();
          bitField |= 0x00000001;
          count = otherCount;
        }
        if (other.hasTotal()) {
          long otherTotal = other.getTotal();
          bitField |= 0x00000002;
          total = otherTotal;
        }
        return this;
      }

      /**
       * Checked build; IntLongPair.isInitialized always returns true.
       */
      public BizMessages.IntLongPair build() {
        BizMessages.IntLongPair result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      /**
       * Copies both values and their bits into a new message through the two-argument constructor.
       */
      public BizMessages.IntLongPair buildPartial() {
        BizMessages.IntLongPair result = new BizMessages.IntLongPair(this, (byte) 0);
        int fromBitField = bitField;
        int toBitField = 0;
        if ((fromBitField & 0x00000001) == 0x00000001) {
          toBitField |= 0x00000001;
        }
        result.count = count;
        if ((fromBitField & 0x00000002) == 0x00000002) {
          toBitField |= 0x00000002;
        }
        result.total = total;
        result.bitField = toBitField;
        return result;
      }

      @Override
      public MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public GeneratedMessageLite c() {
        return BizMessages.IntLongPair.getDefaultInstance();
      }

      @Override
      public Object clone() {
        return internalClone();
      }

      @Override
      public GeneratedMessageLite.Builder d() {
        return internalClone();
      }

      @Override
      public AbstractMessageLite.Builder e() {
        return internalClone();
      }

      @Override
      public MessageLite f() {
        return buildPartial();
      }
      
      @Override
      public MessageLite getDefaultInstanceForType() {
        return BizMessages.IntLongPair.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return true;
      }
    }
  }

  public interface IntLongPairOrBuilder extends MessageLiteOrBuilder {}

    public interface PayloadOrBuilder
            extends MessageLiteOrBuilder {
    }

    public interface EntryOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Message with count (field 1, int32) and timestamp (field 2, int64). Its default values are
     * set by initFields.
     */
    public static final class Request extends GeneratedMessageLite
            implements RequestOrBuilder {
        /**
         * Reached only from StatsBuilder.buildPartial.
         */
        private Request(StatsBuilder builder) { super(builder);      }
        private Request() {}
        /**
         * Created before the static block that calls initFields on it.
         */
        private static final Request defaultInstance = new Request();
        static {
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
         * Presence mask: 0x1 count, 0x2 timestamp.
         */
        private int bitField0_;
        private int count_;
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
        /**
         * Zeros both values; only the static block calls it, for the default instance.
         */
        private void initFields() {
            count_ = 0;
            timestamp_ = 0L;
        }
        private int memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // Cached answer; always true after the first call.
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
            // Caches the size before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, count_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Signed varint; a negative timestamp takes 10 bytes.
                output.writeInt64(2, timestamp_);
            }
        }
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: count 5 with timestamp unset costs 1 tag byte + 1 varint byte = 2.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, count_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, timestamp_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
        /**
         * Empty builder from create.
         */
        public static StatsBuilder newBuilder() { return StatsBuilder.create(); }
        /**
         * Builder seeded with prototype's present fields.
         */
        public static StatsBuilder newBuilder(Request prototype) { return StatsBuilder.create().mergeFrom(prototype); }
        public final MessageLite.Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder without setters; values arrive only by merging or parsing. Its mask layout
         * matches the message's.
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

            /**
             * New builder holding this builder's present fields, built through a partial message.
             */
            private StatsBuilder copy() {
                return new StatsBuilder().mergeFrom(buildPartial());
            }

            @Override
            public final Object clone() {
                return copy();
            }

            /**
             * Copies each field other has; the default instance is skipped because it has none.
             */
            public final StatsBuilder mergeFrom(Request other) {
                if (other == getDefaultInstance()) return this;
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
                // Tags 8 and 16 are fields 1 and 2 as varints; the last occurrence of each wins.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            count_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            timestamp_ = input.readInt64();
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

            /**
             * Checked build; Request.isInitialized always returns true.
             */
            public final Request build() {
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            /**
             * Copies both values and their bits into a new message.
             */
            public final Request buildPartial() {
                Request result = new Request(this);
                int from_bitField = bitField0_;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
                result.count_ = count_;
                if (((from_bitField & 0x00000002) == 0x00000002)) {
                    to_bitField |= 0x00000002;
                }
                result.timestamp_ = timestamp_;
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
     * Message with start (field 1) and end (field 2), both int64.
     */
    public static final class Event extends GeneratedMessageLite
            implements RangeOrBuilder {
        private Event(RangeBuilder builder) { super(builder);      }
        private Event() {}
        /**
         * Created before the static block that runs initFields.
         */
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
         * Presence mask: 0x1 start, 0x2 end.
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
        /**
         * Zeros both fields of the default instance.
         */
        private void initFields() {
            start_ = 0L;
            end_ = 0L;
        }
        private int memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // Cached answer; always true.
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
            // Caches the size first.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, end_);
            }
        }
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: start 0 set and end unset cost 2 bytes, since a present 0 still takes a tag
            // byte and a value byte.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, end_);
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
        /**
         * Builder seeded with prototype's present fields.
         */
        public static RangeBuilder newBuilder(Event prototype) { return RangeBuilder.create().mergeFrom(prototype); }
        public final MessageLite.Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder with a setter only for start; end comes from merging or parsing.
         */
        public static final class RangeBuilder extends
                GeneratedMessageLite.Builder
                implements RangeOrBuilder {
            private RangeBuilder() {}

            private int bitField0_;
            private long start_ ;
            /**
             * Marks start present even for 0.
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

            /**
             * Independent builder copy.
             */
            private RangeBuilder copy() {
                return new RangeBuilder().mergeFrom(buildPartial());
            }

            @Override
            public final Object clone() {
                return copy();
            }

            /**
             * Copies start through setStart and end directly; absent fields stay as they are.
             */
            public final RangeBuilder mergeFrom(Event other) {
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
            private RangeBuilder mergeFromInput(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                // Tags 8 and 16 read start and end as signed varints; the last occurrence wins.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            start_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            end_ = input.readInt64();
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

            /**
             * Checked build; Event.isInitialized always returns true.
             */
            public final Event build() {
                Event result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            /**
             * Copies both values and their bits into a new message.
             */
            public final Event buildPartial() {
                Event result = new Event(this);
                int from_bitField = bitField0_;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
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
     * Message with start (field 1) and end (field 2), both int64: the same layout as Event under
     * its own type.
     */
    public static final class IotaMessage extends GeneratedMessageLite
            implements TimingOrBuilder {
        private IotaMessage(TimingBuilder builder) { super(builder);      }
        private IotaMessage() {}
        /**
         * Created before the static block that runs initFields.
         */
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
         * Presence mask: 0x1 start, 0x2 end.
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
        /**
         * Zeros the default instance's fields.
         */
        private void initFields() {
            start_ = 0L;
            end_ = 0L;
        }
        private int memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // Cached; always true.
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
                output.writeInt64(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, end_);
            }
        }
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: start -1 set costs 1 tag byte + 10 value bytes = 11.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, end_);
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
         * Builder with a setter only for start; end arrives through merging or parsing.
         */
        public static final class TimingBuilder extends
                GeneratedMessageLite.Builder
                implements TimingOrBuilder {
            private TimingBuilder() {}

            private int bitField0_;
            private long start_ ;
            /**
             * Marks start present even for 0.
             */
            public final TimingBuilder setStart(long value) {
                bitField0_ |= 0x00000001;
                start_ = value;

                return this;
            }

            private long end_ ;

            static TimingBuilder create() {
                return new TimingBuilder();
            }

            /**
             * Independent builder copy.
             */
            private TimingBuilder copy() {
                return new TimingBuilder().mergeFrom(buildPartial());
            }

            @Override
            public final Object clone() {
                return copy();
            }

            /**
             * Copies the present fields of other.
             */
            public final TimingBuilder mergeFrom(IotaMessage other) {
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
                // Tags 8 and 16 are start and end; other tags go to parseUnknownField.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            start_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            end_ = input.readInt64();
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

            /**
             * Checked build; it returns the partial message here.
             */
            public final IotaMessage build() {
                IotaMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            /**
             * Copies values and bits to a new message.
             */
            public final IotaMessage buildPartial() {
                IotaMessage result = new IotaMessage(this);
                int from_bitField = bitField0_;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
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
     * Message with start (field 1) and end (field 2), both int64, under another type with the same
     * layout as Event.
     */
    public static final class Window2 extends GeneratedMessageLite
            implements BlobOrBuilder {
        private Window2(WindowBuilder builder) { super(builder);      }
        private Window2() {}
        /**
         * Created before the static block that runs initFields.
         */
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
        /**
         * Presence mask: 0x1 start, 0x2 end.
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
        /**
         * Zeros the default instance's fields.
         */
        private void initFields() {
            start_ = 0L;
            end_ = 0L;
        }
        private int memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // Cached; always true after the first call.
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
                output.writeInt64(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, end_);
            }
        }
        private int memoizedSerializedSize = -1;
        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: start 1 and end 2 cost 2 + 2 = 4 bytes.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, start_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, end_);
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
         * Builder with a setter only for start; end comes from merging or parsing.
         */
        public static final class WindowBuilder extends
                GeneratedMessageLite.Builder
                implements BlobOrBuilder {
            private WindowBuilder() {}

            private int bitField0_;
            private long start_ ;
            /**
             * Marks start present even for 0.
             */
            public final WindowBuilder setStart(long value) {
                bitField0_ |= 0x00000001;
                start_ = value;

                return this;
            }

            private long end_ ;

            static WindowBuilder create() {
                return new WindowBuilder();
            }

            /**
             * Independent builder copy.
             */
            private WindowBuilder copy() {
                return new WindowBuilder().mergeFrom(buildPartial());
            }

            @Override
            public final Object clone() {
                return copy();
            }

            /**
             * Copies the present fields of other; absent ones stay untouched.
             */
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
                // Tags 8 and 16 are start and end as signed varints; the last occurrence wins.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, extensionRegistry,
                                    tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            start_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            end_ = input.readInt64();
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

            /**
             * Checked build; Window2.isInitialized always returns true.
             */
            public final Window2 build() {
                Window2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            /**
             * Copies values and bits to a new message.
             */
            public final Window2 buildPartial() {
                Window2 result = new Window2(this);
                int from_bitField = bitField0_;
                int to_bitField = 0;
                if (((from_bitField & 0x00000001) == 0x00000001)) {
                    to_bitField |= 0x00000001;
                }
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

  /**
   * Marker interface implemented by Item, Attachment and their builders.
   */
  public interface ItemOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface ElementOrBuilder
      extends MessageLiteOrBuilder {
  }

  /**
   * Message with firstValue and secondValue (fields 1 and 2), both int64. Its mask bits are
   * written as plain 1 and 2.
   */
  public static final class Int64Pair extends
      GeneratedMessageLite implements
      Int64PairOrBuilder {
    // Use Int64Pair.newBuilder() to construct.
    private Int64Pair(Builder builder) {
      super(builder);
    }
    private Int64Pair() {
    }

    /**
     * Presence mask: 1 firstValue, 2 secondValue.
     */
    private int bitField0_;
    private long firstValue_;
    public final boolean hasFirstValue() {
      return ((bitField0_ & 1) == 1);
    }
    public final long getFirstValue() {
      return firstValue_;
    }

    private long secondValue_;
    public final boolean hasSecondValue() {
      return ((bitField0_ & 2) == 2);
    }
    public final long getSecondValue() {
      return secondValue_;
    }

    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Cached; always true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size first.
      getSerializedSize();
      if (((bitField0_ & 1) == 1)) {
        output.writeInt64(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        output.writeInt64(2, secondValue_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: firstValue 1 and secondValue 1 cost 2 + 2 = 4 bytes.
      size = 0;
      if (((bitField0_ & 1) == 1)) {
        size += CodedOutputStream
          .computeInt64Size(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        size += CodedOutputStream
          .computeInt64Size(2, secondValue_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static Int64Pair getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Assigned in the static block. getDefaultInstance above reads it only at run time, after
     * class initialization has set it.
     */
    private static final Int64Pair DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Int64Pair();
      // Zero values; the mask is left at 0.
      DEFAULT_INSTANCE.firstValue_ = 0L;
      DEFAULT_INSTANCE.secondValue_ = 0L;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Constructs the builder directly.
     */
    public static Builder newBuilder() {
      return new Builder();
    }
    /**
     * Builder seeded with prototype's present fields.
     */
    public static Builder newBuilder(Int64Pair prototype) {
      return new Builder().mergeFrom(prototype);
    }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with a setter only for firstValue; secondValue comes from merging or parsing. Its
     * mask layout matches the message's.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements
        BizMessages.Int64PairOrBuilder {
      private Builder() {
      }

      // Construct using cn.zensaro.biz.protocol.BizMessages.Int64Pair.newBuilder()
      private int bitField0_;

      private long firstValue_ ;

      private long secondValue_ ;

      static Builder create() {
        return new Builder();
      }

      // Copies the current state into a fresh builder.
      private Builder cloneBuilder() {
        return new Builder().mergeFrom(buildPartial());
      }

      /**
       * Marks firstValue present even for 0.
       */
      public final Builder setFirstValue(long value) {
        bitField0_ |= 1;
        firstValue_ = value;

        return this;
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Checked build; Int64Pair.isInitialized always returns true.
       */
      public final Int64Pair build() {
        Int64Pair result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values and their bits into a new message.
       */
      public final Int64Pair buildPartial() {
        Int64Pair result = new Int64Pair(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) == 1)) {
          to_bitField0_ |= 1;
        }
        result.firstValue_ = firstValue_;
        if (((from_bitField0_ & 2) == 2)) {
          to_bitField0_ |= 2;
        }
        result.secondValue_ = secondValue_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies firstValue through its setter and secondValue directly, each only when present in
       * other.
       */
      public final Builder mergeFrom(Int64Pair other) {
        if (other == Int64Pair.getDefaultInstance()) return this;
        if (other.hasFirstValue()) {
          setFirstValue(other.getFirstValue());
        }
        if (other.hasSecondValue()) {
          long second = other.getSecondValue();
          bitField0_ |= 2;
          secondValue_ = second;
        }

        return this;
      }

      // Reads fields until tag 0 or an unknown field the base builder does not accept.
      private Builder mergeFromStream(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // Tags 8 and 16 are fields 1 and 2 as signed varints; the last occurrence wins.
        while (true) {
          int tag = input.readTag();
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
              bitField0_ |= 1;
              firstValue_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 2;
              secondValue_ = input.readInt64();
              break;
            }
          }
        }
      }

      @Override
      public final MessageLite.Builder b(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
      }
      @Override
      public final AbstractMessageLite.Builder a(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite c() {
        return Int64Pair.getDefaultInstance();
      }

      @Override
      public final Object clone() {
        return cloneBuilder();
      }

      @Override
      public final GeneratedMessageLite.Builder d() {
        return cloneBuilder();
      }

      @Override
      public final AbstractMessageLite.Builder e() {
        return cloneBuilder();
      }

      @Override
      public final MessageLite f() {
        return buildPartial();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }

  }

  public interface Int64PairOrBuilder
      extends MessageLiteOrBuilder {
  }

  /**
   * Message with firstValue (field 1, int64), secondValue (field 2, int32) and thirdValue (field
   * 3, int32).
   */
  public static final class ThreeValues extends
      GeneratedMessageLite implements
      ReplyOrBuilder {
    // Use ThreeValues.newBuilder() to construct.
    private ThreeValues(Builder builder) {
      super(builder);
    }
    private ThreeValues() {
    }

    /**
     * Presence mask: 1 first, 2 second, 4 third.
     */
    private int bitField0_;
    private long firstValue_;
    public final boolean hasFirstValue() {
      return ((bitField0_ & 1) == 1);
    }
    public final long getFirstValue() {
      return firstValue_;
    }

    private int secondValue_;
    public final boolean hasSecondValue() {
      return ((bitField0_ & 2) == 2);
    }
    public final int getSecondValue() {
      return secondValue_;
    }

    private int thirdValue_;
    public final boolean hasThirdValue() {
      return ((bitField0_ & 4) == 4);
    }
    public final int getThirdValue() {
      return thirdValue_;
    }

    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Cached; always true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size first.
      getSerializedSize();
      if (((bitField0_ & 1) == 1)) {
        output.writeInt64(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        output.writeInt32(2, secondValue_);
      }
      if (((bitField0_ & 4) == 4)) {
        output.writeInt32(3, thirdValue_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: secondValue -1 alone costs 1 + 10 = 11 bytes, since int32 negatives are
      // sign-extended.
      size = 0;
      if (((bitField0_ & 1) == 1)) {
        size += CodedOutputStream
          .computeInt64Size(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        size += CodedOutputStream
          .computeInt32Size(2, secondValue_);
      }
      if (((bitField0_ & 4) == 4)) {
        size += CodedOutputStream
          .computeInt32Size(3, thirdValue_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static ThreeValues getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Assigned in the static block below.
     */
    private static final ThreeValues DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ThreeValues();
      DEFAULT_INSTANCE.firstValue_ = 0L;
      DEFAULT_INSTANCE.secondValue_ = 0;
      DEFAULT_INSTANCE.thirdValue_ = 0;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Constructs the builder directly; newBuilder(prototype) below goes through create instead,
     * with the same result.
     */
    public static Builder newBuilder() {
      return new Builder();
    }
    public static Builder newBuilder(ThreeValues prototype) {
      return Builder.create().mergeFrom(prototype);
    }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with no setters; values come from merging or parsing. Its mask matches the
     * message's.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements
        BizMessages.ReplyOrBuilder {
      // Construct using BizMessages.ThreeValues.newBuilder()
      private Builder() {
      }
      private int bitField0_;

      private long firstValue_ ;

      private int secondValue_ ;

      private int thirdValue_ ;

      static Builder create() {
        return new Builder();
      }

      // Reads fields until tag 0 or an unknown field the base builder does not accept.
      private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // Reads tags 8, 16 and 24, fields 1 to 3 as varints. Default sits last here, which does
        // not change dispatch.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8:
              bitField0_ |= 1;
              firstValue_ = input.readInt64();
              break;
            case 16:
              bitField0_ |= 2;
              secondValue_ = input.readInt32();
              break;
            case 24:
              bitField0_ |= 4;
              thirdValue_ = input.readInt32();
              break;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      // Copies the current state into a fresh builder.
      private Builder cloneBuilder() {
        return new Builder().mergeFrom(buildPartial());
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Copies all three values and their bits into a new message.
       */
      public final ThreeValues buildPartial() {
        ThreeValues result = new ThreeValues(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) == 1)) {
          to_bitField0_ |= 1;
        }
        result.firstValue_ = firstValue_;
        if (((from_bitField0_ & 2) == 2)) {
          to_bitField0_ |= 2;
        }
        result.secondValue_ = secondValue_;
        if (((from_bitField0_ & 4) == 4)) {
          to_bitField0_ |= 4;
        }
        result.thirdValue_ = thirdValue_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies each field present in other and leaves absent ones alone.
       */
      public final Builder mergeFrom(
          ThreeValues other) {
        if (other == ThreeValues.getDefaultInstance()) return this;
        if (other.hasFirstValue()) {
          long first = other.getFirstValue();
          bitField0_ |= 1;
          firstValue_ = first;
        }
        if (other.hasSecondValue()) {
          int second = other.getSecondValue();
          bitField0_ |= 2;
          secondValue_ = second;

        }
        if (other.hasThirdValue()) {
          int third = other.getThirdValue();
          bitField0_ |= 4;
          thirdValue_ = third;
        }


        return this;
      }


      @Override
      public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final AbstractMessageLite.Builder a(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite c() {
        return ThreeValues.getDefaultInstance();
      }

      @Override
      public final Object clone() {
        return cloneBuilder();
      }

      @Override
      public final GeneratedMessageLite.Builder d() {
        return cloneBuilder();
      }

      @Override
      public final AbstractMessageLite.Builder e() {
        return cloneBuilder();
      }

      @Override
      public final MessageLite f() {
        return buildPartial();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }

  }

  /**
   * Message with five fields: firstValue (1, int64), secondValue (2, int32), thirdValue (3,
   * int64), fourthValue (4, int64) and fifthValue (5, bytes).
   */
  public static final class Payload extends
      GeneratedMessageLite implements
      TrailerOrBuilder {
    // Use Payload.newBuilder() to construct.
    private Payload(Builder builder) {
      super(builder);
    }
    private Payload() {
    }

    /**
     * Presence mask: 1, 2, 4, 8 and 16 for fields 1 to 5.
     */
    private int bitField0_;
    private long firstValue_;
    public final boolean hasFirstValue() {
      return ((bitField0_ & 1) == 1);
    }
    public final long getFirstValue() {
      return firstValue_;
    }

    private int secondValue_;
    public final boolean hasSecondValue() {
      return ((bitField0_ & 2) == 2);
    }
    public final int getSecondValue() {
      return secondValue_;
    }

    private long thirdValue_;
    public final boolean hasThirdValue() {
      return ((bitField0_ & 4) == 4);
    }
    public final long getThirdValue() {
      return thirdValue_;
    }

    private long fourthValue_;
    public final boolean hasFourthValue() {
      return ((bitField0_ & 8) == 8);
    }
    public final long getFourthValue() {
      return fourthValue_;
    }

    /**
     * Non-null on built messages, because the builder starts it at ByteString.EMPTY and merging
     * rejects null.
     */
    private ByteString fifthValue_;
    public final boolean hasFifthValue() {
      return ((bitField0_ & 16) == 16);
    }
    public final ByteString getFifthValue() {
      return fifthValue_;
    }

    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Cached; always true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 1) == 1)) {
        output.writeInt64(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        output.writeInt32(2, secondValue_);
      }
      if (((bitField0_ & 4) == 4)) {
        output.writeInt64(3, thirdValue_);
      }
      if (((bitField0_ & 8) == 8)) {
        output.writeInt64(4, fourthValue_);
      }
      if (((bitField0_ & 16) == 16)) {
        // Writes tag 42 (field 5, length-delimited), a length, then the bytes.
        output.writeBytes(5, fifthValue_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: firstValue 1 and a 2-byte fifthValue cost 2 + (1 + 1 + 2) = 6 bytes.
      size = 0;
      if (((bitField0_ & 1) == 1)) {
        size += CodedOutputStream
          .computeInt64Size(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        size += CodedOutputStream
          .computeInt32Size(2, secondValue_);
      }
      if (((bitField0_ & 4) == 4)) {
        size += CodedOutputStream
          .computeInt64Size(3, thirdValue_);
      }
      if (((bitField0_ & 8) == 8)) {
        size += CodedOutputStream
          .computeInt64Size(4, fourthValue_);
      }
      if (((bitField0_ & 16) == 16)) {
        size += CodedOutputStream
          .computeBytesSize(5, fifthValue_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static Payload getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Assigned in the static block below.
     */
    private static final Payload DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Payload();
      DEFAULT_INSTANCE.firstValue_ = 0L;
      DEFAULT_INSTANCE.secondValue_ = 0;
      DEFAULT_INSTANCE.thirdValue_ = 0L;
      DEFAULT_INSTANCE.fourthValue_ = 0L;
      // Empty bytes rather than null, so the default's getFifthValue is usable.
      DEFAULT_INSTANCE.fifthValue_ = ByteString.EMPTY;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return  Builder.create();
    }
    public static Builder newBuilder(Payload prototype) {
      return  Builder.create().mergeFrom(prototype);
    }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with no setters; fields arrive by merging or parsing, with the message's mask
     * layout.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements
        BizMessages.TrailerOrBuilder {
      //  Construct using BizMessages.Payload.newBuilder()
      private Builder() {
      }

      private int bitField0_;

      private long firstValue_ ;

      private int secondValue_ ;

      private long thirdValue_ ;

      private long fourthValue_ ;

      /**
       * Starts empty, so a built message never holds null here.
       */
      private ByteString fifthValue_ = ByteString.EMPTY;

      static Builder create() {
        return new Builder();
      }

      // Reads fields until tag 0 or an unknown field the base builder does not accept.
      private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // Reads tags 8, 16, 24 and 32 (varints for fields 1 to 4) and 42 (bytes for field 5).
        // Other tags go to parseUnknownField, and a false result ends reading.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8:
              bitField0_ |= 1;
              firstValue_ = input.readInt64();
              break;
            case 16:
              bitField0_ |= 2;
              secondValue_ = input.readInt32();
              break;
            case 24:
              bitField0_ |= 4;
              thirdValue_ = input.readInt64();
              break;
            case 32:
              bitField0_ |= 8;
              fourthValue_ = input.readInt64();
              break;
            case 42:
              bitField0_ |= 16;
              fifthValue_ = input.readBytes();
              break;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      // Copies the current state into a fresh builder.
      private Builder cloneBuilder() {
        return new Builder().mergeFrom(buildPartial());
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Copies all five values and their bits into a new message.
       */
      public final Payload buildPartial() {
        Payload result = new Payload(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) == 1)) {
          to_bitField0_ |= 1;
        }
        result.firstValue_ = firstValue_;
        if (((from_bitField0_ & 2) == 2)) {
          to_bitField0_ |= 2;
        }
        result.secondValue_ = secondValue_;
        if (((from_bitField0_ & 4) == 4)) {
          to_bitField0_ |= 4;
        }
        result.thirdValue_ = thirdValue_;
        if (((from_bitField0_ & 8) == 8)) {
          to_bitField0_ |= 8;
        }
        result.fourthValue_ = fourthValue_;
        if (((from_bitField0_ & 16) == 16)) {
          to_bitField0_ |= 16;
        }
        result.fifthValue_ = fifthValue_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies each field present in other; fifthValue is null-checked before its bit is set.
       */
      public final Builder mergeFrom(
          Payload other) {
        if (other == Payload.getDefaultInstance()) return this;
        if (other.hasFirstValue()) {
          long first = other.getFirstValue();
          bitField0_ |= 1;
          firstValue_ = first;
        }
        if (other.hasSecondValue()) {
          int second = other.getSecondValue();
          bitField0_ |= 2;
          secondValue_ = second;
        }
        if (other.hasThirdValue()) {
          long third = other.getThirdValue();
          bitField0_ |= 4;
          thirdValue_ = third;

        }
        if (other.hasFourthValue()) {
          long fourth = other.getFourthValue();
          bitField0_ |= 8;
          fourthValue_ = fourth;

        }
        if (other.hasFifthValue()) {
          ByteString fifth = other.getFifthValue();
          if (fifth == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 16;
          fifthValue_ = fifth;

        }
        return this;
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
      }
      @Override
      public final AbstractMessageLite.Builder a(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite c() {
        return Payload.getDefaultInstance();
      }

      @Override
      public final Object clone() {
        return cloneBuilder();
      }

      @Override
      public final GeneratedMessageLite.Builder d() {
        return cloneBuilder();
      }

      @Override
      public final AbstractMessageLite.Builder e() {
        return cloneBuilder();
      }

      @Override
      public final MessageLite f() {
        return buildPartial();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }

  }

  public interface ReceiptOrBuilder extends MessageLiteOrBuilder {}

  public interface ContentOrBuilder extends MessageLiteOrBuilder {}

  public interface EventOrBuilder extends MessageLiteOrBuilder {}

  public interface ResultOrBuilder extends MessageLiteOrBuilder {}

  public interface SessionOrBuilder extends MessageLiteOrBuilder {}

  public interface AttachmentOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Message with a list of Item entries (field 1) and an optional uint32 version (field 2).
   */
  public static final class Batch extends
      GeneratedMessageLite
      implements BatchOrBuilder {
    /**
     * Created first, so the static block below can fill it.
     */
    private static final Batch defaultInstance = new Batch();
    /**
     * Message mask: only bit 1, meaning version is present. The builder uses a different layout.
     */
    private int bitField0_;
    /**
     * Either the shared empty list or an unmodifiable list from buildPartial.
     */
    private List<Item> items_;
    private int version_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.items_ = Collections.emptyList();
      defaultInstance.version_ = 0;
    }

    private Batch() {}

    // Use Batch.newBuilder() to construct.
    private Batch(BatchBuilder builder) {
      super(builder);
    }

    /**
     * Used by BatchBuilder.buildPartial.
     */
    Batch(BatchBuilder builder, byte unused) {
      this(builder);
    }

    /**
     * Builder seeded with prototype's items and version.
     */
    public static BatchBuilder newBuilder(Batch prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public static Batch getDefaultInstance() {
      return defaultInstance;
    }

    public static BatchBuilder newBuilder() { return BatchBuilder.create(); }

    public final List<Item> getItemsList() {
      return items_;
    }

    /**
     * Bit 1 of the message mask; in the builder, version is bit 2.
     */
    public final boolean hasVersion() { return (bitField0_ & 1) == 1; }
    public final int getVersion() { return version_; }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: one Item of size 2 and version 7 cost (1 + 1 + 2) + (1 + 1) = 6 bytes.
      size = 0;
      for (Item element : getItemsList()) {
        size += CodedOutputStream
          .computeMessageSize(1, element);
      }
      if (hasVersion()) {
        // uint32 encoding: a negative int is written as its unsigned value, so -1 takes 5 value
        // bytes, 6 with the tag.
        size += CodedOutputStream
          .computeUInt32Size(2, getVersion());
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }

    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size first.
      getSerializedSize();
      // Items go out as tag-10 records in list order, then version as tag 16.
      for (Item element : getItemsList()) {
        output.writeMessage(1, element);
      }
      if (hasVersion()) {
        output.writeUInt32(2, getVersion());
      }
    }

    /**
     * Builder with its own mask: 1 means items_ is a private ArrayList, 2 means version is
     * present.
     */
    public static final class BatchBuilder extends
        GeneratedMessageLite.Builder
        implements BatchOrBuilder {
      private int bitField0_;
      private int version_;
      private List<Item> items_ = Collections.emptyList();

      private BatchBuilder() {}

      /**
       * Reads tag-10 Item records and tag-16 versions until readTag returns 0 or parseUnknownField
       * returns false. Parsed values go through addItems and setVersion.
       */
      private BatchBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extension) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, extension, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              Item.Builder subBuilder = Item.newBuilder();
              input.readMessage(subBuilder, extension);
              // buildPartial never returns null, so the null check in addItems does not fire here.
              addItems(subBuilder.buildPartial());
              break;
            }
            case 16: {
              // A repeated version keeps the last value.
              setVersion(input.readUInt32());
              break;
            }
          }
        }
      }

      static BatchBuilder create() {
        return new BatchBuilder();
      }

      /**
       * New builder sharing this builder's list until either changes it.
       */
      private BatchBuilder copy() {
        return new BatchBuilder().mergeFrom(buildPartial());
      }

      // Bit 0 of bitField0_ is set once items_ is a private mutable copy.
      private void ensureItemsIsMutable() {
        // Copy-on-write guard: when bit 1 is clear, copies items_ into a new ArrayList, then sets
        // the bit.
        if ((bitField0_ & 1) != 1) {
          items_ = new ArrayList<>(items_);
          bitField0_ |= 1;
        }
      }

      /**
       * Marks version present even for 0.
       */
      public final BatchBuilder setVersion(int value) {
        bitField0_ |= 2;
        version_ = value;
        return this;
      }

      /**
       * Rejects null before changing the list, so the list never holds null.
       */
      public final BatchBuilder addItems(Item value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.add(value);
        return this;
      }

      /**
       * Appends other's items, taking other's list directly when this one is empty and clearing
       * bit 1 so the next add copies. Version is replaced when present in other.
       */
      public final BatchBuilder mergeFrom(Batch other) {
        if (other == Batch.getDefaultInstance()) return this;
        if (!other.items_.isEmpty()) {
          if (items_.isEmpty()) {
            items_ = other.items_;
            bitField0_ &= ~1;
          } else {
            ensureItemsIsMutable();
            items_.addAll(other.items_);
          }
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        return this;
      }

      /**
       * Checked build; Batch.isInitialized always returns true.
       */
      public final Batch build() {
        Batch result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite extension) {
        return mergeFrom(input, extension);
      }

      /**
       * Translates bits: builder bit 2 (version) becomes message bit 1, and builder bit 1 only
       * decides whether to wrap the list. Example: builder bits 3 give a message with mask 1 and
       * an unmodifiable list, and the builder drops to bits 2.
       */
      public final Batch buildPartial() {
        Batch result = new Batch(this, (byte) 0);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((bitField0_ & 1) == 1) {
          items_ = Collections.unmodifiableList(items_);
          bitField0_ &= ~1;
        }
        result.items_ = items_;
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 1;
        }
        result.version_ = version_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extension) {
        return mergeFrom(input, extension);
      }

      @Override
      public final GeneratedMessageLite c() {
        return Batch.getDefaultInstance();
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
        return Batch.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }

  public interface BatchOrBuilder extends MessageLiteOrBuilder {
  }

  public interface NoticeOrBuilder extends MessageLiteOrBuilder {
  }

  public interface SyncSummaryOrBuilder extends MessageLiteOrBuilder {
  }

  public interface LabelOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with eleven optional scalar and bytes fields and two repeated lists, valuesA (field 5,
   * int64) and valuesB (field 10, uint64). The message and its builder use different mask layouts,
   * which buildPartial and mergeFrom translate between.
   */
  public static final class Item extends
      GeneratedMessageLite implements ItemOrBuilder {
    /**
     * Created first; the static block at the end of the class fills its values.
     */
    private static final Item defaultInstance = new Item();

    /**
     * Message mask: 0x1 startTime, 0x2 type, 0x4 endTime, 0x8 duration, 0x10 dataA, 0x20 stateA,
     * 0x40 stateB, 0x80 stateC, 0x100 offsetA, 0x200 offsetB, 0x400 dataB. The lists have no bit.
     */
    private int bitField;

    private Item() {}
    private Item(Builder builder) {
      super(builder);
    }
    /**
     * Used by Builder.buildPartial.
     */
    Item(Builder builder, byte unused) {
      this(builder);
    }

    @Override
	public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    public static Item getDefaultInstance() {
      return defaultInstance;
    }

    private long startTime_;
    public final boolean hasStartTime() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final long getStartTime() {
      return startTime_;
    }

    private int type_;
    public final boolean hasType() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final int getType() {
      return type_;
    }

    private long endTime_;
    public final boolean hasEndTime() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final long getEndTime() {
      return endTime_;
    }

    private long duration_;
    public final boolean hasDuration() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    public final long getDuration() {
      return duration_;
    }

    /**
     * Either the shared empty list or an unmodifiable list from buildPartial.
     */
    private List<Long> valuesA_;
    public final List<Long>
        getValuesAList() {
      return valuesA_;
    }

    private ByteString dataA_;
    public final boolean hasDataA() {
      return ((bitField & 0x00000010) == 0x00000010);
    }
    public final ByteString getDataA() {
      return dataA_;
    }

    /**
     * Field 7, a uint32 on the wire stored in an int.
     */
    private int stateA_;
    public final boolean hasStateA() {
      return ((bitField & 0x00000020) == 0x00000020);
    }
    public final int getStateA() {
      return stateA_;
    }

    private int stateB_;
    public final boolean hasStateB() {
      return ((bitField & 0x00000040) == 0x00000040);
    }
    public final int getStateB() {
      return stateB_;
    }

    private int stateC_;
    public final boolean hasStateC() {
      return ((bitField & 0x00000080) == 0x00000080);
    }
    public final int getStateC() {
      return stateC_;
    }

    /**
     * Same sharing rule as valuesA; elements are uint64 values in boxed Longs.
     */
    private List<Long> valuesB_;
    public final List<Long>
        getValuesBList() {
      return valuesB_;
    }
    /**
     * Requires a non-empty valuesB list. On an empty list, including the default instance's,
     * get(0) throws IndexOutOfBoundsException.
     */
    public final long getFirstValuesB() {
      return valuesB_.get(0).longValue();
    }

    private long offsetA_;
    public final boolean hasOffsetA() {
      return ((bitField & 0x00000100) == 0x00000100);
    }
    public final long getOffsetA() {
      return offsetA_;
    }

    private long offsetB_;
    public final boolean hasOffsetB() {
      return ((bitField & 0x00000200) == 0x00000200);
    }
    public final long getOffsetB() {
      return offsetB_;
    }

    private ByteString dataB_;
    public final boolean hasDataB() {
      return ((bitField & 0x00000400) == 0x00000400);
    }
    public final ByteString getDataB() {
      return dataB_;
    }

    private int memoizedIsInitialized = -1;
    @Override
	public final boolean isInitialized() {
      // Checks 1 and 0 separately, but only 1 is ever stored, so this returns true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
	public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches sizes first.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, startTime_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, type_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, endTime_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, duration_);
      }
      // valuesA goes out unpacked, one tag 40 per element; readFrom also accepts the packed form
      // under tag 42.
      for (int i = 0; i < valuesA_.size(); i++) {
        output.writeInt64(5, valuesA_.get(i).longValue());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        output.writeBytes(6, dataA_);
      }
      if (((bitField & 0x00000020) == 0x00000020)) {
        // uint32 encoding: a negative stateA is written as its unsigned value in 5 bytes.
        output.writeUInt32(7, stateA_);
      }
      if (((bitField & 0x00000040) == 0x00000040)) {
        output.writeInt32(8, stateB_);
      }
      if (((bitField & 0x00000080) == 0x00000080)) {
        output.writeInt32(9, stateC_);
      }
      // valuesB goes out unpacked under tag 80; the packed tag 82 is accepted on read.
      for (int i = 0; i < valuesB_.size(); i++) {
        output.writeUInt64(10, valuesB_.get(i).longValue());
      }
      if (((bitField & 0x00000100) == 0x00000100)) {
        // Offsets are uint64 on the wire.
        output.writeUInt64(11, offsetA_);
      }
      if (((bitField & 0x00000200) == 0x00000200)) {
        output.writeUInt64(12, offsetB_);
      }
      if (((bitField & 0x00000400) == 0x00000400)) {
        output.writeBytes(13, dataB_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
	public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: startTime 1 and valuesA [1, -1]. Field 1 costs 2; the list costs 1 + 10 value
      // bytes plus 2 tag bytes = 13; the total is 15.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, startTime_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, type_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt64Size(3, endTime_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt64Size(4, duration_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < valuesA_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt64SizeNoTag(valuesA_.get(i).longValue());
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * valuesA_.size();
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(6, dataA_);
      }
      if (((bitField & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeUInt32Size(7, stateA_);
      }
      if (((bitField & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(8, stateB_);
      }
      if (((bitField & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(9, stateC_);
      }
      {
        // valuesB adds its varint sizes plus one byte per element for tag 80, which fits in a
        // byte.
        int dataSize = 0;
        for (int i = 0; i < valuesB_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(valuesB_.get(i).longValue());
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * valuesB_.size();
      }
      if (((bitField & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeUInt64Size(11, offsetA_);
      }
      if (((bitField & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeUInt64Size(12, offsetB_);
      }
      if (((bitField & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeBytesSize(13, dataB_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
	protected final Object writeReplace() {
      return super.writeReplace();
    }


    /**
     * Empty builder from create.
     */
    public static Builder newBuilder() { return Builder.create(); }
    /**
     * Builder seeded with prototype's present fields and lists.
     */
    public static Builder newBuilder(Item prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public final MessageLite.Builder newBuilderForType() {
      return Builder.create();
    }
    public final MessageLite.Builder toBuilder() {
      return Builder.create().mergeFrom(this);
    }

    /**
     * Builder whose mask adds two list bits to the message layout and so moves the later fields
     * up.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements ItemOrBuilder {
      private Builder() {}

      static Builder create() {
        return new Builder();
      }

      /**
       * Builder mask: 0x1 startTime, 0x2 type, 0x4 endTime, 0x8 duration, 0x10 valuesA is private,
       * 0x20 dataA, 0x40 stateA, 0x80 stateB, 0x100 stateC, 0x200 valuesB is private, 0x400
       * offsetA, 0x800 offsetB, 0x1000 dataB.
       */
      private int bitField;

      private long startTimeBuilder_ ;
      /**
       * Marks startTime present even for 0.
       */
      public final Builder setStartTime(long value) {
        bitField |= 0x00000001;
        startTimeBuilder_ = value;

        return this;
      }

      private int typeBuilder_ ;
      /**
       * Marks type present even for 0.
       */
      public final Builder setType(int value) {
        bitField |= 0x00000002;
        typeBuilder_ = value;

        return this;
      }

      private long endTimeBuilder_ ;
      public final Builder setEndTime(long value) {
        bitField |= 0x00000004;
        endTimeBuilder_ = value;

        return this;
      }

      private long durationBuilder_ ;
      public final Builder setDuration(long value) {
        bitField |= 0x00000008;
        durationBuilder_ = value;

        return this;
      }

      private List<Long> valuesABuilder_ = Collections.emptyList();
      /**
       * Copy-on-write guard for valuesA: copies into a new ArrayList when bit 0x10 is clear.
       */
      private void ensureValuesAMutable() {
        if (!((bitField & 0x00000010) == 0x00000010)) {
          valuesABuilder_ = new ArrayList<Long>(valuesABuilder_);
          bitField |= 0x00000010;
         }
      }

      /**
       * Starts empty, so built messages never hold null.
       */
      private ByteString dataABuilder_ = ByteString.EMPTY;

      private int stateABuilder_ ;

      private int stateBBuilder_ ;

      private int stateCBuilder_ ;

      private List<Long> valuesBBuilder_ = Collections.emptyList();
      /**
       * Copy-on-write guard for valuesB, bit 0x200.
       */
      private void ensureValuesBMutable() {
        if (!((bitField & 0x00000200) == 0x00000200)) {
          valuesBBuilder_ = new ArrayList<Long>(valuesBBuilder_);
          bitField |= 0x00000200;
         }
      }

      private long offsetABuilder_ ;

      private long offsetBBuilder_ ;

      private ByteString dataBBuilder_ = ByteString.EMPTY;

      /**
       * New builder holding this builder's present fields and sharing its lists until either
       * changes them.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      /**
       * Reads until readTag returns 0 or parseUnknownField returns false. Tags are (field << 3) |
       * wire type: 8 to 32 are fields 1 to 4; 40 and 42 are field 5 unpacked and packed; 50 is
       * field 6; 56 to 72 are fields 7 to 9; 80 and 82 are field 10; 88 and 96 are fields 11 and
       * 12; 106 is field 13.
       */
      private Builder readFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8:
              bitField |= 0x00000001;
              startTimeBuilder_ = input.readInt64();
              break;
            case 16:
              bitField |= 0x00000002;
              typeBuilder_ = input.readInt32();
              break;
            case 24:
              bitField |= 0x00000004;
              endTimeBuilder_ = input.readInt64();
              break;
            case 32:
              bitField |= 0x00000008;
              durationBuilder_ = input.readInt64();
              break;
            case 40:
              ensureValuesAMutable();
              // Each unpacked element is appended; repeated tags keep wire order.
              valuesABuilder_.add(Long.valueOf(input.readInt64()));
              break;
            case 42: {
              // packed encoding: read elements up to the length limit
              int limit = input.pushLimit(input.readRawVarint32());
              // Reads elements until the pushed limit is reached; popLimit then restores the outer
              // limit.
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readInt64();
                ensureValuesAMutable();
                valuesABuilder_.add(Long.valueOf(value));
              }
              input.popLimit(limit);
              break;
            }
            case 50:
              // Builder bit 0x20 for dataA, which becomes message bit 0x10 in buildPartial.
              bitField |= 0x00000020;
              dataABuilder_ = input.readBytes();
              break;
            case 56:
              bitField |= 0x00000040;
              // readUInt32 reads the varint as an unsigned 32-bit value into an int.
              stateABuilder_ = input.readUInt32();
              break;
            case 64:
              bitField |= 0x00000080;
              stateBBuilder_ = input.readInt32();
              break;
            case 72:
              bitField |= 0x00000100;
              stateCBuilder_ = input.readInt32();
              break;
            case 80:
              // Appends one uint64 element; ensureValuesBMutable has set bit 0x200.
              ensureValuesBMutable();
              valuesBBuilder_.add(Long.valueOf(input.readUInt64()));
              break;
            case 82: {
              // packed encoding: read elements up to the length limit
              int limit = input.pushLimit(input.readRawVarint32());
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensureValuesBMutable();
                valuesBBuilder_.add(Long.valueOf(value));
              }
              input.popLimit(limit);
              break;
            }
            case 88:
              // Builder bit 0x400 for offsetA maps to message bit 0x100.
              bitField |= 0x00000400;
              offsetABuilder_ = input.readUInt64();
              break;
            case 96:
              bitField |= 0x00000800;
              offsetBBuilder_ = input.readUInt64();
              break;
            case 106:
              // Builder bit 0x1000 for dataB maps to message bit 0x400.
              bitField |= 0x00001000;
              dataBBuilder_ = input.readBytes();
              break;
            default:
              if (!parseUnknownField(input, registry, tag)) {
                return this;
              }
              break;
          }
        }
      }

      /**
       * Translates each present message field back to its builder bit; for example,
       * other.hasStateA (message 0x20) sets builder bit 0x40. Lists follow the adopt-or-append
       * rule: an empty list here takes other's list and clears the private bit.
       */
      public final Builder mergeFrom(Item other) {
        if (other != Item.getDefaultInstance()) {
          if (other.hasStartTime()) {
            setStartTime(other.getStartTime());
          }
          if (other.hasType()) {
            setType(other.getType());
          }
          if (other.hasEndTime()) {
            setEndTime(other.getEndTime());
          }
          if (other.hasDuration()) {
            setDuration(other.getDuration());
          }
          // Adopting other's list avoids a copy; the cleared bit forces a copy before the next
          // change.
          if (!other.valuesA_.isEmpty()) {
            if (valuesABuilder_.isEmpty()) {
              valuesABuilder_ = other.valuesA_;
              bitField &= ~0x00000010;
            } else {
              ensureValuesAMutable();
              valuesABuilder_.addAll(other.valuesA_);
            }
          }
          if (other.hasDataA()) {
            ByteString dataA = other.getDataA();
            // Keeps dataA non-null; the throw happens before the bit is set.
            if (dataA == null) {
              throw new NullPointerException();
            }
            bitField |= 0x00000020;
            dataABuilder_ = dataA;
          }
          if (other.hasStateA()) {
            int stateA = other.getStateA();
            bitField |= 0x00000040;
            stateABuilder_ = stateA;
          }
          if (other.hasStateB()) {
            int stateB = other.getStateB();
            bitField |= 0x00000080;
            stateBBuilder_ = stateB;
          }
          if (other.hasStateC()) {
            int stateC = other.getStateC();
            bitField |= 0x00000100;
            stateCBuilder_ = stateC;
          }
          if (!other.valuesB_.isEmpty()) {
            if (valuesBBuilder_.isEmpty()) {
              valuesBBuilder_ = other.valuesB_;
              bitField &= ~0x00000200;
            } else {
              ensureValuesBMutable();
              valuesBBuilder_.addAll(other.valuesB_);
            }
          }
          if (other.hasOffsetA()) {
            long offsetA = other.getOffsetA();
            bitField |= 0x00000400;
            offsetABuilder_ = offsetA;
          }
          if (other.hasOffsetB()) {
            long offsetB = other.getOffsetB();
            bitField |= 0x00000800;
            offsetBBuilder_ = offsetB;
          }
          if (other.hasDataB()) {
            ByteString dataB = other.getDataB();
            if (dataB == null) {
              throw new NullPointerException();
            }
            bitField |= 0x00001000;
            dataBBuilder_ = dataB;
          }
        }
        return this;
      }

      /**
       * Checked build; Item.isInitialized always returns true.
       */
      public final Item build() {
        Item result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * resultBits starts at 1 and falls to 0 when startTime is absent, which sets message bit 0x1
       * without another test; later bits are translated one by one. Example: builder bits 0x1021
       * (startTime, dataA, dataB) become message bits 0x1 | 0x10 | 0x400 = 0x411.
       */
      public final Item buildPartial() {
        int resultBits = 1;
        Item result = new Item(this, (byte) 0);
        int fromBits = bitField;
        if ((fromBits & 0x00000001) != 0x00000001) {
          resultBits = 0;
        }
        result.startTime_ = startTimeBuilder_;
        if ((fromBits & 0x00000002) == 0x00000002) {
          resultBits |= 0x00000002;
        }
        result.type_ = typeBuilder_;
        if ((fromBits & 0x00000004) == 0x00000004) {
          resultBits |= 0x00000004;
        }
        result.endTime_ = endTimeBuilder_;
        if ((fromBits & 0x00000008) == 0x00000008) {
          resultBits |= 0x00000008;
        }
        result.duration_ = durationBuilder_;
        // Reads the live mask because this block clears the list bit; fromBits still holds the
        // value taken on entry.
        if ((bitField & 0x00000010) == 0x00000010) {
          valuesABuilder_ = Collections.unmodifiableList(valuesABuilder_);
          bitField &= ~0x00000010;
        }
        result.valuesA_ = valuesABuilder_;
        if ((fromBits & 0x00000020) == 0x00000020) {
          // Builder bit 0x20 maps to message bit 0x10.
          resultBits |= 0x00000010;
        }
        result.dataA_ = dataABuilder_;
        if ((fromBits & 0x00000040) == 0x00000040) {
          resultBits |= 0x00000020;
        }
        result.stateA_ = stateABuilder_;
        if ((fromBits & 0x00000080) == 0x00000080) {
          resultBits |= 0x00000040;
        }
        result.stateB_ = stateBBuilder_;
        if ((fromBits & 0x00000100) == 0x00000100) {
          resultBits |= 0x00000080;
        }
        result.stateC_ = stateCBuilder_;
        if ((bitField & 0x00000200) == 0x00000200) {
          valuesBBuilder_ = Collections.unmodifiableList(valuesBBuilder_);
          bitField &= ~0x00000200;
        }
        result.valuesB_ = valuesBBuilder_;
        // Builder bits 0x400, 0x800 and 0x1000 map to message bits 0x100, 0x200 and 0x400.
        if ((fromBits & 0x00000400) == 0x00000400) {
          resultBits |= 0x00000100;
        }
        result.offsetA_ = offsetABuilder_;
        if ((fromBits & 0x00000800) == 0x00000800) {
          resultBits |= 0x00000200;
        }
        result.offsetB_ = offsetBBuilder_;
        if ((fromBits & 0x00001000) == 0x00001000) {
          resultBits |= 0x00000400;
        }
        result.dataB_ = dataBBuilder_;
        result.bitField = resultBits;
        return result;
      }

      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite registry) {
        // Routes to readFrom; b does likewise.
        return readFrom(input, registry);
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite registry) {
        return readFrom(input, registry);
      }

      @Override
      public final GeneratedMessageLite c() {
        return Item.getDefaultInstance();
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
        return Item.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }

    static {
      // Runs after the static field initializer that created the instance. It fills zeros, empty
      // lists and empty bytes so getters never return null, and leaves the mask at 0.
      defaultInstance.startTime_ = 0L;
      defaultInstance.type_ = 0;
      defaultInstance.endTime_ = 0L;
      defaultInstance.duration_ = 0L;
      defaultInstance.valuesA_ = Collections.emptyList();
      defaultInstance.dataA_ = ByteString.EMPTY;
      defaultInstance.stateA_ = 0;
      defaultInstance.stateB_ = 0;
      defaultInstance.stateC_ = 0;
      defaultInstance.valuesB_ = Collections.emptyList();
      defaultInstance.offsetA_ = 0L;
      defaultInstance.offsetB_ = 0L;
      defaultInstance.dataB_ = ByteString.EMPTY;
    }
  }

    /**
     * Message with timestamp (field 1, int64), an Attachment (field 2), sequenceNumber (field 3,
     * int64), durationMillis (field 4, uint64), a Details (field 5) and status (field 6, uint32).
     */
    public static final class SyncRecord extends GeneratedMessageLite implements LabelOrBuilder {
        /**
         * Created first, so the static block below can fill it.
         */
        private static final SyncRecord defaultInstance = new SyncRecord();
        private Attachment attachment_;
        /**
         * Presence mask: 1 timestamp, 2 attachment, 4 sequenceNumber, 8 durationMillis, 16
         * details, 32 status.
         */
        private int bitField;
        private long durationMillis_;
        private Details details_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long sequenceNumber_;
        private int status_;
        private long timestamp_;

        static {
            // Sub-message fields point at the Attachment and Details defaults, so getters on the
            // default never return null; calling those getDefaultInstance methods initializes
            // their classes first.
            defaultInstance.timestamp_ = 0;
            defaultInstance.attachment_ = Attachment.getDefaultInstance();
            defaultInstance.sequenceNumber_ = 0;
            defaultInstance.durationMillis_ = 0;
            defaultInstance.details_ = Details.getDefaultInstance();
            defaultInstance.status_ = 0;
        }

        private SyncRecord() {
        }

        private SyncRecord(Builder builder) {
            super(builder);
        }

        /**
         * Used by Builder.buildPartial.
         */
        SyncRecord(Builder builder, byte ignored) {
            this(builder);
        }

        /**
         * Builder seeded with syncRecord's present fields.
         */
        public static Builder newBuilder(SyncRecord syncRecord) {
            return new Builder().mergeFrom(syncRecord);
        }

        public static SyncRecord getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final boolean hasTimestamp() {
            return (this.bitField & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * Bit 2 marks attachment present; when it is absent, getAttachment still returns the
         * Attachment default.
         */
        public final boolean hasAttachment() {
            return (this.bitField & 2) == 2;
        }

        public final Attachment getAttachment() {
            return this.attachment_;
        }

        public final boolean hasSequenceNumber() {
            return (this.bitField & 4) == 4;
        }

        public final long getSequenceNumber() {
            return this.sequenceNumber_;
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Starts from the timestamp cost, or 0, and adds each present field. A sub-message costs 1
         * tag byte, a length varint and its own size. Example: timestamp 5 and an empty present
         * Attachment cost 2 + (1 + 1 + 0) = 4.
         */
        public final int getSerializedSize() {
            int size;
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            if ((this.bitField & 1) == 1) {
                size = CodedOutputStream.computeInt64Size(1, this.timestamp_);
            } else {
                size = 0;
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.attachment_);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.sequenceNumber_);
            }
            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.computeUInt64Size(4, this.durationMillis_);
            }
            if ((this.bitField & 16) == 16) {
                size += CodedOutputStream.computeMessageSize(5, this.details_);
            }
            if ((this.bitField & 32) == 32) {
                // uint32 encoding: a negative status costs 5 value bytes.
                size += CodedOutputStream.computeUInt32Size(6, this.status_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public final boolean hasDurationMillis() {
            return (this.bitField & 8) == 8;
        }

        public final long getDurationMillis() {
            return this.durationMillis_;
        }

        public final boolean isInitialized() {
            // Cached; always true.
            int memoized = this.memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public final boolean hasDetails() {
            return (this.bitField & 16) == 16;
        }

        public final Details getDetails() {
            return this.details_;
        }

        public final boolean hasStatus() {
            return (this.bitField & 32) == 32;
        }

        public final int getStatus() {
            return this.status_;
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Caches sizes first.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                codedOutputStream.writeInt64(1, this.timestamp_);
            }
            if ((this.bitField & 2) == 2) {
                // writeMessage prefixes the attachment with its own serialized size.
                codedOutputStream.writeMessage(2, this.attachment_);
            }
            if ((this.bitField & 4) == 4) {
                codedOutputStream.writeInt64(3, this.sequenceNumber_);
            }
            if ((this.bitField & 8) == 8) {
                codedOutputStream.writeUInt64(4, this.durationMillis_);
            }
            if ((this.bitField & 16) == 16) {
                codedOutputStream.writeMessage(5, this.details_);
            }
            if ((this.bitField & 32) == 32) {
                codedOutputStream.writeUInt32(6, this.status_);
            }
        }

        /**
         * Builder with the message's mask layout. Its constructor points both sub-message fields
         * at their defaults, so they are never null.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements LabelOrBuilder {
            private Attachment attachment_;
            private int bitField;
            private long durationMillis_;
            private Details details_;
            private long sequenceNumber_;
            private int status_;
            private long timestamp_;

            private Builder() {
                this.attachment_ = Attachment.getDefaultInstance();
                this.details_ = Details.getDefaultInstance();
            }

            /**
             * Reads tags 8, 18, 24, 32, 42 and 48, for fields 1 to 6, until readTag returns 0 or
             * parseUnknownField returns false. A sub-message field that appears again is merged
             * into the value already held rather than replacing it.
             */
            private Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.timestamp_ = input.readInt64();
                            break;
                        case 18:
                            // Seeds the child builder with the attachment already held, so a
                            // second field-2 record adds to the first: a record setting firstValue
                            // followed by one setting secondValue yields an Attachment with both.
                            Attachment.Builder attachmentBuilder = Attachment.newBuilder();
                            if ((this.bitField & 2) == 2) {
                                attachmentBuilder.mergeFrom(this.attachment_);
                            }
                            input.readMessage(attachmentBuilder, extensionRegistry);
                            // setAttachment also sets bit 2.
                            setAttachment(attachmentBuilder.buildPartial());
                            break;
                        case 24:
                            this.bitField |= 4;
                            this.sequenceNumber_ = input.readInt64();
                            break;
                        case 32:
                            this.bitField |= 8;
                            this.durationMillis_ = input.readUInt64();
                            break;
                        case 42:
                            // Same merge-on-repeat rule for Details in field 5.
                            Details.FlagOptionsBuilder detailsBuilder = Details.newBuilder();
                            if ((this.bitField & 16) == 16) {
                                detailsBuilder.mergeFrom(this.details_);
                            }
                            input.readMessage(detailsBuilder, extensionRegistry);
                            setDetails(detailsBuilder.buildPartial());
                            break;
                        case 48:
                            this.bitField |= 32;
                            // readUInt32 keeps the unsigned 32-bit value in an int.
                            this.status_ = input.readUInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * New builder holding this builder's present fields.
             */
            private Builder copyBuilder() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final Builder setTimestamp(long value) {
                this.bitField |= 1;
                this.timestamp_ = value;
                return this;
            }

            /**
             * Copies the present scalar fields of syncRecord. For each sub-message, when this
             * builder has none or holds the default, other's object is used as is; otherwise both
             * are merged field by field into a new object, and other's present fields win.
             */
            public final Builder mergeFrom(SyncRecord syncRecord) {
                if (syncRecord != SyncRecord.getDefaultInstance()) {
                    if (syncRecord.hasTimestamp()) {
                        setTimestamp(syncRecord.getTimestamp());
                    }
                    if (syncRecord.hasAttachment()) {
                        Attachment attachment = syncRecord.getAttachment();
                        if ((this.bitField & 2) != 2 || this.attachment_ == Attachment.getDefaultInstance()) {
                            this.attachment_ = attachment;
                        } else {
                            this.attachment_ = Attachment.newBuilder(this.attachment_).mergeFrom(attachment).buildPartial();
                        }
                        this.bitField |= 2;
                    }
                    if (syncRecord.hasSequenceNumber()) {
                        long sequenceNumber = syncRecord.getSequenceNumber();
                        this.bitField |= 4;
                        this.sequenceNumber_ = sequenceNumber;
                    }
                    if (syncRecord.hasDurationMillis()) {
                        long durationMillis = syncRecord.getDurationMillis();
                        this.bitField |= 8;
                        this.durationMillis_ = durationMillis;
                    }
                    if (syncRecord.hasDetails()) {
                        Details details = syncRecord.getDetails();
                        if ((this.bitField & 16) != 16 || this.details_ == Details.getDefaultInstance()) {
                            this.details_ = details;
                        } else {
                            this.details_ = Details.newBuilderFrom(this.details_).mergeFrom(details).buildPartial();
                        }
                        this.bitField |= 16;
                    }
                    if (syncRecord.hasStatus()) {
                        int status = syncRecord.getStatus();
                        this.bitField |= 32;
                        this.status_ = status;
                    }
                }
                return this;
            }

            /**
             * Rejects null before touching the mask.
             */
            public final Builder setDetails(Details details) {
                if (details == null) {
                    throw new NullPointerException();
                }
                this.details_ = details;
                this.bitField |= 16;
                return this;
            }

            public final Builder setAttachment(Attachment attachment) {
                if (attachment == null) {
                    throw new NullPointerException();
                }
                this.attachment_ = attachment;
                this.bitField |= 2;
                return this;
            }

            /**
             * Checked build; SyncRecord.isInitialized always returns true.
             */
            public final SyncRecord build() {
                SyncRecord result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            /**
             * toBits starts at 1 and falls to 0 when timestamp is absent; the other bits are
             * copied one by one, and sub-messages are passed by reference. Example: builder bits
             * 0x12 give a message with hasAttachment and hasDetails true.
             */
            public final SyncRecord buildPartial() {
                SyncRecord syncRecord = new SyncRecord(this, (byte) 0);
                int fromBits = this.bitField;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                syncRecord.timestamp_ = this.timestamp_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                syncRecord.attachment_ = this.attachment_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                syncRecord.sequenceNumber_ = this.sequenceNumber_;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                syncRecord.durationMillis_ = this.durationMillis_;
                if ((fromBits & 16) == 16) {
                    toBits |= 16;
                }
                syncRecord.details_ = this.details_;
                if ((fromBits & 32) == 32) {
                    toBits |= 32;
                }
                syncRecord.status_ = this.status_;
                syncRecord.bitField = toBits;
                return syncRecord;
            }

            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            public final GeneratedMessageLite c() {
                return SyncRecord.getDefaultInstance();
            }

            public final Object clone() {
                return copyBuilder();
            }

            public final GeneratedMessageLite.Builder d() {
                return copyBuilder();
            }

            public final AbstractMessageLite.Builder e() {
                return copyBuilder();
            }

            public final MessageLite f() {
                return buildPartial();
            }

            public final MessageLite getDefaultInstanceForType() {
                return SyncRecord.getDefaultInstance();
            }

            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Message with the same first five fields as SyncRecord (timestamp, attachment,
     * sequenceNumber, durationMillis and details) and no status field.
     */
    public static final class SyncSummary extends GeneratedMessageLite implements SyncSummaryOrBuilder {
        private static final SyncSummary defaultInstance = new SyncSummary();
        private Attachment attachment_;
        /**
         * Presence mask: 1 timestamp, 2 attachment, 4 sequenceNumber, 8 durationMillis, 16
         * details.
         */
        private int bitField;
        private long durationMillis_;
        private Details details_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long sequenceNumber_;
        private long timestamp_;

        static {
            // Points the sub-message fields at their defaults so getters never return null; the
            // mask stays 0.
            defaultInstance.timestamp_ = 0;
            defaultInstance.attachment_ = Attachment.getDefaultInstance();
            defaultInstance.sequenceNumber_ = 0;
            defaultInstance.durationMillis_ = 0;
            defaultInstance.details_ = Details.getDefaultInstance();
        }

        private SyncSummary() {
        }

        private SyncSummary(Builder builder) {
            super(builder);
        }

        SyncSummary(Builder builder, byte ignored) {
            this(builder);
        }

        /**
         * Builder seeded with syncSummary's present fields.
         */
        public static Builder newBuilder(SyncSummary syncSummary) {
            return new Builder().mergeFrom(syncSummary);
        }

        public static SyncSummary getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final boolean hasTimestamp() {
            return (this.bitField & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp_;
        }

        public final boolean hasAttachment() {
            return (this.bitField & 2) == 2;
        }

        public final Attachment getAttachment() {
            return this.attachment_;
        }

        public final boolean hasSequenceNumber() {
            return (this.bitField & 4) == 4;
        }

        public final long getSequenceNumber() {
            return this.sequenceNumber_;
        }

        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Same size rules as SyncRecord without field 6. Example: sequenceNumber 300 and
         * durationMillis 1 cost (1 + 2) + (1 + 1) = 5.
         */
        public final int getSerializedSize() {
            int size;
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            if ((this.bitField & 1) == 1) {
                size = CodedOutputStream.computeInt64Size(1, this.timestamp_);
            } else {
                size = 0;
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.attachment_);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.sequenceNumber_);
            }
            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.computeUInt64Size(4, this.durationMillis_);
            }
            if ((this.bitField & 16) == 16) {
                size += CodedOutputStream.computeMessageSize(5, this.details_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public final boolean hasDurationMillis() {
            return (this.bitField & 8) == 8;
        }

        public final long getDurationMillis() {
            return this.durationMillis_;
        }

        public final boolean isInitialized() {
            // Cached; always true.
            int memoized = this.memoizedIsInitialized;
            if (memoized != -1) {
                return memoized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public final boolean hasDetails() {
            return (this.bitField & 16) == 16;
        }

        public final Details getDetails() {
            return this.details_;
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Caches sizes first.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                codedOutputStream.writeInt64(1, this.timestamp_);
            }
            if ((this.bitField & 2) == 2) {
                codedOutputStream.writeMessage(2, this.attachment_);
            }
            if ((this.bitField & 4) == 4) {
                codedOutputStream.writeInt64(3, this.sequenceNumber_);
            }
            if ((this.bitField & 8) == 8) {
                codedOutputStream.writeUInt64(4, this.durationMillis_);
            }
            if ((this.bitField & 16) == 16) {
                codedOutputStream.writeMessage(5, this.details_);
            }
        }

        /**
         * Builder with the message's mask; its constructor points both sub-messages at their
         * defaults.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements SyncSummaryOrBuilder {
            private Attachment attachment_;
            private int bitField;
            private long durationMillis_;
            private Details details_;
            private long sequenceNumber_;
            private long timestamp_;

            private Builder() {
                this.attachment_ = Attachment.getDefaultInstance();
                this.details_ = Details.getDefaultInstance();
            }

            /**
             * Same tags as SyncRecord's reader except 48, in an if-else chain. Tag 0 takes the
             * outer else and returns, an unmatched tag goes to parseUnknownField, and a false
             * result there returns.
             */
            private Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField |= 1;
                            this.timestamp_ = input.readInt64();
                        } else if (tag == 18) {
                            // Seeds the child with the attachment already held, so a repeated
                            // field 2 merges into it.
                            Attachment.Builder attachmentBuilder = Attachment.newBuilder();
                            if ((this.bitField & 2) == 2) {
                                attachmentBuilder.mergeFrom(this.attachment_);
                            }
                            input.readMessage(attachmentBuilder, extensionRegistry);
                            setAttachment(attachmentBuilder.buildPartial());
                        } else if (tag == 24) {
                            this.bitField |= 4;
                            this.sequenceNumber_ = input.readInt64();
                        } else if (tag == 32) {
                            this.bitField |= 8;
                            this.durationMillis_ = input.readUInt64();
                        } else if (tag == 42) {
                            // Same merge-on-repeat rule for field 5.
                            Details.FlagOptionsBuilder detailsBuilder = Details.newBuilder();
                            if ((this.bitField & 16) == 16) {
                                detailsBuilder.mergeFrom(this.details_);
                            }
                            input.readMessage(detailsBuilder, extensionRegistry);
                            setDetails(detailsBuilder.buildPartial());
                        } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }

            /**
             * New builder holding this builder's present fields.
             */
            private Builder copyBuilder() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final Builder setTimestamp(long value) {
                this.bitField |= 1;
                this.timestamp_ = value;
                return this;
            }

            public final Builder setDetails(Details details) {
                if (details == null) {
                    throw new NullPointerException();
                }
                this.details_ = details;
                this.bitField |= 16;
                return this;
            }

            public final Builder setAttachment(Attachment attachment) {
                if (attachment == null) {
                    throw new NullPointerException();
                }
                this.attachment_ = attachment;
                this.bitField |= 2;
                return this;
            }

            /**
             * Copies the present scalar fields. Sub-messages are taken as is when this builder has
             * none or holds the default, and are merged field by field otherwise.
             */
            public final Builder mergeFrom(SyncSummary syncSummary) {
                if (syncSummary != SyncSummary.getDefaultInstance()) {
                    if (syncSummary.hasTimestamp()) {
                        setTimestamp(syncSummary.getTimestamp());
                    }
                    if (syncSummary.hasAttachment()) {
                        Attachment attachment = syncSummary.getAttachment();
                        if ((this.bitField & 2) != 2 || this.attachment_ == Attachment.getDefaultInstance()) {
                            this.attachment_ = attachment;
                        } else {
                            this.attachment_ = Attachment.newBuilder(this.attachment_).mergeFrom(attachment).buildPartial();
                        }
                        this.bitField |= 2;
                    }
                    if (syncSummary.hasSequenceNumber()) {
                        long sequenceNumber = syncSummary.getSequenceNumber();
                        this.bitField |= 4;
                        this.sequenceNumber_ = sequenceNumber;
                    }
                    if (syncSummary.hasDurationMillis()) {
                        long durationMillis = syncSummary.getDurationMillis();
                        this.bitField |= 8;
                        this.durationMillis_ = durationMillis;
                    }
                    if (syncSummary.hasDetails()) {
                        Details details = syncSummary.getDetails();
                        if ((this.bitField & 16) != 16 || this.details_ == Details.getDefaultInstance()) {
                            this.details_ = details;
                        } else {
                            this.details_ = Details.newBuilderFrom(this.details_).mergeFrom(details).buildPartial();
                        }
                        this.bitField |= 16;
                    }
                }
                return this;
            }

            /**
             * Checked build; it returns the partial message here.
             */
            public final SyncSummary build() {
                SyncSummary result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            /**
             * toBits starts at 1 and drops to 0 when timestamp is absent; the other bits and the
             * sub-message references are copied.
             */
            public final SyncSummary buildPartial() {
                SyncSummary syncSummary = new SyncSummary(this, (byte) 0);
                int fromBits = this.bitField;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                syncSummary.timestamp_ = this.timestamp_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                syncSummary.attachment_ = this.attachment_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                syncSummary.sequenceNumber_ = this.sequenceNumber_;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                syncSummary.durationMillis_ = this.durationMillis_;
                if ((fromBits & 16) == 16) {
                    toBits |= 16;
                }
                syncSummary.details_ = this.details_;
                syncSummary.bitField = toBits;
                return syncSummary;
            }

            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            public final GeneratedMessageLite c() {
                return SyncSummary.getDefaultInstance();
            }

            public final Object clone() {
                return copyBuilder();
            }

            public final GeneratedMessageLite.Builder d() {
                return copyBuilder();
            }

            public final AbstractMessageLite.Builder e() {
                return copyBuilder();
            }

            public final MessageLite f() {
                return buildPartial();
            }

            public final MessageLite getDefaultInstanceForType() {
                return SyncSummary.getDefaultInstance();
            }

            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Message with three bytes fields, firstValue, secondValue and thirdValue (fields 1 to 3), and
     * an Extras sub-message (field 4).
     */
    public static final class Attachment extends GeneratedMessageLite implements ItemOrBuilder {

        private Attachment(Builder builder) {
            super(builder);
        }

        /**
         * Used by Builder.buildPartial.
         */
        Attachment(Builder builder, byte unused) {
            this(builder);
        }

        /**
         * Created first, so the static block can fill it.
         */
        private static final Attachment defaultInstance = new Attachment();
        /**
         * Presence mask: 1 firstValue, 2 secondValue, 4 thirdValue, 8 extras.
         */
        private int bitField;
        private ByteString firstValue;
        private ByteString secondValue;
        private ByteString thirdValue;
        private Extras extras;

        private Attachment() {
        }

        /**
         * Builder seeded with attachment's present fields.
         */
        public static Builder newBuilder(Attachment attachment) {
            return new Builder().mergeFrom(attachment);
        }

        public static Attachment getDefaultInstance() {
            return defaultInstance;
        }

        static {
            // Empty bytes and the Extras default, so getters on the default never return null.
            defaultInstance.firstValue = ByteString.EMPTY;
            defaultInstance.secondValue = ByteString.EMPTY;
            defaultInstance.thirdValue = ByteString.EMPTY;
            defaultInstance.extras = Extras.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final boolean hasFirstValue() {
            return (this.bitField & 1) == 1;
        }

        public final ByteString getFirstValue() {
            return this.firstValue;
        }

        public final boolean hasSecondValue() {
            return (this.bitField & 2) == 2;
        }

        public final ByteString getSecondValue() {
            return this.secondValue;
        }

        public final boolean hasThirdValue() {
            return (this.bitField & 4) == 4;
        }

        public final ByteString getThirdValue() {
            return this.thirdValue;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int memoizedSerializedSize = -1;

        @Override
        public final int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            // A plain assignment for field 1 is enough because size is still 0. Example: a 2-byte
            // firstValue and an empty present Extras cost (1 + 1 + 2) + (1 + 1 + 0) = 6.
            int size = 0;
            if ((this.bitField & 1) == 1) {
                size = CodedOutputStream.computeBytesSize(1, this.firstValue);
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.secondValue);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.thirdValue);
            }
            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.computeMessageSize(4, this.extras);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public final boolean hasExtras() {
            return (this.bitField & 8) == 8;
        }

        public final Extras getExtras() {
            return this.extras;
        }

        private int memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // Returns the cached answer when set; only 1 is ever stored, so that answer is true.
            boolean result = true;
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                if (isInitialized != 1) {
                    result = false;
                }
                return result;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Caches sizes first.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                codedOutputStream.writeBytes(1, this.firstValue);
            }
            if ((this.bitField & 2) == 2) {
                codedOutputStream.writeBytes(2, this.secondValue);
            }
            if ((this.bitField & 4) == 4) {
                codedOutputStream.writeBytes(3, this.thirdValue);
            }
            if ((this.bitField & 8) == 8) {
                // writeMessage prefixes extras with its own size.
                codedOutputStream.writeMessage(4, this.extras);
            }
        }

        /**
         * Builder with the message's mask layout. Its field initializers give empty bytes and the
         * Extras default, so nothing is null.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ItemOrBuilder {
            private int bitField;
            private ByteString firstValue = ByteString.EMPTY;
            private ByteString secondValue = ByteString.EMPTY;
            private ByteString thirdValue = ByteString.EMPTY;
            private Extras extras = Extras.getDefaultInstance();

            private Builder() {
            }

            /**
             * Reads tags 10, 18 and 26 as bytes for fields 1 to 3, and 34 as a nested Extras. Tag
             * 0 returns, and a false parseUnknownField result breaks the loop and returns.
             */
            private Builder mergeFromStream(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    // tag 0 marks the end of the input
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 10) {
                        this.bitField |= 1;
                        this.firstValue = input.readBytes();
                    } else if (tag == 18) {
                        this.bitField |= 2;
                        // A repeated bytes field keeps the last value.
                        this.secondValue = input.readBytes();
                    } else if (tag == 26) {
                        this.bitField |= 4;
                        this.thirdValue = input.readBytes();
                    } else if (tag != 34) {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            break;
                        }
                    } else {
                        // field 4 is a nested message, merged into any value already set
                        Extras.MessageDetailBuilder builder = Extras.newBuilder();
                        // Seeds the child with the extras already held, so a repeated field 4
                        // merges into it.
                        if ((this.bitField & 8) == 8) {
                            builder.mergeFromMessageDetail(this.extras);
                        }
                        input.readMessage(builder, extensionRegistry);
                        setExtras(builder.buildPartial());
                    }
                }
                return this;
            }

            private Builder cloneBuilder() {
                return new Builder().mergeFrom(buildPartial());
            }

            /**
             * Copies the present bytes fields from attachment, each null-checked before its bit is
             * set. For extras, other's object is taken as is when this builder has none or holds
             * the default; otherwise the two are merged field by field.
             */
            public final Builder mergeFrom(Attachment attachment) {
                if (attachment != Attachment.getDefaultInstance()) {
                    if (attachment.hasFirstValue()) {
                        setFirstValue(attachment.getFirstValue());
                    }
                    if (attachment.hasSecondValue()) {
                        ByteString value = attachment.getSecondValue();
                        if (value != null) {
                            this.bitField |= 2;
                            this.secondValue = value;
                        } else {
                            throw new NullPointerException();
                        }
                    }
                    if (attachment.hasThirdValue()) {
                        ByteString value = attachment.getThirdValue();
                        if (value != null) {
                            this.bitField |= 4;
                            this.thirdValue = value;
                        } else {
                            throw new NullPointerException();
                        }
                    }
                    if (attachment.hasExtras()) {
                        Extras otherExtras = attachment.getExtras();
                        if ((this.bitField & 8) != 8 || this.extras == Extras.getDefaultInstance()) {
                            this.extras = otherExtras;
                        } else {
                            this.extras = Extras.newBuilderFrom(this.extras).mergeFromMessageDetail(otherExtras).buildPartial();
                        }
                        this.bitField |= 8;
                    }
                }
                return this;
            }

            /**
             * Rejects null before setting bit 8.
             */
            public final Builder setExtras(Extras value) {
                if (value != null) {
                    this.extras = value;
                    this.bitField |= 8;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Rejects null before setting bit 1.
             */
            public final Builder setFirstValue(ByteString value) {
                if (value != null) {
                    this.bitField |= 1;
                    this.firstValue = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Checked build; Attachment.isInitialized always returns true.
             */
            public final Attachment build() {
                Attachment result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Copies values by reference and bits one by one. Example: builder bits 0x9 give
             * toBits 1 from the first test and 8 from extrasSet, so hasFirstValue and hasExtras
             * are true.
             */
            public final Attachment buildPartial() {
                Attachment attachment = new Attachment(this, (byte) 0);
                int fromBits = this.bitField;
                int extrasSet = 1;
                int toBits = (fromBits & 1) != 1 ? 0 : 1;
                attachment.firstValue = this.firstValue;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                attachment.secondValue = this.secondValue;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                attachment.thirdValue = this.thirdValue;
                // extrasSet starts at 1 and keeps that value only when extras is set; it then
                // controls bit 8.
                if ((fromBits & 8) != 8) {
                    extrasSet = 0;
                }
                if (extrasSet != 0) {
                    toBits |= 8;
                }
                attachment.extras = this.extras;
                attachment.bitField = toBits;
                return attachment;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Returns the shared Attachment default.
             */
            @Override
            public final GeneratedMessageLite c() {
                return Attachment.getDefaultInstance();
            }

            @Override
            public final Object clone() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder d() {
                return cloneBuilder();
            }

            @Override
            public final AbstractMessageLite.Builder e() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Attachment.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }
}
