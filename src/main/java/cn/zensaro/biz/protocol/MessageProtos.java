/*
 * Defines five protobuf-lite message types, each with an immutable message class and a mutable
 * Builder. A Builder is filled through its setters, mergeFromMessage or parseFromStream, which
 * reads tags from a CodedInputStream until tag 0 or until parseUnknownField returns false.
 * buildPartial then copies the builder's fields and presence bits into a new message. Messages
 * cache their encoded length in memoizedSerializedSize, where -1 means not yet computed. Scalar
 * and bytes fields are sized and written only when their bit in bitField0_ is set, while the two
 * list types share a copy-on-write list between builder and message, guarded by bit 0 of the
 * builder's bitField0_.
 */
package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder with no members of its own; it only groups the message classes and their OrBuilder
 * interfaces.
 */
public final class MessageProtos {
    /**
     * Message with one repeated int64 field, number 1, kept in values_. Parsing accepts the field
     * unpacked (tag 8, one varint per element) or packed (tag 10, a length-prefixed run of
     * varints). writeTo emits every element as its own tag-8 entry, which is why getSerializedSize
     * counts one tag per element.
     */
    public static final class PackedLongList extends GeneratedMessageLite implements PackedLongListOrBuilder {
        /**
         * Cached encoded length, -1 until the first getSerializedSize call. The cache cannot go
         * stale because values_ on a built message is always a read-only list.
         */
        private int memoizedSerializedSize;
        /**
         * Shared empty message. Its values_ is filled by the static block below, which runs after
         * this initializer because static initializers run in text order.
         */
        private static final PackedLongList defaultInstance = new PackedLongList();
        /**
         * Element list. On a built message it is read-only and may be the same list object a
         * Builder still holds; the Builder copies it before writing again.
         */
        private List<Long> values_;
        /**
         * Cached isInitialized answer: -1 means not yet asked, 1 means initialized.
         */
        private int memoizedIsInitialized;

        /**
         * Starts a builder pre-filled with the given message's elements. The builder may share
         * that message's list until its first write.
         */
        public static Builder newBuilder(PackedLongList packedLongList) {
            return new Builder().mergeFromMessage(packedLongList);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Used only for the default instance; both caches start at -1 so the first query computes
         * them.
         */
        private PackedLongList() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static PackedLongList getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * On the first call this sums the varint length of each element, adds one byte per element
         * for the tag, and caches the total. Example: values [1, 300] give 1 + 2 = 3 data bytes
         * plus 2 tag bytes, so 5. A negative element such as -1 needs a 10-byte varint, so [-1]
         * gives 11. An empty list gives 0.
         */
        @Override
        public final int getSerializedSize() {
            int size;
            int dataSize;
            int memo = this.memoizedSerializedSize;
            if (memo == -1) {
                size = 0;
                dataSize = 0;
                // size serves as the element index inside this loop and is reassigned to the total
                // just after it.
                while (size < this.values_.size()) {
                    dataSize = CodedOutputStream.computeInt64SizeNoTag(this.values_.get(size).longValue()) + dataSize;
                    size++;
                }
                // one tag byte per element
                size = dataSize + (this.values_.size() * 1);
                this.memoizedSerializedSize = size;
            } else {
                size = memo;
            }
            return size;
        }

        /**
         * No field here is required, so the first call stores 1 in the cache and the method
         * returns true.
         */
        @Override
        public final boolean isInitialized() {
            boolean initialized = true;
            int memo = this.memoizedIsInitialized;
            if (memo != -1) {
                if (memo != 1) {
                    initialized = false;
                }
            } else {
                this.memoizedIsInitialized = 1;
            }
            return initialized;
        }

        /**
         * Returns an empty builder, unlike toBuilder, which starts from this message's elements.
         */
        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * Used by buildPartial, which sets values_ right after this constructor returns; both
         * caches are reset so they are computed for the new content.
         */
        private PackedLongList(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * The new builder shares this message's list until it writes, then copies it.
         */
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromMessage(this);
        }

        static {
            // Collections.emptyList cannot be modified, so any builder that starts from it must
            // call ensureValuesIsMutable before adding.
            PackedLongList packedLongList = defaultInstance;
            packedLongList.values_ = Collections.emptyList();
        }

        /**
         * Delegates to the superclass's Java-serialization replacement hook, so the object written
         * by serialization is whatever the superclass supplies.
         */
        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before any bytes are written. The loop then writes each element
            // in list order as field 1 with its own tag.
            getSerializedSize();
            for (int index = 0; index < this.values_.size(); index++) {
                codedOutputStream.writeInt64(1, this.values_.get(index).longValue());
            }
        }

