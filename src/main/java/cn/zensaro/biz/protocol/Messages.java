/*
 * Defines protocol-buffer lite message types, each an immutable message class paired with a nested
 * builder. A builder gathers field values through setters, a merge from another message, or a
 * tag-by-tag read of a CodedInputStream. Its buildPartial (or buildUnchecked) then copies the
 * values and presence bits into a new message, and build or buildChecked add an initialization
 * check on top. Messages compute their encoded size once and cache it, and writeTo emits only
 * fields whose presence bit is set. A repeated list is shared between builder and message: the
 * builder freezes its list when building and copies it again before its next append.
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
 * Each nested message keeps an int of presence bits, one per optional field in declaration order
 * (1, 2, 4, 8 and so on). A getter returns the stored value, which is zero, false or empty when
 * the bit is clear, so callers use the has-method to tell an explicit zero from an absent field.
 * Builders may keep one extra bit of their own that marks a repeated list as privately owned.
 */
public final class Messages {
    /**
     * Marker interface for LongPairMessage and its Builder. It declares nothing beyond
     * MessageLiteOrBuilder.
     */
    public interface LongPairMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds two optional unsigned 64-bit values (fields 1 and 2) and a repeated unsigned 64-bit
     * list (field 3). Instances come from Builder.buildUnchecked or buildChecked, or are the
     * shared default instance. Their fields are assigned only there and in the static block, which
     * is what keeps the size and initialization caches below valid.
     */
    public static final class LongPairMessage extends GeneratedMessageLite implements LongPairMessageOrBuilder {
        /**
         * Shared empty message, filled in by the static block. Builders compare against it by
         * identity to skip merging it, and getDefaultInstanceForType returns it.
         */
        private static final LongPairMessage defaultInstance = new LongPairMessage();
        /**
         * Presence bits of the built message: 1 for firstValue_ and 2 for secondValue_. The list
         * has no presence bit; an empty list means no elements.
         */
        private int bitField0;
        private long firstValue_;
        /**
         * Cache for isInitialized: -1 until the first call, then 1. No other value is ever stored
         * in this class.
         */
        private int memoizedIsInitialized = -1;
        /**
         * Cached result of getSerializedSize, or -1 until it is computed. The message does not
         * change after building, so one computation serves every later call, including the one at
         * the start of writeTo.
         */
        private int memoizedSerializedSize = -1;
        private long secondValue_;
        /**
         * Elements of field 3. After building, this is the builder's list wrapped as unmodifiable,
         * a list taken over from another message by a merge, or the empty list.
         */
        private List<Long> values_;

        /**
         * Collects values for a LongPairMessage. Bits 1 and 2 of bitField0 mark firstValue_ and
         * secondValue_ as set. Bit 4 means values_ is an ArrayList owned by this builder alone, so
         * it may be appended to in place.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements LongPairMessageOrBuilder {
            private int bitField0;
            private long firstValue_;
            private long secondValue_;
            /**
             * Starts as the shared immutable empty list. ensureValuesIsMutable replaces it with a
             * private ArrayList before the first element is added.
             */
            private List<Long> values_ = Collections.emptyList();

            private Builder() {
            }

