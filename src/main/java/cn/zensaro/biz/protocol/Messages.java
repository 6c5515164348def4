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
 * Three message types, each an immutable message plus a builder, holding optional long fields and
 * one repeated long field.
 */
public final class Messages {
    public interface LongPairMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Optional fields 1 and 2 and repeated field 3, all longs. In the message, bitField0 holds
     * only presence bits: 1 for field 1 and 2 for field 2.
     */
    public static final class LongPairMessage extends GeneratedMessageLite implements LongPairMessageOrBuilder {
        private static final LongPairMessage defaultInstance = new LongPairMessage();
        private int bitField0;
        private long firstValue_;
        /**
         * -1 means the value is not computed yet. Both memo fields are filled on first use and
         * never reset, so a message must not change after it is built.
         */
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long secondValue_;
        private List<Long> values_;

        /**
         * In the builder, bits 1 and 2 mark fields 1 and 2 as set. Bit 4 means values_ is a
         * private ArrayList this builder may modify. Without bit 4, values_ may be the immutable
         * empty list or a list shared with a built message, so it must be copied before any add.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements LongPairMessageOrBuilder {
            private int bitField0;
            private long firstValue_;
            private long secondValue_;
            private List<Long> values_ = Collections.emptyList();

            private Builder() {
            }

            /**
             * Reads tags until tag 0 or until the default branch's call returns false; both paths
             * leave the switch and reach the return. A tag is field number << 3 plus wire type, so
             * 8 is field 1 as a varint, 16 is field 2 as a varint and 24 is field 3 as a varint.
             */
            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            this.firstValue_ = input.c();
                            continue;
                        case 16:
                            this.bitField0 |= 2;
                            this.secondValue_ = input.c();
                            continue;
                        // Each tag-24 element is appended, so repeated tags accumulate rather than
                        // overwrite.
                        case 24:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.c()));
                            continue;
                        // Tag 26 is field 3 with wire type 2, the packed form. Its elements go
                        // into the same list as tag-24 elements, so both forms may be mixed in one
                        // stream.
                        case 26: {
                            // packed encoding of field 3
                            int limit = input.c(input.i());
                            while (input.m() > 0) {
                                long element = input.c();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            // The limit saved when the packed block began is handed back once the
                            // block is used up, before the outer loop reads the next tag.
                            input.d(limit);
                            continue;
                        }
                        // Any other tag goes to a(). A false result ends parsing here; true keeps
                        // reading.
                        default:
                            if (!a(input, extensionRegistry, tag)) {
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
             * Building first freezes this builder's list and clears its bit 4. The clone and the
             * original then share one list, and whichever adds to it next makes its own copy.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromLongPairMessage(buildUnchecked());
            }

            /**
             * Copy-on-write: at most one copy is made between builds, since bit 4 stays set until
             * the next build hands the list off.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0 & 4) != 4) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0 |= 4;
                }
            }

            public Builder setFirstValue(long value) {
                this.bitField0 |= 1;
                this.firstValue_ = value;
                return this;
            }

            /**
             * Does not check initialization. Presence bits are carried from the builder into i;
             * bit 4 belongs only to the builder and never reaches the message. Example: builder
             * bits 7 give message bits 3.
             */
            public LongPairMessage buildUnchecked() {
                int i = 1;
                LongPairMessage result = new LongPairMessage(this);
                int from_bitField0_ = this.bitField0;
                if ((from_bitField0_ & 1) != 1) {
                    i = 0;
                }
                result.firstValue_ = this.firstValue_;
                if ((from_bitField0_ & 2) == 2) {
                    i |= 2;
                }
                result.secondValue_ = this.secondValue_;
                // The list is wrapped unmodifiable and handed to the message. Clearing bit 4 (-5
                // is ~4) makes the builder copy it again before its next change instead of
                // altering the built message.
                if ((this.bitField0 & 4) == 4) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0 &= -5;
                }
                result.values_ = this.values_;
                result.bitField0 = i;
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
             * Merging the default instance is skipped by identity check. Scalars set in other
             * overwrite this builder's values; unset ones leave them alone. Lists are appended,
             * never replaced.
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
                        // When this list is empty, other's list is adopted by reference and bit 4
                        // is cleared, so a later add copies it rather than writing into other's
                        // list.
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
             * The copy comes first so a shared or empty list is never altered; new elements go
             * after existing ones.
             */
            public Builder addAllValues(Iterable<? extends Long> values) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.a(values, this.values_);
                return this;
            }

            @Override
            public MessageLite f() {
                return buildUnchecked();
            }

            /**
             * isInitialized on a freshly built message stores 1 and returns true, so this throw is
             * not reached for these types.
             */
            public LongPairMessage buildChecked() {
                LongPairMessage result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw a(result);
            }

            @Override
            public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public MessageLite getDefaultInstanceForType() {
                return LongPairMessage.getDefaultInstance();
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
                return LongPairMessage.getDefaultInstance();
            }
        }

        static {
            // The default instance has no presence bits, zero scalars and an empty list. Merge
            // code compares against this exact object.
            defaultInstance.firstValue_ = 0;
            defaultInstance.secondValue_ = 0;
            defaultInstance.values_ = Collections.emptyList();
        }

        private LongPairMessage() {
        }

        private LongPairMessage(Builder builder) {
            super(builder);
        }

        public static Builder newBuilderFrom(LongPairMessage copyFrom) {
            return Builder.create().mergeFromLongPairMessage(copyFrom);
        }

        public static LongPairMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Needed because getFirstValue returns 0 both when the field is unset and when it was set
         * to 0.
         */
        public final boolean hasFirstValue() {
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

        /**
         * Cached after the first call. Each list element adds one byte for its own tag, because
         * tag 24 fits in one byte and elements are written unpacked, one tag each. Example: three
         * elements add 3 bytes beyond their value sizes.
         */
        @Override
        public final int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0 & 1) == 1) {
                size2 = CodedOutputStream.c(1, this.firstValue_) + 0;
            }
            if ((this.bitField0 & 2) == 2) {
                size2 += CodedOutputStream.c(2, this.secondValue_);
            }
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.c(this.values_.get(i).longValue());
                i++;
            }
            size = (this.values_.size() * 1) + (size2 + dataSize);
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            // Only 1 is ever stored here, so this returns true once computed; the type has no
            // required fields.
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
            return Builder.create().mergeFromLongPairMessage(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // The result is discarded; the call only fills memoizedSerializedSize before writing.
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.firstValue_);
            }
            if ((this.bitField0 & 2) == 2) {
                output.a(2, this.secondValue_);
            }
            // One write per element under field number 3, matching the one-tag-byte-per-element
            // count in getSerializedSize. An empty list writes nothing.
            for (int i = 0; i < this.values_.size(); i++) {
                output.a(3, this.values_.get(i).longValue());
            }
        }
    }

    public interface BlobOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Optional long field 1 and repeated long field 2. Tag 8 is field 1 as a varint, 16 is field 2
     * as a varint and 18 is field 2 packed.
     */
    public static final class RepeatedLongMessage extends GeneratedMessageLite implements BlobOrBuilder {
        private static final RepeatedLongMessage defaultInstance = new RepeatedLongMessage();
        private int bitField0;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long value_;
        private List<Long> values_;

        /**
         * Builder bit 1 marks field 1 as set. Bit 2 means values_ is a private ArrayList this
         * builder owns; without it the list must be copied before any add.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements BlobOrBuilder {
            private int bitField0;
            private long value_;
            private List<Long> values_ = Collections.emptyList();

            private Builder() {
            }

            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            this.value_ = input.c();
                            continue;
                        case 16:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.c()));
                            continue;
                        // Tag 18 is field 2 with wire type 2. Its elements join the same list as
                        // tag-16 elements, so packed and unpacked forms may be mixed.
                        case 18: {
                            // packed encoding of field 2
                            int limit = input.c(input.i());
                            while (input.m() > 0) {
                                long element = input.c();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            // The limit saved at the start of the packed block is handed back
                            // before the next tag is read.
                            input.d(limit);
                            continue;
                        }
                        default:
                            if (!a(input, extensionRegistry, tag)) {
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
                // Building freezes this builder's list first, so both builders share it until one
                // of them adds.
                return new Builder().mergeFromRepeatedLongMessage(buildUnchecked());
            }

            private void ensureValuesIsMutable() {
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

            /**
             * Only bit 1 is carried into the message. Bit 2 is the builder's list-ownership flag
             * and is cleared here (-3 is ~2), so the next builder change copies the list. Example:
             * builder bits 3 give message bits 1.
             */
            public RepeatedLongMessage buildUnchecked() {
                int i = 1;
                RepeatedLongMessage result = new RepeatedLongMessage(this);
                if ((this.bitField0 & 1) != 1) {
                    i = 0;
                }
                result.value_ = this.value_;
                if ((this.bitField0 & 2) == 2) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0 &= -3;
                }
                result.values_ = this.values_;
                result.bitField0 = i;
                return result;
            }

            public Builder mergeFromRepeatedLongMessage(RepeatedLongMessage other) {
                if (other != RepeatedLongMessage.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    // An empty builder list adopts other's list by reference with bit 2 cleared;
                    // otherwise elements are appended after a copy.
                    if (!other.values_.isEmpty()) {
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
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.a(values, this.values_);
                return this;
            }

            @Override
            public MessageLite f() {
                return buildUnchecked();
            }

            public RepeatedLongMessage buildChecked() {
                RepeatedLongMessage result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw a(result);
            }

            @Override
            public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return parseFromStream(input, extensionRegistry);
            }

            @Override
            public MessageLite getDefaultInstanceForType() {
                return RepeatedLongMessage.getDefaultInstance();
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
                return RepeatedLongMessage.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return true;
            }
        }

        static {
            defaultInstance.value_ = 0;
            defaultInstance.values_ = Collections.emptyList();
        }

        private RepeatedLongMessage() {
        }

        private RepeatedLongMessage(Builder builder) {
            super(builder);
        }

        public static Builder newBuilderFrom(RepeatedLongMessage copyFrom) {
            return Builder.create().mergeFromRepeatedLongMessage(copyFrom);
        }

        public static RepeatedLongMessage getDefaultInstance() {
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
            int size2 = 0;
            if ((this.bitField0 & 1) == 1) {
                size2 = CodedOutputStream.c(1, this.value_) + 0;
            }
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.c(this.values_.get(i).longValue());
                i++;
            }
            // Tag 16 fits in one byte, so each element costs one tag byte plus its value size.
            // Example: two elements add 2 bytes.
            size = (this.values_.size() * 1) + (size2 + dataSize);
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
            return Builder.create().mergeFromRepeatedLongMessage(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.value_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.a(2, this.values_.get(i).longValue());
            }
        }
    }

    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Same fields, field numbers and tags as RepeatedLongMessage, so both types encode alike on
     * the wire. Builder bit 2 marks the list as owned.
     */
    public static final class LongListMessage3 extends GeneratedMessageLite implements AckOrBuilder {
        private static final LongListMessage3 defaultInstance = new LongListMessage3();
        private int bitField0;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long value_;
        private List<Long> values_;

        public static final class Builder extends GeneratedMessageLite.Builder implements AckOrBuilder {
            private int bitField0;
            private long value_;
            private List<Long> values_ = Collections.emptyList();

            private Builder() {
            }

            private Builder parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            this.value_ = input.c();
                            continue;
                        case 16:
                            ensureValuesIsMutable();
                            this.values_.add(Long.valueOf(input.c()));
                            continue;
                        // Tag 18 is field 2 packed; its elements join the same list as tag-16
                        // elements.
                        case 18: {
                            // packed encoding of field 2
                            int limit = input.c(input.i());
                            while (input.m() > 0) {
                                long element = input.c();
                                ensureValuesIsMutable();
                                this.values_.add(Long.valueOf(element));
                            }
                            input.d(limit);
                            continue;
                        }
                        default:
                            if (!a(input, extensionRegistry, tag)) {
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
             * Building freezes this builder's list, so the clone and the original share it until
             * one adds.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFromLongListMessage(buildUnchecked());
            }

            private void ensureValuesIsMutable() {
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

            /**
             * Only bit 1 reaches the message. Bit 2 is cleared here (-3 is ~2) after the list is
             * wrapped unmodifiable, so the next builder change copies the list.
             */
            public LongListMessage3 buildUnchecked() {
                int i = 1;
                LongListMessage3 result = new LongListMessage3(this);
                if ((this.bitField0 & 1) != 1) {
                    i = 0;
                }
                result.value_ = this.value_;
                if ((this.bitField0 & 2) == 2) {
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0 &= -3;
                }
                result.values_ = this.values_;
                result.bitField0 = i;
                return result;
            }

            public Builder mergeFromLongListMessage(LongListMessage3 other) {
                if (other != LongListMessage3.getDefaultInstance()) {
                    if (other.hasValue()) {
                        setValue(other.getValue());
                    }
                    // An empty builder list adopts other's list by reference and clears bit 2;
                    // otherwise it copies once and appends.
                    if (!other.values_.isEmpty()) {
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
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.a(values, this.values_);
                return this;
            }

            @Override
            public MessageLite f() {
                return buildUnchecked();
            }

            public LongListMessage3 buildChecked() {
                LongListMessage3 result = buildUnchecked();
                if (result.isInitialized()) {
                    return result;
                }
                throw a(result);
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
            defaultInstance.values_ = Collections.emptyList();
        }

        private LongListMessage3() {
        }

        private LongListMessage3(Builder builder) {
            super(builder);
        }

        public static Builder newBuilderFrom(LongListMessage3 copyFrom) {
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
            int size2 = 0;
            if ((this.bitField0 & 1) == 1) {
                size2 = CodedOutputStream.c(1, this.value_) + 0;
            }
            int dataSize = 0;
            while (i < this.values_.size()) {
                dataSize += CodedOutputStream.c(this.values_.get(i).longValue());
                i++;
            }
            // Each element adds one byte for tag 16 on top of its value size, matching the
            // one-write-per-element loop in writeTo.
            size = (this.values_.size() * 1) + (size2 + dataSize);
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            // Only 1 is ever stored, so this returns true once computed.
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
            return Builder.create().mergeFromLongListMessage(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0 & 1) == 1) {
                output.a(1, this.value_);
            }
            for (int i = 0; i < this.values_.size(); i++) {
                output.a(2, this.values_.get(i).longValue());
            }
        }
    }
}
