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
    public interface HeaderOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BlobOrBuilder extends MessageLiteOrBuilder {
    }

    public interface EventOrBuilder extends MessageLiteOrBuilder {
    }

    public interface StatusOrBuilder extends MessageLiteOrBuilder {
    }

    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Record extends GeneratedMessageLite implements RecordOrBuilder2 {
        private static final Record defaultInstance = new Record();
        // Presence bits: 1 timestamp, 2 count, 4 flag, 8 duration, 16 data.
        private int bitField0_;
        private long timestamp_;
        private int count_;
        private boolean flag_;
        private long duration_;
        private ByteString data_;
        private int memoizedIsInitialized = -1;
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
            super(builder);
        }

        static {
            // The default instance has no presence bits set, so every has* reports false on it
            // even though values are filled in. The merge methods rely on its identity.
            defaultInstance.timestamp_ = 0L;
            defaultInstance.count_ = 0;
            defaultInstance.flag_ = false;
            defaultInstance.duration_ = 0L;
            defaultInstance.data_ = ByteString.a;
        }

        public final boolean hasTimestamp() {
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
            // -1 means not checked yet. This message has no required fields, so the memo always
            // settles on 1 and the result is always true.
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
            // In the protobuf wire format a nested message is written with its byte length in
            // front, so the size memo is filled before any bytes go out. Every later size request
            // then returns the same number without walking the fields again.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.a(1, this.timestamp_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.b(2, this.count_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.a(3, this.flag_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.a(4, this.duration_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.a(5, this.data_);
            }

        }

        @Override
        public final int getSerializedSize() {
            // -1 means not computed yet. Caching is sound because a built message is never changed
            // after buildPartial.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.c(1, this.timestamp_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.d(2, this.count_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.b(3, this.flag_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.c(4, this.duration_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.b(5, this.data_);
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
            return Builder.create().merge(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements RecordOrBuilder2 {
            private int bitField0_;
            private long timestamp_;
            private int count_;
            private boolean flag_;
            private long duration_;
            private ByteString data_ = ByteString.a;

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            // Reads fields until the end tag (0) or an unknown field that cannot be handled.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    // A protobuf tag is field number times 8 plus wire type. So 8 is field 1 as a
                    // varint, 16 is field 2, 24 is field 3 and 32 is field 4. 42 = 5 * 8 + 2 is
                    // field 5 as a length-delimited value. A tag of 0 ends the loop.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // The presence bit is set as soon as the field is read, even for a
                            // value of 0, so an explicit zero on the wire still reports as
                            // present.
                            this.bitField0_ |= 1;
                            this.timestamp_ = input.c();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.count_ = input.h();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.flag_ = input.f();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.duration_ = input.c();
                            break;
                        case 42:
                            this.bitField0_ |= 16;
                            this.data_ = input.g();
                            break;
                        default:
                            if (!this.a(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * The copy round-trips through buildPartial and merge, so only fields with presence
             * bits reach the new builder.
             */
            private Builder copy() {
                return new Builder().merge(this.buildPartial());
            }

            public final Builder merge(Record other) {
                // Comparing by identity with the default instance skips the work for a message
                // with no fields set. Only fields whose bit is set in other overwrite this
                // builder, so unset fields never clear values already here.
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
                        // A null value is refused before the bit is set, so the data bit and value
                        // stay as they were. Fields merged earlier in this same call remain
                        // merged.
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
                Record result = new Record(this);
                int from_bitField0_ = this.bitField0_;
                // All five presence bits (highest value 16) fit in a byte. Field values are copied
                // whatever the bits say; only the bits decide what has* reports and what writeTo
                // emits.
                byte to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = (byte) ((int) ((long) to_bitField0_ | 1L));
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
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public final GeneratedMessageLite c() {
                return Record.getDefaultInstance();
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
                return Record.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface RecordOrBuilder2 extends MessageLiteOrBuilder {
    }

    public static final class Bundle2 extends GeneratedMessageLite implements BundleOrBuilder {
        private static final Bundle2 defaultInstance = new Bundle2();
        private int bitField0_;
        private ByteString token_;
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
            super(builder);
        }

        static {
            defaultInstance.token_ = ByteString.a;
            defaultInstance.records_ = Collections.emptyList();
        }

        public final boolean hasToken() {
            return (this.bitField0_ & 1) == 1;
        }

        public final ByteString getToken() {
            return this.token_;
        }

        /**
         * The returned list is always read-only. It is either the empty default, a list wrapped by
         * buildPartial, or a list shared from another built message.
         */
        public final List<Record> getRecordsList() {
            return this.records_;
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
                output.a(1, this.token_);
            }

            // Records go out in list order, each under field number 2. An empty list writes
            // nothing for this field.
            for (int i = 0; i < this.records_.size(); ++i) {
                output.a(2, this.records_.get(i));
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
                    size += CodedOutputStream.b(1, this.token_);
                }

                for (int i = 0; i < this.records_.size(); ++i) {
                    size += CodedOutputStream.b(2, this.records_.get(i));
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
            return Builder.create().merge(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements BundleOrBuilder {
            private int bitField0_;
            private ByteString token_ = ByteString.a;
            private List<Record> records_ = Collections.emptyList();

            private Builder() {
            }

            static Builder create() {
                return new Builder();
            }

            // Reads fields until the end tag (0) or an unknown field that cannot be handled.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    // Tag 10 = 1 * 8 + 2 is field 1 (token), and 18 = 2 * 8 + 2 is field 2, a
                    // length-delimited nested Record.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.bitField0_ |= 1;
                            this.token_ = input.g();
                            break;
                        // Each occurrence of field 2 appends one new Record. Repeated records keep
                        // wire order, and a later occurrence is never merged into an earlier one.
                        case 18: {
                            Record.Builder subBuilder = Record.newBuilder();
                            input.a(subBuilder, extensionRegistry);
                            // Record's isInitialized is always true, so an unchecked buildPartial
                            // yields the same result a checked build would.
                            Record record = subBuilder.buildPartial();
                            this.ensureRecordsIsMutable();
                            this.records_.add(record);
                            break;
                        }
                        default:
                            if (!this.a(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * buildPartial freezes and shares this builder's list as a side effect. After a copy,
             * both builders hold the same read-only list, and each copies it on its own next
             * write.
             */
            private Builder copy() {
                return new Builder().merge(this.buildPartial());
            }

            /**
             * Copy-on-write guard. A list not marked by bit 2 may be the shared empty list or a
             * list shared with a built message, so it is copied into a new ArrayList once, before
             * the first write. Later writes reuse that copy while bit 2 stays set.
             */
            private void ensureRecordsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.records_ = new ArrayList<>(this.records_);
                    this.bitField0_ |= 2;
                }

            }

            public final Builder merge(Bundle2 other) {
                if (other != Bundle2.getDefaultInstance()) {
                    if (other.hasToken()) {
                        ByteString token = other.getToken();
                        if (token == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0_ |= 1;
                        this.token_ = token;
                    }

                    // An empty incoming list leaves the builder's list and its ownership bit as
                    // they were.
                    if (!other.records_.isEmpty()) {
                        if (this.records_.isEmpty()) {
                            // Share the other message's immutable list until a write forces a copy.
                            this.records_ = other.records_;
                            // The shared list belongs to other, so bit 2 is cleared. The next add
                            // or addAll will copy the list rather than write into other's records.
                            this.bitField0_ &= -3;
                        } else {
                            // Both lists have items here. The local list is made private before
                            // appending, so other's records are never touched. Order is kept: this
                            // builder's records first, then other's.
                            this.ensureRecordsIsMutable();
                            this.records_.addAll(other.records_);
                        }
                    }
                }
                return this;
            }

            public final Bundle2 buildPartial() {
                Bundle2 result = new Bundle2(this);
                int from_bitField0_ = this.bitField0_;
                // Only bit 1 (token) is a presence bit in the message. The builder's bit 2 is
                // deliberately left out.
                byte to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = (byte) ((int) ((long) to_bitField0_ | 1L));
                }

                result.token_ = this.token_;
                // Bit 2 in this builder means it owns a private mutable records list, and it is
                // never copied into the message. Wrapping the list and clearing the bit lets the
                // message and the builder share it. The next add through ensureRecordsIsMutable
                // copies it first, so a built Bundle2 never changes afterwards.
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

    public interface BundleOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Timing extends GeneratedMessageLite implements TimingOrBuilder {
        private static final Timing defaultInstance = new Timing();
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
            super(builder);
        }

        static {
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
                output.a(1, this.time_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.b(2, this.count_);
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
                    size += CodedOutputStream.c(1, this.time_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.d(2, this.count_);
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
            return Builder.create().merge(this);
        }

        /**
         * The builder starts with the prototype's present fields; the prototype itself is not
         * changed.
         */
        public static Builder newBuilder(Timing prototype) {
            return Builder.create().merge(prototype);
        }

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
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField0_ |= 1;
                            this.time_ = input.c();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.count_ = input.h();
                            break;
                        default:
                            if (!this.a(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            private Builder copy() {
                return new Builder().merge(this.buildPartial());
            }

            public final Builder setCount(int value) {
                // The setters always set the presence bit, including for 0. hasCount and hasTime
                // on the built Timing therefore separate an explicit 0 from an unset field.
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
                // Only fields present in other are copied, and they go through the setters so the
                // presence bits follow the values.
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
                // Timing's isInitialized only returns true, so build hands back the instance from
                // buildPartial.
                Timing result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw a((MessageLite) result);
                } else {
                    return result;
                }
            }

            public final Timing buildPartial() {
                Timing result = new Timing(this);
                int from_bitField0_ = this.bitField0_;
                byte to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = (byte) ((int) ((long) to_bitField0_ | 1L));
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

    public interface TimingOrBuilder extends MessageLiteOrBuilder {
    }
}