            /**
             * Reads fields until tag 0, which readTag returns at the end of input. A tag is the
             * field number shifted left three bits plus the wire type. So 8 is field 1 as a
             * varint, 16 is field 2, 24 is one unpacked element of field 3, and 26 is field 3 as a
             * length-delimited packed run. Inside the switch, continue reads the next tag, while
             * break leaves the switch and reaches the return below.
             */
            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            // The bit is set and the value overwritten on every occurrence, so
                            // when field 1 appears twice on the wire the last value wins.
                            this.bitField0 |= 1;
                            this.firstValue_ = input.readUInt64();
                            continue;
                        case 16:
                            this.bitField0 |= 2;
                            this.secondValue_ = input.readUInt64();
                            continue;
                        case 24:
                            // Called before each add, because the list may still be the shared
                            // empty list or a list frozen by an earlier build.
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            continue;
                        case 26: {
                            // packed encoding of field 3
                            int limit = input.pushLimit(input.readRawVarint32());
                            // pushLimit caps reads at the run's declared length and returns the
                            // outer limit, so this loop stops exactly at the end of the run.
                            // Example: a length of 3 covering the one-byte varint for 1 and the
                            // two-byte varint for 200 appends 1 and then 200. popLimit then
                            // restores the outer limit so the next tag comes from the rest of the
                            // message.
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.popLimit(limit);
                            continue;
                        }
                        // Any other tag goes to parseUnknownField. A false result ends parsing
                        // here; true keeps reading.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    // Reached only through a break, that is on tag 0 or when parseUnknownField
                    // returns false. Fields read before that point stay in the builder.
                    return this;
                }
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Builds a snapshot and merges it into a new builder. As a side effect, this builder's
             * list is frozen and its bit 4 cleared. Both builders then share one unmodifiable
             * list, and each copies it on its own next append.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromLongPairMessage(buildUnchecked());
            }

            /**
             * Copy-on-write guard. While bit 4 is clear, values_ may be the empty list or a list
             * shared with a built message, so it is copied into a fresh ArrayList and the bit is
             * set. Later calls see the bit and append in place.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0 & 4) != 4) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0 |= 4;
                }
            }

            /**
             * Marks field 1 present even for 0, so a later build writes it. On the default
             * instance the same value 0 has its bit clear and is not written.
             */
            public Builder setFirstValue(long value) {
                this.bitField0 |= 1;
                this.firstValue_ = value;
                return this;
            }

            /**
             * Does not check initialization. Presence bits are carried from the builder into
             * to_bitField0_; bit 4 belongs only to the builder and never reaches the message.
             * Example: builder bits 7 give message bits 3.
             */
            public LongPairMessage buildUnchecked() {
                // Starts at 1 and drops to 0 when field 1 is absent, which has the same effect as
                // OR-ing bit 1 in only when it is present.
                int to_bitField0_ = 1;
                LongPairMessage result = new LongPairMessage(this);
                int from_bitField0_ = this.bitField0;
                if ((from_bitField0_ & 1) != 1) {
                    to_bitField0_ = 0;
                }
                result.firstValue_ = this.firstValue_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.secondValue_ = this.secondValue_;
                // Freezes the list before handing it over: the message gets an unmodifiable view
                // and bit 4 is cleared. The next add on this builder therefore copies first
                // instead of changing the built message. Without clearing the bit, that add would
                // go to the wrapper and throw UnsupportedOperationException.
                if ((this.bitField0 & 4) == 4) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0 &= -5;
                }
                result.values_ = this.values_;
                result.bitField0 = to_bitField0_;
                return result;
            }

            public Builder setSecondValue(long value) {
                this.bitField0 |= 2;
                this.secondValue_ = value;
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            /**
             * Copies each present scalar from other, overwriting this builder's value, and appends
             * other's list. The default instance is skipped by identity; any other message with
             * nothing set also leaves the builder unchanged.
             */
            public Builder mergeFromLongPairMessage(LongPairMessage other) {
                if (other != LongPairMessage.getDefaultInstance()) {
                    if (other.hasFirstValue()) {
                        setFirstValue(other.getFirstValue());
                    }
                    if (other.hasSecondValue()) {
                        setSecondValue(other.getSecondValue());
                    }
                    if (!other.values_.isEmpty()) {
                        // When this builder holds no elements, it takes other's list without
                        // copying and clears bit 4, so the shared list is copied only if something
                        // is appended later. Otherwise other's elements go after the existing
                        // ones: a builder with [1] merged with [2, 3] holds [1, 2, 3].
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0 &= -5;
                        } else {
                            ensureValuesIsMutable();
                            this.values_.addAll(other.values_);
                        }
                    }
                }
                return this;
            }

            /**
             * Makes the list private first, then passes it to the library's addAll, which appends
             * the elements of values in iteration order.
             */
            public Builder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, this.values_);
                return this;
            }

            /**
             * Delegates to buildUnchecked, so no initialization check runs on this path.
             */
            @Override
            public MessageLite f() {
                return buildUnchecked();
            }

            /**
             * Wraps buildUnchecked in the library's initialization check. This message has no
             * required field, and its isInitialized returns true, so the result is returned as
             * built.
             */
            public LongPairMessage buildChecked() {
                LongPairMessage result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Both stream entry points, b here and a below, route to parseFromStream and return
             * this same builder.
             */
            @Override
            public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public MessageLite getDefaultInstanceForType() {
                return LongPairMessage.getDefaultInstance();
            }

            /**
             * e, clone and d each return an independent builder made by cloneBuilder.
             */
            @Override
            public AbstractMessageLite.Builder e() {
                return cloneBuilder();
            }

            @Override
            public AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public Object clone() {
                return cloneBuilder();
            }

            @Override
            public GeneratedMessageLite.Builder d() {
                return cloneBuilder();
            }

            /**
             * Returns the shared default message, the same object that getDefaultInstanceForType
             * returns.
             */
            @Override
            public GeneratedMessageLite c() {
                return LongPairMessage.getDefaultInstance();
            }
        }

        static {
            // Fills the default instance after construction. Its bitField0 stays 0, so every
            // has-method on it returns false and its writeTo emits nothing.
            defaultInstance.firstValue_ = 0;
            defaultInstance.secondValue_ = 0;
            defaultInstance.values_ = Collections.emptyList();
        }

        private LongPairMessage() {
        }

        private LongPairMessage(Builder builder) {
            // Hands the builder to the library constructor only. buildUnchecked assigns the
            // message's fields after this returns.
            super(builder);
        }

        public static Builder newBuilderFrom(LongPairMessage copyFrom) {
            // Starts from an empty builder and merges copyFrom. The builder may share copyFrom's
            // list until its first append.
            return Builder.create().mergeFromLongPairMessage(copyFrom);
        }

        public static LongPairMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final boolean hasFirstValue() {
            // Tests bit 1 rather than the value, so an explicitly set 0 reports true while the
            // default instance reports false.
            return (this.bitField0 & 1) == 1;
        }

        public final long getFirstValue() {
            return this.firstValue_;
        }

        public final boolean hasSecondValue() {
            return (this.bitField0 & 2) == 2;
        }

        public final long getSecondValue() {
            return this.secondValue_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            // Sums the bytes writeTo will produce and caches the result. A present scalar costs a
            // one-byte key plus its varint, and each list element costs its varint plus one key
            // byte. Example: firstValue_ 300 costs 1 + 2 = 3 bytes, and values [1, 200] cost a
            // dataSize of 1 + 2 = 3 plus 2 key bytes, for a total of 8.
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if ((this.bitField0 & 1) == 1) {
                // Assigned rather than added, because fieldsSize is still 0 at this point.
                fieldsSize = CodedOutputStream.computeUInt64Size(1, this.firstValue_);
            }
            if ((this.bitField0 & 2) == 2) {
                fieldsSize += CodedOutputStream.computeUInt64Size(2, this.secondValue_);
            }
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values_.get(i).longValue());
                i++;
            }
            // The size() * 1 term is one key byte per element. writeTo gives each element its own
            // field-3 key, 24, which fits in a single byte.
            size = (this.values_.size() * 1) + (fieldsSize + dataSize);
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            // Returns the cached answer after the first call. The only value ever stored is 1, so
            // every call returns true.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
            return true;
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            // Returns a builder pre-filled from this message. The builder may share this message's
            // unmodifiable list until it appends.
            return Builder.create().mergeFromLongPairMessage(this);
        }

        @Override
        protected final Object writeReplace() {
            // Java serialization hook that only forwards to the library implementation.
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size before any bytes are written; the returned value is not
            // needed here. Fields are then written in number order 1, 2, 3, present ones only,
            // with each list element under its own unpacked tag, which matches the sizing.
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.firstValue_);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeUInt64(2, this.secondValue_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.writeUInt64(3, this.values_.get(i).longValue());
            }
        }
    }

    /**
     * Marker interface implemented by RepeatedLongMessage and its Builder.
     */
    public interface BlobOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds an optional unsigned 64-bit value (field 1) and a repeated unsigned 64-bit list (field
     * 2). The builder marks the value with bit 1 and uses bit 2 to mean that its list is a private
     * ArrayList.
     */
    public static final class RepeatedLongMessage extends GeneratedMessageLite implements BlobOrBuilder {
        /**
         * Shared empty message. The static block sets its fields, and merges skip it by identity.
         */
        private static final RepeatedLongMessage defaultInstance = new RepeatedLongMessage();
        /**
         * Only bit 1, for value_, is ever set on a built message; buildUnchecked never carries the
         * builder's list bit over.
         */
        private int bitField0;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long value_;
        /**
         * Field 2 elements: the empty list, or an unmodifiable list handed over by the builder or
         * taken over in a merge.
         */
        private List<Long> values_;

        public static final class Builder extends GeneratedMessageLite.Builder implements BlobOrBuilder {
            private int bitField0;
            private long value_;
            /**
             * Begins as the immutable empty list and is copied into an ArrayList before the first
             * append.
             */
            private List<Long> values_ = Collections.emptyList();

            private Builder() {
            }

            /**
             * Tag 8 is field 1 as a varint. Tag 16, which is (2 << 3) | 0, adds one element, and
             * tag 18, which is (2 << 3) | 2, reads a length-prefixed packed run. In this switch,
             * continue fetches the next tag, while break leaves the switch and reaches the return.
             */
            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            // A repeated field 1 overwrites the earlier value, so the last
                            // occurrence read is kept.
                            this.value_ = input.readUInt64();
                            continue;
                        case 16:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            continue;
                        case 18: {
                            // packed encoding of field 2
                            int limit = input.pushLimit(input.readRawVarint32());
                            // Values are read until the pushed limit is used up. A run whose
                            // declared length is 0 adds nothing, and popLimit restores the
                            // enclosing limit right away.
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.popLimit(limit);
                            continue;
                        }
                        default:
                            // Tags this reader does not list go to parseUnknownField. A false
                            // result breaks out and returns the builder with whatever was read so
                            // far.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            static Builder create() {
                return new Builder();
            }

            /**
             * Merges a fresh snapshot into a new builder. Building the snapshot freezes this
             * builder's list and clears its bit 2, so each builder copies the shared list before
             * it next appends.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromRepeatedLongMessage(buildUnchecked());
            }

            private void ensureValuesIsMutable() {
                // Bit 2 clear means values_ may be shared with a message or be the empty list, so
                // it is copied before any append, and the bit records that the copy now belongs to
                // this builder.
                if ((this.bitField0 & 2) != 2) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0 |= 2;
                }
            }

            public Builder setValue(long value) {
                // Sets value_ and its presence bit, so 0 set here is still written by writeTo.
                this.bitField0 |= 1;
                this.value_ = value;
                return this;
            }

            public RepeatedLongMessage buildUnchecked() {
                // Copies value_ and its presence bit, then freezes the list. to_bitField0_ starts
                // at 1 and becomes 0 when bit 1 is clear, and bit 2 is a builder-only flag that
                // never reaches the message. Example: builder bits 3 become message bits 1.
                int to_bitField0_ = 1;
                RepeatedLongMessage result = new RepeatedLongMessage(this);
                if ((this.bitField0 & 1) != 1) {
                    to_bitField0_ = 0;
                }
                result.value_ = this.value_;
                if ((this.bitField0 & 2) == 2) {
                    // Clearing bit 2 after wrapping makes this builder copy before any later
                    // append, so the returned message's list stays as it was when built.
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0 &= -3;
                }
                result.values_ = this.values_;
                result.bitField0 = to_bitField0_;
                return result;
            }

            public Builder mergeFromRepeatedLongMessage(RepeatedLongMessage other) {
                // Present scalars overwrite this builder's values, and other's list is adopted
                // when this builder has none or appended otherwise. Identity with the default
                // instance skips the whole merge.
                if (other != RepeatedLongMessage.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    if (!other.values_.isEmpty()) {
                        // Taking other's list without copying avoids a copy for the common case of
                        // merging into an empty builder; clearing bit 2 makes the first later
                        // append copy it.
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0 &= -3;
                        } else {
                            ensureValuesIsMutable();
                            this.values_.addAll(other.values_);
                        }
                    }
                }
                return this;
            }

            public Builder addAllValues(Iterable<? extends Long> values) {
                // Ensures a private list, then appends every element of values through the
                // library's addAll.
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, this.values_);
                return this;
            }

            @Override
            public MessageLite f() {
                // Builds without the initialization check.
                return buildUnchecked();
            }

            public RepeatedLongMessage buildChecked() {
                // Runs the library's initialization check after buildUnchecked. This message's
                // isInitialized returns true, so the built message is returned.
                RepeatedLongMessage result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Routes stream input to parseFromStream and returns this builder.
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public MessageLite getDefaultInstanceForType() {
                return RepeatedLongMessage.getDefaultInstance();
            }

            @Override
            public AbstractMessageLite.Builder e() {
                // Returns a separate builder holding the same field values.
                return cloneBuilder();
            }

            @Override
            public AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public Object clone() {
                return cloneBuilder();
            }

            @Override
            public GeneratedMessageLite.Builder d() {
                return cloneBuilder();
            }

            @Override
            public GeneratedMessageLite c() {
                return RepeatedLongMessage.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return true;
            }
        }

        static {
            defaultInstance.value_ = 0;
            // Default values: value_ 0 with bit 1 clear, and an empty list.
            defaultInstance.values_ = Collections.emptyList();
        }

        private RepeatedLongMessage() {
        }

        private RepeatedLongMessage(Builder builder) {
            super(builder);
        }

        public static Builder newBuilderFrom(RepeatedLongMessage copyFrom) {
            // New builder merged from copyFrom. It may share copyFrom's list until it appends.
            return Builder.create().mergeFromRepeatedLongMessage(copyFrom);
        }

        public static RepeatedLongMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final boolean hasValue() {
            // True only when field 1 was set or parsed, which lets callers tell an explicit 0 from
            // an absent value.
            return (this.bitField0 & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if ((this.bitField0 & 1) == 1) {
                fieldsSize = CodedOutputStream.computeUInt64Size(1, this.value_);
            }
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values_.get(i).longValue());
                i++;
            }
            // One key byte per element, because writeTo puts each element under its own field-2
            // key, 16, which fits in one byte.
            size = (this.values_.size() * 1) + (fieldsSize + dataSize);
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
            return true;
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            // Returns a builder merged from this message; the list may stay shared until the
            // builder appends.
            return Builder.create().mergeFromRepeatedLongMessage(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Caches the size first, then writes field 1 when present and each list element as its
            // own field-2 entry. An empty list writes nothing.
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.value_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.writeUInt64(2, this.values_.get(i).longValue());
            }
        }
    }

    /**
     * Marker interface implemented by LongListMessage3 and its Builder.
     */
    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Has the same layout as RepeatedLongMessage, with an optional unsigned 64-bit field 1 and a
     * repeated unsigned 64-bit field 2. It implements AckOrBuilder and names its merge
     * mergeFromLongListMessage.
     */
    public static final class LongListMessage3 extends GeneratedMessageLite implements AckOrBuilder {
        private static final LongListMessage3 defaultInstance = new LongListMessage3();
        /**
         * Message presence bits; only bit 1, for value_, is used.
         */
        private int bitField0;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long value_;
        /**
         * Field 2 elements; never appended to after building, because the builder hands over the
         * list wrapped unmodifiable or already immutable.
         */
        private List<Long> values_;

        public static final class Builder extends GeneratedMessageLite.Builder implements AckOrBuilder {
            private int bitField0;
            private long value_;
            /**
             * Empty and immutable until the first append replaces it with a private ArrayList.
             */
            private List<Long> values_ = Collections.emptyList();

            private Builder() {
            }

            /**
             * Example: input holding tag 8 with varint 5, then tag 16 with varint 7, then end of
             * input leaves value_ at 5 with bit 1 set and values_ as [7] with bit 2 set. A
             * following tag 18 run would append more elements in wire order.
             */
            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            // Each occurrence of field 1 overwrites the previous one.
                            this.value_ = input.readUInt64();
                            continue;
                        case 16:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.readUInt64()));
                            continue;
                        case 18: {
                            // packed encoding of field 2
                            int limit = input.pushLimit(input.readRawVarint32());
                            // Reads varints until the run's limit is reached. The list is made
                            // mutable before each add, and the check is cheap once bit 2 is set.
                            while (input.getBytesUntilLimit() > 0) {
                                long element = input.readUInt64();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.popLimit(limit);
                            continue;
                        }
                        default:
                            // Unknown tags are handed to parseUnknownField; a false result ends
                            // the read and keeps what was already parsed.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    return this;
                }
            }

            static Builder create() {
                return new Builder();
            }

            private Builder cloneBuilder() {
                // Snapshot and merge. This also freezes this builder's list and clears bit 2, so
                // the two builders share the list until either of them appends.
                return new Builder().mergeFromLongListMessage(buildUnchecked());
            }

            private void ensureValuesIsMutable() {
                // Copies the list into a private ArrayList once, then marks it owned with bit 2 so
                // later appends skip the copy.
                if ((this.bitField0 & 2) != 2) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0 |= 2;
                }
            }

            public Builder setValue(long value) {
                this.bitField0 |= 1;
                this.value_ = value;
                return this;
            }

            public LongListMessage3 buildUnchecked() {
                // Carries bit 1 when value_ was set. Bit 2 only controls list ownership and is
                // dropped.
                int to_bitField0_ = 1;
                LongListMessage3 result = new LongListMessage3(this);
                if ((this.bitField0 & 1) != 1) {
                    to_bitField0_ = 0;
                }
                result.value_ = this.value_;
                if ((this.bitField0 & 2) == 2) {
                    // Wraps the list and clears bit 2, so the message keeps a stable list and this
                    // builder's next append makes a new copy.
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0 &= -3;
                }
                result.values_ = this.values_;
                result.bitField0 = to_bitField0_;
                return result;
            }

            public Builder mergeFromLongListMessage(LongListMessage3 other) {
                // Skips the default instance by identity. Otherwise it copies value_ when present
                // and adopts or appends other's list.
                if (other != LongListMessage3.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    if (!other.values_.isEmpty()) {
                        // With an empty list here, other's list is taken as-is and bit 2 cleared.
                        // Otherwise elements are appended after the existing ones.
                        if (this.values_.isEmpty()) {
                            this.values_ = other.values_;
                            this.bitField0 &= -3;
                        } else {
                            ensureValuesIsMutable();
                            this.values_.addAll(other.values_);
                        }
                    }
                }
                return this;
            }

            public Builder addAllValues(Iterable<? extends Long> values) {
                // Makes the list private and appends every element of values.
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(values, this.values_);
                return this;
            }

            @Override
            public MessageLite f() {
                return buildUnchecked();
            }

            public LongListMessage3 buildChecked() {
                // Builds, then applies the library's initialization check, which passes because
                // isInitialized returns true.
                LongListMessage3 result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public MessageLite getDefaultInstanceForType() {
                return LongListMessage3.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public AbstractMessageLite.Builder e() {
                return cloneBuilder();
            }

            @Override
            public AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public Object clone() {
                return cloneBuilder();
            }

            @Override
            public GeneratedMessageLite.Builder d() {
                return cloneBuilder();
            }

            @Override
            public GeneratedMessageLite c() {
                return LongListMessage3.getDefaultInstance();
            }
        }

        static {
            defaultInstance.value_ = 0;
            // Default: value_ 0 with no presence bit, and an empty list.
            defaultInstance.values_ = Collections.emptyList();
        }

        private LongListMessage3() {
        }

        private LongListMessage3(Builder builder) {
            super(builder);
        }

        public static Builder newBuilderFrom(LongListMessage3 copyFrom) {
            // Builder merged from copyFrom; the list may be shared until the first append.
            return Builder.create().mergeFromLongListMessage(copyFrom);
        }

        public static LongListMessage3 getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final boolean hasValue() {
            return (this.bitField0 & 1) == 1;
        }

        public final long getValue() {
            return this.value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if ((this.bitField0 & 1) == 1) {
                fieldsSize = CodedOutputStream.computeUInt64Size(1, this.value_);
            }
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.values_.get(i).longValue());
                i++;
            }
            // The one key byte per element matches the unpacked writing in writeTo.
            size = (this.values_.size() * 1) + (fieldsSize + dataSize);
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            // The cache is only ever set to 1, so this returns true.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                this.memoizedIsInitialized = 1;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
            return true;
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            // Builder merged from this message.
            return Builder.create().mergeFromLongListMessage(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache, then writes field 1 if present and each list element under its
            // own field-2 key.
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.writeUInt64(1, this.value_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.writeUInt64(2, this.values_.get(i).longValue());
            }
        }
    }

    /**
     * Marker interface implemented by Heartbeat and its RecordBuilder; Record uses
     * RecordOrBuilder2 instead.
     */
    public interface RecordOrBuilder extends MessageLiteOrBuilder {}

    public interface EntryOrBuilder extends MessageLiteOrBuilder {}

    public interface ItemOrBuilder extends MessageLiteOrBuilder {}

    public interface EntityOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Message with an optional id (field 1) and a repeated list of ids (field 2).
     */
    public static final class IdListMessage extends GeneratedMessageLite implements IdListMessageOrBuilder {
        /**
         * Shared default message. Merges skip it by identity, and the static block fills its
         * fields.
         */
        private static final IdListMessage DEFAULT_INSTANCE = new IdListMessage();
        /**
         * Bit 1 records that id was set. The list has no presence bit on the message.
         */
        private int bitField0;
        private long id;
        /**
         * Field 2 elements. The static block assigns the empty list and buildPartial assigns the
         * builder's list, so a built or default message has a non-null list.
         */
        private List<Long> ids;
        /**
         * -1 until isInitialized first runs, then 1.
         */
        private int memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize runs; then it holds the cached byte count.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Default values with bitField0 left at 0, so hasId is false on the default instance.
            DEFAULT_INSTANCE.id = 0L;
            DEFAULT_INSTANCE.ids = Collections.emptyList();
        }

        private IdListMessage() {}

        private IdListMessage(IdListMessage.Builder builder) {
            // Only forwards the builder to the library constructor; buildPartial sets the fields.
            super(builder);
        }

        IdListMessage(IdListMessage.Builder builder, byte ignored) {
            // Package-level constructor used by buildPartial. The byte argument only selects this
            // overload and is ignored.
            this(builder);
        }

        public static IdListMessage.Builder newBuilder(IdListMessage prototype) {
            // Returns a builder merged from prototype. It may share prototype's list until the
            // builder appends.
            return IdListMessage.Builder.create().mergeFrom(prototype);
        }

        public static IdListMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IdListMessage.Builder newBuilder() {
            return IdListMessage.Builder.create();
        }

        public final boolean hasId() {
            // Tests bit 1, so an id explicitly set to 0 still reports present.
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
            // Computes the size once and caches it. id costs a key plus its varint when bit 1 is
            // set, and each element of ids costs its varint plus one key byte. Example: id 1 and
            // ids [1, 2, 3] give 2 + 3 + 3 = 8 bytes.
            int index = 0;
            int size = memoizedSerializedSize;
            if (size == -1) {
                int idSize = (bitField0 & 1) == 1 ? CodedOutputStream.computeUInt64Size(1, id) : 0;
                int dataSize = 0;
                for (; index < ids.size(); index++) {
                    dataSize = CodedOutputStream.computeUInt64SizeNoTag(ids.get(index).longValue()) + dataSize;
                }
                // one tag byte per repeated element
                size = idSize + dataSize + ids.size() * 1;
                memoizedSerializedSize = size;
            }
            return size;
        }

        @Override
        public final boolean isInitialized() {
            // Starts true and turns false only for a cached state other than 1. The cache is only
            // ever set to 1, so the result is true.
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
            return IdListMessage.Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            // Builder merged from this message, sharing its list until the builder appends.
            return IdListMessage.Builder.create().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream stream) throws IOException {
            // Caches the size, then writes id when present and each element of ids under its own
            // tag 16. The reader accepts both this unpacked form and the packed tag-18 form.
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                stream.writeUInt64(1, id);
            }
            for (int index = 0; index < ids.size(); index++) {
                stream.writeUInt64(2, ids.get(index).longValue());
            }
        }

        /**
         * Collects values for an IdListMessage. Bit 1 marks id, and bit 2 means ids is an
         * ArrayList owned by this builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements IdListMessageOrBuilder {
            private int bitField0;
            private long id;
            /**
             * Immutable empty list until the first append copies it.
             */
            private List<Long> ids = Collections.emptyList();

            private Builder() {}

            /** Reads fields until the end tag or an unknown field that cannot be skipped. */
            private IdListMessage.Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input; break leaves the switch and reaches
                        // the return below.
                        case 0:
                            break;
                        case 8:
                            // A repeated field 1 overwrites id, so the last value read is kept.
                            bitField0 |= 1;
                            id = input.readUInt64();
                            continue;
                        case 16:
                            {
                                // Copies a shared or empty list before the first append.
                                ensureIdsIsMutable();
                                ids.add(Long.valueOf(input.readUInt64()));
                                continue;
                            }
                        case 18:
                            {
                                // packed form of the repeated field
                                int oldLimit = input.pushLimit(input.readRawVarint32());
                                // Reads varints until the length-delimited limit is reached;
                                // popLimit then restores the outer limit.
                                while (input.getBytesUntilLimit() > 0) {
                                    long value = input.readUInt64();
                                    ensureIdsIsMutable();
                                    ids.add(Long.valueOf(value));
                                }
                                input.popLimit(oldLimit);
                                continue;
                            }
                        default:
                            // Unknown tags go to parseUnknownField. A false result breaks to the
                            // return and keeps the fields read so far.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                break;
                            }
                            continue;
                    }
                    // Exit point for tag 0 and for a failed unknown field.
                    return this;
                }
            }

            static IdListMessage.Builder create() {
                return new IdListMessage.Builder();
            }

            private IdListMessage.Builder copy() {
                // Snapshot via buildPartial merged into a new builder. buildPartial freezes this
                // builder's list, so both builders copy it before appending.
                return new IdListMessage.Builder().mergeFrom(buildPartial());
            }

            private void ensureIdsIsMutable() {
                // Bit 2 clear means ids may be shared with a built message, so it is copied into a
                // fresh ArrayList before any change.
                if ((bitField0 & 2) != 2) {
                    ids = new ArrayList<>(ids);
                    bitField0 |= 2;
                }
            }

            public final IdListMessage.Builder setId(long value) {
                // Marks id present even for 0, so the next build writes it.
                bitField0 |= 1;
                id = value;
                return this;
            }

            public final IdListMessage.Builder mergeFrom(IdListMessage other) {
                // Present id overwrites the builder's id, and other's ids are adopted or appended.
                // The default instance is skipped by identity.
                if (other != IdListMessage.getDefaultInstance()) {
                    if (other.hasId()) {
                        setId(other.getId());
                    }
                    if (!other.ids.isEmpty()) {
                        // An empty builder list takes other's list without copying, and clearing
                        // bit 2 makes the first later append copy it. A non-empty list gets
                        // other's elements appended: [4] merged with [5] gives [4, 5].
                        if (ids.isEmpty()) {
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
                // Makes ids private, then appends every element of the iterable through the
                // library's addAll.
                ensureIdsIsMutable();
                GeneratedMessageLite.Builder.addAll(iterable, ids);
                return this;
            }

            public final IdListMessage build() {
                // buildPartial followed by the library's initialization check, which passes
                // because isInitialized returns true.
                IdListMessage message = buildPartial();
                if (!message.isInitialized()) {
                    throw newUninitializedMessageException(message);
                }
                return message;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return readFrom(input, extensionRegistry);
            }

            public final IdListMessage buildPartial() {
                // Copies id and its presence bit, then freezes the list and clears builder bit 2,
                // so this builder's next add copies first. Example: builder bits 3 (id set, list
                // owned) give message bits 1 and leave the builder with bits 1.
                int toBitField = 1;
                IdListMessage message = new IdListMessage(this, (byte) 0);
                if ((bitField0 & 1) != 1) {
                    toBitField = 0;
                }
                message.id = id;
                if ((bitField0 & 2) == 2) {
                    // Unmodifiable wrapper so the built message cannot be changed through its
                    // list.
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
                // Returns the shared default message.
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
                return true;
            }
        }
    }

    public interface IdListMessageOrBuilder extends MessageLiteOrBuilder {}

    /**
     * Message with an id (field 1), a number (field 2), a flag (field 3) and a value (field 4).
     */
    public static final class IdFlagMessage extends GeneratedMessageLite implements IdFlagMessageOrBuilder {
        /**
         * Shared default message, skipped by identity in mergeFrom.
         */
        private static final IdFlagMessage DEFAULT_INSTANCE = new IdFlagMessage();
        /**
         * Presence bits: 1 id, 2 number, 4 flag, 8 value; builder and message share this layout.
         */
        private int bitField0;
        private long id;
        /**
         * Read and written as unsigned 32-bit. A negative int is therefore sized as a five-byte
         * varint of its unsigned value.
         */
        private int number;
        private boolean flag;
        private long value;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // Default values; no presence bit is set, so every has-method on the default instance
            // is false.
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
            // Constructor used by buildPartial; the byte only picks this overload.
            this(builder);
        }

        public static IdFlagMessage.Builder newBuilder(IdFlagMessage prototype) {
            // Builder pre-filled from prototype through mergeFrom.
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
            // True only when number was set or parsed, so a number of 0 can be told apart from an
            // absent one.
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
                    // Assigned rather than added, because size is 0 here.
                    size = CodedOutputStream.computeUInt64Size(1, id);
                }
                if ((bitField0 & 2) == 2) {
                    size += CodedOutputStream.computeUInt32Size(2, number);
                }
                if ((bitField0 & 4) == 4) {
                    size += CodedOutputStream.computeBoolSize(3, flag);
                }
                if ((bitField0 & 8) == 8) {
                    size += CodedOutputStream.computeUInt64Size(4, value);
                }
                memoizedSerializedSize = size;
            }
            return size;
        }

        public final boolean hasValue() {
            // Bit 8 has no builder setter behind it; it is set by readFrom or mergeFrom.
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
            // Builder merged from this message.
            return IdFlagMessage.Builder.create().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream stream) throws IOException {
            // Caches the size, then writes fields 1 to 4 in order, only those whose bit is set.
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                stream.writeUInt64(1, id);
            }
            if ((bitField0 & 2) == 2) {
                stream.writeUInt32(2, number);
            }
            if ((bitField0 & 4) == 4) {
                stream.writeBool(3, flag);
            }
            if ((bitField0 & 8) == 8) {
                stream.writeUInt64(4, value);
            }
        }

        /**
         * Collects values for an IdFlagMessage. It has setters for id, number and flag, but none
         * for value, so bit 8 and value are set only by readFrom and mergeFrom.
         */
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
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break;
                        // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints. Each read sets its
                        // presence bit, and a repeated tag overwrites the earlier value.
                        case 8:
                            bitField0 |= 1;
                            id = input.readUInt64();
                            continue;
                        case 16:
                            bitField0 |= 2;
                            // readUInt32 returns the raw 32 bits in an int, so values above
                            // Integer.MAX_VALUE come back negative.
                            number = input.readUInt32();
                            continue;
                        case 24:
                            bitField0 |= 4;
                            // readBool decodes a varint as a boolean.
                            flag = input.readBool();
                            continue;
                        case 32:
                            bitField0 |= 8;
                            value = input.readUInt64();
                            continue;
                        default:
                            // Unknown tags go to parseUnknownField; a false result breaks to the
                            // return.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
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
                // Snapshot merged into a fresh builder. With no repeated field, buildPartial
                // leaves this builder unchanged.
                return new IdFlagMessage.Builder().mergeFrom(buildPartial());
            }

            public final IdFlagMessage.Builder setNumber(int value) {
                // Marks number present even for 0.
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
                // Copies every field that is present on other, overwriting this builder. The
                // default instance is skipped by identity.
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
                    if (other.hasValue()) {
                        // Set inline because the builder has no setter for value: bit 8 is marked
                        // and the value copied.
                        long otherValue = other.getValue();
                        bitField0 |= 8;
                        value = otherValue;
                    }
                }
                return this;
            }

            public final IdFlagMessage.Builder setFlag(boolean flag) {
                // Marks flag present, so false set here is still written.
                bitField0 |= 4;
                this.flag = flag;
                return this;
            }

            public final IdFlagMessage build() {
                // buildPartial followed by the initialization check, which passes because
                // isInitialized returns true.
                IdFlagMessage message = buildPartial();
                if (!message.isInitialized()) {
                    throw newUninitializedMessageException(message);
                }
                return message;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return readFrom(input, extensionRegistry);
            }

            public final IdFlagMessage buildPartial() {
                // Copies all four fields and carries each presence bit unchanged. Example: builder
                // bits 13 (id, flag, value) give message bits 13.
                int toBitField = 1;
                IdFlagMessage message = new IdFlagMessage(this, (byte) 0);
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
                // Adds bit 8 only when value was set; the ternary does the same as the if-blocks
                // above.
                int finalBitField = (fromBitField & 8) == 8 ? toBitField | 8 : toBitField;
                message.value = value;
                message.bitField0 = finalBitField;
                return message;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                // Stream entry point delegating to readFrom.
                return readFrom(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return IdFlagMessage.getDefaultInstance();
            }

            @Override
            public final Object clone() {
                // clone, d and e return an independent builder from copy.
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
                // Builds without the initialization check.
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
        /**
         * Shared default message, skipped by identity in mergeFrom.
         */
        private static final IdNumberMessage DEFAULT_INSTANCE = new IdNumberMessage();
        /**
         * Presence bits: 1 for id, 2 for number.
         */
        private int bitField0;
        private long id;
        /**
         * Unsigned 32-bit on the wire; a negative int is sized as five bytes.
         */
        private int number;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // Default values with no presence bits set.
            DEFAULT_INSTANCE.id = 0L;
            DEFAULT_INSTANCE.number = 0;
        }

        private IdNumberMessage() {}

        private IdNumberMessage(IdNumberMessage.Builder builder) {
            super(builder);
        }

        IdNumberMessage(IdNumberMessage.Builder builder, byte ignored) {
            // Constructor used by buildPartial; the byte only picks the overload.
            this(builder);
        }

        public static IdNumberMessage.Builder newBuilder(IdNumberMessage prototype) {
            // Builder pre-filled from prototype.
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
            // Tests bit 2, so a number explicitly set to 0 reports present.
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
                    // Assigned rather than added, because size is still 0.
                    size = CodedOutputStream.computeUInt64Size(1, id);
                }
                if ((bitField0 & 2) == 2) {
                    size += CodedOutputStream.computeUInt32Size(2, number);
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
            // Builder merged from this message.
            return IdNumberMessage.Builder.create().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream stream) throws IOException {
            // Caches the size, then writes id and number when present.
            getSerializedSize();
            if ((bitField0 & 1) == 1) {
                stream.writeUInt64(1, id);
            }
            if ((bitField0 & 2) == 2) {
                stream.writeUInt32(2, number);
            }
        }

        /**
         * Collects id (bit 1) and number (bit 2) for an IdNumberMessage.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements IdNumberMessageOrBuilder {
            private int bitField0;
            private long id;
            private int number;

            private Builder() {}

            /** Reads fields until the end tag or an unknown field that cannot be skipped. */
            private IdNumberMessage.Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break;
                        // Tag 8 is field 1 and tag 16 is field 2, both varints. The last
                        // occurrence of each wins.
                        case 8:
                            bitField0 |= 1;
                            id = input.readUInt64();
                            continue;
                        case 16:
                            bitField0 |= 2;
                            number = input.readUInt32();
                            continue;
                        default:
                            // Unknown tags go to parseUnknownField; a false result ends reading.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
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
                // Snapshot merged into a new builder; nothing in this builder changes.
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
                // Copies present fields from other. The default instance is skipped by identity.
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
                // buildPartial with the initialization check, which passes.
                IdNumberMessage message = buildPartial();
                if (!message.isInitialized()) {
                    throw newUninitializedMessageException(message);
                }
                return message;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return readFrom(input, extensionRegistry);
            }

            public final IdNumberMessage buildPartial() {
                // Copies both fields. to_bitField starts at 1 and becomes 0 when id is absent,
                // then bit 2 is added when number was set. Example: builder bits 2 give message
                // bits 2.
                int toBitField = 1;
                IdNumberMessage message = new IdNumberMessage(this, (byte) 0);
                int fromBitField = bitField0;
                if ((fromBitField & 1) != 1) {
                    toBitField = 0;
                }
                message.id = id;
                int finalBitField = (fromBitField & 2) == 2 ? toBitField | 2 : toBitField;
                message.number = number;
                message.bitField0 = finalBitField;
                return message;
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                // Stream entry point delegating to readFrom.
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

    /**
     * Marker interface implemented by TimestampMessage and its Builder.
     */
    public interface EventOrBuilder
      extends MessageLiteOrBuilder
     {

  }

    /**
     * Marker interface implemented by LongListMessage2 and its LongListMessageBuilder.
     */
    public interface StatusOrBuilder
      extends MessageLiteOrBuilder
     {

  }

    /**
     * Marker interface implemented by MediaInfo and its MediaInfoBuilder.
     */
    public interface MediaInfoOrBuilder
      extends MessageLiteOrBuilder
     {

  }

    /**
     * Holds sequenceId (field 1, unsigned 64-bit), payload (field 2, bytes), kind (field 3,
     * unsigned 32-bit) and timestamp (field 4, unsigned 64-bit). Presence bits are 1, 2, 4 and 8
     * in that order, with the same layout in builder and message.
     */
    public static final class MediaInfo extends
      GeneratedMessageLite implements
      MediaInfoOrBuilder  {
    /**
     * Shared default message; the static block at the end of the class fills it in.
     */
    private static final MediaInfo defaultInstance = new MediaInfo();
    // Use MediaInfo.newBuilder() to construct.
        private MediaInfo(MediaInfoBuilder builder) {
      // Only forwards the builder; buildPartial assigns the fields after this returns.
      super(builder);
    }
    private MediaInfo() {
    }
    
    /**
     * Presence bits for the four fields.
     */
    private int bitField;
    private long sequenceId_;
    public final boolean hasSequenceId() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final long getSequenceId() {
      return sequenceId_;
    }
    
    /**
     * Holds what the builder held: its initial ByteString.EMPTY, a parsed value or a non-null
     * value given to setPayload.
     */
    private ByteString payload_;
    public final boolean hasPayload() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final ByteString getPayload() {
      return payload_;
    }
    
    /**
     * Unsigned 32-bit on the wire; a negative int is written as a five-byte varint.
     */
    private int kind_;
    public final boolean hasKind() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final int getKind() {
      return kind_;
    }
    
    private long timestamp_;
    public final boolean hasTimestamp() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    public final long getTimestamp() {
      return timestamp_;
    }
    
    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Returns the cached answer; the first call stores 1, so the result is true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size, then writes each present field in number order.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, sequenceId_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        // Bytes are written as a key, a varint length and then the raw bytes.
        output.writeBytes(2, payload_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, kind_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeUInt64(4, timestamp_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt64Size(1, sequenceId_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, payload_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeUInt32Size(3, kind_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeUInt64Size(4, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }
    
    public static MediaInfo getDefaultInstance() {
      return defaultInstance;
    }
    public static MediaInfoBuilder newBuilder() {
      return new MediaInfoBuilder();
    }
    public static MediaInfoBuilder newBuilder(MediaInfo prototype) {
      // Builder pre-filled from prototype through mergeMediaInfo.
      return new MediaInfoBuilder().mergeMediaInfo(prototype);
    }
    public final MessageLite.Builder newBuilderForType() {
      return new MediaInfoBuilder();
    }
    public final MessageLite.Builder toBuilder() {
      // Builder merged from this message.
      return newBuilder(this);
    }
    
    /**
     * Collects values for a MediaInfo. There is no repeated field, so no builder-only bit is used.
     */
    public static final class MediaInfoBuilder extends
        GeneratedMessageLite.Builder  implements
        MediaInfoOrBuilder {
      private int bitField;
      private long sequenceId_;
      private int kind_;
      private long timestamp_;
      private ByteString payload_ = ByteString.EMPTY;

      /**
       * Resets the fields to the same defaults their initializers give. A new builder has no
       * presence bits.
       */
      private MediaInfoBuilder() {
        sequenceId_ = 0L;
        payload_ = ByteString.EMPTY;
        kind_ = 0;
        timestamp_ = 0L;
      }
      
      private MediaInfoBuilder copy() {
        // Snapshot merged into a new builder. buildPartial does not change this builder here.
        return new MediaInfoBuilder().mergeMediaInfo(
            buildPartial());
      }
      
      @Override
      public final MessageLite getDefaultInstanceForType() {
        return MediaInfo.getDefaultInstance();
      }
      
      public final MediaInfo build() {
        // buildPartial with the library's initialization check, which passes.
        MediaInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public final MediaInfo buildPartial() {
        // Copies every field and its bit. Values are copied even when the bit is clear, so an
        // unset payload reaches the message as the builder's empty ByteString.
        MediaInfo result = new MediaInfo(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.sequenceId_ = sequenceId_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.payload_ = payload_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.kind_ = kind_;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
          to_bitField |= 0x00000008;
        }
        result.timestamp_ = timestamp_;
        result.bitField = to_bitField;
        return result;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * The loop ends only on tag 0 or when parseUnknownField returns false for a tag not listed
       * below. Whatever was read up to that point stays in the builder. A scalar field seen twice
       * keeps the last value read.
       */
      private MediaInfoBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          {

        // Unlike the LongPairMessage reader, break here only leaves the switch and the while loop
        // reads the next tag. The returns under case 0 and default are the only exits, and placing
        // default first has no effect on which case matches.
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
              sequenceId_ = input.readUInt64();
              
              break;
            }
            case 18: {
              bitField |= 0x00000002;
              // Tag 18 is field 2 with wire type 2: readBytes reads a varint length and then that
              // many bytes.
              payload_ = input.readBytes();
              
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              // readUInt32 keeps the raw 32 bits, so large unsigned values appear negative in the
              // int.
              kind_ = input.readUInt32();
              
              break;
            }
            case 32: {
              bitField |= 0x00000008;
              timestamp_ = input.readUInt64();
              
              break;
            }
          }
        }
      }
      
      public final MediaInfoBuilder setSequenceId(long value) {
        // Marks sequenceId present even for 0.
        bitField |= 0x00000001;
        sequenceId_ = value;
        
        return this;
      }
      
      public final MediaInfoBuilder setPayload(ByteString value) {
        // Rejects null before marking field 2 present, so a present payload is never null.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
        payload_ = value;
        
        return this;
      }
      
      public final MediaInfoBuilder mergeMediaInfo(MediaInfo other) {
        // Copies present fields from other, overwriting this builder. The default instance is
        // skipped by identity.
        if (other == MediaInfo.getDefaultInstance()) return this;
        if (other.hasSequenceId()) {
          setSequenceId(other.getSequenceId());
        }
        if (other.hasPayload()) {
          setPayload(other.getPayload());
        }
        if (other.hasKind()) {
          // kind and timestamp are set inline because the builder has no setters for them.
          int kind = other.getKind();
          bitField |= 0x00000004;
          kind_ = kind;
        }
        if (other.hasTimestamp()) {
          long timestamp = other.getTimestamp();
          bitField |= 0x00000008;
          timestamp_ = timestamp;
        }
        return this;
      }

      // Library builder methods, all delegating to the typed ones above.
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
        return MediaInfo.getDefaultInstance();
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
    }
    
    static {
      // Default values; bitField stays 0, so the default instance writes no bytes.
      defaultInstance.sequenceId_ = 0L;
      defaultInstance.payload_ = ByteString.EMPTY;
      defaultInstance.kind_ = 0;
      defaultInstance.timestamp_ = 0L;
    }
  }

  /**
   * Marker interface implemented by TimeStamp and its TimeStampBuilder.
   */
  public interface TimeStampOrBuilder
      extends MessageLiteOrBuilder {}

  /**
   * Holds startTime (field 1) and endTime (field 2) as unsigned 64-bit values, and token (field 3)
   * as bytes. The presence bits 1, 2 and 4 match between builder and message.
   */
  public static final class TimeStamp extends
      GeneratedMessageLite implements
      TimeStampOrBuilder  {
    /**
     * Shared default message filled in by the static block.
     */
    private static final TimeStamp defaultInstance = new TimeStamp();

    // Use TimeStamp.newBuilder() to construct.
    private TimeStamp(TimeStampBuilder builder) {
      // Forwards the builder; buildPartial copies the fields afterwards.
      super(builder);
    }

    private TimeStamp() {
    }

    /**
     * Presence bits: 1 startTime, 2 endTime, 4 token.
     */
    private int bitField;

    private long startTime_;

    public final boolean hasStartTime() {
      return ((bitField & 0x00000001) == 0x00000001);
    }

    public final long getStartTime() {
      return startTime_;
    }

    private long endTime_;

    public final boolean hasEndTime() {
      return ((bitField & 0x00000002) == 0x00000002);
    }

    public final long getEndTime() {
      return endTime_;
    }

    /**
     * ByteString.EMPTY unless the builder parsed a value or was given a non-null one.
     */
    private ByteString token_;

    public final boolean hasToken() {
      return ((bitField & 0x00000004) == 0x00000004);
    }

    public final ByteString getToken() {
      return token_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    private int memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      // The first call stores 1 and every later call returns it, so this is true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
        throws IOException {
      // Caches the size, then writes the present fields in number order.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, startTime_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, endTime_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, token_);
      }
    }

    private int memoizedSerializedSize = -1;

    @Override
    public final int getSerializedSize() {
      // Computes the size once. Example: startTime 1000 costs 1 + 2 = 3, endTime 2000 costs 3, and
      // a 4-byte token costs 1 + 1 + 4 = 6, for a total of 12.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeUInt64Size(1, startTime_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeUInt64Size(2, endTime_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .computeBytesSize(3, token_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static TimeStamp getDefaultInstance() {
      return defaultInstance;
    }

    public static TimeStampBuilder newBuilder() {
      return new TimeStampBuilder();
    }

    public static TimeStampBuilder newBuilder(TimeStamp prototype) {
      // Builder pre-filled from prototype.
      return new TimeStampBuilder().mergeTimeStamp(prototype);
    }

    public final MessageLite.Builder newBuilderForType() {
      return new TimeStampBuilder();
    }

    public final MessageLite.Builder toBuilder() {
      // Builder merged from this message.
      return newBuilder(this);
    }

    /**
     * Collects the three TimeStamp fields; there is no repeated field and no builder-only bit.
     */
    public static final class TimeStampBuilder extends
        GeneratedMessageLite.Builder implements
        TimeStampOrBuilder {
      private int bitField;
      private long startTime_;
      private long endTime_;
      private ByteString token_ = ByteString.EMPTY;

      private TimeStampBuilder() {
        startTime_ = 0L;
        endTime_ = 0L;
        token_ = ByteString.EMPTY;
      }

      private TimeStampBuilder copy() {
        // Snapshot merged into a fresh builder; this builder is unchanged.
        return new TimeStampBuilder().mergeTimeStamp(
            buildPartial());
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return TimeStamp.getDefaultInstance();
      }

      public final TimeStamp build() {
        // buildPartial with the initialization check, which passes.
        TimeStamp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public final TimeStamp buildPartial() {
        // Copies each field and carries its presence bit unchanged. Example: builder bits 5
        // (startTime, token) give message bits 5.
        TimeStamp result = new TimeStamp(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.startTime_ = startTime_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.endTime_ = endTime_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.token_ = token_;
        result.bitField = to_bitField;
        return result;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      private TimeStampBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {

        // break leaves only the switch, so the loop goes on to the next tag. Tag 0 at end of
        // input, or a false parseUnknownField, returns the builder.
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
              startTime_ = input.readUInt64();

              break;
            }
            case 16: {
              bitField |= 0x00000002;
              endTime_ = input.readUInt64();

              break;
            }
            case 26: {
              bitField |= 0x00000004;
              // Tag 26 is field 3, length-delimited: readBytes takes a varint length and that many
              // bytes.
              token_ = input.readBytes();

              break;
            }
          }
        }
      }

      public final TimeStampBuilder setStartTime(long value) {
        // Marks startTime present even for 0.
        bitField |= 0x00000001;
        startTime_ = value;

        return this;
      }

      public final TimeStampBuilder setEndTime(long value) {
        bitField |= 0x00000002;
        endTime_ = value;

        return this;
      }

      public final TimeStampBuilder setToken(ByteString value) {
        // A null token is rejected before bit 4 is set.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField |= 0x00000004;
        token_ = value;

        return this;
      }

      public final TimeStampBuilder mergeTimeStamp(TimeStamp other) {
        // Copies each present field from other. The default instance is skipped by identity.
        if (other == TimeStamp.getDefaultInstance()) return this;
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasToken()) {
          setToken(other.getToken());
        }
        return this;
      }

      // Library builder methods, all delegating to the typed ones above.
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
        return TimeStamp.getDefaultInstance();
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
    }

    static {
      // Default values; no presence bits are set.
      defaultInstance.startTime_ = 0L;
      defaultInstance.endTime_ = 0L;
      defaultInstance.token_ = ByteString.EMPTY;
    }
  }

  /**
   * Holds pageNumber (field 1, unsigned 32-bit), title (field 2, bytes), finished (field 3, bool)
   * and a repeated unsigned 64-bit pageIds list (field 4). The message uses bits 1, 2 and 4, and
   * the builder adds bit 8 for list ownership.
   */
  public static final class PageInfo extends  GeneratedMessageLite implements PageInfoOrBuilder  {
    /**
     * Shared default message, filled in by the static block.
     */
    private static final PageInfo defaultInstance = new PageInfo();
    // Use PageInfo.newBuilder() to construct.
    private PageInfo(PageInfoBuilder builder) {
      // Forwards the builder; buildPartial assigns the fields.
      super(builder);
    }
    private PageInfo() {
    }
    
    /**
     * Presence bits for pageNumber, title and finished; the list has none.
     */
    private int bitField;
    private int pageNumber_;
    public final boolean hasPageNumber() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final int getPageNumber() {
      return pageNumber_;
    }
    
    private ByteString title_;
    public final boolean hasTitle() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final ByteString getTitle() {
      return title_;
    }
    
    private boolean finished_;
    public final boolean hasFinished() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final boolean getFinished() {
      return finished_;
    }
    
    /**
     * Field 4 elements, either empty or an unmodifiable list handed over by the builder or adopted
     * in a merge.
     */
    private List<Long> pageIds_;
    
    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // The cache is only ever set to 1, so this returns true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Caches the size, then writes fields 1 to 3 when present and each page id under its own tag
      // 32.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, pageNumber_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, title_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBool(3, finished_);
      }
      for (int i = 0; i < pageIds_.size(); ++i) {
        output.writeUInt64(4, pageIds_.get(i));
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      // Computes the size once. Example: pageNumber 2 costs 2, finished true costs 2, and pageIds
      // [1, 2] cost a dataSize of 2 plus 2 key bytes, for a total of 8.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt32Size(1, pageNumber_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, title_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBoolSize(3, finished_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < pageIds_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt64SizeNoTag(pageIds_.get(i));
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * pageIds_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }
    
    public static PageInfo getDefaultInstance() {
      return defaultInstance;
    }
    public static PageInfoBuilder newBuilder() {
      return new PageInfoBuilder();
    }
    public static PageInfoBuilder newBuilder(PageInfo prototype) {
      // Builder pre-filled from prototype; it may share its list until it appends.
      return new PageInfoBuilder().mergePageInfo(prototype);
    }
    public final MessageLite.Builder newBuilderForType() {
      return new PageInfoBuilder();
    }
    public final MessageLite.Builder toBuilder() {
      // Builder merged from this message.
      return newBuilder(this);
    }
    
    /**
     * Collects values for a PageInfo. Bits 1, 2 and 4 mark the scalar fields, and bit 8 means
     * pageIds_ is a private ArrayList.
     */
    public static final class PageInfoBuilder extends
        GeneratedMessageLite.Builder  implements
        PageInfoOrBuilder {
      private int bitField;
      private int pageNumber_;
      private boolean finished_;
      private ByteString title_ = ByteString.EMPTY;
      private List<Long> pageIds_ = Collections.emptyList();

      /**
       * Resets the fields to their defaults; pageIds_ is the immutable empty list until the first
       * append.
       */
      private PageInfoBuilder() {
        pageNumber_ = 0;
        title_ = ByteString.EMPTY;
        finished_ = false;
        pageIds_ = Collections.emptyList();
      }
      
      private PageInfoBuilder copy() {
        // Snapshot merged into a fresh builder. buildPartial freezes this builder's list, so both
        // builders copy before their next append.
        return new PageInfoBuilder().mergePageInfo(
            buildPartial());
      }
      
      @Override
      public final MessageLite getDefaultInstanceForType() {
        return PageInfo.getDefaultInstance();
      }
      
      public final PageInfo build() {
        // buildPartial with the initialization check, which passes.
        PageInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public final PageInfo buildPartial() {
        // Copies the three scalars with their bits, then freezes the list. Example: builder bits
        // 13 (pageNumber, finished, list owned) give message bits 5.
        PageInfo result = new PageInfo(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.pageNumber_ = pageNumber_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.title_ = title_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.finished_ = finished_;
        // Tests the live bitField, because the branch also clears bit 8 on the builder. Bit 8
        // never reaches the message.
        if ((((bitField & 0x00000008) == 0x00000008))) {
          pageIds_ = Collections
              .unmodifiableList(pageIds_);
          bitField &= ~0x00000008;
        }
        result.pageIds_ = pageIds_;
        result.bitField = to_bitField;
        return result;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      private PageInfoBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          {

        // break continues the loop with the next tag; the returns at tag 0 and under default end
        // it.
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
              // readUInt32 keeps the raw 32 bits of the varint.
              pageNumber_ = input.readUInt32();
              
              break;
            }
            case 18: {
              bitField |= 0x00000002;
              title_ = input.readBytes();
              
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              finished_ = input.readBool();
              
              break;
            }
            case 32: {
              
              // Tag 32 is one unpacked element. The list is made private first in case it is
              // shared with an earlier build.
              ensurePageIdsMutable();
              pageIds_.add(input.readUInt64());
              break;
            }
            case 34: {
              // packed encoding: a length-delimited run of values
              final int length = input.pushLimit(input.readRawVarint32());
              // Reads elements until the packed run's limit is used up, making the list private
              // before each add. popLimit then restores the outer limit.
              while (input.getBytesUntilLimit() > 0) {
                long value = input.readUInt64();
                ensurePageIdsMutable();
                pageIds_.add(value);
              }
              input.popLimit(length);
              break;
            }
          }
        }
      }
      
      public final PageInfoBuilder setPageNumber(int value) {
        // Marks pageNumber present even for 0.
        bitField |= 0x00000001;
        pageNumber_ = value;
        
        return this;
      }
      
      public final PageInfoBuilder setTitle(ByteString value) {
        // Rejects null before setting bit 2.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
        title_ = value;
        
        return this;
      }
      
      public final PageInfoBuilder setFinished(boolean value) {
        // Marks finished present, so false is still written.
        bitField |= 0x00000004;
        finished_ = value;
        
        return this;
      }
      
      public final PageInfoBuilder addAllPageIds(
          Iterable<? extends Long> values) {
        // Makes the list private, then appends every element of values.
        ensurePageIdsMutable();
        GeneratedMessageLite.Builder.addAll(
            values, pageIds_);
        
        return this;
      }
      private void ensurePageIdsMutable() {
        // Bit 8 clear means pageIds_ may be shared with a message or be the empty list, so it is
        // copied first and the bit is set.
        if (!((bitField & 0x00000008) == 0x00000008)) {
          pageIds_ = new ArrayList<Long>(pageIds_);
          bitField |= 0x00000008;
        }
      }
      public final PageInfoBuilder mergePageInfo(PageInfo other) {
        // Copies the present scalars and adopts or appends other's page ids. The default instance
        // is skipped by identity.
        if (other == PageInfo.getDefaultInstance()) return this;
        if (other.hasPageNumber()) {
          setPageNumber(other.getPageNumber());
        }
        if (other.hasTitle()) {
          setTitle(other.getTitle());
        }
        if (other.hasFinished()) {
          setFinished(other.getFinished());
        }
        if (!other.pageIds_.isEmpty()) {
          // An empty list here takes other's list as-is and clears bit 8. Otherwise other's
          // elements are appended: [7] merged with [8, 9] gives [7, 8, 9].
          if (pageIds_.isEmpty()) {
            pageIds_ = other.pageIds_;
            bitField = (bitField & ~0x00000008);
          } else {
            ensurePageIdsMutable();
            pageIds_.addAll(other.pageIds_);
          }
          
        }
        return this;
      }

      // Library builder methods, all delegating to the typed ones above.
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
        return PageInfo.getDefaultInstance();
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
    }
    
    static {
      // Default values and an empty list, with no presence bits set.
      defaultInstance.pageNumber_ = 0;
      defaultInstance.title_ = ByteString.EMPTY;
      defaultInstance.finished_ = false;
      defaultInstance.pageIds_ = Collections.emptyList();
    }
  }

  /**
   * Marker interface implemented by PageInfo and its PageInfoBuilder.
   */
  public interface PageInfoOrBuilder
      extends
      MessageLiteOrBuilder {

  }

    /**
     * Marker interface implemented by Header and its HeaderBuilder.
     */
    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds timestamp (field 1, unsigned 64-bit), count (field 2, unsigned 32-bit), flag (field 3,
     * bool), duration (field 4, unsigned 64-bit) and data (field 5, bytes). Bundle2 nests these as
     * field 2.
     */
    public static final class Record extends GeneratedMessageLite implements RecordOrBuilder2 {
        /**
         * Shared default message, filled in by the static block.
         */
        private static final Record defaultInstance = new Record();
        // Presence bits: 1 timestamp, 2 count, 4 flag, 8 duration, 16 data.
        private int bitField0_;
        private long timestamp_;
        private int count_;
        private boolean flag_;
        private long duration_;
        private ByteString data_;
        /**
         * -1 until isInitialized first runs, then 1.
         */
        private int memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize runs, then the cached byte count.
         */
        private int memoizedSerializedSize = -1;

        public static Record getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        private Record() {
        }

        private Record(Builder builder) {
            // Forwards the builder; buildPartial sets the fields afterwards.
            super(builder);
        }

        static {
            // Default values; bitField0_ stays 0, so nothing is written for the default instance.
            defaultInstance.timestamp_ = 0L;
            defaultInstance.count_ = 0;
            defaultInstance.flag_ = false;
            defaultInstance.duration_ = 0L;
            defaultInstance.data_ = ByteString.EMPTY;
        }

        public final boolean hasTimestamp() {
            // Tests bit 1, so a timestamp explicitly set to 0 is reported present.
            return (this.bitField0_ & 1) == 1;
        }

        public final long getTimestamp() {
            return this.timestamp_;
        }

        public final boolean hasCount() {
            return (this.bitField0_ & 2) == 2;
        }

        public final int getCount() {
            return this.count_;
        }

        public final boolean hasFlag() {
            return (this.bitField0_ & 4) == 4;
        }

        public final boolean getFlag() {
            return this.flag_;
        }

        public final boolean hasDuration() {
            return (this.bitField0_ & 8) == 8;
        }

        public final long getDuration() {
            return this.duration_;
        }

        public final boolean hasData() {
            return (this.bitField0_ & 16) == 16;
        }

        public final ByteString getData() {
            return this.data_;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Caches the size, then writes the five fields in number order, only those present.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.timestamp_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt32(2, this.count_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBool(3, this.flag_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt64(4, this.duration_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.data_);
            }

        }

        @Override
        public final int getSerializedSize() {
            // Computes the size once. Example: timestamp 100 costs 2, count 1 costs 2, flag costs
            // 2, and a 2-byte data costs 1 + 1 + 2 = 4, for a total of 10. Bundle2 relies on this
            // value when it sizes the nested record.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeUInt64Size(1, this.timestamp_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeUInt32Size(2, this.count_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBoolSize(3, this.flag_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeUInt64Size(4, this.duration_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeBytesSize(5, this.data_);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            // Builder merged from this message.
            return Builder.create().merge(this);
        }

        /**
         * Collects Record fields with the same bit layout as the message. It has no setters:
         * values arrive only through merge or stream reading.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements RecordOrBuilder2 {
            private int bitField0_;
            private long timestamp_;
            private int count_;
            private boolean flag_;
            private long duration_;
            private ByteString data_ = ByteString.EMPTY;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            // Reads fields until the end tag (0) or an unknown field that cannot be handled.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // End of input; the builder keeps every field read before it.
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.timestamp_ = input.readUInt64();
                            // break leaves the switch and the while loop reads the next tag.
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.count_ = input.readUInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.flag_ = input.readBool();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.duration_ = input.readUInt64();
                            break;
                        case 42:
                            // Tag 42 is field 5 with wire type 2, a length-prefixed byte string.
                            this.bitField0_ |= 16;
                            this.data_ = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                // A false result from parseUnknownField ends reading with the
                                // fields read so far.
                                return this;
                            }
                            break;
                    }
                }
            }

            private Builder copy() {
                // Snapshot merged into a new builder; with no list, this builder is unchanged.
                return new Builder().merge(this.buildPartial());
            }

            public final Builder merge(Record other) {
                // Copies each field present on other, inline, since the builder has no setters.
                // The default instance is skipped by identity.
                if (other != Record.getDefaultInstance()) {
                    if (other.hasTimestamp()) {
                        long timestamp = other.getTimestamp();
                        this.bitField0_ |= 1;
                        this.timestamp_ = timestamp;
                    }

                    if (other.hasCount()) {
                        int count = other.getCount();
                        this.bitField0_ |= 2;
                        this.count_ = count;
                    }

                    if (other.hasFlag()) {
                        boolean flag = other.getFlag();
                        this.bitField0_ |= 4;
                        this.flag_ = flag;
                    }

                    if (other.hasDuration()) {
                        long duration = other.getDuration();
                        this.bitField0_ |= 8;
                        this.duration_ = duration;
                    }

                    if (other.hasData()) {
                        ByteString data = other.getData();
                        // A null ByteString is rejected before bit 16 is set.
                        if (data == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0_ |= 16;
                        this.data_ = data;
                    }
                }
                return this;
            }

            public final Record buildPartial() {
                // Carries each presence bit unchanged into a byte. The largest possible value, 1 +
                // 2 + 4 + 8 + 16 = 31, fits, and the assignment widens it back to int.
                Record result = new Record(this);
                int from_bitField0_ = this.bitField0_;
                byte to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    // The explicit (byte) cast is needed because | on byte operands yields an int.
                    // The compound |= forms below narrow implicitly.
                    to_bitField0_ = (byte) (to_bitField0_ | 1);
                }

                result.timestamp_ = this.timestamp_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.count_ = this.count_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.flag_ = this.flag_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.duration_ = this.duration_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.data_ = this.data_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Stream entry points a and b both delegate to mergeFromStream.
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                // Returns the shared default Record.
                return Record.getDefaultInstance();
            }

            @Override
            public final Object clone() {
                // clone, d and e return an independent builder from copy.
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
                // Builds without the initialization check; Bundle2 uses buildPartial in the same
                // way for nested records.
                return buildPartial();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Record.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Marker interface implemented by Record and its Builder.
     */
    public interface RecordOrBuilder2 extends MessageLiteOrBuilder {
    }

    /**
     * Holds a token (field 1, bytes) and a repeated list of nested Record messages (field 2).
     * ItemList nests Bundle2 messages as its own elements.
     */
    public static final class Bundle2 extends GeneratedMessageLite implements BundleOrBuilder {
        /**
         * Shared default message, filled in by the static block.
         */
        private static final Bundle2 defaultInstance = new Bundle2();
        /**
         * On the message only bit 1, for the token, is used. The builder also uses bit 2 for list
         * ownership.
         */
        private int bitField0_;
        private ByteString token_;
        /**
         * Nested records in wire order; unmodifiable or empty once built.
         */
        private List<Record> records_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        public static Bundle2 getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        private Bundle2() {
        }

        private Bundle2(Builder builder) {
            // Forwards the builder; buildPartial assigns the fields.
            super(builder);
        }

        static {
            // Default values: an empty token with bit 1 clear and no records.
            defaultInstance.token_ = ByteString.EMPTY;
            defaultInstance.records_ = Collections.emptyList();
        }

        public final boolean hasToken() {
            // Tests bit 1, so an empty token that was explicitly set still reports present.
            return (this.bitField0_ & 1) == 1;
        }

        public final ByteString getToken() {
            return this.token_;
        }

        public final List<Record> getRecordsList() {
            // Returns the stored list itself, not a copy. After building it is unmodifiable or the
            // empty list.
            return this.records_;
        }

        @Override
        public final boolean isInitialized() {
            // Nested records are not checked; the cache is only ever set to 1, so this returns
            // true.
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Caches the size, then writes the token when present and each record as a nested
            // message.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.token_);
            }

            for (int i = 0; i < this.records_.size(); ++i) {
                // Each record goes out under tag 18 as a key, a varint length and the record's own
                // bytes.
                output.writeMessage(2, this.records_.get(i));
            }

        }

        @Override
        public final int getSerializedSize() {
            // Computes the size once. Example: a 2-byte token costs 4, and one record of 6 bytes
            // costs 1 + 1 + 6 = 8, for a total of 12. Each record's own cached size feeds
            // computeMessageSize.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.token_);
                }

                for (int i = 0; i < this.records_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.records_.get(i));
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            // Builder merged from this message; it may share the record list until it appends.
            return Builder.create().merge(this);
        }

        /**
         * Collects the token (bit 1) and records, where bit 2 means records_ is a private
         * ArrayList.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements BundleOrBuilder {
            private int bitField0_;
            private ByteString token_ = ByteString.EMPTY;
            /**
             * Immutable empty list until the first append copies it.
             */
            private List<Record> records_ = Collections.emptyList();

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            // Reads fields until the end tag (0) or an unknown field that cannot be handled.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // End of input; whatever was read stays in the builder.
                            return this;
                        case 10:
                            this.bitField0_ |= 1;
                            // Tag 10 is field 1, a length-prefixed token; a repeat overwrites it.
                            this.token_ = input.readBytes();
                            break;
                        case 18: {
                            // Each nested record is parsed into a fresh Record builder, and
                            // readMessage bounds that parse to the record's length prefix.
                            // buildPartial takes whatever fields were read, without the
                            // initialization check, and the record is appended in wire order.
                            Record.Builder subBuilder = Record.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            Record record = subBuilder.buildPartial();
                            this.ensureRecordsIsMutable();
                            this.records_.add(record);
                            break;
                        }
                        default:
                            // Unknown tags go to parseUnknownField; a false result returns the
                            // builder as it is.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            private Builder copy() {
                // Snapshot merged into a new builder. buildPartial freezes this builder's list and
                // clears bit 2, so both builders copy before appending.
                return new Builder().merge(this.buildPartial());
            }

            private void ensureRecordsIsMutable() {
                // Copies records_ into a private ArrayList when bit 2 is clear, then marks it
                // owned.
                if ((this.bitField0_ & 2) != 2) {
                    this.records_ = new ArrayList<>(this.records_);
                    this.bitField0_ |= 2;
                }

            }

            public final Builder merge(Bundle2 other) {
                // Copies a present token and adopts or appends other's records. The default
                // instance is skipped by identity.
                if (other != Bundle2.getDefaultInstance()) {
                    if (other.hasToken()) {
                        ByteString token = other.getToken();
                        // Rejects a null token before bit 1 is set.
                        if (token == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0_ |= 1;
                        this.token_ = token;
                    }

                    if (!other.records_.isEmpty()) {
                        if (this.records_.isEmpty()) {
                            // Share the other message's immutable list until a write forces a copy.
                            this.records_ = other.records_;
                            this.bitField0_ &= -3;
                        } else {
                            this.ensureRecordsIsMutable();
                            // This builder already has records, so other's records go after them:
                            // two records merged with one gives three.
                            this.records_.addAll(other.records_);
                        }
                    }
                }
                return this;
            }

            public final Bundle2 buildPartial() {
                // Copies the token and its bit, then freezes the record list. Example: builder
                // bits 3 give message bits 1 and leave the builder with bits 1.
                Bundle2 result = new Bundle2(this);
                int from_bitField0_ = this.bitField0_;
                byte to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = (byte) (to_bitField0_ | 1);
                }

                result.token_ = this.token_;
                // Wraps records_ unmodifiable and clears bit 2, so this builder's next append
                // copies instead of changing the built message.
                if ((this.bitField0_ & 2) == 2) {
                    this.records_ = Collections.unmodifiableList(this.records_);
                    this.bitField0_ &= -3;
                }

                result.records_ = this.records_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Stream entry points a and b both delegate to mergeFromStream.
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return Bundle2.getDefaultInstance();
            }

            @Override
            public final Object clone() {
                // clone, d and e return an independent builder from copy.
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
                return Bundle2.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Marker interface implemented by Bundle2 and its Builder.
     */
    public interface BundleOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds time (field 1, unsigned 64-bit) and count (field 2, unsigned 32-bit).
     */
    public static final class Timing extends GeneratedMessageLite implements TimingOrBuilder {
        /**
         * Shared default message, skipped by identity in merge.
         */
        private static final Timing defaultInstance = new Timing();
        /**
         * Presence bits: 1 time, 2 count.
         */
        private int bitField0_;
        private long time_;
        private int count_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        public static Timing getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        private Timing() {
        }

        private Timing(Builder builder) {
            // Forwards the builder; buildPartial sets the fields.
            super(builder);
        }

        static {
            // Default values with no presence bits.
            defaultInstance.time_ = 0L;
            defaultInstance.count_ = 0;
        }

        public final boolean hasTime() {
            return (this.bitField0_ & 1) == 1;
        }

        public final long getTime() {
            return this.time_;
        }

        public final boolean hasCount() {
            return (this.bitField0_ & 2) == 2;
        }

        public final int getCount() {
            return this.count_;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.time_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt32(2, this.count_);
            }

        }

        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeUInt64Size(1, this.time_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeUInt32Size(2, this.count_);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public final MessageLite.Builder toBuilder() {
            // Builder merged from this message.
            return Builder.create().merge(this);
        }

        public static Builder newBuilder(Timing prototype) {
            // Builder pre-filled from prototype.
            return Builder.create().merge(prototype);
        }

        /**
         * Collects time (bit 1) and count (bit 2) for a Timing.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements TimingOrBuilder {
            private int bitField0_;
            private long time_;
            private int count_;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            // Reads fields until the end tag (0) or an unknown field that cannot be handled.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // End of input; the fields read so far stay set.
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.time_ = input.readUInt64();
                            // break leaves the switch and the while loop reads the next tag.
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.count_ = input.readUInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                // A false result from parseUnknownField ends reading early.
                                return this;
                            }
                            break;
                    }
                }
            }

            private Builder copy() {
                // Snapshot merged into a fresh builder; this builder is unchanged.
                return new Builder().merge(this.buildPartial());
            }

            public final Builder setCount(int value) {
                // Marks count present even for 0.
                this.bitField0_ |= 2;
                this.count_ = value;
                return this;
            }

            public final Builder setTime(long value) {
                this.bitField0_ |= 1;
                this.time_ = value;
                return this;
            }

            public final Builder merge(Timing other) {
                // The default instance returns early; otherwise present fields overwrite this
                // builder's values.
                if (other == Timing.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTime()) {
                        this.setTime(other.getTime());
                    }

                    if (other.hasCount()) {
                        this.setCount(other.getCount());
                    }

                    return this;
                }
            }

            public final Timing build() {
                // buildPartial with the initialization check, which passes.
                Timing result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public final Timing buildPartial() {
                // Copies both fields and their bits into a byte that widens back on assignment.
                // Example: builder bits 3 give message bits 3.
                Timing result = new Timing(this);
                int from_bitField0_ = this.bitField0_;
                byte to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = (byte) (to_bitField0_ | 1);
                }

                result.time_ = this.time_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.count_ = this.count_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Stream entry points a and b both delegate to mergeFromStream.
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return Timing.getDefaultInstance();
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
                return Timing.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Marker interface implemented by Timing and its Builder.
     */
    public interface TimingOrBuilder extends MessageLiteOrBuilder {
    }

	/**
	 * Wraps a repeated list of Bundle2 messages under field 1. It has no scalar fields and so no
	 * presence bits on the message. parseFrom is the byte-array entry point.
	 */
	public static final class ItemList extends GeneratedMessageLite implements ItemListOrBuilder {
		private ItemList(ItemList.Builder builder) {
			// Forwards the builder; items is left for buildPartial to assign.
			super(builder);
		}

		private ItemList() {
			// Used for the default instance, which therefore starts with an empty list.
			this.items = Collections.emptyList();
		}

		/**
		 * Shared default message created with an empty list. Merges skip it by identity.
		 */
		private static final ItemList defaultInstance = new ItemList();
		/**
		 * -1 until isInitialized first runs, then 1.
		 */
		private int memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		/**
		 * Bundles in wire order; unmodifiable or empty after building.
		 */
		private List<Bundle2> items;
		
		public static ItemList getDefaultInstance() {
			return defaultInstance;
		}

		public static ItemList parseFrom(byte[] data) throws InvalidProtocolBufferException {
			// Parses data into a fresh builder through the inherited mergeFrom(byte[]), whose
			// result is cast back to this Builder. buildParsed then builds it and reports an
			// uninitialized result as a parse exception.
			return Builder.buildParsed((Builder) Builder.create().mergeFrom(data));
		}

		public List<Bundle2> getItemsList() {
			// Returns the stored list itself, which cannot be appended to after building.
			return items;
		}
		
		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}
		
		public MessageLite.Builder newBuilderForType() {
			return Builder.create();
		}
		
		public MessageLite.Builder toBuilder() {
			// Builder merged from this message; it may share the list until it appends.
			return Builder.create().mergeFrom(this);
		}
		
		@Override
		public int getSerializedSize() {
			// Computes the size once. Example: two bundles of 4 and 200 bytes cost (1 + 1 + 4) +
			// (1 + 2 + 200) = 209, since a length of 200 needs a two-byte varint.
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			size = 0;
			for (int i = 0; i < items.size(); i++) {
				size += CodedOutputStream.computeMessageSize(1, items.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}
		
		@Override
		public boolean isInitialized() {
			// The cache is only ever set to 1, so the result is true.
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		protected final Object writeReplace() {
			return super.writeReplace();
		}
		
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Caches the size, then writes each bundle as a nested message under tag 10.
			getSerializedSize();
			for (int i = 0; i < items.size(); i++) {
				output.writeMessage(1, items.get(i));
			}
		}
		
		/**
		 * Collects bundles. Bit 1 of bitField0_ means items is a private ArrayList.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder implements ItemListOrBuilder {
			private Builder() {
			}
			private int bitField0_;
			/**
			 * Immutable empty list until the first append copies it.
			 */
			private List<Bundle2> items = Collections.emptyList();

			static Builder create() {
				return new Builder();
			}

			// Builds the parsed message, failing if it is not fully initialized.
			static ItemList buildParsed(Builder builder) throws InvalidProtocolBufferException {
				ItemList result = builder.buildPartial();
				if (!result.isInitialized()) {
					// asInvalidProtocolBufferException converts the uninitialized-message
					// exception into the checked type that parseFrom declares.
					throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				}
				return result;
			}

			private Builder copyBuilder() {
				// Snapshot merged into a new builder. buildPartial freezes this builder's list, so
				// both builders copy before appending.
				return new Builder().mergeFrom(buildPartial());
			}

			private void ensureItemsIsMutable() {
				// Copies items when bit 1 is clear, because it may still be shared with a built
				// message.
				if (!((bitField0_ & 0x00000001) == 0x00000001)) {
					items = new ArrayList<Bundle2>(items);
					bitField0_ |= 0x00000001;
				}
			}

			@Override
			public Object clone() {
				return copyBuilder();
			}
			
			public Builder mergeFrom(ItemList other) {
				// The default instance returns early. Otherwise other's bundles are adopted when
				// this builder has none, or appended.
				if (other == ItemList.getDefaultInstance())
					return this;
				if (!other.items.isEmpty()) {
					// Taking the list without copying and clearing bit 1 means a later append
					// copies it first.
					if (items.isEmpty()) {
						items = other.items;
						bitField0_ = (bitField0_ & ~0x00000001);
					} else {
						ensureItemsIsMutable();
						items.addAll(other.items);
					}
				}
				return this;
			}
			
			@Override
			public boolean isInitialized() {
				return true;
			}

			// Reads fields until the end of input or an unhandled tag.
			private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						// End of input returns the builder with the bundles read so far.
						return this;
					default: {
						if (!parseUnknownField(input, extensionRegistry, tag)) {
							return this;
						}
						break;
					}
					case 10: {
						// Tag 10 is field 1, length-delimited: each bundle is parsed into its own
						// builder within its length prefix, built without the initialization check
						// and appended.
						Bundle2.Builder subBuilder = Bundle2.newBuilder();
						input.readMessage(subBuilder, extensionRegistry);
						Bundle2 item = subBuilder.buildPartial();
						ensureItemsIsMutable();
						items.add(item);
						break;
					}
					}
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return readFrom(input, extensionRegistry);
			}
			
			@Override
			public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return readFrom(input, extensionRegistry);
			}
			
			private ItemList buildPartial() {
				// Wraps items unmodifiable and clears bit 1 before handing it to the message, so
				// this builder's later appends go to a new copy.
				ItemList result = new ItemList(this);
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					items = Collections.unmodifiableList(items);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				result.items = items;
				return result;
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copyBuilder();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copyBuilder();
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return ItemList.getDefaultInstance();
			}

			@Override
			public GeneratedMessageLite c() {
				return ItemList.getDefaultInstance();
			}
		}
	}

	/**
	 * Marker interface implemented by ItemList and its Builder.
	 */
	public static interface ItemListOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * Holds startMillis (field 1) and endMillis (field 2) as unsigned 64-bit values with presence
	 * bits 1 and 2.
	 */
	public static final class TimeRange extends GeneratedMessageLite implements TimeRangeOrBuilder {
		/**
		 * Shared default message built by the no-argument constructor, which zeroes both values.
		 */
		private static final TimeRange defaultInstance = new TimeRange();

		public static TimeRange getDefaultInstance() {
			return defaultInstance;
		}

		private TimeRange() {
			// Zeroes both values for the default instance; presence bits stay clear.
			this.startMillis = 0L;
			this.endMillis = 0L;
		}

		private TimeRange(TimeRange.Builder builder) {
			// Forwards the builder; buildPartial sets the fields.
			super(builder);
		}

		/**
		 * Presence bits: 1 startMillis, 2 endMillis.
		 */
		private int bitField0_;
		private long startMillis;
		private long endMillis;
		private int memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		public boolean hasStartMillis() {
			return ((this.bitField0_ & 0x00000001) == 0x00000001);
		}

		public long getStartMillis() {
			return startMillis;
		}

		public boolean hasEndMillis() {
			return ((this.bitField0_ & 0x00000002) == 0x00000002);
		}

		public long getEndMillis() {
			return endMillis;
		}

		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public MessageLite.Builder newBuilderForType() {
			return Builder.create();
		}

		public static Builder newBuilder(TimeRange prototype) {
			// Builder pre-filled from prototype.
			return Builder.create().mergeFrom(prototype);
		}

		public MessageLite.Builder toBuilder() {
			return Builder.create().mergeFrom(this);
		}

		/**
		 * Collects startMillis (bit 1) and endMillis (bit 2) for a TimeRange.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder implements TimeRangeOrBuilder {
			private Builder() {
			}

			private int bitField0_;
			private long startMillis;
			private long endMillis;

			static Builder create() {
				return new Builder();
			}

			private Builder copyBuilder() {
				// Snapshot merged into a fresh builder; this builder is unchanged.
				return new Builder().mergeFrom(buildPartial());
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			public TimeRange buildPartial() {
				// Copies both values and carries each presence bit unchanged. Example: builder
				// bits 2 give message bits 2.
				TimeRange result = new TimeRange(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.startMillis = startMillis;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.endMillis = endMillis;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			// Reads fields until the end of input or an unhandled tag.
			private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						// End of input; the fields read so far are kept.
						return this;
					default: {
						if (!parseUnknownField(input, extensionRegistry, tag)) {
							return this;
						}
						break;
					}
					case 8: {
						bitField0_ |= 0x00000001;
						// Tag 8 is field 1 as a varint; a repeat overwrites it.
						startMillis = input.readUInt64();
						break;
					}
					case 16: {
						bitField0_ |= 0x00000002;
						endMillis = input.readUInt64();
						break;
					}
					}
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				// Stream entry points a and b both delegate to readFrom.
				return readFrom(input, extensionRegistry);
			}

			@Override
			public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return readFrom(input, extensionRegistry);
			}

			@Override
			public Object clone() {
				return copyBuilder();
			}

			public Builder mergeFrom(TimeRange other) {
				// The default instance returns early; otherwise present values overwrite this
				// builder's.
				if (other == TimeRange.getDefaultInstance())
					return this;
				if (other.hasStartMillis()) {
					setStartMillis(other.getStartMillis());
				}
				if (other.hasEndMillis()) {
					setEndMillis(other.getEndMillis());
				}
				return this;
			}

			public Builder setStartMillis(long value) {
				// Marks startMillis present even for 0.
				bitField0_ |= 0x00000001;
				startMillis = value;
				return this;
			}

			public Builder setEndMillis(long value) {
				bitField0_ |= 0x00000002;
				endMillis = value;
				return this;
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			public TimeRange build() {
				// buildPartial with the initialization check, which passes.
				TimeRange result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copyBuilder();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copyBuilder();
			}

			@Override
			public GeneratedMessageLite c() {
				return TimeRange.getDefaultInstance();
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return TimeRange.getDefaultInstance();
			}
		}

		@Override
		public boolean isInitialized() {
			// The cache is only ever set to 1, so this returns true.
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public int getSerializedSize() {
			// Computes the size once. Example: startMillis 1 costs 2 and endMillis 16384 costs 1 +
			// 3 = 4, for a total of 6.
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeUInt64Size(1, startMillis);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeUInt64Size(2, endMillis);
			}
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		protected final Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Caches the size, then writes both fields when present.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeUInt64(1, startMillis);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeUInt64(2, endMillis);
			}
		}
	}

	public static interface TimeRangeOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * Holds startMillis (field 1) and a repeated list of ids (field 2), both unsigned 64-bit. The
	 * default instance is assigned in the static block at the end of the class.
	 */
	public static final class IdList extends GeneratedMessageLite implements IdListOrBuilder2 {
		/**
		 * Assigned in the static block at the end of the class and skipped by identity in
		 * mergeFrom.
		 */
		private static final IdList defaultInstance;

		public static IdList.Builder newBuilder(IdList prototype) {
			// Builder pre-filled from prototype; it may share its ids list until it appends.
			return IdList.Builder.create().mergeFrom(prototype);
		}

		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static IdList getDefaultInstance() {
			return defaultInstance;
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeUInt64Size(1, startMillis);
			}
			{
				int dataSize = 0;
				for (int i = 0; i < ids.size(); i++) {
					dataSize += CodedOutputStream.computeUInt64SizeNoTag(ids.get(i));
				}
				size += dataSize;
				// One key byte per id, matching the unpacked tag 16 that writeTo uses for each
				// element.
				size += 1 * ids.size();
			}
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public boolean isInitialized() {
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		public MessageLite.Builder newBuilderForType() {
			return Builder.create();
		}

		public MessageLite.Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected final Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Caches the size, then writes startMillis when present and each id under its own
			// field-2 key.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeUInt64(1, startMillis);
			}
			for (int i = 0; i < ids.size(); i++) {
				output.writeUInt64(2, ids.get(i));
			}
		}

		public long getStartMillis() {
			return startMillis;
		}

		public boolean hasStartMillis() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		private IdList(IdList.Builder builder) {
			super(builder);
		}

		private IdList() {
		}

		/**
		 * Only bit 1, for startMillis, is used on the message.
		 */
		private int bitField0_;
		private long startMillis;
		/**
		 * Field 2 elements; empty or unmodifiable once built.
		 */
		private List<Long> ids;
		private int memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		/**
		 * Collects startMillis (bit 1) and ids, where bit 2 means ids is a private ArrayList.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder implements IdListOrBuilder2 {
			private Builder() {
			}

			private int bitField0_;
			private long startMillis;
			private List<Long> ids = Collections.<Long> emptyList();

			static Builder create() {
				return new Builder();
			}

			private void ensureIdsIsMutable() {
				// Copies ids when bit 2 is clear, since it may be shared with a built message.
				if (!((bitField0_ & 0x00000002) == 0x00000002)) {
					ids = new ArrayList<Long>(ids);
					bitField0_ |= 0x00000002;
				}
			}

			// Reads fields until the end of input or an unhandled tag.
			private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						// End of input returns the builder with what was read.
						return this;
					default: {
						if (!parseUnknownField(input, extensionRegistry, tag)) {
							return this;
						}
						break;
					}
					case 8: {
						bitField0_ |= 0x00000001;
						startMillis = input.readUInt64();
						break;
					}
					case 16: {
						// Tag 16 is one unpacked element; the list is made private before the add.
						ensureIdsIsMutable();
						ids.add(input.readUInt64());
						break;
					}
					case 18: {
						// packed ids: read values until the length-delimited limit
						int length = input.pushLimit(input.readRawVarint32());
						// Reads values until the packed run's limit is reached, making the list
						// private before each add, then popLimit restores the outer limit.
						while (input.getBytesUntilLimit() > 0) {
							ensureIdsIsMutable();
							ids.add(input.readUInt64());
						}
						input.popLimit(length);
						break;
					}
					}
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				// Stream entry points a and b both delegate to readFrom.
				return readFrom(input, extensionRegistry);
			}

			@Override
			public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return readFrom(input, extensionRegistry);
			}

			private IdList.Builder copyBuilder() {
				// Snapshot merged into a new builder. buildPartial freezes this builder's list, so
				// both builders copy before appending.
				return new IdList.Builder().mergeFrom(buildPartial());
			}

			public IdList.Builder setStartMillis(long value) {
				// Marks startMillis present even for 0.
				bitField0_ |= 0x00000001;
				startMillis = value;
				return this;
			}

			public IdList.Builder mergeFrom(IdList other) {
				// The default instance returns early. Otherwise a present startMillis overwrites,
				// and other's ids are adopted or appended.
				if (other == IdList.getDefaultInstance())
					return this;
				if (other.hasStartMillis()) {
					setStartMillis(other.getStartMillis());
				}
				if (!other.ids.isEmpty()) {
					// An empty list takes other's list as-is and clears bit 2. Otherwise [1]
					// merged with [2] gives [1, 2].
					if (ids.isEmpty()) {
						ids = other.ids;
						bitField0_ = (bitField0_ & ~0x00000002);
					} else {
						ensureIdsIsMutable();
						ids.addAll(other.ids);
					}
				}
				return this;
			}

			@Override
			public Object clone() {
				return copyBuilder();
			}

			public IdList.Builder addAllIds(Iterable<? extends Long> values) {
				// Makes ids private, then appends every element of values.
				ensureIdsIsMutable();
				GeneratedMessageLite.Builder.addAll(values, ids);
				return this;
			}

			public IdList build() {
				// buildPartial with the initialization check, which passes.
				IdList result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			public IdList buildPartial() {
				// Copies startMillis with its bit, then freezes ids. Example: builder bits 3 give
				// message bits 1, leaving the builder with bits 1.
				IdList result = new IdList(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.startMillis = startMillis;
				// Reads the live field, because the branch also clears bit 2 on the builder.
				if (((bitField0_ & 0x00000002) == 0x00000002)) {
					ids = Collections.unmodifiableList(ids);
					bitField0_ = (bitField0_ & ~0x00000002);
				}
				result.ids = ids;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return IdList.getDefaultInstance();
			}

			@Override
			public boolean isInitialized() {
				return true;
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copyBuilder();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copyBuilder();
			}

			@Override
			public GeneratedMessageLite c() {
				return IdList.getDefaultInstance();
			}
		}

		static {
			// Creates the default instance with startMillis 0 and an empty list, and no presence
			// bits.
			defaultInstance = new IdList();
			defaultInstance.startMillis = 0L;
			defaultInstance.ids = Collections.emptyList();
		}
	}

	/**
	 * Marker interface implemented by IdList and its Builder.
	 */
	public static interface IdListOrBuilder2 extends MessageLiteOrBuilder {
	}

  /**
   * Holds value (field 1) and a repeated list values (field 2), both unsigned 64-bit. It
   * implements IdListOrBuilder, while IdList uses IdListOrBuilder2.
   */
  public static final class IdList2 extends
      GeneratedMessageLite implements
      IdListOrBuilder {
    /**
     * Assigned in the static block just below; mergeFrom skips it by identity.
     */
    private static final IdList2 defaultInstance;

    static {
      // Creates the default instance with value 0 and an empty list. Its bitField stays 0.
      defaultInstance = new IdList2();
      defaultInstance.value = 0L;
      defaultInstance.values = Collections.emptyList();
    }
    /**
     * Only bit 1, for value, is used on the message.
     */
    private int bitField;
    private long value;
    public final boolean hasValue() {
      return ((bitField & 1) == 1);
    }
    public final long getValue() {
      return value;
    }
    /**
     * Field 2 elements; empty or unmodifiable once built.
     */
    private List<Long> values;
    private IdList2(Builder builder) {
      // Forwards the builder; buildPartial assigns the fields.
      super(builder);
    }
    private IdList2() {
    }
    public static IdList2 getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    private int memoizedIsInitialized = -1;
    /**
     * The cache is only ever set to 1, so this returns true.
     */
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    /**
     * Computes the size once. Example: value 1 costs 2, and values [1000] cost 2 + 1 = 3, for a
     * total of 5.
     */
    public final int getSerializedSize() {
      int serialized = memoizedSerializedSize;
      if (serialized != -1) return serialized;

      serialized = 0;
      if (((bitField & 1) == 1)) {
        serialized += CodedOutputStream.computeUInt64Size(1, value);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < values.size(); i++) {
          dataSize += CodedOutputStream.computeUInt64SizeNoTag(values.get(i));
        }
        serialized += dataSize;
        // One key byte per element for the unpacked tag 16 that writeTo uses.
        serialized += 1 * values.size();
      }
      memoizedSerializedSize = serialized;
      return serialized;
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
      // Caches the size, then writes value when present and each list element under its own
      // field-2 key.
      getSerializedSize();
      if (((bitField & 1) == 1)) {
        stream.writeUInt64(1, value);
      }
      for (int i = 0; i < values.size(); i++) {
        stream.writeUInt64(2, values.get(i));
      }
    }

    protected final Object writeReplace() {
      return super.writeReplace();
    }

    /**
     * Creates builders directly through the private constructor.
     */
    public static Builder newBuilder() { return new Builder(); }
    public static Builder newBuilder(IdList2 prototype) {
      // Builder merged from prototype; it may share its list until it appends.
      return newBuilder().mergeFrom(prototype);
    }
    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    /**
     * Collects value (bit 1) and values, where bit 2 means values is a private ArrayList.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
      implements
        IdListOrBuilder {
      private Builder() {}
      private Builder copy() {
        // Snapshot merged into a new builder. buildPartial freezes this builder's list, so both
        // builders copy before appending.
        return new Builder().mergeFrom(buildPartial());
      }
      private int bitField;
      
      private long value;
      public final Builder setValue(long value) {
        // Marks value present even for 0.
        bitField |= 1;
        this.value = value;
        return this;
      }
      
      private List<Long> values = Collections.emptyList();
      private void ensureValuesMutable() {
        // Copies the list when bit 2 is clear, since it may still be shared with a built message.
        if ((bitField & 2) != 2)
          {
          values = new ArrayList<Long>(values);
          bitField |= 2;
        }
      }
      public final Builder addAllValues(Iterable<? extends Long> values) {
        // The parameter shadows the field, so this.values names the builder's list; it is made
        // private before the library's addAll appends to it.
        ensureValuesMutable();
        GeneratedMessageLite.Builder.addAll(values, this.values);
        return this;
      }

      public final IdList2 build() {
        // buildPartial with the initialization check, which passes.
        IdList2 result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result);

        return result;
      }

      public final IdList2 buildPartial() {
        // Copies value and its bit, then freezes the list. Example: builder bits 3 give message
        // bits 1, and bit 2 is cleared on the builder.
        IdList2 result = new IdList2(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 1) == 1)) 
        {
          to_bitField |= 1;
        }
        result.value = value;
        if (((bitField & 2) == 2)) {
          // Wraps the list so the message is not changed by later builder appends, which copy
          // first because bit 2 is now clear.
          values = Collections.unmodifiableList(values);
          bitField &= ~2;
        }
        result.values = values;
        result.bitField = to_bitField;
        return result;
      }

      public final Builder mergeFrom(IdList2 other) {
        // getDefaultInstance here resolves to IdList2's static method, so merging the default
        // instance is a no-op.
        if (other == getDefaultInstance()) return this;
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        if (!other.values.isEmpty()) {
          // An empty builder list takes other's list as-is and clears bit 2; otherwise other's
          // elements are appended.
          if (values.isEmpty()) {
            values = other.values;
            bitField = (bitField & ~2);
          } else {
            ensureValuesMutable();
            values.addAll(other.values);
          }
        }
        return this;
      }

      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
          {
        // Stream entry points a and b both delegate to parseFromStream.
        return parseFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
          {
        return parseFromStream(input, extensionRegistry);
      }
      private Builder parseFromStream(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
          {
        // break leaves only the switch, so the loop reads the next tag. Tag 0 and a false
        // parseUnknownField return the builder.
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
              bitField |= 1;
              value = input.readUInt64();
              break;
            }
            case 16: {
              // Tag 16 is one unpacked element; the list is made private first.
              ensureValuesMutable();
              values.add(input.readUInt64());
              break;
            }
            case 18: {
              // packed encoding of field 2
              int length = input.pushLimit(input.readRawVarint32());
              // Reads packed elements until the limit, appending each in order.
              while (input.getBytesUntilLimit() > 0) {
                long element = input.readUInt64();
                ensureValuesMutable();
                values.add(element);
              }
              input.popLimit(length);
              break;
            }
          }
        }
      }

      @Override
      public final GeneratedMessageLite c() {
        // Returns IdList2's shared default message.
        return getDefaultInstance();
      }

      @Override
      public final Object clone() {
        // clone, d and e return an independent builder from copy.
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
  }

  /**
   * Marker interface implemented by IdList2 and its Builder.
   */
  public interface IdListOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Holds a single optional unsigned 64-bit value (field 1).
   */
  public static final class Counter extends
      GeneratedMessageLite implements
      CounterOrBuilder {
    // Use Counter.newBuilder() to construct.
    private Counter(Builder builder) {
      // Forwards the builder; buildPartial sets the field.
      super(builder);
    }
    private Counter() {
    }
    /**
     * Assigned in the static block at the end of the class.
     */
    private static final Counter defaultInstance;
    public static Counter getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bit 1 records that value was set.
     */
    private int bitField;
    private long value;
    public final boolean hasValue() {
      return ((bitField & 1) == 1);
    }
    public final long getValue() {
      return value;
    }

    private int memoizedIsInitialized = -1;
    /**
     * The cache is only ever set to 1, so this returns true.
     */
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    /**
     * Computes the size once: 0 bytes when value is absent, and key plus varint when present. For
     * example, value 0 with its bit set costs 2.
     */
    public final int getSerializedSize() {
      int serialized = memoizedSerializedSize;
      if (serialized != -1) return serialized;

      serialized = 0;
      if (((bitField & 1) == 1)) {
        serialized += CodedOutputStream.computeUInt64Size(1, value);
      }
      memoizedSerializedSize = serialized;
      return serialized;
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
      // Caches the size, then writes value when present.
      getSerializedSize();
      if (((bitField & 1) == 1)) {
        stream.writeUInt64(1, value);
      }
    }

    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static Builder newBuilder() { return new Builder(); }
    /**
     * Builder pre-filled from prototype.
     */
    public static Builder newBuilder(Counter prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    /**
     * Collects value, marked by bit 1, for a Counter.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
      implements
        CounterOrBuilder {
      private Builder() {}
      private Builder copy() {
        // Snapshot merged into a fresh builder; this builder is unchanged.
        return new Builder().mergeFrom(buildPartial());
      }
      private int bitField;
      
      private long value;
      public final Builder setValue(long value) {
        // Marks value present even for 0.
        bitField |= 1;
        this.value = value;
        return this;
      }
      

      public final Counter build() {
        // buildPartial with the initialization check, which passes.
        Counter result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result);

        return result;
      }

      public final Counter buildPartial() {
        // Copies value and carries bit 1 when set.
        Counter result = new Counter(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 1) == 1)) 
        {
          to_bitField |= 1;
        }
        result.value = value;
        result.bitField = to_bitField;
        return result;
      }

      public final Builder mergeFrom(Counter other) {
        // The default instance returns early; otherwise a present value overwrites this builder's.
        if (other == getDefaultInstance()) return this;
        if (other.hasValue()) {
          setValue(other.getValue());
        }

        return this;
      }

      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
          {
        return parseFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
          {
        return parseFromStream(input, extensionRegistry);
      }
      private Builder parseFromStream(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
          {
        // Only tag 8 (field 1) is read. Other tags go to parseUnknownField, and tag 0 or a false
        // result ends the loop.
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
              bitField |= 1;
              value = input.readUInt64();
              break;
            }
          }
        }
      }

      @Override
      public final GeneratedMessageLite c() {
        return getDefaultInstance();
      }

      @Override
      public final Object clone() {
        // clone, d and e return an independent builder from copy.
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

    static {
      // Creates the default instance with value 0 and no presence bit.
      defaultInstance = new Counter();
      defaultInstance.value = 0L;
    }
  }

  /**
   * Marker interface implemented by Counter and its Builder.
   */
  public interface CounterOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Holds value (field 1, unsigned 64-bit), flag (field 2, bool) and a repeated unsigned 64-bit
   * list values (field 3). It implements PushOrBuilder.
   */
  public static final class Snapshot extends
      GeneratedMessageLite implements
      PushOrBuilder {
    /**
     * Assigned in the static block just below; merges skip it by identity.
     */
    private static final Snapshot defaultInstance;

    static {
      // Creates the default instance with zero, false and an empty list, and no presence bits.
      defaultInstance = new Snapshot();
      defaultInstance.value = 0L;
      defaultInstance.flag = false;
      defaultInstance.values = Collections.emptyList();
    }
    /**
     * Presence bits on the message: 1 value, 2 flag.
     */
    private int bitField;
    private long value;
    public final boolean hasValue() {
      return ((bitField & 1) == 1);
    }
    public final long getValue() {
      return value;
    }
    private boolean flag;
    public final boolean hasFlag() {
      return ((bitField & 2) == 2);
    }
    public final boolean getFlag() {
      return flag;
    }
    /**
     * Field 3 elements; empty or unmodifiable once built.
     */
    private List<Long> values;
    private Snapshot(Builder builder) {
      // Forwards the builder; buildPartial assigns the fields.
      super(builder);
    }
    private Snapshot() {
    }
    public static Snapshot getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    private int memoizedIsInitialized = -1;
    /**
     * The cache is only ever set to 1, so this returns true.
     */
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    /**
     * Computes the size once. Example: value 1 costs 2, flag costs 2, and values [1, 1] cost 2
     * plus 2 key bytes, for a total of 8.
     */
    public final int getSerializedSize() {
      int serialized = memoizedSerializedSize;
      if (serialized != -1) return serialized;

      serialized = 0;
      if (((bitField & 1) == 1)) {
        serialized += CodedOutputStream.computeUInt64Size(1, value);
      }
      if (((bitField & 2) == 2)) {
        serialized += CodedOutputStream.computeBoolSize(2, flag);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < values.size(); i++) {
          dataSize += CodedOutputStream.computeUInt64SizeNoTag(values.get(i));
        }
        serialized += dataSize;
        // One key byte per element, since field 3's unpacked key, 24, fits in a single byte.
        serialized += 1 * values.size();
      }
      memoizedSerializedSize = serialized;
      return serialized;
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
      // Caches the size, then writes value and flag when present and each element under its own
      // field-3 key.
      getSerializedSize();
      if (((bitField & 1) == 1)) {
        stream.writeUInt64(1, value);
      }
      if (((bitField & 2) == 2)) {
        stream.writeBool(2, flag);
      }
      for (int i = 0; i < values.size(); i++) {
        stream.writeUInt64(3, values.get(i));
      }
    }

    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static Builder newBuilder() { return new Builder(); }
    public static Builder newBuilder(Snapshot prototype) {
      // Builder merged from prototype; it may share its list until it appends.
      return newBuilder().mergeFrom(prototype);
    }
    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    /**
     * Collects value (bit 1), flag (bit 2) and values, where bit 4 means values is a private
     * ArrayList.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder
      implements
        PushOrBuilder {
      private Builder() {}
      private Builder copy() {
        // Snapshot merged into a new builder. buildPartial freezes this builder's list, so both
        // builders copy before appending.
        return new Builder().mergeFrom(buildPartial());
      }
      private int bitField;
      
      private long value;
      public final Builder setValue(long value) {
        bitField |= 1;
        this.value = value;
        return this;
      }
      
      private boolean flag;
      public final Builder setFlag(boolean value) {
        // Marks flag present, so false is still written.
        bitField |= 2;
        flag = value;
        return this;
      }
      
      private List<Long> values = Collections.emptyList();
      private void ensureValuesMutable() {
        // Copies the list when bit 4 is clear, since it may be shared with a built message.
        if ((bitField & 4) != 4)
          {
          values = new ArrayList<Long>(values);
          bitField |= 4;
        }
      }
      public final Builder addAllValues(Iterable<? extends Long> values) {
        // Makes the list private, then appends every element through the library's addAll;
        // this.values is the field, values the argument.
        ensureValuesMutable();
        GeneratedMessageLite.Builder.addAll(values, this.values);
        return this;
      }

      public final Snapshot build() {
        // buildPartial with the initialization check, which passes.
        Snapshot result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result);

        return result;
      }

      public final Snapshot buildPartial() {
        // Copies value and flag with their bits, then freezes the list. Example: builder bits 7
        // give message bits 3 and leave the builder with bits 3.
        Snapshot result = new Snapshot(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 1) == 1)) 
        {
          to_bitField |= 1;
        }
        result.value = value;
        if (((from_bitField & 2) == 2)) 
        {
          to_bitField |= 2;
        }
        result.flag = flag;
        // Reads the live bit, because this branch also clears bit 4 on the builder.
        if (((bitField & 4) == 4)) {
          values = Collections.unmodifiableList(values);
          bitField &= ~4;
        }
        result.values = values;
        result.bitField = to_bitField;
        return result;
      }

      public final Builder mergeFrom(Snapshot other) {
        // The default instance returns early. Otherwise present scalars overwrite, and other's
        // list is adopted or appended.
        if (other == getDefaultInstance()) return this;
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        if (other.hasFlag()) {
          setFlag(other.getFlag());
        }
        if (!other.values.isEmpty()) {
          // An empty list here takes other's list as-is and clears bit 4; otherwise other's
          // elements go after the existing ones.
          if (values.isEmpty()) {
            values = other.values;
            bitField = (bitField & ~4);
          } else {
            ensureValuesMutable();
            values.addAll(other.values);
          }
        }
        return this;
      }

      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
          {
        // Stream entry points a and b both delegate to parseFromStream.
        return parseFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
          {
        return parseFromStream(input, extensionRegistry);
      }
      private Builder parseFromStream(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
          {
        // Tags 8 and 16 are the scalars, 24 one list element and 26 a packed run. break continues
        // the loop, and tag 0 or a false parseUnknownField returns.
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
              bitField |= 1;
              value = input.readUInt64();
              break;
            }
            case 16: {
              bitField |= 2;
              flag = input.readBool();
              break;
            }
            case 24: {
              ensureValuesMutable();
              values.add(input.readUInt64());
              break;
            }
            case 26: {
              // packed encoding of field 3
              int length = input.pushLimit(input.readRawVarint32());
              // Reads packed values until the limit, making the list private before each add.
              while (input.getBytesUntilLimit() > 0) {
                long element = input.readUInt64();
                ensureValuesMutable();
                values.add(element);
              }
              input.popLimit(length);
              break;
            }
          }
        }
      }

      @Override
      public final GeneratedMessageLite c() {
        return getDefaultInstance();
      }

      @Override
      public final Object clone() {
        // clone, d and e return an independent builder from copy.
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
  }

  /**
   * Marker interface implemented by Snapshot and its Builder.
   */
  public interface PushOrBuilder extends MessageLiteOrBuilder {
  }

    public interface LoginOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker interface implemented by TimedPayload and its Builder.
     */
    public interface TimedPayloadOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds seven optional fields: startTime, endTime and duration (fields 1 to 3, unsigned
     * 64-bit), code (field 4, unsigned 32-bit), payload (field 5, bytes), offset and limit (fields
     * 6 and 7, unsigned 64-bit). Presence bits run 1, 2, 4 up to 64 in the same order in builder
     * and message.
     */
    public static final class DetailedRecord
            extends GeneratedMessageLite
            implements DetailedRecordOrBuilder {

        /**
         * Assigned in the static block and reset by initFields; merges skip it by identity.
         */
        private static final DetailedRecord defaultInstance;

        // 字段存在位图
        private int bitField0_;

        private long startTime_;

        private long endTime_;

        private long duration_;

        private int code_;

        /**
         * ByteString.EMPTY on the default instance; otherwise whatever the builder held.
         */
        private ByteString payload_;

        // 序列化缓存
        private int memoizedSerializedSize = -1;

        private long offset_;

        private long limit_;

        static {
            // Creates the default instance and resets every field through initFields. The caches
            // keep their initializers.
            defaultInstance = new DetailedRecord();
            defaultInstance.initFields();
        }

        private DetailedRecord(Builder builder) {
            // Forwards the builder; buildPartial sets the fields.
            super(builder);
        }

        private DetailedRecord() {
        }

        /**
         * Sets every field to zero or empty. It is called only from the static block, for the
         * default instance.
         */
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
            // Builder pre-filled from source.
            return new Builder().mergeFrom(source);
        }

        public static DetailedRecord getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final boolean hasStartTime() {
            // Tests bit 1, so a startTime explicitly set to 0 reports present.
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
            // Computes the size once. Example: startTime 1000, endTime 2000 and duration 1000 cost
            // 1 + 2 = 3 each, and code 0 present costs 2, for a total of 11.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(1, startTime_);
            }

            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeUInt64Size(2, endTime_);
            }

            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeUInt64Size(3, duration_);
            }

            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeUInt32Size(4, code_);
            }

            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, payload_);
            }

            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeUInt64Size(6, offset_);
            }

            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeUInt64Size(7, limit_);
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
            // memoizedIsInitialized is declared further down, but instance field order does not
            // matter here. The cache is only ever set to 1, so this returns true.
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
            // Builder merged from this message.
            return newBuilderFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Caches the size, then writes fields 1 to 7 in order, only those present.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, startTime_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt64(2, endTime_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeUInt64(3, duration_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeUInt32(4, code_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, payload_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeUInt64(6, offset_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeUInt64(7, limit_);
            }
        }

        private int memoizedIsInitialized = -1;

        /**
         * Collects DetailedRecord values. It has setters for every field except limit, which only
         * parseFields and mergeFrom set.
         */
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
             * break continues the loop with the next tag; tag 0 and a false parseUnknownField
             * return the builder. The tags are 8, 16, 24 and 32 for fields 1 to 4, 42 for the
             * byte-string field 5, and 48 and 56 for fields 6 and 7.
             */
            private Builder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {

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
                            bitField0_ |= 0x00000001;
                            startTime_ = input.readUInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            endTime_ = input.readUInt64();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            duration_ = input.readUInt64();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            // readUInt32 keeps the raw 32 bits, so large values appear negative in
                            // the int.
                            code_ = input.readUInt32();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            // readBytes reads a varint length and then that many bytes.
                            payload_ = input.readBytes();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            offset_ = input.readUInt64();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            limit_ = input.readUInt64();
                            break;
                        }
                    }
                }
            }

            private Builder copy() {
                // Snapshot merged into a new builder; this builder is unchanged.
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
                // The default instance returns early; otherwise every present field overwrites
                // this builder's value.
                if (other == getDefaultInstance()) return this;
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
                    // Set inline because the builder has no setter for limit.
                    this.bitField0_ |= 0x00000040;
                    this.limit_ = other.getLimit();
                }
                return this;
            }

            public final Builder setPayload(ByteString value) {
                // Rejects null before setting bit 16.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                payload_ = value;
                return this;
            }

            public final DetailedRecord build() {
                // buildPartial with the initialization check, which passes.
                DetailedRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite registry) {
                // Stream entry points a and b both delegate to parseFields.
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

            public final DetailedRecord buildPartial() {
                // Copies all seven fields and carries each presence bit unchanged. Example:
                // builder bits 17 (startTime, payload) give message bits 17.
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

            @Override
            public final GeneratedMessageLite c() {
                return getDefaultInstance();
            }

            @Override
            public final Object clone() {
                // clone, d and e return an independent builder from copy.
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

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Marker interface implemented by DetailedRecord and its Builder.
     */
    public interface DetailedRecordOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Holds one optional signed 64-bit timestamp (field 1), read and written as int64. Negative
     * values therefore take ten varint bytes.
     */
    public static final class TimestampMessage extends GeneratedMessageLite implements EventOrBuilder {

        /**
         * Collects the timestamp, marked by bit 1.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder
                implements EventOrBuilder {

            private int bitField0_;

            private long timestamp_;

            private Builder() {
            }

            /**
             * Only tag 8 is read. break continues the loop, and tag 0 or a false parseUnknownField
             * returns the builder.
             */
            private Builder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {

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
                            bitField0_ |= 0x00000001;
                            // readInt64 keeps the sign, unlike the unsigned reads used elsewhere
                            // in this file.
                            timestamp_ = input.readInt64();
                            break;
                        }
                    }
                }
            }

            private Builder copy() {
                // Snapshot merged into a fresh builder.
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
                // The default instance returns early; otherwise a present timestamp overwrites
                // this builder's.
                if (other == TimestampMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                return this;
            }

            public final TimestampMessage build() {
                // buildPartial with the initialization check, which passes.
                TimestampMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final AbstractMessageLite.Builder a(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Stream entry points a and b both delegate to parseFields.
                return parseFields(input, extensionRegistry);
            }

            public final TimestampMessage buildPartial() {
                // Copies the timestamp and carries bit 1 when set.
                TimestampMessage result = new TimestampMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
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
            // Forwards the builder; buildPartial sets the field.
            super(builder);
        }

        private static final TimestampMessage defaultInstance;

        static {
            // Creates the default instance and zeroes its timestamp. Its presence bit stays clear.
            defaultInstance = new TimestampMessage();
            defaultInstance.initFields();
        }

        private TimestampMessage() {
        }

        private void initFields() {
            // Called only from the static block, for the default instance.
            timestamp_ = 0L;
        }

        public static Builder newBuilderFrom(TimestampMessage source) {
            // Builder pre-filled from source.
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
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt64Size(1, timestamp_);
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
            // Caches the size, then writes the timestamp as int64 when present.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, timestamp_);
            }
        }
    }

    /**
     * Holds timestamp (field 1, unsigned 64-bit) and payload (field 2, bytes) with presence bits 1
     * and 2.
     */
    public static final class TimedPayload extends GeneratedMessageLite implements TimedPayloadOrBuilder {

        /**
         * Collects timestamp (bit 1) and payload (bit 2) for a TimedPayload.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder
                implements TimedPayloadOrBuilder {

            private int bitField0_;

            private long timestamp_;

            private ByteString payload_ = ByteString.EMPTY;

            private Builder() {
            }

            /**
             * Tag 8 is the timestamp and tag 18 the length-prefixed payload. break continues the
             * loop, and tag 0 or a false parseUnknownField returns.
             */
            private Builder parseFields(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {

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
                            bitField0_ |= 0x00000001;
                            timestamp_ = input.readUInt64();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            payload_ = input.readBytes();
                            break;
                        }
                    }
                }
            }

            private Builder copy() {
                // Snapshot merged into a fresh builder.
                return new Builder().mergeFrom(buildPartial());
            }

            public final Builder setTimestamp(long value) {
                bitField0_ |= 0x00000001;
                timestamp_ = value;
                return this;
            }

            public final Builder mergeFrom(
                    TimedPayload other) {
                // The default instance returns early; otherwise present fields overwrite this
                // builder's.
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
                // Rejects null before setting bit 2.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                payload_ = value;
                return this;
            }

            public final TimedPayload build() {
                // buildPartial with the initialization check, which passes.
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
                // Copies both fields and carries each bit unchanged. Example: builder bits 2 give
                // message bits 2.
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
            // Creates the default instance; initFields sets the timestamp to 0 and the payload to
            // empty.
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
            // Builder pre-filled from source.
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
            // Computes the size once. Example: timestamp 1 costs 2, and an empty payload that is
            // present still costs 1 + 1 + 0 = 2, for a total of 4.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeUInt64Size(1, timestamp_);
            }

            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2, payload_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean hasPayload() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * EMPTY on the default instance; otherwise the builder's value, which is non-null.
         */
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
            // Caches the size, then writes the timestamp and payload when present.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, timestamp_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, payload_);
            }
        }
    }

	public interface BytesRecordOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * Marker interface implemented by Logout and its LongValueBuilder.
	 */
	public interface LongValueOrBuilder extends MessageLiteOrBuilder {
	}

	/**
	 * Holds value (field 1, signed 64-bit) and three byte strings: firstBytes, secondBytes and
	 * thirdBytes in fields 2 to 4. Presence bits run 1, 2, 4, 8 in both builder and message.
	 */
	public static final class BytesRecord extends GeneratedMessageLite
			implements BytesRecordOrBuilder {
		/**
		 * Collects the four BytesRecord fields with one presence bit each.
		 */
		public static final class BytesRecordBuilder extends GeneratedMessageLite.Builder
				implements BytesRecordOrBuilder {
			private BytesRecordBuilder() {
				return;
			}

			static BytesRecordBuilder create() {
				// Factory used by newBuilder and newBuilderForType.
				return new BytesRecordBuilder();
			}

			private BytesRecordBuilder copy() {
				// Snapshot merged into a new builder; this builder is unchanged.
				return new BytesRecordBuilder().mergeFrom(buildPartial());
			}

			private BytesRecordBuilder parseFields(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				// Reads tags until an exit. default comes first and has no break, so when
				// parseUnknownField returns false control falls into case 0 and returns. A true
				// result continues with the next tag, and break in the field cases also loops
				// again.
				do {
					int tag;
					tag = codedinputstream.readTag();
					switch (tag) {
					default:
						if (parseUnknownField(codedinputstream, extensionregistrylite, tag))
							continue;
					case 0:
						return this;

					case 8:
						bitField |= 1;
						// readInt64 keeps the sign, matching the int64 sizing and writing in the
						// message.
						value = codedinputstream.readInt64();
						break;

					case 18:
						bitField |= 2;
						// Tags 18, 26 and 34 are fields 2, 3 and 4 as length-prefixed byte
						// strings; a repeat overwrites the earlier value.
						firstBytes = codedinputstream.readBytes();
						break;

					case 26:
						bitField |= 4;
						secondBytes = codedinputstream.readBytes();
						break;

					case 34:
						bitField |= 8;
						thirdBytes = codedinputstream.readBytes();
						break;
					}
				} while (true);

			}

			public BytesRecord build() {
				// buildPartial with the initialization check, which passes.
				BytesRecord result = buildPartial();
				if (result.isInitialized()) {
					return result;
				} else {
					throw newUninitializedMessageException(result);
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			public BytesRecord buildPartial() {
				// Copies every field and carries each bit. toBits = 1 has the same effect as |= 1,
				// because toBits is still 0. Example: builder bits 5 give message bits 5.
				BytesRecord bytesrecord = new BytesRecord(this, (byte) 0);
				int fromBits = bitField;
				int toBits = 0;
				if ((fromBits & 1) == 1)
					toBits = 1;
				bytesrecord.value = value;
				if ((fromBits & 2) == 2)
					toBits |= 2;
				bytesrecord.firstBytes = firstBytes;
				if ((fromBits & 4) == 4)
					toBits |= 4;
				bytesrecord.secondBytes = secondBytes;
				if ((fromBits & 8) == 8)
					toBits |= 8;
				bytesrecord.thirdBytes = thirdBytes;
				bytesrecord.bitField = toBits;
				return bytesrecord;
			}

			public BytesRecordBuilder mergeFrom(
					BytesRecord bytesrecord) {
				// The default instance is skipped by identity; otherwise present fields overwrite
				// through the setters.
				if (bytesrecord != BytesRecord.getDefaultInstance()) {
					if (bytesrecord.hasValue())
						setValue(bytesrecord.getValue());
					if (bytesrecord.hasFirstBytes())
						setFirstBytes(bytesrecord.getFirstBytes());
					if (bytesrecord.hasSecondBytes())
						setSecondBytes(bytesrecord.getSecondBytes());
					if (bytesrecord.hasThirdBytes())
						setThirdBytes(bytesrecord.getThirdBytes());
				}
				return this;
			}

			public BytesRecordBuilder setFirstBytes(ByteString bytestring) {
				// Rejects null before setting bit 2; setSecondBytes and setThirdBytes do the same
				// for bits 4 and 8.
				if (bytestring == null) {
					throw new NullPointerException();
				} else {
					bitField |= 2;
					firstBytes = bytestring;
					return this;
				}
			}

			public BytesRecordBuilder setSecondBytes(ByteString bytestring) {
				if (bytestring == null) {
					throw new NullPointerException();
				} else {
					bitField |= 4;
					secondBytes = bytestring;
					return this;
				}
			}

			public BytesRecordBuilder setThirdBytes(ByteString bytestring) {
				if (bytestring == null) {
					throw new NullPointerException();
				} else {
					bitField |= 8;
					thirdBytes = bytestring;
					return this;
				}
			}

			public BytesRecordBuilder setValue(long l) {
				// Marks value present even for 0.
				bitField |= 1;
				value = l;
				return this;
			}

			@Override
			public Object clone() {
				return copy();
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copy();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copy();
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			@Override
			public GeneratedMessageLite c() {
				return BytesRecord.getDefaultInstance();
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return BytesRecord.getDefaultInstance();
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public MessageLite.Builder b(
					CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			private int bitField;
			private long value;
			/**
			 * Byte strings start empty, so an unset one reaches the built message as EMPTY.
			 */
			private ByteString firstBytes = ByteString.EMPTY;
			private ByteString secondBytes = ByteString.EMPTY;
			private ByteString thirdBytes = ByteString.EMPTY;
		}

		/**
		 * Assigned in the static block below.
		 */
		private static final BytesRecord defaultInstance;
		private int bitField;
		private long value;
		private ByteString firstBytes;
		private ByteString secondBytes;
		private ByteString thirdBytes;
		/**
		 * No initializer: both constructors set this and memoizedSerializedSize to -1. Left at 0,
		 * isInitialized would report false and getSerializedSize would return 0.
		 */
		private int memoizedIsInitialized;
		private int memoizedSerializedSize;

		static {
			// Creates the default instance with value 0 and three empty byte strings, and no
			// presence bits.
			defaultInstance = new BytesRecord();
			defaultInstance.value = 0L;
			defaultInstance.firstBytes = ByteString.EMPTY;
			defaultInstance.secondBytes = ByteString.EMPTY;
			defaultInstance.thirdBytes = ByteString.EMPTY;
		}

		public static BytesRecordBuilder newBuilder() {
			return BytesRecordBuilder.create();
		}

		public static BytesRecordBuilder newBuilder(
				BytesRecord bytesrecord) {
			// Builder pre-filled from the given record.
			return BytesRecordBuilder.create().mergeFrom(bytesrecord);
		}

		public static BytesRecord getDefaultInstance() {
			return defaultInstance;
		}

		private BytesRecord() {
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		private BytesRecord(
				BytesRecordBuilder bytesrecordbuilder) {
			// Forwards the builder, then sets both caches to not-computed.
			super(bytesrecordbuilder);
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		BytesRecord(BytesRecordBuilder bytesrecordbuilder, byte unused) {
			// Constructor used by buildPartial; the byte only picks the overload.
			this(bytesrecordbuilder);
		}

		public long getValue() {
			return value;
		}

		public ByteString getFirstBytes() {
			return firstBytes;
		}

		public ByteString getSecondBytes() {
			return secondBytes;
		}

		public ByteString getThirdBytes() {
			return thirdBytes;
		}

		public boolean hasValue() {
			// Tests bit 1, so a value explicitly set to 0 reports present.
			return (bitField & 1) == 1;
		}

		public boolean hasFirstBytes() {
			return (bitField & 2) == 2;
		}

		public boolean hasSecondBytes() {
			return (bitField & 4) == 4;
		}

		public boolean hasThirdBytes() {
			return (bitField & 8) == 8;
		}

		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public int getSerializedSize() {
			// Computes the size once. Example: value 1 costs 2, a 3-byte firstBytes costs 5, and
			// an empty secondBytes that is present costs 2, for a total of 9. A negative value
			// costs 11 on its own.
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((bitField & 1) == 1)
				size = CodedOutputStream.computeInt64Size(1, value);
			if ((bitField & 2) == 2)
				size += CodedOutputStream.computeBytesSize(2, firstBytes);
			if ((bitField & 4) == 4)
				size += CodedOutputStream.computeBytesSize(3, secondBytes);
			if ((bitField & 8) == 8)
				size += CodedOutputStream.computeBytesSize(4, thirdBytes);
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public final boolean isInitialized() {
			// Returns the cache after the first call, which stores 1.
			int initialized = memoizedIsInitialized;
			if (initialized != -1) {
				return initialized == 1;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public MessageLite.Builder newBuilderForType() {
			return BytesRecordBuilder.create();
		}

		public MessageLite.Builder toBuilder() {
			// Builder merged from this message.
			return BytesRecordBuilder.create().mergeFrom(this);
		}

		@Override
		protected Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream codedoutputstream)
				throws IOException {
			// Caches the size, then writes fields 1 to 4 when present.
			getSerializedSize();
			if ((bitField & 1) == 1)
				codedoutputstream.writeInt64(1, value);
			if ((bitField & 2) == 2)
				codedoutputstream.writeBytes(2, firstBytes);
			if ((bitField & 4) == 4)
				codedoutputstream.writeBytes(3, secondBytes);
			if ((bitField & 8) == 8)
				codedoutputstream.writeBytes(4, thirdBytes);
		}

	}

	/**
	 * Holds a single optional signed 64-bit value (field 1), with presence bit 1.
	 */
	public static final class Logout extends GeneratedMessageLite
			implements LongValueOrBuilder {
		/**
		 * Collects the value, marked by bit 1, for a Logout.
		 */
		public static final class LongValueBuilder extends GeneratedMessageLite.Builder
				implements LongValueOrBuilder {
			private LongValueBuilder() {
				return;
			}

			static LongValueBuilder create() {
				return new LongValueBuilder();
			}

			private LongValueBuilder copy() {
				// Snapshot merged into a new builder.
				return new LongValueBuilder().mergeFrom(buildPartial());
			}

			private LongValueBuilder parseFields(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				// default, placed first with no break, falls into case 0's return when
				// parseUnknownField gives false. A true result continues the loop, and tag 8 reads
				// the value and loops again.
				do {
					int tag;
					tag = codedinputstream.readTag();
					switch (tag) {
					default:
						if (parseUnknownField(codedinputstream, extensionregistrylite, tag))
							continue;
					case 0:
						return this;

					case 8:
						bitField |= 1;
						value = codedinputstream.readInt64();
						break;
					}
				} while (true);

			}

			public Logout build() {
				// buildPartial with the initialization check, which passes.
				Logout result = buildPartial();
				if (result.isInitialized()) {
					return result;
				} else {
					throw newUninitializedMessageException(result);
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			public Logout buildPartial() {
				// Copies the value and carries bit 1 when set.
				Logout logout = new Logout(this, (byte) 0);
				int fromBits = bitField;
				int toBits = 0;
				if ((fromBits & 1) == 1)
					toBits = 1;
				logout.value = value;
				logout.bitField = toBits;
				return logout;
			}

			public LongValueBuilder mergeFrom(Logout logout) {
				// The default instance is skipped by identity; otherwise a present value
				// overwrites.
				if (logout != Logout.getDefaultInstance()) {
					if (logout.hasValue())
						setValue(logout.getValue());
				}
				return this;
			}

			public LongValueBuilder setValue(long l) {
				// Marks value present even for 0.
				bitField |= 1;
				value = l;
				return this;
			}

			@Override
			public Object clone() {
				return copy();
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copy();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copy();
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			@Override
			public GeneratedMessageLite c() {
				return Logout.getDefaultInstance();
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return Logout.getDefaultInstance();
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public MessageLite.Builder b(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			private int bitField;
			private long value;
		}

		private static final Logout defaultInstance;
		private int bitField;
		private long value;
		/**
		 * No initializer: the constructors set both caches to -1. Otherwise 0 would read as a
		 * cached size of 0 and as not initialized.
		 */
		private int memoizedIsInitialized;
		private int memoizedSerializedSize;

		static {
			// Creates the default instance with value 0 and no presence bit.
			defaultInstance = new Logout();
			defaultInstance.value = 0L;
		}

		public static LongValueBuilder newBuilder() {
			return LongValueBuilder.create();
		}

		public static LongValueBuilder newBuilder(Logout logout) {
			return LongValueBuilder.create().mergeFrom(logout);
		}

		public static Logout getDefaultInstance() {
			return defaultInstance;
		}

		private Logout() {
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		private Logout(LongValueBuilder longvaluebuilder) {
			// Forwards the builder, then marks both caches as not computed.
			super(longvaluebuilder);
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		Logout(LongValueBuilder longvaluebuilder, byte unused) {
			// Constructor used by buildPartial; the byte is ignored.
			this(longvaluebuilder);
		}

		public long getValue() {
			return value;
		}

		public boolean hasValue() {
			return (bitField & 1) == 1;
		}

		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public int getSerializedSize() {
			// Computes the size once. Example: value 5 costs 2 bytes, while value -5 costs 11,
			// because int64 sign-extends.
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			size = 0;
			if ((bitField & 1) == 1)
				size = CodedOutputStream.computeInt64Size(1, value);
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public final boolean isInitialized() {
			// Returns the cache after the first call, which stores 1.
			int initialized = memoizedIsInitialized;
			if (initialized != -1)
				return initialized == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		public MessageLite.Builder newBuilderForType() {
			return LongValueBuilder.create();
		}

		public MessageLite.Builder toBuilder() {
			return LongValueBuilder.create().mergeFrom(this);
		}

		@Override
		protected Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream codedoutputstream)
				throws IOException {
			// Caches the size, then writes the value when present.
			getSerializedSize();
			if ((bitField & 1) == 1)
				codedoutputstream.writeInt64(1, value);
		}

	}

	/**
	 * Holds value (field 1, signed 64-bit), intValue (field 2, signed 32-bit) and a repeated
	 * signed 64-bit list longValues (field 3). It implements StatusOrBuilder.
	 */
	public static final class LongListMessage2 extends GeneratedMessageLite
			implements StatusOrBuilder {
		/**
		 * Collects the fields. Bits 1 and 2 mark value and intValue, and bit 4 means longValues is
		 * a private ArrayList.
		 */
		public static final class LongListMessageBuilder extends GeneratedMessageLite.Builder
				implements StatusOrBuilder {
			private void ensureLongValuesIsMutable() {
				// Copies the list when bit 4 is clear, since it may be the empty list or shared
				// with a built message.
				if ((bitField & 4) != 4) {
					longValues = new ArrayList<>(longValues);
					bitField |= 4;
				}
			}

			private LongListMessageBuilder() {
				// longValues has no field initializer, so the constructor sets it to the immutable
				// empty list.
				longValues = Collections.emptyList();
			}

			static LongListMessageBuilder create() {
				return new LongListMessageBuilder();
			}

			private LongListMessageBuilder copy() {
				// Snapshot merged into a new builder. buildPartial freezes this builder's list, so
				// both builders copy before appending.
				return (new LongListMessageBuilder())
						.mergeFrom(buildPartial());
			}

			private LongListMessageBuilder parseFields(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				// Tags may come in any order: 24 is one list element, 26 a packed run, and 8 and
				// 16 are the scalars. default falls into case 0's return when parseUnknownField
				// gives false.
				do {
					int tag;
					tag = codedinputstream.readTag();
					switch (tag) {
					case 24:
						ensureLongValuesIsMutable();
						longValues.add(Long.valueOf(codedinputstream.readInt64()));
						break;

					case 26:
						// packed encoding: a length-delimited run of values
						int oldLimit = codedinputstream
								.pushLimit(codedinputstream.readRawVarint32());
						// The body calls ensureLongValuesIsMutable and the update clause then adds
						// one value, so each iteration makes the list private and appends. The
						// loop stops when the pushed limit is used up.
						for (; codedinputstream.getBytesUntilLimit() > 0; longValues
								.add(Long.valueOf(codedinputstream.readInt64())))
							ensureLongValuesIsMutable();

						codedinputstream.popLimit(oldLimit);
						break;

					case 8:
						bitField |= 1;
						value = codedinputstream.readInt64();
						break;

					case 16:
						bitField |= 2;
						// readInt32 keeps the sign, matching the int32 sizing and writing.
						intValue = codedinputstream.readInt32();
						break;

					default:
						if (parseUnknownField(codedinputstream, extensionregistrylite, tag))
							continue;
					case 0:
						return this;
					}
				} while (true);
			}

			public LongListMessageBuilder addAllLongValues(
					Iterable<? extends Long> iterable) {
				ensureLongValuesIsMutable();
				GeneratedMessageLite.Builder.addAll(iterable, longValues);
				return this;
			}

			public LongListMessage2 build() {
				// buildPartial with the initialization check, which passes.
				LongListMessage2 result = buildPartial();
				if (result.isInitialized()) {
					return result;
				} else {
					throw newUninitializedMessageException(result);
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			public LongListMessage2 buildPartial() {
				LongListMessage2 result = new LongListMessage2(
						this, (byte) 0);
				int fromBits = bitField;
				int toBits = 0;
				// Starts bits from field 1 and adds bit 2 for intValue. Bit 4 stays on the
				// builder; example: builder bits 7 give message bits 3.
				if ((fromBits & 1) == 1)
					toBits = 1;
				result.value = value;
				if ((fromBits & 2) == 2)
					toBits |= 2;
				result.intValue = intValue;
				// This tests the builder's bitField directly, not the snapshot in fromBits, because
				// the branch also clears bit 4 on the builder.
				if ((bitField & 4) == 4) {
					longValues = Collections.unmodifiableList(longValues);
					bitField &= -5;
				}
				result.longValues = longValues;
				result.bitField = toBits;
				return result;
			}

			public LongListMessageBuilder mergeFrom(
					LongListMessage2 longlistmessage2) {
				// The default instance is skipped by identity; otherwise present scalars
				// overwrite, and other's list is adopted or appended.
				if (longlistmessage2 != LongListMessage2.getDefaultInstance()) {
					if (longlistmessage2.hasValue())
						setValue(longlistmessage2.getValue());
					if (longlistmessage2.hasIntValue())
						setIntValue(longlistmessage2.getIntValue());
					if (!longlistmessage2.longValues.isEmpty())
						if (longValues.isEmpty()) {
							longValues = longlistmessage2.longValues;
							bitField &= -5;
						} else {
							ensureLongValuesIsMutable();
							longValues.addAll(longlistmessage2.longValues);
						}
				}
				return this;
			}

			public LongListMessageBuilder setIntValue(int i) {
				// Marks intValue present even for 0.
				bitField |= 2;
				intValue = i;
				return this;
			}

			public LongListMessageBuilder setValue(long l) {
				bitField |= 1;
				value = l;
				return this;
			}

			@Override
			public Object clone() {
				return copy();
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copy();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copy();
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			@Override
			public GeneratedMessageLite c() {
				return LongListMessage2.getDefaultInstance();
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return LongListMessage2.getDefaultInstance();
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public MessageLite.Builder b(
					CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			private int bitField;
			private long value;
			private int intValue;
			/**
			 * No initializer here; the constructor assigns it.
			 */
			private List<Long> longValues;
		}

		private static final LongListMessage2 defaultInstance;
		private int bitField;
		private long value;
		private int intValue;
		private List<Long> longValues;
		private int memoizedIsInitialized;
		/**
		 * No initializer: the constructors set both caches to -1.
		 */
		private int memoizedSerializedSize;

		static {
			// Creates the default instance with zero values and an empty list, and no presence
			// bits.
			defaultInstance = new LongListMessage2();
			defaultInstance.value = 0L;
			defaultInstance.intValue = 0;
			defaultInstance.longValues = Collections.emptyList();
		}

		public static LongListMessageBuilder newBuilder() {
			return LongListMessageBuilder.create();
		}

		public static LongListMessageBuilder newBuilder(
				LongListMessage2 longlistmessage2) {
			return LongListMessageBuilder.create().mergeFrom(longlistmessage2);
		}

		public static LongListMessage2 getDefaultInstance() {
			return defaultInstance;
		}

		private LongListMessage2() {
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		private LongListMessage2(
				LongListMessageBuilder longlistmessagebuilder) {
			super(longlistmessagebuilder);
			// Forwards the builder, then marks both caches as not computed.
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		LongListMessage2(LongListMessageBuilder longlistmessagebuilder, byte unused) {
			// Constructor used by buildPartial; the byte is ignored.
			this(longlistmessagebuilder);
		}

		public long getValue() {
			return value;
		}

		public int getIntValue() {
			return intValue;
		}

		public boolean hasValue() {
			return (bitField & 1) == 1;
		}

		public boolean hasIntValue() {
			return (bitField & 2) == 2;
		}

		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public int getSerializedSize() {
			int i = 0;
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;
				// Value and intValue are signed, so negatives cost eleven bytes each: intValue -1
				// is sign-extended to a ten-byte varint plus its key.
				if ((bitField & 1) == 1)
					size = CodedOutputStream.computeInt64Size(1, value);
				if ((bitField & 2) == 2)
					size += CodedOutputStream.computeInt32Size(2, intValue);
				int dataSize = 0;
				for (; i < longValues.size(); i++) {
					dataSize += CodedOutputStream.computeInt64SizeNoTag(
							longValues.get(i).longValue());
				}

				// The size() * 1 term is one key byte per element. writeTo gives every element its
				// own field-3 entry, and that key (3 << 3 = 24) fits in one byte. For example,
				// three elements whose values take 1, 2 and 1 bytes give dataSize = 4, and the list
				// adds 4 + 3 = 7 bytes.
				size = size + dataSize + longValues.size() * 1;
				memoizedSerializedSize = size;
				return size;
			}
		}

		@Override
		public final boolean isInitialized() {
			int initialized = memoizedIsInitialized;
			// Returns the cache after the first call, which stores 1.
			if (initialized != -1) {
				return initialized == 1;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public MessageLite.Builder newBuilderForType() {
			return LongListMessageBuilder.create();
		}

		public MessageLite.Builder toBuilder() {
			// Builder merged from this message.
			return LongListMessageBuilder.create().mergeFrom(this);
		}

		@Override
		protected Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream codedoutputstream)
				throws IOException {
			// Caches the size, then writes the scalars when present and each list element under
			// its own field-3 key.
			getSerializedSize();
			if ((bitField & 1) == 1)
				codedoutputstream.writeInt64(1, value);
			if ((bitField & 2) == 2)
				codedoutputstream.writeInt32(2, intValue);
			for (int i = 0; i < longValues.size(); i++) {
				codedoutputstream.writeInt64(3, longValues.get(i).longValue());
			}

		}
	}

    /**
     * Holds a single optional signed 64-bit value (field 1), with presence bit 1.
     */
    public static final class Header
            extends GeneratedMessageLite
            implements Messages.HeaderOrBuilder {
        /**
         * Shared default message, skipped by identity in mergeFrom.
         */
        private static final Header defaultInstance = new Header();
        private int bitField;
        private long value;

        static {
            defaultInstance.value = 0L;
        }

        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Header() {
        }

        private Header(HeaderBuilder builder) {
            // Forwards the builder; buildPartial sets the field.
            super(builder);
        }

        Header(HeaderBuilder builder, byte unused) {
            // Constructor used by buildPartial; the byte is ignored.
            this(builder);
        }

        public static Header getDefaultInstance() {
            return defaultInstance;
        }

        public static HeaderBuilder newBuilder() {
            return HeaderBuilder.create();
        }

        public static HeaderBuilder newBuilder(Header prototype) {
            // Builder pre-filled from prototype.
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Collects the value, marked by bit 1, for a Header.
         */
        public static final class HeaderBuilder
                extends GeneratedMessageLite.Builder
                implements Messages.HeaderOrBuilder {
            private int bitField;
            private long value;
        
            private HeaderBuilder() {
            }
        
            /**
             * Only tag 8 is read, as a signed int64. Tag 0 returns the builder, and other tags are
             * handled under default.
             */
            private HeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            bitField |= 1;
                            value = input.readInt64();
                            break;
                        default:
                            // Any tag not listed goes to parseUnknownField. When that returns
                            // false, parsing stops early and the fields read so far are kept.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            // Factory for a fresh, empty builder.
            static HeaderBuilder create() {
                return new HeaderBuilder();
            }
            
            private HeaderBuilder copy() {
                // The Header argument selects the public mergeFrom overload, not the private
                // stream reader of the same name.
                return new HeaderBuilder().mergeFrom(buildPartial());
            }
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            public final HeaderBuilder setValue(long value) {
                // Marks value present even for 0.
                this.bitField |= 1;
                this.value = value;
                return this;
            }
        
            public final HeaderBuilder mergeFrom(Header other) {
                // The default instance returns early; otherwise a present value overwrites.
                if (other == Header.getDefaultInstance()) return this;
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                
                return this;
            }
        
            public final Header build() {
                // buildPartial with the initialization check, which passes.
                Header result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
        
            public final Header buildPartial() {
                // Copies the value and carries bit 1 when set.
                int from_bitField = bitField;
                int to_bitField = 0;
                Header result = new Header(this, (byte) 0);
                if ((from_bitField & 1) == 1) {
                    to_bitField |= 1;
                }
                result.value = value;
                result.bitField = to_bitField;
                return result;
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
                return Header.getDefaultInstance();
            }
            
            @Override
            public final GeneratedMessageLite c() {
                return Header.getDefaultInstance();
            }
        
            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Stream entry points b and a both delegate to the private stream mergeFrom.
                return mergeFrom(input, extensionRegistry);
            }
        
            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }
        }
        
        public final boolean hasValue() {
            return ((bitField & 1) == 1);
        }
        
        public final long getValue() {
            return value;
        }
        
        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        @Override
        public final int getSerializedSize() {
            // Computes the size once: key plus varint when present. A negative value costs 11
            // bytes.
            int size = memoizedSerializedSize;
            if (size != -1) return size;
        
            size = 0;
            if (((bitField & 1) == 1)) {
                size += CodedOutputStream.computeInt64Size(1, value);
            }
            memoizedSerializedSize = size;
            return size;
        }
        
        @Override
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            // Returns the cache after the first call, which stores 1.
            if (isInitialized != -1) return isInitialized == 1;
        
            memoizedIsInitialized = 1;
            return true;
        }
        
        public final MessageLite.Builder newBuilderForType() {
            return HeaderBuilder.create();
        }
        
        public final MessageLite.Builder toBuilder() {
            // Builder merged from this message.
            return HeaderBuilder.create().mergeFrom(this);
        }
    
        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }
    
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size, then writes the value when present.
            getSerializedSize();
            if (((bitField & 1) == 1)) {
                output.writeInt64(1, value);
            }
        }
    }

    /**
     * Holds sequence (field 1, int64), kind (field 2, int32), a repeated int64 list values (field
     * 3), payload and signature (fields 4 and 5, bytes) and createdAt (field 6, unsigned 64-bit).
     * Builder and message number their presence bits differently.
     */
    public static final class Heartbeat
            extends GeneratedMessageLite
            implements Messages.RecordOrBuilder {
        /**
         * Shared default message, filled in by the static block.
         */
        private static final Heartbeat defaultInstance = new Heartbeat();
        /**
         * Message presence bits: 1 sequence, 2 kind, 4 payload, 8 signature, 16 createdAt. The
         * list has none.
         */
        private int bitField;
        private long createdAt;
        private int kind;
        private ByteString payload;
        private ByteString signature;
        private long sequence;
        /**
         * Field 3 elements; empty or unmodifiable once built.
         */
        private List<Long> values;

        static {
            // Default values with no presence bits, so writeTo emits nothing for it.
            defaultInstance.sequence = 0L;
            defaultInstance.kind = 0;
            defaultInstance.values = Collections.emptyList();
            defaultInstance.payload = ByteString.EMPTY;
            defaultInstance.signature = ByteString.EMPTY;
            defaultInstance.createdAt = 0L;
        }

        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Heartbeat() {
        }

        private Heartbeat(RecordBuilder builder) {
            // Forwards the builder; buildPartial sets the fields.
            super(builder);
        }

        Heartbeat(RecordBuilder builder, byte unused) {
            // Constructor used by buildPartial; the byte is ignored.
            this(builder);
        }

        public static Heartbeat getDefaultInstance() {
            return defaultInstance;
        }

        public static RecordBuilder newBuilder() {
            return RecordBuilder.create();
        }

        public static RecordBuilder newBuilder(Heartbeat prototype) {
            // Builder pre-filled from prototype; it may share the list until it appends.
            return newBuilder().mergeFrom(prototype);
        }

        public final boolean hasSequence() {
            return ((bitField & 1) == 1);
        }

        public final long getSequence() {
            return sequence;
        }

        public final boolean hasKind() {
            return ((bitField & 2) == 2);
        }

        public final int getKind() {
            return kind;
        }

        public final boolean hasPayload() {
            // Bit 4 here corresponds to builder bit 8; buildPartial does the translation.
            return ((bitField & 4) == 4);
        }

        public final ByteString getPayload() {
            return payload;
        }

        public final boolean hasSignature() {
            return ((bitField & 8) == 8);
        }

        public final ByteString getSignature() {
            return signature;
        }

        public final boolean hasCreatedAt() {
            return ((bitField & 16) == 16);
        }

        public final long getCreatedAt() {
            return createdAt;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final int getSerializedSize() {
            int serialized_size = memoizedSerializedSize;
            if (serialized_size != -1) return serialized_size;
    
            serialized_size = 0;
            if (((bitField & 1) == 1)) {
                serialized_size += CodedOutputStream.computeInt64Size(1, sequence);
            }
            if (((bitField & 2) == 2)) {
                serialized_size += CodedOutputStream.computeInt32Size(2, kind);
            }
            {
                int dataSize = 0;
                for (Long element : values) {
                    dataSize += CodedOutputStream.computeInt64SizeNoTag(element);
                }
                serialized_size += dataSize;
                // One key byte per element for the unpacked field-3 key, 24.
                serialized_size += 1 * values.size();
            }
            if (((bitField & 4) == 4)) {
                serialized_size += CodedOutputStream.computeBytesSize(4, payload);
            }
            if (((bitField & 8) == 8)) {
                serialized_size += CodedOutputStream.computeBytesSize(5, signature);
            }
            if (((bitField & 16) == 16)) {
                serialized_size += CodedOutputStream.computeUInt64Size(6, createdAt);
            }
            memoizedSerializedSize = serialized_size;
            return serialized_size;
        }

        @Override
        public final boolean isInitialized() {
            int isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;
    
            memoizedIsInitialized = 1;
            return true;
        }

        public final MessageLite.Builder newBuilderForType() {
            return RecordBuilder.create();
        }

        public final MessageLite.Builder toBuilder() {
            return RecordBuilder.create().mergeFrom(this);
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Caches the size, then writes fields 1 to 6 in number order. Each list element gets
            // its own field-3 key.
            getSerializedSize();
            if (((bitField & 1) == 1)) {
                output.writeInt64(1, sequence);
            }
            if (((bitField & 2) == 2)) {
                output.writeInt32(2, kind);
            }
            {
                for (Long element : values) {
                    output.writeInt64(3, element);
                }
            }
            if (((bitField & 4) == 4)) {
                output.writeBytes(4, payload);
            }
            if (((bitField & 8) == 8)) {
                output.writeBytes(5, signature);
            }
            if (((bitField & 16) == 16)) {
                // Field 6 is written with writeUInt64 and sized with computeUInt64Size, a matching
                // pair as for kind. Changing one without the other breaks the size cache.
                output.writeUInt64(6, createdAt);
            }
        }

        /**
         * Collects Heartbeat fields. Its bits are 1 sequence, 2 kind, 4 list owned, 8 payload, 16
         * signature and 32 createdAt, which shifts every field after the list up one bit compared
         * with the message.
         */
        public static final class RecordBuilder
                extends GeneratedMessageLite.Builder
                implements Messages.RecordOrBuilder {
            private int bitField;
            private long createdAt;
            private int kind;
            private ByteString payload = ByteString.EMPTY;
            private ByteString signature = ByteString.EMPTY;
            private long sequence;
            private List<Long> values = Collections.emptyList();

            private RecordBuilder() {
            }

            /**
             * Reads tags 8, 16 and 24 for the signed fields and one list element, 26 for a packed
             * run, 34 and 42 for the byte strings and 48 for createdAt. break continues the loop,
             * and tag 0 or a false parseUnknownField returns.
             */
            private RecordBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            bitField |= 1;
                            sequence = input.readInt64();
                            break;
                        case 16:
                            bitField |= 2;
                            kind = input.readInt32();
                            break;
                        case 24:
                            ensureValuesMutable();
                            values.add(input.readInt64());
                            break;
                        case 26:
                            // packed encoding of the repeated values
                            int length = input.pushLimit(input.readRawVarint32());
                            // Reads packed values until the limit, making the list private before
                            // each add.
                            while (input.getBytesUntilLimit() > 0) {
                                ensureValuesMutable();
                                values.add(input.readInt64());
                            }
                            input.popLimit(length);
                            break;
                        case 34:
                            // Payload sets builder bit 8, not 4, since bit 4 marks list ownership
                            // in the builder.
                            bitField |= 8;
                            payload = input.readBytes();
                            break;
                        case 42:
                            bitField |= 16;
                            signature = input.readBytes();
                            break;
                        case 48:
                            // createdAt sets builder bit 32; buildPartial maps it to message bit
                            // 16.
                            bitField |= 32;
                            createdAt = input.readUInt64();
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            // Factory for a fresh, empty builder.
            static RecordBuilder create() {
                return new RecordBuilder();
            }

            private RecordBuilder copy() {
                // Snapshot merged into a new builder. buildPartial freezes this builder's list, so
                // both builders copy before appending.
                return new RecordBuilder().mergeFrom(buildPartial());
            }

            private void ensureValuesMutable() {
                // Copies the list when bit 4 is clear, since it may be shared with a built
                // message.
                if ((bitField & 4) != 4) {
                    values = new ArrayList<Long>(values);
                    bitField |= 4;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public final RecordBuilder setSequence(long value) {
                // Marks sequence present even for 0.
                bitField |= 1;
                sequence = value;
                return this;
            }

            public final RecordBuilder setKind(int value) {
                bitField |= 2;
                kind = value;
                return this;
            }

            public final RecordBuilder setPayload(ByteString value) {
                // Rejects null before setting builder bit 8.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 8;
                payload = value;
                return this;
            }

            public final RecordBuilder mergeFrom(Heartbeat other) {
                // The default instance returns early. Otherwise present fields overwrite, and
                // other's list is adopted or appended; the message's has-methods read message bits
                // and the builder sets its own.
                if (other == Heartbeat.getDefaultInstance()) return this;
                if (other.hasSequence()) {
                    setSequence(other.getSequence());
                }
                if (other.hasKind()) {
                    setKind(other.getKind());
                }
                if (!other.values.isEmpty()) {
                    // An empty builder list takes other's list as-is and clears bit 4; otherwise
                    // other's elements are appended.
                    if (values.isEmpty()) {
                        values = other.values;
                        bitField &= ~4;
                    } else {
                        ensureValuesMutable();
                        values.addAll(other.values);
                    }
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                if (other.hasSignature()) {
                    // Signature and createdAt are set inline on builder bits 16 and 32, since the
                    // builder has no setters for them.
                    ByteString otherSignature = other.getSignature();
                    if (otherSignature == null) {
                        throw new NullPointerException();
                    }
                    bitField |= 16;
                    signature = otherSignature;
                }
                if (other.hasCreatedAt()) {
                    long otherCreatedAt = other.getCreatedAt();
                    bitField |= 32;
                    createdAt = otherCreatedAt;
                }

                return this;
            }

            public final RecordBuilder addAllValues(Iterable<? extends Long> values) {
                // Makes the list private, then appends every element; this.values is the field,
                // values the argument.
                ensureValuesMutable();
                GeneratedMessageLite.Builder.addAll(values, this.values);
                return this;
            }

            public final Heartbeat build() {
                // buildPartial with the initialization check, which passes.
                Heartbeat result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public final Heartbeat buildPartial() {
                // Translates builder bits to message bits: 1 and 2 stay, 8 becomes 4, 16 becomes
                // 8, and 32 becomes 16. Example: builder bits 1 + 8 + 32 = 41 give message bits 1
                // + 4 + 16 = 21.
                int from_bitField = bitField;
                int to_bitField = 0;
                Heartbeat result = new Heartbeat(this, (byte) 0);
                if ((from_bitField & 1) == 1) {
                    to_bitField |= 1;
                }
                result.sequence = sequence;
                if ((from_bitField & 2) == 2) {
                    to_bitField |= 2;
                }
                result.kind = kind;
                // Freezes the list and clears bit 4 on the builder, so its next append copies; the
                // live field is read because it is changed here.
                if ((bitField & 4) == 4) {
                    values = Collections.unmodifiableList(values);
                    bitField = (bitField & ~4);
                }
                result.values = values;
                if ((from_bitField & 8) == 8) {
                    to_bitField |= 4;
                }
                result.payload = payload;
                if ((from_bitField & 16) == 16) {
                    to_bitField |= 8;
                }
                result.signature = signature;
                if ((from_bitField & 32) == 32) {
                    to_bitField |= 16;
                }
                result.createdAt = createdAt;
                result.bitField = to_bitField;
                return result;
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
                return Heartbeat.getDefaultInstance();
            }

            @Override
            public final GeneratedMessageLite c() {
                return Heartbeat.getDefaultInstance();
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                // Stream entry points b and a both delegate to the private stream mergeFrom.
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }
        }
    }

  public static interface RequestOrBuilder
      extends MessageLiteOrBuilder {
  }

  public static interface ResponseOrBuilder
      extends MessageLiteOrBuilder {
  }

  public static interface NoticeOrBuilder
      extends MessageLiteOrBuilder {
  }

  /**
   * Holds key, value and extra as bytes (fields 1, 2, 7), type, count and status as int32 (fields
   * 3, 4, 6), timestamp as int64 (field 5) and sequence as unsigned 64-bit (field 8). The
   * builder's bits and the message's flags share one layout.
   */
  public static final class MessageRecord extends
      GeneratedMessageLite implements MessageRecordOrBuilder {
    // Use MessageRecord.newBuilder() to construct.
    private MessageRecord(MessageRecordBuilder builder) {
      // Forwards the builder; buildPartial assigns the fields and flags.
      super(builder);
    }
    private MessageRecord() {}
    
    /**
     * Shared default message. The static block near the end of the class sets its fields, and
     * flags stays 0.
     */
    private static final MessageRecord defaultInstance = new MessageRecord();
    
    public static MessageRecord getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
	public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int memoizedIsInitialized = -1;
    @Override
	public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
	public final void writeTo(CodedOutputStream output)
                            throws IOException {
      getSerializedSize();
      if (((flags & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, key_);
      }
      if (((flags & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, value_);
      }
      if (((flags & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, type_);
      }
      if (((flags & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, count_);
      }
      if (((flags & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, timestamp_);
      }
      if (((flags & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, status_);
      }
      if (((flags & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, extra_);
      }
      if (((flags & 0x00000080) == 0x00000080)) {
        // Sequence is written as unsigned 64-bit, matching computeUInt64Size in getSerializedSize
        // and readUInt64 in the builder.
        output.writeUInt64(8, sequence_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
	public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((flags & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, key_);
      }
      if (((flags & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(2, value_);
      }
      if (((flags & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeInt32Size(3, type_);
      }
      if (((flags & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeInt32Size(4, count_);
      }
      if (((flags & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeInt64Size(5, timestamp_);
      }
      if (((flags & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.computeInt32Size(6, status_);
      }
      if (((flags & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream.computeBytesSize(7, extra_);
      }
      if (((flags & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream.computeUInt64Size(8, sequence_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
	protected final Object writeReplace() {
      return super.writeReplace();
    }
      
    /**
     * Collects MessageRecord fields. The bits field uses the same layout as the message's flags;
     * timestamp and sequence have no setters.
     */
    public static final class MessageRecordBuilder extends
        GeneratedMessageLite.Builder
        implements MessageRecordOrBuilder {
      
      // key = 1;
      private ByteString key_ = ByteString.EMPTY;
      
      // value = 2;
      private ByteString value_ = ByteString.EMPTY;
      
      // type = 3;
      private int type_;
      
      // count = 4;
      private int count_;
      
      // timestamp = 5;
      private long timestamp_;
      
      // status = 6;
      private int status_;
      
      // extra = 7;
      private ByteString extra_ = ByteString.EMPTY;
      
      // sequence = 8;
      private long sequence_;
      
      /**
       * Presence bits, 1 through 128 for fields 1 to 8.
       */
      private int bits;
      
      private MessageRecordBuilder() {}
      
      
      public final MessageRecordBuilder mergeFrom(MessageRecord other) {
        // The default instance returns early. Otherwise every present field overwrites this
        // builder's value, with timestamp and sequence set inline.
        if (other == MessageRecord.getDefaultInstance()) return this;
        if (other.hasKey()) {
          setKey(other.getKey());
        }
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        if (other.hasTimestamp()) {
          long timestamp = other.getTimestamp();
          bits |= 0x00000010;
          timestamp_ = timestamp;
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasExtra()) {
          setExtra(other.getExtra());
        }
        if (other.hasSequence()) {
          long sequence = other.getSequence();
          bits |= 0x00000080;
          sequence_ = sequence;
        }
        return this;
      }
      
      @Override
	public final Object clone() {
        // Returns an independent builder holding the same values.
        return copyBuilder();
      }
      private MessageRecordBuilder copyBuilder() {
        // Snapshot merged into a fresh builder; this builder is unchanged.
        return new MessageRecordBuilder().mergeFrom(buildPartial());
      }
      
      @Override
	public final MessageLite getDefaultInstanceForType() {
        return MessageRecord.getDefaultInstance();
      }

      @Override
	public final boolean isInitialized() {
        return true;
      }
      
      private MessageRecordBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        // Local alias for this builder; both exits return it.
        MessageRecordBuilder builder = this;
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return builder;
            case 10: {
              bits |= 0x00000001;
              // Tags 10, 18 and 58 are the byte-string fields; readBytes reads a length and then
              // the bytes.
              key_ = input.readBytes();
              break;
            }
            case 18: {
              bits |= 0x00000002;
              value_ = input.readBytes();
              break;
            }
            case 24: {
              bits |= 0x00000004;
              type_ = input.readInt32();
              break;
            }
            case 32: {
              bits |= 0x00000008;
              count_ = input.readInt32();
              break;
            }
            case 40: {
              bits |= 0x00000010;
              timestamp_ = input.readInt64();
              break;
            }
            case 48: {
              bits |= 0x00000020;
              status_ = input.readInt32();
              break;
            }
            case 58: {
              bits |= 0x00000040;
              extra_ = input.readBytes();
              break;
            }
            case 64: {
              bits |= 0x00000080;
              // Tag 64 is field 8 as a varint, read unsigned.
              sequence_ = input.readUInt64();
              break;
            }
            // Any other tag is passed to parseUnknownField. A false result ends parsing and keeps
            // the fields already read.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return builder;
              }
              break;
            }
          }
        }
      }
     
      public final MessageRecordBuilder setKey(ByteString value) {
        // Rejects null before setting bit 1; setValue and setExtra do the same for bits 2 and 64.
        if (value == null) {
          throw new NullPointerException();
        }
        bits |= 0x00000001;
        key_ = value;
        
        return this;
      }
      
      public final MessageRecordBuilder setValue(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bits |= 0x00000002;
        value_ = value;
        
        return this;
      }
      
      public final MessageRecordBuilder setType(int value) {
        // Marks type present even for 0.
        bits |= 0x00000004;
        type_ = value;
        
        return this;
      }
      
      public final MessageRecordBuilder setCount(int value) {
        bits |= 0x00000008;
        count_ = value;
        
        return this;
      }
      
      public final MessageRecordBuilder setStatus(int value) {
        bits |= 0x00000020;
        status_ = value;
        
        return this;
      }
      
      public final MessageRecordBuilder setExtra(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bits |= 0x00000040;
        extra_ = value;
        
        return this;
      }
      
      public final MessageRecord buildPartial() {
        // Copies all eight fields and carries each bit unchanged into flags. Example: bits 129
        // (key, sequence) give flags 129.
        MessageRecord result = new MessageRecord(this);
        int from_bitField0_ = bits;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.value_ = value_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.count_ = count_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.extra_ = extra_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.sequence_ = sequence_;
        result.flags = to_bitField0_;
        return result;
      }
      
      public final MessageRecord build() {
        // buildPartial with the initialization check, which passes.
        MessageRecord result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      @Override
	public final AbstractMessageLite.Builder a(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    // Stream entry points a and b both delegate to the private stream mergeFrom.
    return mergeFrom(input, extensionRegistry);
  }
      
      @Override
	public final MessageLite.Builder b(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return mergeFrom(input, extensionRegistry);
  }
      
      @Override
	public final GeneratedMessageLite c() {
    return MessageRecord.getDefaultInstance();
  }
      
      @Override
	public final AbstractMessageLite.Builder e() {
    return copyBuilder();
  }
      
      @Override
	public final MessageLite f() {
    return buildPartial();
  }
      
      @Override
	public final GeneratedMessageLite.Builder d() {
    return copyBuilder();
  }
    }
    
    static {
      // Default values; flags stays 0, so every has-method on the default instance is false.
      defaultInstance.key_ = ByteString.EMPTY;
      defaultInstance.value_ = ByteString.EMPTY;
      defaultInstance.type_ = 0;
      defaultInstance.count_ = 0;
      defaultInstance.timestamp_ = 0L;
      defaultInstance.status_ = 0;
      defaultInstance.extra_ = ByteString.EMPTY;
      defaultInstance.sequence_ = 0L;
    }
    
    // presence bits of the fields below
    private int flags;
    // key = 1;
    private ByteString key_;
    public final boolean hasKey() {
      // Tests flag bit 1, so an empty key that was explicitly set still reports present.
      return ((flags & 0x00000001) == 0x00000001);
    }
    public final ByteString getKey() {
      return key_;
    }
    
    // value = 2;
    private ByteString value_;
    public final boolean hasValue() {
      return ((flags & 0x00000002) == 0x00000002);
    }
    public final ByteString getValue() {
      return value_;
    }
    
    // type = 3;
    private int type_;
    public final boolean hasType() {
      return ((flags & 0x00000004) == 0x00000004);
    }
    public final int getType() {
      return type_;
    }
    
    // count = 4;
    private int count_;
    public final boolean hasCount() {
      return ((flags & 0x00000008) == 0x00000008);
    }
    public final int getCount() {
      return count_;
    }
    
    // timestamp = 5;
    private long timestamp_;
    public final boolean hasTimestamp() {
      return ((flags & 0x00000010) == 0x00000010);
    }
    public final long getTimestamp() {
      return timestamp_;
    }
    
    // status = 6;
    private int status_;
    public final boolean hasStatus() {
      return ((flags & 0x00000020) == 0x00000020);
    }
    public final int getStatus() {
      return status_;
    }
    
    // extra = 7;
    private ByteString extra_;
    public final boolean hasExtra() {
      return ((flags & 0x00000040) == 0x00000040);
    }
    public final ByteString getExtra() {
      return extra_;
    }
    
    // sequence = 8;
    private long sequence_;
    public final boolean hasSequence() {
      return ((flags & 0x00000080) == 0x00000080);
    }
    public final long getSequence() {
      return sequence_;
    }
    
    public static MessageRecordBuilder newBuilder() {
      // Creates a builder with no presence bits set.
      return new MessageRecordBuilder();
    }
    public final MessageLite.Builder newBuilderForType() {
      return newBuilder();
    }
    public static MessageRecordBuilder newBuilder(MessageRecord prototype) {
      // Builder pre-filled from prototype.
      return new MessageRecordBuilder().mergeFrom(prototype);
    }
    public final MessageLite.Builder toBuilder() {
      return newBuilder(this);
    }
  }

  /**
   * Marker interface implemented by MessageRecord and its MessageRecordBuilder.
   */
  public static interface MessageRecordOrBuilder
      extends MessageLiteOrBuilder {
  }
}
