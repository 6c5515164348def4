package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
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
 * Protocol buffer (lite) messages exchanged between client and server.
 */
public final class Messages {

    public interface RecordOrBuilder extends MessageLiteOrBuilder {}

    public interface EntryOrBuilder extends MessageLiteOrBuilder {}

    public interface ItemOrBuilder extends MessageLiteOrBuilder {}

    public interface EntityOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Message with an optional id (field 1) and a repeated list of ids (field 2).
     */
    public static final class IdListMessage extends GeneratedMessageLite implements IdListMessageOrBuilder {
        /**
         * Shared by getDefaultInstance, getDefaultInstanceForType and the identity check in the
         * builder's mergeFrom.
         */
        private static final IdListMessage DEFAULT_INSTANCE = new IdListMessage();
        private int bitField0;
        private long id;
        private List<Long> ids;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            DEFAULT_INSTANCE.id = 0L;
            // The private constructor leaves ids null. This assignment lets getSerializedSize and
            // writeTo iterate the default instance without a null check. DEFAULT_INSTANCE is
            // declared above this block, so it is already created when this runs.
            DEFAULT_INSTANCE.ids = Collections.emptyList();
        }

        private IdListMessage() {}

        private IdListMessage(IdListMessage.Builder builder) {
            super(builder);
        }

        /**
         * The byte parameter is ignored; it only gives buildPartial a distinct constructor
         * signature to call.
         */
        IdListMessage(IdListMessage.Builder builder, byte ignored) {
            this(builder);
        }

        public static IdListMessage.Builder newBuilder(IdListMessage prototype) {
            return IdListMessage.Builder.create().mergeFrom(prototype);
        }

        public static IdListMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IdListMessage.Builder newBuilder() {
            return IdListMessage.Builder.create();
        }

        public final boolean hasId() {
            return (bitField0 & 1) == 1;
        }

