package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class BizMessages {
    public interface EntryOrBuilder extends MessageLiteOrBuilder {
    }

    public interface DetailsOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ItemOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ContentOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ElementOrBuilder extends MessageLiteOrBuilder {
    }

    public interface PayloadOrBuilder extends MessageLiteOrBuilder {
    }

    public interface LabelOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with six optional fields. bitField records presence: 1 timestamp, 2 attachment, 4
     * sequenceNumber, 8 durationMillis, 16 details, 32 status.
     */
    public static final class SyncRecord extends GeneratedMessageLite implements LabelOrBuilder {
        private static final SyncRecord defaultInstance = new SyncRecord();
        private Attachment attachment_;
        private int bitField;
        private long durationMillis_;
        private Details details_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long sequenceNumber_;
        private int status_;
        private long timestamp_;

        static {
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
         * The byte argument is unused. Only buildPartial calls this constructor.
         */
        SyncRecord(Builder builder, byte ignored) {
            this(builder);
        }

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
         * -1 marks the size as not yet computed. The cache stays valid because a built message's
         * fields are assigned only in buildPartial and the static block. Only fields whose has-bit
         * is set add to the size, so a message with no bits set has size 0.
         */
        public final int getSerializedSize() {
            int size;
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            if ((this.bitField & 1) == 1) {
                size = CodedOutputStream.d(1, this.timestamp_) + 0;
            } else {
                size = 0;
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.b(2, this.attachment_);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.d(3, this.sequenceNumber_);
            }
            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.c(4, this.durationMillis_);
            }
            if ((this.bitField & 16) == 16) {
                size += CodedOutputStream.b(5, this.details_);
            }
            if ((this.bitField & 32) == 32) {
                size += CodedOutputStream.d(6, this.status_);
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

        /**
         * No field is required, so the check always passes and the cached value is always 1.
         */
        public final boolean isInitialized() {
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
            // Fills the size cache before any field is written. The returned value itself is not
            // used here.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                codedOutputStream.b(1, this.timestamp_);
            }
            if ((this.bitField & 2) == 2) {
                codedOutputStream.a(2, this.attachment_);
            }
            if ((this.bitField & 4) == 4) {
                codedOutputStream.b(3, this.sequenceNumber_);
            }
            if ((this.bitField & 8) == 8) {
                codedOutputStream.a(4, this.durationMillis_);
            }
            if ((this.bitField & 16) == 16) {
                codedOutputStream.a(5, this.details_);
            }
            if ((this.bitField & 32) == 32) {
                codedOutputStream.b(6, this.status_);
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements LabelOrBuilder {
            private Attachment attachment_;
            private int bitField;
            private long durationMillis_;
            private Details details_;
            private long sequenceNumber_;
            private int status_;
            private long timestamp_;

            /**
             * Message fields start at the default instances, so buildPartial never stores null.
             * The setters throw on null to keep it that way.
             */
            private Builder() {
                this.attachment_ = Attachment.getDefaultInstance();
                this.details_ = Details.getDefaultInstance();
            }

            private Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    // Tags follow the protobuf rule of field number << 3 | wire type. 8, 24, 32
                    // and 48 are fields 1, 3, 4 and 6 as varints, and 18 and 42 are fields 2 and 5
                    // as length-delimited. Tag 0 is never a valid field tag and ends the loop.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.bitField |= 1;
                            this.timestamp_ = input.d();
                            break;
                        case 18:
                            Attachment.Builder attachmentBuilder = Attachment.newBuilder();
                            // When field 2 was already read, the existing attachment seeds the new
                            // builder. A repeated occurrence on the wire then merges into it
                            // instead of replacing it. Scalar fields simply keep the last value
                            // read.
                            if ((this.bitField & 2) == 2) {
                                attachmentBuilder.mergeFrom(this.attachment_);
                            }
                            input.a(attachmentBuilder, extensionRegistry);
                            setAttachment(attachmentBuilder.buildPartial());
                            break;
                        case 24:
                            this.bitField |= 4;
                            this.sequenceNumber_ = input.d();
                            break;
                        case 32:
                            this.bitField |= 8;
                            this.durationMillis_ = input.c();
                            break;
                        case 42:
                            Details.Builder detailsBuilder = Details.newBuilder();
                            if ((this.bitField & 16) == 16) {
                                detailsBuilder.mergeFrom(this.details_);
                            }
                            input.a(detailsBuilder, extensionRegistry);
                            setDetails(detailsBuilder.buildPartial());
                            break;
                        case 48:
                            // Only SyncRecord has field 6. SyncSummary's parser sends tag 48 to
                            // its fallback branch.
                            this.bitField |= 32;
                            this.status_ = input.h();
                            break;
                        default:
                            // An unmatched tag goes to the inherited handler. When it returns
                            // false, parsing stops and the builder keeps every field read so far.
                            if (!a(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Copies by taking a snapshot and merging it into a fresh builder. buildPartial always
             * returns a new instance, so mergeFrom's default-instance shortcut never skips the
             * snapshot.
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
             * The identity check skips the default instance, whose has-bits are all clear. Scalars
             * present in the source overwrite this builder's values. A message field is merged
             * field by field only when this builder already holds a non-default one. Otherwise the
             * source reference is taken as is.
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

            public final Builder setDetails(Details details) {
                // Null is rejected so the details field never holds null. The has-bit is set
                // together with the value.
                if (details == null) {
                    throw new NullPointerException();
                }
                this.details_ = details;
                this.bitField |= 16;
                return this;
            }

            public final Builder setAttachment(Attachment attachment) {
                // Null is rejected so the attachment field never holds null. The has-bit is set
                // together with the value.
                if (attachment == null) {
                    throw new NullPointerException();
                }
                this.attachment_ = attachment;
                this.bitField |= 2;
                return this;
            }

            /**
             * isInitialized is always true, so this always returns buildPartial's result and never
             * reaches the throw.
             */
            public final SyncRecord build() {
                SyncRecord result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw a((MessageLite) result);
            }

            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            /**
             * A has-bit is copied only when it is set in the builder, but every value is copied.
             * Unset fields carry the builder's zero or default instance. The result shares the
             * attachment and details references with the builder, so later setter calls swap the
             * builder's references and leave the built message alone.
             */
            public final SyncRecord buildPartial() {
                SyncRecord syncRecord = new SyncRecord(this, (byte) 0);
                int fromBits = this.bitField;
                // Starts at 1 and is cleared when the timestamp bit is unset, which amounts to
                // copying bit 1 as it is.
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

            /**
             * Returns the same shared default instance as getDefaultInstanceForType.
             */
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

            /**
             * The builder has no required fields to check.
             */
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface SyncSummaryOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Same layout as SyncRecord without status: presence bits 1 through 16 for fields 1 through 5.
     */
    public static final class SyncSummary extends GeneratedMessageLite implements SyncSummaryOrBuilder {
        private static final SyncSummary defaultInstance = new SyncSummary();
        private Attachment attachment_;
        private int bitField;
        private long durationMillis_;
        private Details details_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private long sequenceNumber_;
        private long timestamp_;

        static {
            // bitField stays 0 here, so every has method on the default instance returns false.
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
         * -1 marks the size as not computed. Only fields with their has-bit set count, so an empty
         * message has size 0.
         */
        public final int getSerializedSize() {
            int size;
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            if ((this.bitField & 1) == 1) {
                size = CodedOutputStream.d(1, this.timestamp_) + 0;
            } else {
                size = 0;
            }
            if ((this.bitField & 2) == 2) {
                size += CodedOutputStream.b(2, this.attachment_);
            }
            if ((this.bitField & 4) == 4) {
                size += CodedOutputStream.d(3, this.sequenceNumber_);
            }
            if ((this.bitField & 8) == 8) {
                size += CodedOutputStream.c(4, this.durationMillis_);
            }
            if ((this.bitField & 16) == 16) {
                size += CodedOutputStream.b(5, this.details_);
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

        /**
         * No required fields exist, so the cached result is always 1.
         */
        public final boolean isInitialized() {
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
            // Fills the size cache before writing. The returned value is discarded.
            getSerializedSize();
            if ((this.bitField & 1) == 1) {
                codedOutputStream.b(1, this.timestamp_);
            }
            if ((this.bitField & 2) == 2) {
                codedOutputStream.a(2, this.attachment_);
            }
            if ((this.bitField & 4) == 4) {
                codedOutputStream.b(3, this.sequenceNumber_);
            }
            if ((this.bitField & 8) == 8) {
                codedOutputStream.a(4, this.durationMillis_);
            }
            if ((this.bitField & 16) == 16) {
                codedOutputStream.a(5, this.details_);
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements SyncSummaryOrBuilder {
            private Attachment attachment_;
            private int bitField;
            private long durationMillis_;
            private Details details_;
            private long sequenceNumber_;
            private long timestamp_;

            /**
             * Starting at the default instances keeps buildPartial from ever storing null in the
             * message fields.
             */
            private Builder() {
                this.attachment_ = Attachment.getDefaultInstance();
                this.details_ = Details.getDefaultInstance();
            }

            private Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                while (true) {
                    int tag = input.a();
                    // Same tag scheme as SyncRecord's parser but without field 6. Tag 48 therefore
                    // goes to the inherited handler like any unknown tag, and parsing stops when
                    // that handler returns false.
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField |= 1;
                            this.timestamp_ = input.d();
                        } else if (tag == 18) {
                            Attachment.Builder attachmentBuilder = Attachment.newBuilder();
                            // An existing attachment seeds the builder so that a repeated field 2
                            // on the wire merges rather than replaces.
                            if ((this.bitField & 2) == 2) {
                                attachmentBuilder.mergeFrom(this.attachment_);
                            }
                            input.a(attachmentBuilder, extensionRegistry);
                            setAttachment(attachmentBuilder.buildPartial());
                        } else if (tag == 24) {
                            this.bitField |= 4;
                            this.sequenceNumber_ = input.d();
                        } else if (tag == 32) {
                            this.bitField |= 8;
                            this.durationMillis_ = input.c();
                        } else if (tag == 42) {
                            Details.Builder detailsBuilder = Details.newBuilder();
                            // An existing details value seeds the builder so that a repeated field
                            // 5 on the wire merges rather than replaces.
                            if ((this.bitField & 16) == 16) {
                                detailsBuilder.mergeFrom(this.details_);
                            }
                            input.a(detailsBuilder, extensionRegistry);
                            setDetails(detailsBuilder.buildPartial());
                        } else if (!a(input, extensionRegistry, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }

            /**
             * buildPartial always yields a new instance, so the snapshot is never mistaken for the
             * default instance by mergeFrom.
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
                // Null is rejected so the details field never holds null.
                if (details == null) {
                    throw new NullPointerException();
                }
                this.details_ = details;
                this.bitField |= 16;
                return this;
            }

            public final Builder setAttachment(Attachment attachment) {
                // Null is rejected so the attachment field never holds null.
                if (attachment == null) {
                    throw new NullPointerException();
                }
                this.attachment_ = attachment;
                this.bitField |= 2;
                return this;
            }

            /**
             * Skips the default instance. Scalars overwrite, and message fields merge only into a
             * non-default value already held. Otherwise the source reference is taken directly.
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
             * isInitialized is always true, so the throw is never reached.
             */
            public final SyncSummary build() {
                SyncSummary result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw a((MessageLite) result);
            }

            public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return mergeFrom(input, extensionRegistry);
            }

            /**
             * Has-bits are copied per set bit while values are copied unconditionally. Message
             * references are shared with the builder.
             */
            public final SyncSummary buildPartial() {
                SyncSummary syncSummary = new SyncSummary(this, (byte) 0);
                int fromBits = this.bitField;
                // Starting at 1 and clearing it when bit 1 is unset copies the timestamp bit
                // unchanged.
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

            /**
             * Returns the same shared default instance as getDefaultInstanceForType.
             */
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
}
