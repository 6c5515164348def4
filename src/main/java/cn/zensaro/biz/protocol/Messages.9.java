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

public final class Messages {

    public interface AckOrBuilder
            extends MessageLiteOrBuilder {
    }

    public interface BlobOrBuilder
            extends MessageLiteOrBuilder {
    }

    public interface EventOrBuilder
            extends MessageLiteOrBuilder {
    }

    public interface HeaderOrBuilder
            extends MessageLiteOrBuilder {
    }

    public interface RecordOrBuilder
            extends MessageLiteOrBuilder {
    }

    public interface StatusOrBuilder
            extends MessageLiteOrBuilder {
    }

    /**
     * Holds one optional long as field 1. Bit 1 of bitField records whether it was set, so a set
     * value of 0 is still reported by hasValue.
     */
    public static final class Header
            extends GeneratedMessageLite
            implements Messages.HeaderOrBuilder {
        private static final Header defaultInstance = new Header();
        private int bitField;
        private long value;

        static {
            // The default instance never sets bit 1, so hasValue is false on it and getValue
            // returns 0.
            defaultInstance.value = 0L;
        }

        /**
         * A value of -1 means not yet computed. Both caches are safe to keep because a built
         * message is never changed afterwards.
         */
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Header() {
        }

        private Header(HeaderBuilder builder) {
            super(builder);
        }

        Header(HeaderBuilder builder, byte unused) {
            this(builder);
        }

        public static Header getDefaultInstance() {
            return defaultInstance;
        }

        public static HeaderBuilder newBuilder() {
            return HeaderBuilder.create();
        }

        public static HeaderBuilder newBuilder(Header prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static final class HeaderBuilder
                extends GeneratedMessageLite.Builder
                implements Messages.HeaderOrBuilder {
            private int bitField;
            private long value;
        
            private HeaderBuilder() {
            }
        
            private HeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        // A tag of 0 ends the loop and returns the builder with whatever has been
                        // merged so far.
                        case 0:
                            return this;
                        // A tag is the field number shifted left by 3, OR'd with the wire type: 8
                        // = 1 << 3 | 0, so this is field 1 as a varint.
                        case 8:
                            bitField |= 1;
                            value = input.d();
                            break;
                        default:
                            // Any tag not listed goes to a(...). When that returns false, parsing
                            // stops early and the fields read so far are kept.
                            if (!a(input, extensionRegistry, tag)) {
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
                // This goes through buildPartial, so the copy holds every field and presence bit
                // of this builder.
                return new HeaderBuilder().mergeFrom(buildPartial());
            }
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            public final HeaderBuilder setValue(long value) {
                this.bitField |= 1;
                this.value = value;
                return this;
            }
        
            public final HeaderBuilder mergeFrom(Header other) {
                // The default instance has no presence bits set, so merging it would change
                // nothing.
                if (other == Header.getDefaultInstance()) return this;
                if (other.hasValue()) {
                    setValue(other.getValue());
                }
                
                return this;
            }
        
            public final Header build() {
                Header result = buildPartial();
                if (!result.isInitialized()) {
                    throw a(result);
                }
                return result;
            }
        
            public final Header buildPartial() {
                int from_bitField = bitField;
                int to_bitField = 0;
                // The value is copied even when unset. Only the presence bit tells an explicit 0
                // apart from a missing field.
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
            int size = memoizedSerializedSize;
            if (size != -1) return size;
        
            size = 0;
            if (((bitField & 1) == 1)) {
                size += CodedOutputStream.d(1, value);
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
        
        public final MessageLite.Builder newBuilderForType() {
            return HeaderBuilder.create();
        }
        
        public final MessageLite.Builder toBuilder() {
            return HeaderBuilder.create().mergeFrom(this);
        }
    
        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }
    
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills memoizedSerializedSize before any bytes are written, keeping the cached size
            // in step with what writeTo emits.
            getSerializedSize();
            if (((bitField & 1) == 1)) {
                output.b(1, value);
            }
        }
    }

    /**
     * Fields 1, 2, 4, 5 and 6 are optional and carry presence bits. Field 3 is a repeated long
     * list, which uses no presence bit in the message.
     */
    public static final class Heartbeat
            extends GeneratedMessageLite
            implements Messages.RecordOrBuilder {
        private static final Heartbeat defaultInstance = new Heartbeat();
        /**
         * Message bit layout is 1 sequence, 2 kind, 4 payload, 8 signature, 16 createdAt. It
         * differs from the builder's layout, so buildPartial remaps the bits.
         */
        private int bitField;
        private long createdAt;
        private int kind;
        private ByteString payload;
        private ByteString signature;
        private long sequence;
        private List<Long> values;

        static {
            defaultInstance.sequence = 0L;
            defaultInstance.kind = 0;
            // The default list is immutable and may be shared by messages and builders, so
            // builders copy it before adding.
            defaultInstance.values = Collections.emptyList();
            defaultInstance.payload = ByteString.a;
            defaultInstance.signature = ByteString.a;
            defaultInstance.createdAt = 0L;
        }

        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private Heartbeat() {
        }

        private Heartbeat(RecordBuilder builder) {
            super(builder);
        }

        Heartbeat(RecordBuilder builder, byte unused) {
            this(builder);
        }

        public static Heartbeat getDefaultInstance() {
            return defaultInstance;
        }

        public static RecordBuilder newBuilder() {
            return RecordBuilder.create();
        }

        public static RecordBuilder newBuilder(Heartbeat prototype) {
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
                serialized_size += CodedOutputStream.d(1, sequence);
            }
            if (((bitField & 2) == 2)) {
                serialized_size += CodedOutputStream.c(2, kind);
            }
            {
                int dataSize = 0;
                for (Long element : values) {
                    dataSize += CodedOutputStream.d(element);
                }
                serialized_size += dataSize;
                // Each element adds one tag byte, because tag 24 fits in a single byte. Three
                // values add 3 bytes on top of their data size.
                serialized_size += 1 * values.size();
            }
            if (((bitField & 4) == 4)) {
                serialized_size += CodedOutputStream.b(4, payload);
            }
            if (((bitField & 8) == 8)) {
                serialized_size += CodedOutputStream.b(5, signature);
            }
            if (((bitField & 16) == 16)) {
                serialized_size += CodedOutputStream.c(6, createdAt);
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
            getSerializedSize();
            if (((bitField & 1) == 1)) {
                output.b(1, sequence);
            }
            if (((bitField & 2) == 2)) {
                output.a(2, kind);
            }
            {
                // Elements are written one per tag with field number 3, never packed, matching the
                // per-element byte counted in getSerializedSize.
                for (Long element : values) {
                    output.b(3, element);
                }
            }
            if (((bitField & 4) == 4)) {
                output.a(4, payload);
            }
            if (((bitField & 8) == 8)) {
                output.a(5, signature);
            }
            if (((bitField & 16) == 16)) {
                // Field 6 is written with a(...) and sized with c(...), matching the calls used
                // for kind. Changing one without the other breaks the size cache.
                output.a(6, createdAt);
            }
        }

        public static final class RecordBuilder
                extends GeneratedMessageLite.Builder
                implements Messages.RecordOrBuilder {
            /**
             * Builder bit layout is 1 sequence, 2 kind, 4 values-list-is-private, 8 payload, 16
             * signature, 32 createdAt. Bit 4 does not mean presence.
             */
            private int bitField;
            private long createdAt;
            private int kind;
            private ByteString payload = ByteString.a;
            private ByteString signature = ByteString.a;
            private long sequence;
            private List<Long> values = Collections.emptyList();

            private RecordBuilder() {
            }

            private RecordBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tags decode as field << 3 | wire type: 8 is field 1, 16 field 2, 24
                        // field 3, 34 field 4, 42 field 5, 48 field 6.
                        case 8:
                            bitField |= 1;
                            sequence = input.d();
                            break;
                        case 16:
                            bitField |= 2;
                            kind = input.e();
                            break;
                        // An unpacked element appends one value and keeps any earlier ones, so
                        // repeated tags accumulate.
                        case 24:
                            ensureValuesMutable();
                            values.add(input.d());
                            break;
                        // Tag 26 is field 3 with wire type 2. Both this form and tag 24 append to
                        // the same list, so a stream may mix them.
                        case 26:
                            // packed encoding of the repeated values
                            int length = input.c(input.i());
                            while (input.m() > 0) {
                                ensureValuesMutable();
                                values.add(input.d());
                            }
                            input.d(length);
                            break;
                        // The builder marks payload with bit 8, not the message's bit 4.
                        case 34:
                            bitField |= 8;
                            payload = input.g();
                            break;
                        case 42:
                            bitField |= 16;
                            signature = input.g();
                            break;
                        case 48:
                            bitField |= 32;
                            createdAt = input.c();
                            break;
                        default:
                            if (!a(input, extensionRegistry, tag)) {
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
                return new RecordBuilder().mergeFrom(buildPartial());
            }

            /**
             * Bit 4 set means this builder owns a private mutable ArrayList. When it is clear, the
             * list may be shared or unmodifiable, so it is copied before the first add.
             */
            private void ensureValuesMutable() {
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
                // The null check comes before any field changes, so a null argument leaves the
                // builder unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 8;
                payload = value;
                return this;
            }

            public final RecordBuilder mergeFrom(Heartbeat other) {
                if (other == Heartbeat.getDefaultInstance()) return this;
                if (other.hasSequence()) {
                    setSequence(other.getSequence());
                }
                if (other.hasKind()) {
                    setKind(other.getKind());
                }
                if (!other.values.isEmpty()) {
                    // When this list is empty, the other message's list is shared rather than
                    // copied, and bit 4 is cleared. A later add then copies it first, so the other
                    // message never changes.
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
                    // A signature held by a built message is re-checked for null before it is
                    // stored.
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
                // Called first so that the argument is never added into a shared or unmodifiable
                // list.
                ensureValuesMutable();
                GeneratedMessageLite.Builder.a(values, this.values);
                return this;
            }

            public final Heartbeat build() {
                Heartbeat result = buildPartial();
                // isInitialized always returns true for this type, so build returns the same
                // result as buildPartial.
                if (!result.isInitialized()) {
                    throw a(result);
                }
                return result;
            }

            public final Heartbeat buildPartial() {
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
                // Freezes the list and clears bit 4, so the message and the builder share one
                // unmodifiable list. The builder's next add copies it instead of changing the
                // built message.
                if ((bitField & 4) == 4) {
                    // This test reads the live bitField and not from_bitField, because it also
                    // clears bit 4 on the builder.
                    values = Collections.unmodifiableList(values);
                    bitField = (bitField & ~4);
                }
                result.values = values;
                // Builder bits 8, 16 and 32 shift down to message bits 4, 8 and 16, since the
                // message has no bit for list ownership.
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
                return mergeFrom(input, extensionRegistry);
            }

            @Override
            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }
        }
    }
}