        public final long getId() {
            return id;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final int getSerializedSize() {
            int index = 0;
            // -1 means not yet computed. A message's fields are only assigned in buildPartial
            // before it is returned, so the cached size stays valid for the life of the message.
            int size = memoizedSerializedSize;
            if (size == -1) {
                // Field 1 counts only when its has-bit is set, so an id explicitly set to 0 still
                // takes space on the wire.
                int idSize = (bitField0 & 1) == 1 ? CodedOutputStream.c(1, id) + 0 : 0;
                int dataSize = 0;
                // Only the elements' encoded sizes are summed here; tags are added after the loop.
                // For example, three elements add 3 tag bytes, because tag 16 for field 2 as a
                // varint fits in one byte.
                for (; index < ids.size(); index++) {
                    dataSize = CodedOutputStream.c(ids.get(index).longValue()) + dataSize;
                }
                // one tag byte per repeated element
                size = idSize + dataSize + ids.size() * 1;
                memoizedSerializedSize = size;
            }
            return size;
        }

        @Override
        public final boolean isInitialized() {
            boolean result = true;
            // No field is required, so the state only moves from -1 to 1 and the result is always
            // true once computed.
            int state = memoizedIsInitialized;
            if (state != -1) {
                if (state != 1) {
                    result = false;
                }
            } else {
                memoizedIsInitialized = 1;
            }
            return result;
        }

        public final MessageLite.Builder newBuilderForType() {
            return IdListMessage.Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            return IdListMessage.Builder.create().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream stream) throws IOException {
            // Called only to fill memoizedSerializedSize before any bytes are written; the return
            // value is not needed.
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                stream.a(1, id);
            }
            for (int index = 0; index < ids.size(); index++) {
                stream.a(2, ids.get(index).longValue());
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements IdListMessageOrBuilder {
            private int bitField0;
            private long id;
            /**
             * Starts as the shared unmodifiable empty list with bit 2 clear, so the first append
             * allocates a fresh ArrayList.
             */
            private List<Long> ids = Collections.emptyList();

            private Builder() {}

            /** Reads fields until the end tag or an unknown field that cannot be skipped. */
            private IdListMessage.Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    // Tags follow the protobuf wire format: field number shifted left by 3, plus
                    // the wire type. 8 is field 1 as a varint, 16 is field 2 as a varint and 18 is
                    // field 2 length-delimited. Tag 0 ends the loop and returns what has been read
                    // so far.
                    switch (tag) {
                        case 0:
                            break;
                        // A repeated occurrence of field 1 overwrites the earlier value, so the
                        // last one in the input wins.
                        case 8:
                            bitField0 |= 1;
                            id = input.c();
                            continue;
                        // Each unpacked element is appended, so ids grows across every occurrence
                        // of field 2 rather than being replaced.
                        case 16:
                            {
                                ensureIdsIsMutable();
                                ids.add(Long.valueOf(input.c()));
                                continue;
                            }
                        // Elements read here are appended just as in case 16, so one message may
                        // mix packed and unpacked runs of field 2, and all of them end up in ids
                        // in input order.
                        case 18:
                            {
                                // packed form of the repeated field
                                int oldLimit = input.c(input.i());
                                while (input.m() > 0) {
                                    long value = input.c();
                                    ensureIdsIsMutable();
                                    ids.add(Long.valueOf(value));
                                }
                                input.d(oldLimit);
                                continue;
                            }
                        default:
                            // Any other tag, including a known field number with an unexpected
                            // wire type, goes to the inherited handler. Parsing goes on while it
                            // returns true. When it returns false, parsing stops and keeps the
                            // fields read so far.
                            if (!a(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            static IdListMessage.Builder create() {
                return new IdListMessage.Builder();
            }

            private IdListMessage.Builder copy() {
                // Goes through buildPartial, which freezes this builder's list as a side effect.
                // Both builders then share that list, and each copies it on its next append, so
                // neither sees the other's later changes.
                return new IdListMessage.Builder().mergeFrom(buildPartial());
            }

            private void ensureIdsIsMutable() {
                // Bit 2 is builder-only bookkeeping meaning ids is a private ArrayList owned by
                // this builder; it is never carried into a message's bitField0. While it is clear
                // the list may be shared or unmodifiable, so it is copied before the first write.
                if ((bitField0 & 2) != 2) {
                    ids = new ArrayList<>(ids);
                    bitField0 |= 2;
                }
            }

            public final IdListMessage.Builder setId(long value) {
                bitField0 |= 1;
                id = value;
                return this;
            }

            public final IdListMessage.Builder mergeFrom(IdListMessage other) {
                // Merging the default instance changes nothing, so it is skipped by identity. An
                // id set in other replaces this builder's id, and an unset one leaves it alone.
                // ids are appended, not replaced.
                if (other != IdListMessage.getDefaultInstance()) {
                    if (other.hasId()) {
                        setId(other.getId());
                    }
                    if (!other.ids.isEmpty()) {
                        if (ids.isEmpty()) {
                            // Adopts the other message's list without copying, since a built
                            // message's list is never changed afterwards. Clearing bit 2 marks the
                            // list as shared, so any later append copies it first instead of
                            // writing into the other message.
                            ids = other.ids;
                            bitField0 &= ~2;
                        } else {
                            ensureIdsIsMutable();
                            ids.addAll(other.ids);
                        }
                    }
                }
                return this;
            }

            public final IdListMessage.Builder addAllIds(Iterable<? extends Long> iterable) {
                ensureIdsIsMutable();
                GeneratedMessageLite.Builder.a(iterable, ids);
                return this;
            }

            public final IdListMessage build() {
                IdListMessage message = buildPartial();
                if (!message.isInitialized()) {
                    throw a((MessageLite) message);
                }
                return message;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return readFrom(input, extensionRegistry);
            }

            public final IdListMessage buildPartial() {
                // Only the has-id bit reaches the message. Starting from 1 and clearing it when id
                // is unset keeps the builder's bit 2 out of the message.
                int toBitField = 1;
                IdListMessage message = new IdListMessage(this, (byte) 0);
                if ((bitField0 & 1) != 1) {
                    toBitField = 0;
                }
                message.id = id;
                if ((bitField0 & 2) == 2) {
                    // Freezing the list and clearing bit 2 lets the message and this builder share
                    // one list. A later add on this builder goes through ensureIdsIsMutable and
                    // copies, so the built message never changes.
                    ids = Collections.unmodifiableList(ids);
                    bitField0 &= ~2;
                }
                message.ids = ids;
                message.bitField0 = toBitField;
                return message;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return readFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return IdListMessage.getDefaultInstance();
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
                return IdListMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so a builder is always ready to build.
                return true;
            }
        }
    }

    public interface IdListMessageOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Message with an id (field 1), a number (field 2), a flag (field 3) and a value (field 4).
     */
    public static final class IdFlagMessage extends GeneratedMessageLite implements IdFlagMessageOrBuilder {
        private static final IdFlagMessage DEFAULT_INSTANCE = new IdFlagMessage();
        /**
         * Has-bits: 1 is id, 2 is number, 4 is flag and 8 is value.
         */
        private int bitField0;
        private long id;
        private int number;
        private boolean flag;
        private long value;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            DEFAULT_INSTANCE.id = 0L;
            DEFAULT_INSTANCE.number = 0;
            DEFAULT_INSTANCE.flag = false;
            DEFAULT_INSTANCE.value = 0L;
        }

        private IdFlagMessage() {}

        private IdFlagMessage(IdFlagMessage.Builder builder) {
            super(builder);
        }

        IdFlagMessage(IdFlagMessage.Builder builder, byte ignored) {
            this(builder);
        }

        public static IdFlagMessage.Builder newBuilder(IdFlagMessage prototype) {
            return IdFlagMessage.Builder.create().mergeFrom(prototype);
        }

        public static IdFlagMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IdFlagMessage.Builder newBuilder() {
            return IdFlagMessage.Builder.create();
        }

        public final boolean hasId() {
            return (bitField0 & 1) == 1;
        }

        public final long getId() {
            return id;
        }

        public final boolean hasNumber() {
            return (bitField0 & 2) == 2;
        }

        public final int getNumber() {
            return number;
        }

        public final boolean hasFlag() {
            return (bitField0 & 4) == 4;
        }

        public final boolean getFlag() {
            return flag;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((bitField0 & 1) == 1) {
                    // Plain assignment is enough because size was just reset to 0; the later
                    // fields add to it. A message with no fields set serializes to 0 bytes.
                    size = CodedOutputStream.c(1, id) + 0;
                }
                if ((bitField0 & 2) == 2) {
                    size += CodedOutputStream.d(2, number);
                }
                if ((bitField0 & 4) == 4) {
                    size += CodedOutputStream.b(3, flag);
                }
                if ((bitField0 & 8) == 8) {
                    size += CodedOutputStream.c(4, value);
                }
                memoizedSerializedSize = size;
            }
            return size;
        }

        public final boolean hasValue() {
            return (bitField0 & 8) == 8;
        }

        public final long getValue() {
            return value;
        }

        @Override
        public final boolean isInitialized() {
            boolean result = true;
            int state = memoizedIsInitialized;
            if (state != -1) {
                if (state != 1) {
                    result = false;
                }
            } else {
                memoizedIsInitialized = 1;
            }
            return result;
        }

        public final MessageLite.Builder newBuilderForType() {
            return IdFlagMessage.Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            return IdFlagMessage.Builder.create().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream stream) throws IOException {
            // Fills the size cache before writing, as in IdListMessage.
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                stream.a(1, id);
            }
            if ((bitField0 & 2) == 2) {
                stream.b(2, number);
            }
            if ((bitField0 & 4) == 4) {
                stream.a(3, flag);
            }
            if ((bitField0 & 8) == 8) {
                stream.a(4, value);
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements IdFlagMessageOrBuilder {
            private int bitField0;
            private long id;
            private int number;
            private boolean flag;
            private long value;

            private Builder() {}

            /** Reads fields until the end tag or an unknown field that cannot be skipped. */
            private IdFlagMessage.Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField0 |= 1;
                            id = input.c();
                            continue;
                        case 16:
                            bitField0 |= 2;
                            number = input.h();
                            continue;
                        // 24 is field 3 and 32 is field 4, both as varints. As with fields 1 and
                        // 2, the last occurrence in the input wins.
                        case 24:
                            bitField0 |= 4;
                            flag = input.f();
                            continue;
                        case 32:
                            bitField0 |= 8;
                            value = input.c();
                            continue;
                        default:
                            if (!a(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            static IdFlagMessage.Builder create() {
                return new IdFlagMessage.Builder();
            }

            private IdFlagMessage.Builder copy() {
                return new IdFlagMessage.Builder().mergeFrom(buildPartial());
            }

            public final IdFlagMessage.Builder setNumber(int value) {
                bitField0 |= 2;
                number = value;
                return this;
            }

            public final IdFlagMessage.Builder setId(long value) {
                bitField0 |= 1;
                id = value;
                return this;
            }

            public final IdFlagMessage.Builder mergeFrom(IdFlagMessage other) {
                // Only fields set in other overwrite this builder; unset ones keep their current
                // values. The default instance is skipped by identity.
                if (other != IdFlagMessage.getDefaultInstance()) {
                    if (other.hasId()) {
                        setId(other.getId());
                    }
                    if (other.hasNumber()) {
                        setNumber(other.getNumber());
                    }
                    if (other.hasFlag()) {
                        setFlag(other.getFlag());
                    }
                    // This builder has no setter for value, so the has-bit and the field are
                    // written directly, with the same effect as the other setters.
                    if (other.hasValue()) {
                        long otherValue = other.getValue();
                        bitField0 |= 8;
                        value = otherValue;
                    }
                }
                return this;
            }

            public final IdFlagMessage.Builder setFlag(boolean flag) {
                bitField0 |= 4;
                this.flag = flag;
                return this;
            }

            public final IdFlagMessage build() {
                IdFlagMessage message = buildPartial();
                if (!message.isInitialized()) {
                    throw a((MessageLite) message);
                }
                return message;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return readFrom(input, extensionRegistry);
            }

            public final IdFlagMessage buildPartial() {
                int toBitField = 1;
                IdFlagMessage message = new IdFlagMessage(this, (byte) 0);
                // Each has-bit maps one-to-one onto the message. Values are copied even when
                // unset, which leaves them at their defaults of 0 or false.
                int fromBitField = bitField0;
                if ((fromBitField & 1) != 1) {
                    toBitField = 0;
                }
                message.id = id;
                if ((fromBitField & 2) == 2) {
                    toBitField |= 2;
                }
                message.number = number;
                if ((fromBitField & 4) == 4) {
                    toBitField |= 4;
                }
                message.flag = flag;
                // Example: a builder with only number and value set, bits 2|8 = 10, gives the
                // message bitField0 10, so hasId and hasFlag report false.
                int finalBitField = (fromBitField & 8) == 8 ? toBitField | 8 : toBitField;
                message.value = value;
                message.bitField0 = finalBitField;
                return message;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return readFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return IdFlagMessage.getDefaultInstance();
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
                return IdFlagMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface IdFlagMessageOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Message with an id (field 1) and a number (field 2).
     */
    public static final class IdNumberMessage extends GeneratedMessageLite implements IdNumberMessageOrBuilder {
        private static final IdNumberMessage DEFAULT_INSTANCE = new IdNumberMessage();
        /**
         * Has-bits: 1 is id, 2 is number.
         */
        private int bitField0;
        private long id;
        private int number;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            DEFAULT_INSTANCE.id = 0L;
            DEFAULT_INSTANCE.number = 0;
        }

        private IdNumberMessage() {}

        private IdNumberMessage(IdNumberMessage.Builder builder) {
            super(builder);
        }

        IdNumberMessage(IdNumberMessage.Builder builder, byte ignored) {
            this(builder);
        }

        public static IdNumberMessage.Builder newBuilder(IdNumberMessage prototype) {
            return IdNumberMessage.Builder.create().mergeFrom(prototype);
        }

        public static IdNumberMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IdNumberMessage.Builder newBuilder() {
            return IdNumberMessage.Builder.create();
        }

        public final boolean hasId() {
            return (bitField0 & 1) == 1;
        }

        public final long getId() {
            return id;
        }

        public final boolean hasNumber() {
            return (bitField0 & 2) == 2;
        }

        public final int getNumber() {
            return number;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((bitField0 & 1) == 1) {
                    size = CodedOutputStream.c(1, id) + 0;
                }
                if ((bitField0 & 2) == 2) {
                    size += CodedOutputStream.d(2, number);
                }
                memoizedSerializedSize = size;
            }
            return size;
        }

        @Override
        public final boolean isInitialized() {
            boolean result = true;
            int state = memoizedIsInitialized;
            if (state != -1) {
                if (state != 1) {
                    result = false;
                }
            } else {
                memoizedIsInitialized = 1;
            }
            return result;
        }

        public final MessageLite.Builder newBuilderForType() {
            return IdNumberMessage.Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            return IdNumberMessage.Builder.create().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream stream) throws IOException {
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                stream.a(1, id);
            }
            if ((bitField0 & 2) == 2) {
                stream.b(2, number);
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements IdNumberMessageOrBuilder {
            private int bitField0;
            private long id;
            private int number;

            private Builder() {}

            /** Reads fields until the end tag or an unknown field that cannot be skipped. */
            private IdNumberMessage.Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            bitField0 |= 1;
                            id = input.c();
                            continue;
                        case 16:
                            bitField0 |= 2;
                            number = input.h();
                            continue;
                        default:
                            if (!a(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            static IdNumberMessage.Builder create() {
                return new IdNumberMessage.Builder();
            }

            private IdNumberMessage.Builder copy() {
                return new IdNumberMessage.Builder().mergeFrom(buildPartial());
            }

            public final IdNumberMessage.Builder setNumber(int value) {
                bitField0 |= 2;
                number = value;
                return this;
            }

            public final IdNumberMessage.Builder setId(long value) {
                bitField0 |= 1;
                id = value;
                return this;
            }

            public final IdNumberMessage.Builder mergeFrom(IdNumberMessage other) {
                // Set fields in other replace this builder's values, and unset ones leave them
                // unchanged. The default instance is skipped by identity.
                if (other != IdNumberMessage.getDefaultInstance()) {
                    if (other.hasId()) {
                        setId(other.getId());
                    }
                    if (other.hasNumber()) {
                        setNumber(other.getNumber());
                    }
                }
                return this;
            }

            public final IdNumberMessage build() {
                IdNumberMessage message = buildPartial();
                if (!message.isInitialized()) {
                    throw a((MessageLite) message);
                }
                return message;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return readFrom(input, extensionRegistry);
            }

            public final IdNumberMessage buildPartial() {
                int toBitField = 1;
                IdNumberMessage message = new IdNumberMessage(this, (byte) 0);
                int fromBitField = bitField0;
                if ((fromBitField & 1) != 1) {
                    toBitField = 0;
                }
                message.id = id;
                // Example: with only number set, fromBitField is 2, toBitField starts at 0 and the
                // message gets 2, so hasId is false while getId still returns the builder's id, 0
                // unless set.
                int finalBitField = (fromBitField & 2) == 2 ? toBitField | 2 : toBitField;
                message.number = number;
                message.bitField0 = finalBitField;
                return message;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return readFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return IdNumberMessage.getDefaultInstance();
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
                return IdNumberMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface IdNumberMessageOrBuilder extends MessageLiteOrBuilder {}
}