        /**
         * Mutable builder. Bit 0 of bitField0_ is set only while values_ is a private ArrayList
         * owned by this builder; when it is clear, the list may be immutable or shared with a
         * built message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements PackedLongListOrBuilder {
            private int bitField0_;
            /**
             * Starts as the shared empty list, so the first add goes through a copy.
             */
            private List<Long> values_ = Collections.emptyList();

            /**
             * Each tag packs field number and wire type as number * 8 + type: 8 is field 1 as a
             * varint and 10 is field 1 length-delimited. Elements from both forms are appended in
             * stream order to any already present, so parsing into a non-empty builder extends the
             * list instead of replacing it.
             */
            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 ends the loop and returns the builder. So does any other tag for
                        // which parseUnknownField returns false. Every recognised tag keeps
                        // reading.
                        case 0:
                            break;
                        case 8:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readInt64()));
                            continue;
                        case 10:
                            // packed encoding of field 1
                            int limit = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readInt64();
                                // Called for every element, but it copies only the first time,
                                // because it sets bit 0.
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(value));
                            }
                            input.popLimit(limit);
                            continue;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    // Both break paths reach this return, and the builder itself is returned so
                    // calls can be chained.
                    return this;
                }
            }

            private Builder() {
            }

            /**
             * Builds a message from this builder and merges it into a fresh builder. buildPartial
             * freezes this builder's list and clears bit 0, so the two builders then share one
             * read-only list and each copies it on its own next write.
             */
            private Builder copy() {
                return new Builder().mergeFromMessage(buildPartial());
            }

            /**
             * Copy-on-write guard. When bit 0 is clear, values_ is replaced by a new ArrayList
             * holding the same elements and bit 0 is set. When bit 0 is already set, nothing
             * happens.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * The builder has no required fields to check.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Appends the other message's elements after this builder's. When this builder is
             * empty, it takes the other list by reference and clears bit 0, which defers any copy
             * to the next write. When both lists are non-empty, the elements are appended and
             * duplicates are kept. Example: builder [1, 2] merged with [2, 3] holds [1, 2, 2, 3].
             * Merging the default instance or an empty message changes nothing.
             */
            public final Builder mergeFromMessage(PackedLongList packedLongList) {
                if (packedLongList != PackedLongList.getDefaultInstance() && !packedLongList.values_.isEmpty()) {
                    if (this.values_.isEmpty()) {
                        this.values_ = packedLongList.values_;
                        // -2 has every bit set except bit 0, so only the ownership bit is cleared.
                        this.bitField0_ &= -2;
                    } else {
                        ensureValuesIsMutable();
                        this.values_.addAll(packedLongList.values_);
                    }
                }
                return this;
            }

            /**
             * Makes values_ a private list first, then passes the iterable and the target list to
             * the inherited static addAll, which appends after the existing elements.
             */
            public final Builder addAllValues(Iterable<? extends Long> iterable) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(iterable, this.values_);
                return this;
            }

            /**
             * Builds through buildPartial and returns the result when isInitialized holds;
             * otherwise it throws the exception made by newUninitializedMessageException.
             */
            public final PackedLongList buildChecked() {
                PackedLongList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Superclass parsing entry point; all tag handling is in parseFromStream.
             */
            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            /**
             * Hands the current list to the new message. If this builder owns a private ArrayList,
             * the list is first wrapped read-only and bit 0 is cleared. The message and the
             * builder then share that wrapper, and the builder copies before its next write, so
             * later builder calls never change a built message. The builder stays usable
             * afterwards.
             */
            public final PackedLongList buildPartial() {
                PackedLongList packedLongList = new PackedLongList(this);
                if ((this.bitField0_ & 1) == 1) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -2;
                }
                packedLongList.values_ = this.values_;
                return packedLongList;
            }

            /**
             * Second parsing entry point with the same behaviour as a.
             */
            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            /**
             * Returns the shared empty message of this type.
             */
            @Override
            public final GeneratedMessageLite c() {
                return PackedLongList.getDefaultInstance();
            }

            /**
             * clone, d and e all return copy(): a separate builder holding the same elements.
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
             * Builds without the isInitialized check.
             */
            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return PackedLongList.getDefaultInstance();
            }
        }
    }

    /**
     * Marker interfaces. Each adds nothing to MessageLiteOrBuilder, and each is implemented by one
     * message class and by that class's Builder.
     */
    public interface PackedLongListOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ExtendedPayloadOrBuilder extends MessageLiteOrBuilder {
    }

    public interface LongListOrBuilder extends MessageLiteOrBuilder {
    }

    public interface LongValueOrBuilder extends MessageLiteOrBuilder {
    }

    public interface LongWithBytesOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with five optional fields: int64 field 1, bytes fields 2, 3 and 5, and int32 field
     * 4. Presence is kept in bitField0_, one bit per field, from 1 for field 1 up to 16 for field
     * 5. A field is counted and written only when its bit is set; when it is absent, its getter
     * returns 0 or empty bytes.
     */
    public static final class ExtendedPayload extends GeneratedMessageLite implements ExtendedPayloadOrBuilder {
        /**
         * Field 3.
         */
        private ByteString secondBytes_;
        private static final ExtendedPayload defaultInstance = new ExtendedPayload();
        /**
         * Presence bits: 1 value, 2 firstBytes, 4 secondBytes, 8 count, 16 thirdBytes.
         */
        private int bitField0_;
        private long value_;
        private ByteString firstBytes_;
        /**
         * Field 4, written as int32.
         */
        private int count_;
        private int memoizedIsInitialized;
        /**
         * -1 until the first getSerializedSize call.
         */
        private int memoizedSerializedSize;

        public static Builder newBuilder(ExtendedPayload extendedPayload) {
            return new Builder().mergeFromMessage(extendedPayload);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private ExtendedPayload() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Presence test for field 1. getValue returns 0 both when the field is absent and when it
         * was explicitly set to 0, so use this test to tell the two apart.
         */
        public final boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        public final boolean hasFirstBytes() {
            return (this.bitField0_ & 2) == 2;
        }

        public final ByteString getFirstBytes() {
            return this.firstBytes_;
        }

        public final boolean hasSecondBytes() {
            return (this.bitField0_ & 4) == 4;
        }

        public final ByteString getSecondBytes() {
            return this.secondBytes_;
        }

        /**
         * Presence test for field 4, bit 8.
         */
        public final boolean hasCount() {
            return (this.bitField0_ & 8) == 8;
        }

        public final int getCount() {
            return this.count_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sums the size of each present field, each including its one-byte tag, then caches the
         * total. Example: value 1 and a 3-byte firstBytes, nothing else: field 1 costs 1 tag + 1
         * varint = 2, and field 2 costs 1 tag + 1 length + 3 data = 5, so the total is 7. With no
         * bits set the size is 0.
         */
        @Override
        public final int getSerializedSize() {
            int size;
            // fieldsSize first holds the cached value; on a miss it is reset to 0 and reused as
            // the running sum.
            int fieldsSize = this.memoizedSerializedSize;
            if (fieldsSize == -1) {
                fieldsSize = 0;
                if ((this.bitField0_ & 1) == 1) {
                    fieldsSize = CodedOutputStream.computeInt64Size(1, this.value_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    fieldsSize += CodedOutputStream.computeBytesSize(2, this.firstBytes_);
                }
                if ((this.bitField0_ & 4) == 4) {
                    fieldsSize += CodedOutputStream.computeBytesSize(3, this.secondBytes_);
                }
                if ((this.bitField0_ & 8) == 8) {
                    // A negative count is sign-extended to 64 bits on the wire, so count -1 costs
                    // 1 tag + 10 varint bytes = 11.
                    fieldsSize += CodedOutputStream.computeInt32Size(4, this.count_);
                }
                if ((this.bitField0_ & 16) == 16) {
                    size = CodedOutputStream.computeBytesSize(5, this.thirdBytes_) + fieldsSize;
                } else {
                    size = fieldsSize;
                }
                this.memoizedSerializedSize = size;
            } else {
                size = fieldsSize;
            }
            return size;
        }

        /**
         * Presence test for field 5, bit 16.
         */
        public final boolean hasThirdBytes() {
            return (this.bitField0_ & 16) == 16;
        }

        public final ByteString getThirdBytes() {
            return this.thirdBytes_;
        }

        /**
         * Only ever -1 or 1 is stored in the cache, and there are no required fields, so this
         * returns true.
         */
        @Override
        public final boolean isInitialized() {
            boolean initialized = true;
            int memo = this.memoizedIsInitialized;
            if (memo != -1) {
                if (memo != 1) {
                    initialized = false;
                }
            } else {
                this.memoizedIsInitialized = 1;
            }
            return initialized;
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * Used by buildPartial, which copies every field and the presence bits in after this
         * returns.
         */
        private ExtendedPayload(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * The new builder carries every field whose presence bit is set here.
         */
        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromMessage(this);
        }

        static {
            // Default values are 0 and ByteString.EMPTY. bitField0_ stays 0, so every has-method
            // reports false and the instance encodes to 0 bytes.
            ExtendedPayload extendedPayload = defaultInstance;
            extendedPayload.value_ = 0;
            extendedPayload.firstBytes_ = ByteString.EMPTY;
            extendedPayload.secondBytes_ = ByteString.EMPTY;
            extendedPayload.count_ = 0;
            extendedPayload.thirdBytes_ = ByteString.EMPTY;
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        /**
         * Writes present fields in ascending field-number order, 1 to 5, which is the same order
         * getSerializedSize sums them.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeInt64(1, this.value_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeBytes(2, this.firstBytes_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeBytes(3, this.secondBytes_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeInt32(4, this.count_);
            }
            if ((this.bitField0_ & 16) == 16) {
                codedOutputStream.writeBytes(5, this.thirdBytes_);
            }
        }

        /**
         * Mutable counterpart holding its own copy of each field and presence bit. Setters update
         * both, and buildPartial copies them into a new message. Bytes fields start as
         * ByteString.EMPTY, so an unset field is never null.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ExtendedPayloadOrBuilder {
            private int bitField0_;
            private long value_;
            private ByteString firstBytes_ = ByteString.EMPTY;
            private ByteString secondBytes_ = ByteString.EMPTY;
            private int count_;
            private ByteString thirdBytes_ = ByteString.EMPTY;

            /**
             * Tags map to fields as number * 8 + wire type: 8 is field 1 as a varint, 18 is field
             * 2 as bytes, 26 field 3 as bytes, 32 field 4 as a varint, 42 field 5 as bytes. A
             * field that appears twice keeps its last value, and each read sets the field's bit
             * even when the value equals the default.
             */
            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks the end of input and breaks out of the switch to the return
                        // below.
                        case 0:
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.value_ = input.readInt64();
                            continue;
                        case 18:
                            this.bitField0_ |= 2;
                            this.firstBytes_ = input.readBytes();
                            continue;
                        case 26:
                            this.bitField0_ |= 4;
                            this.secondBytes_ = input.readBytes();
                            continue;
                        case 32:
                            this.bitField0_ |= 8;
                            this.count_ = input.readInt32();
                            continue;
                        case 42:
                            this.bitField0_ |= 16;
                            this.thirdBytes_ = input.readBytes();
                            continue;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            private Builder() {
            }

            /**
             * Builds a message from the current state and merges it into a fresh builder, so the
             * copy has the same fields and presence bits.
             */
            private Builder copy() {
                return new Builder().mergeFromMessage(buildPartial());
            }

            /**
             * Sets field 1 and its presence bit; a value of 0 still counts as present and is
             * written.
             */
            public final Builder setValue(long value) {
                this.bitField0_ |= 1;
                this.value_ = value;
                return this;
            }

            /**
             * Rejects null before touching any state, so a failed call leaves the builder
             * unchanged.
             */
            public final Builder setFirstBytes(ByteString firstBytes) {
                if (firstBytes == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.firstBytes_ = firstBytes;
                return this;
            }

            public final Builder setSecondBytes(ByteString secondBytes) {
                if (secondBytes == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.secondBytes_ = secondBytes;
                return this;
            }

            /**
             * Sets field 4 and bit 8; any int is accepted, including negatives.
             */
            public final Builder setCount(int count) {
                this.bitField0_ |= 8;
                this.count_ = count;
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Overwrites only the fields present in the other message, going through the setters
             * so the presence bits are set too; fields absent there keep this builder's values.
             * Example: a builder with value 5 and count 2, merged with a message holding only
             * value 9, ends with value 9 and count 2.
             */
            public final Builder mergeFromMessage(ExtendedPayload extendedPayload) {
                if (extendedPayload != ExtendedPayload.getDefaultInstance()) {
                    if (extendedPayload.hasValue()) {
                        setValue(extendedPayload.getValue());
                    }
                    if (extendedPayload.hasFirstBytes()) {
                        setFirstBytes(extendedPayload.getFirstBytes());
                    }
                    if (extendedPayload.hasSecondBytes()) {
                        setSecondBytes(extendedPayload.getSecondBytes());
                    }
                    if (extendedPayload.hasCount()) {
                        setCount(extendedPayload.getCount());
                    }
                    if (extendedPayload.hasThirdBytes()) {
                        setThirdBytes(extendedPayload.getThirdBytes());
                    }
                }
                return this;
            }

            /**
             * Returns the built message when isInitialized holds; otherwise it throws the
             * exception from newUninitializedMessageException.
             */
            public final ExtendedPayload buildChecked() {
                ExtendedPayload result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            /**
             * Same null rule as the other bytes setters, for field 5 and bit 16.
             */
            public final Builder setThirdBytes(ByteString thirdBytes) {
                if (thirdBytes == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.thirdBytes_ = thirdBytes;
                return this;
            }

            /**
             * Copies all five values whatever their presence, and rebuilds the presence bits one
             * by one from the builder's bitField0_, so the message's bits equal the builder's low
             * five bits. Example: builder bits 0b01010 (fields 2 and 4) give a message whose
             * bitField0_ is 10. The builder is not reset and may keep building.
             */
            public final ExtendedPayload buildPartial() {
                int bits;
                ExtendedPayload extendedPayload = new ExtendedPayload(this);
                int fromBits = this.bitField0_;
                // Bit 1 decides the starting value of bits; the later checks OR in the other four.
                if ((fromBits & 1) != 1) {
                    bits = 0;
                } else {
                    bits = 1;
                }
                extendedPayload.value_ = this.value_;
                if ((fromBits & 2) == 2) {
                    bits |= 2;
                }
                extendedPayload.firstBytes_ = this.firstBytes_;
                if ((fromBits & 4) == 4) {
                    bits |= 4;
                }
                extendedPayload.secondBytes_ = this.secondBytes_;
                if ((fromBits & 8) == 8) {
                    bits |= 8;
                }
                extendedPayload.count_ = this.count_;
                if ((fromBits & 16) == 16) {
                    bits |= 16;
                }
                extendedPayload.thirdBytes_ = this.thirdBytes_;
                extendedPayload.bitField0_ = bits;
                return extendedPayload;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            /**
             * Returns the shared default message, the one that mergeFromMessage skips.
             */
            @Override
            public final GeneratedMessageLite c() {
                return ExtendedPayload.getDefaultInstance();
            }

            /**
             * clone, d and e all give a separate builder through copy().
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
             * Builds without the isInitialized check.
             */
            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return ExtendedPayload.getDefaultInstance();
            }
        }

        /**
         * Field 5's storage, declared after the Builder; the methods and static block above use it
         * wherever it appears in the class.
         */
        private ByteString thirdBytes_;

        public static ExtendedPayload getDefaultInstance() {
            return defaultInstance;
        }
    }

    /**
     * Same wire form as PackedLongList: repeated int64 field 1 in values_, parsed from tag 8 or
     * packed tag 10, and written as one tag-8 entry per element. A built message holds a read-only
     * list that may be shared with a Builder.
     */
    public static final class LongList extends GeneratedMessageLite implements LongListOrBuilder {
        /**
         * Empty shared instance; the static block below gives it an empty list.
         */
        private static final LongList defaultInstance = new LongList();
        /**
         * Read-only on a built message; it may be the same object a Builder still references.
         */
        private List<Long> values_;
        private int memoizedIsInitialized;
        /**
         * -1 until the first size computation.
         */
        private int memoizedSerializedSize;

        public static Builder newBuilder(LongList longList) {
            return new Builder().mergeFromMessage(longList);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private LongList() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static LongList getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Example: [0, 127, 128] costs 1 + 1 + 2 = 4 data bytes, because 128 is the smallest value
         * that needs two varint bytes. Adding 3 tag bytes gives 7, and that total is cached after
         * the first call.
         */
        @Override
        public final int getSerializedSize() {
            int size;
            int dataSize;
            int memo = this.memoizedSerializedSize;
            if (memo == -1) {
                size = 0;
                dataSize = 0;
                // The loop counter doubles as size until the final assignment.
                while (size < this.values_.size()) {
                    dataSize = CodedOutputStream.computeInt64SizeNoTag(this.values_.get(size).longValue()) + dataSize;
                    size++;
                }
                // one tag byte per element
                size = dataSize + (this.values_.size() * 1);
                this.memoizedSerializedSize = size;
            } else {
                size = memo;
            }
            return size;
        }

        /**
         * Caches 1 on first use; nothing here is required.
         */
        @Override
        public final boolean isInitialized() {
            boolean initialized = true;
            int memo = this.memoizedIsInitialized;
            if (memo != -1) {
                if (memo != 1) {
                    initialized = false;
                }
            } else {
                this.memoizedIsInitialized = 1;
            }
            return initialized;
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * Resets both caches; buildPartial then sets values_.
         */
        private LongList(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromMessage(this);
        }

        static {
            // The empty list it gets cannot be modified, and an empty list makes the default
            // instance encode to 0 bytes.
            LongList longList = defaultInstance;
            longList.values_ = Collections.emptyList();
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        /**
         * The output round-trips through the tag-8 case of parseFromStream, one element per tag,
         * with order kept.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            for (int index = 0; index < this.values_.size(); index++) {
                codedOutputStream.writeInt64(1, this.values_.get(index).longValue());
            }
        }


        /**
         * Builder whose bit 0 marks a privately owned, writable values_. When the bit is clear,
         * the list must be copied before any add.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements LongListOrBuilder {
            private int bitField0_;
            private List<Long> values_ = Collections.emptyList();

            /**
             * Repeated and packed entries may be interleaved in one stream; all of them are
             * appended in the order they are read.
             */
            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readInt64()));
                            continue;
                        case 10:
                            // packed encoding of field 1
                            int limit = input.pushLimit(input.readRawVarint32());
                            while (input.getBytesUntilLimit() > 0) {
                                long value = input.readInt64();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(value));
                            }
                            input.popLimit(limit);
                            continue;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            private Builder() {
            }

            /**
             * Leaves both builders sharing one frozen list, each with bit 0 clear.
             */
            private Builder copy() {
                return new Builder().mergeFromMessage(buildPartial());
            }

            /**
             * Example: after buildPartial, the builder's list is the read-only wrapper and bit 0
             * is clear. The next add first copies it into a new ArrayList, so the built message
             * keeps its old elements.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * An empty builder adopts the other list by reference; a non-empty builder appends to
             * a private copy. Merging an empty message or the default instance leaves the builder
             * as it was.
             */
            public final Builder mergeFromMessage(LongList longList) {
                if (longList != LongList.getDefaultInstance() && !longList.values_.isEmpty()) {
                    if (this.values_.isEmpty()) {
                        this.values_ = longList.values_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureValuesIsMutable();
                        this.values_.addAll(longList.values_);
                    }
                }
                return this;
            }

            /**
             * Appends after any existing elements, through a private copy of the list.
             */
            public final Builder addAllValues(Iterable<? extends Long> iterable) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(iterable, this.values_);
                return this;
            }

            /**
             * Returns the built message when isInitialized holds; otherwise it throws the
             * exception from newUninitializedMessageException.
             */
            public final LongList buildChecked() {
                LongList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            /**
             * When bit 0 is clear the list is passed on as it is, because it is already read-only
             * or the shared empty list.
             */
            public final LongList buildPartial() {
                LongList longList = new LongList(this);
                // Freezes the private list so the message cannot be changed through this builder;
                // clearing bit 0 makes the next add copy it.
                if ((this.bitField0_ & 1) == 1) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= -2;
                }
                longList.values_ = this.values_;
                return longList;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            /**
             * Default instance for this type.
             */
            @Override
            public final GeneratedMessageLite c() {
                return LongList.getDefaultInstance();
            }

            /**
             * clone, d and e each return a separate builder made by copy().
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
             * Builds without the isInitialized check.
             */
            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return LongList.getDefaultInstance();
            }
        }
    }

    /**
     * Message with one optional int64 field 1 and a presence bit. It encodes to 0 bytes when the
     * field is absent and to a tag plus a varint when present.
     */
    public static final class LongValue extends GeneratedMessageLite implements LongValueOrBuilder {
        private static final LongValue defaultInstance = new LongValue();
        /**
         * Bit 1 marks field 1 as present.
         */
        private int bitField0_;
        private long value_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        public static Builder newBuilder(LongValue longValue) {
            return new Builder().mergeFromMessage(longValue);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private LongValue() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Distinguishes an explicit 0 from an absent value, since getValue returns 0 for both.
         */
        public final boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Example: value 300 gives 1 tag byte + 2 varint bytes = 3. Value 0 with the bit set still
         * costs 2. An absent value gives 0.
         */
        @Override
        public final int getSerializedSize() {
            int size;
            int memo = this.memoizedSerializedSize;
            if (memo == -1) {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size = CodedOutputStream.computeInt64Size(1, this.value_);
                }
                this.memoizedSerializedSize = size;
            } else {
                size = memo;
            }
            return size;
        }

        /**
         * With no required field, the first call caches 1 and the method returns true.
         */
        @Override
        public final boolean isInitialized() {
            boolean initialized = true;
            int memo = this.memoizedIsInitialized;
            if (memo != -1) {
                if (memo != 1) {
                    initialized = false;
                }
            } else {
                this.memoizedIsInitialized = 1;
            }
            return initialized;
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * The Builder copies value_ and bitField0_ in after this returns.
         */
        private LongValue(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromMessage(this);
        }

        static {
            // Only value_ needs setting. bitField0_ stays 0, so the default instance reports
            // hasValue false.
            defaultInstance.value_ = 0;
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        /**
         * Writes nothing when the presence bit is clear, matching a cached size of 0.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeInt64(1, this.value_);
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements LongValueOrBuilder {
            private int bitField0_;
            private long value_;

            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    // Tag 8 = 1 * 8 + 0. A repeated tag 8 overwrites the earlier value, so the
                    // last one wins. Any other non-zero tag goes to parseUnknownField.
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.value_ = input.readInt64();
                            continue;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            private Builder() {
            }

            /**
             * Fresh builder that holds this builder's value and bit.
             */
            private Builder copy() {
                return new Builder().mergeFromMessage(buildPartial());
            }

            /**
             * Setting any value, 0 included, marks the field present.
             */
            public final Builder setValue(long value) {
                this.bitField0_ |= 1;
                this.value_ = value;
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Copies the value only when the other message has it; an absent value leaves this
             * builder's value and bit untouched.
             */
            public final Builder mergeFromMessage(LongValue longValue) {
                if (longValue != LongValue.getDefaultInstance() && longValue.hasValue()) {
                    setValue(longValue.getValue());
                }
                return this;
            }

            /**
             * Returns the built message when isInitialized holds; otherwise it throws the
             * exception from newUninitializedMessageException.
             */
            public final LongValue buildChecked() {
                LongValue result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            /**
             * bits starts at 1 and is cleared when the builder has no value, so the message's
             * bitField0_ is 0 or 1. value_ is copied either way, and without the bit it is still
             * 0, because every write to it in this builder also sets the bit.
             */
            public final LongValue buildPartial() {
                int bits = 1;
                LongValue longValue = new LongValue(this);
                int fromBits = this.bitField0_;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                }
                longValue.value_ = this.value_;
                longValue.bitField0_ = bits;
                return longValue;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            /**
             * Shared default instance of this type.
             */
            @Override
            public final GeneratedMessageLite c() {
                return LongValue.getDefaultInstance();
            }

            /**
             * clone, d and e each return copy().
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
             * Builds without the isInitialized check.
             */
            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return LongValue.getDefaultInstance();
            }
        }

        public static LongValue getDefaultInstance() {
            return defaultInstance;
        }
    }

    /**
     * Message with optional int64 field 1 and optional bytes fields 2 and 3. These use the same
     * field numbers and wire types as the first three fields of ExtendedPayload.
     */
    public static final class LongWithBytes extends GeneratedMessageLite implements LongWithBytesOrBuilder {
        private static final LongWithBytes defaultInstance = new LongWithBytes();
        /**
         * Presence bits: 1 value, 2 firstBytes, 4 secondBytes.
         */
        private int bitField0_;
        private long value_;
        /**
         * Field 2; ByteString.EMPTY when absent.
         */
        private ByteString firstBytes_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;

        public static Builder newBuilder(LongWithBytes longWithBytes) {
            return new Builder().mergeFromMessage(longWithBytes);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private LongWithBytes() {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Presence test for field 1, bit 1.
         */
        public final boolean hasValue() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        public final boolean hasFirstBytes() {
            return (this.bitField0_ & 2) == 2;
        }

        public final ByteString getFirstBytes() {
            return this.firstBytes_;
        }

        public final boolean hasSecondBytes() {
            return (this.bitField0_ & 4) == 4;
        }

        public final ByteString getSecondBytes() {
            return this.secondBytes_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Example: value absent, firstBytes set but empty, and secondBytes of 200 bytes. Field 2
         * costs 1 tag + 1 length + 0 = 2. Field 3 costs 1 tag + 2 length bytes (200 needs two
         * varint bytes) + 200 = 203. The total is 205.
         */
        @Override
        public final int getSerializedSize() {
            int size;
            int memo = this.memoizedSerializedSize;
            if (memo == -1) {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size = CodedOutputStream.computeInt64Size(1, this.value_);
                }
                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.firstBytes_);
                }
                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.secondBytes_);
                }
                this.memoizedSerializedSize = size;
            } else {
                size = memo;
            }
            return size;
        }

        /**
         * Returns true and caches 1 on first use.
         */
        @Override
        public final boolean isInitialized() {
            boolean initialized = true;
            int memo = this.memoizedIsInitialized;
            if (memo != -1) {
                if (memo != 1) {
                    initialized = false;
                }
            } else {
                this.memoizedIsInitialized = 1;
            }
            return initialized;
        }

        public final MessageLite.Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * Both caches start at -1 for the new content.
         */
        private LongWithBytes(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public final MessageLite.Builder toBuilder() {
            return new Builder().mergeFromMessage(this);
        }

        static {
            // Defaults of 0 and empty bytes, with bitField0_ left at 0, so nothing is reported
            // present.
            LongWithBytes longWithBytes = defaultInstance;
            longWithBytes.value_ = 0;
            longWithBytes.firstBytes_ = ByteString.EMPTY;
            longWithBytes.secondBytes_ = ByteString.EMPTY;
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        /**
         * Writes present fields in field-number order, the same order getSerializedSize sums them.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeInt64(1, this.value_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeBytes(2, this.firstBytes_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeBytes(3, this.secondBytes_);
            }
        }

        /**
         * Builder whose setters reject null bytes, so every field is always non-null.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements LongWithBytesOrBuilder {
            private int bitField0_;
            private long value_;
            private ByteString firstBytes_ = ByteString.EMPTY;
            private ByteString secondBytes_ = ByteString.EMPTY;

            /**
             * An empty bytes field on the wire (length 0) still sets its presence bit, so it is
             * written back out on the next writeTo.
             */
            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.value_ = input.readInt64();
                            continue;
                        case 18:
                            this.bitField0_ |= 2;
                            this.firstBytes_ = input.readBytes();
                            continue;
                        case 26:
                            this.bitField0_ |= 4;
                            this.secondBytes_ = input.readBytes();
                            continue;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            private Builder() {
            }

            /**
             * Copies by building a message and merging it into a new builder.
             */
            private Builder copy() {
                return new Builder().mergeFromMessage(buildPartial());
            }

            /**
             * Marks field 1 present even for 0.
             */
            public final Builder setValue(long value) {
                this.bitField0_ |= 1;
                this.value_ = value;
                return this;
            }

            /**
             * Throws NullPointerException on null before changing any state.
             */
            public final Builder setFirstBytes(ByteString firstBytes) {
                if (firstBytes == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.firstBytes_ = firstBytes;
                return this;
            }

            public final Builder setSecondBytes(ByteString secondBytes) {
                if (secondBytes == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.secondBytes_ = secondBytes;
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Present fields in the other message overwrite this builder's; absent ones are left
             * alone, and the default instance is skipped entirely.
             */
            public final Builder mergeFromMessage(LongWithBytes longWithBytes) {
                if (longWithBytes != LongWithBytes.getDefaultInstance()) {
                    if (longWithBytes.hasValue()) {
                        setValue(longWithBytes.getValue());
                    }
                    if (longWithBytes.hasFirstBytes()) {
                        setFirstBytes(longWithBytes.getFirstBytes());
                    }
                    if (longWithBytes.hasSecondBytes()) {
                        setSecondBytes(longWithBytes.getSecondBytes());
                    }
                }
                return this;
            }

            /**
             * Returns the built message when isInitialized holds; otherwise it throws the
             * exception from newUninitializedMessageException.
             */
            public final LongWithBytes buildChecked() {
                LongWithBytes result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            /**
             * Copies all three values and rebuilds the presence bits from the builder's, so the
             * message's bitField0_ equals the builder's low three bits. Example: builder bits 5
             * (fields 1 and 3) give message bits 5.
             */
            public final LongWithBytes buildPartial() {
                int bits;
                LongWithBytes longWithBytes = new LongWithBytes(this);
                int fromBits = this.bitField0_;
                if ((fromBits & 1) != 1) {
                    bits = 0;
                } else {
                    bits = 1;
                }
                longWithBytes.value_ = this.value_;
                if ((fromBits & 2) == 2) {
                    bits |= 2;
                }
                longWithBytes.firstBytes_ = this.firstBytes_;
                if ((fromBits & 4) == 4) {
                    bits |= 4;
                }
                longWithBytes.secondBytes_ = this.secondBytes_;
                longWithBytes.bitField0_ = bits;
                return longWithBytes;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            /**
             * Shared default instance of this type.
             */
            @Override
            public final GeneratedMessageLite c() {
                return LongWithBytes.getDefaultInstance();
            }

            /**
             * clone, d and e each return copy().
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
             * Builds without the isInitialized check.
             */
            @Override
            public final MessageLite f() {
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return LongWithBytes.getDefaultInstance();
            }
        }

        /**
         * Field 3's storage, declared after the Builder; the getters and static block above use it
         * wherever it appears.
         */
        private ByteString secondBytes_;

        public static LongWithBytes getDefaultInstance() {
            return defaultInstance;
        }
    }
}
