package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class BizMessages {

    public interface ConfigOrBuilder extends cn.zensaro.support.google.protobuf.h {
    }

    public interface BlobOrBuilder extends cn.zensaro.support.google.protobuf.h {
    }

    public interface ReplyOrBuilder extends cn.zensaro.support.google.protobuf.h {
    }

    public interface TrailerOrBuilder extends cn.zensaro.support.google.protobuf.h {
    }

    public interface FooterOrBuilder extends cn.zensaro.support.google.protobuf.h {
    }

    public static final class Attachment extends GeneratedMessageLite implements ItemOrBuilder {

        private Attachment(Builder builder) {
            super(builder);
        }

        /**
         * The extra byte argument only tells this constructor apart from the private one, so
         * buildPartial can call it.
         */
        Attachment(Builder builder, byte b) {
            this(builder);
        }

        private static final Attachment defaultInstance = new Attachment();
        /**
         * Has-bits: 1 firstValue, 2 secondValue, 4 thirdValue, 8 extras. A getter on an unset
         * field returns its default value, not null.
         */
        private int bitField;
        private cn.zensaro.support.google.protobuf.b firstValue;
        private cn.zensaro.support.google.protobuf.b secondValue;
        private cn.zensaro.support.google.protobuf.b thirdValue;
        private Extras extras;

        private Attachment() {
        }

        public static Builder newBuilder(Attachment attachment) {
            return new Builder().mergeFrom(attachment);
        }

        public static Attachment getDefaultInstance() {
            return defaultInstance;
        }

        static {
            defaultInstance.firstValue = cn.zensaro.support.google.protobuf.b.a;
            defaultInstance.secondValue = cn.zensaro.support.google.protobuf.b.a;
            defaultInstance.thirdValue = cn.zensaro.support.google.protobuf.b.a;
            defaultInstance.extras = Extras.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final boolean hasFirstValue() {
            return (this.bitField & 1) == 1;
        }

        public final cn.zensaro.support.google.protobuf.b getFirstValue() {
            return this.firstValue;
        }

        public final boolean hasSecondValue() {
            return (this.bitField & 2) == 2;
        }

        public final cn.zensaro.support.google.protobuf.b getSecondValue() {
            return this.secondValue;
        }

        public final boolean hasThirdValue() {
            return (this.bitField & 4) == 4;
        }

        public final cn.zensaro.support.google.protobuf.b getThirdValue() {
            return this.thirdValue;
        }

        @Override
        public final cn.zensaro.support.google.protobuf.g getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * -1 means not computed yet. The cached size is only valid because a built message is
         * never changed afterwards.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public final int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Each set field adds its tag, length prefix and payload, in the same order writeTo
            // uses.
            int i2 = 0;
            if ((this.bitField & 1) == 1) {
                i2 = 0 + CodedOutputStream.b(1, this.firstValue);
            }
            if ((this.bitField & 2) == 2) {
                i2 += CodedOutputStream.b(2, this.secondValue);
            }
            if ((this.bitField & 4) == 4) {
                i2 += CodedOutputStream.b(3, this.thirdValue);
            }
            if ((this.bitField & 8) == 8) {
                i2 += CodedOutputStream.b(4, this.extras);
            }
            this.memoizedSerializedSize = i2;
            return i2;
        }

        public final boolean hasExtras() {
            return (this.bitField & 8) == 8;
        }

        public final Extras getExtras() {
            return this.extras;
        }

        /**
         * There are no required fields, so the check always ends up true and is cached as 1.
         */
        private int memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            boolean z = true;
            int b = this.memoizedIsInitialized;
            if (b != -1) {
                if (b != 1) {
                    z = false;
                }
                return z;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public final cn.zensaro.support.google.protobuf.g.a_2 newBuilderForType() {
            return new Builder();
        }

        public final cn.zensaro.support.google.protobuf.g.a_2 toBuilder() {
            return new Builder().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before anything is written, so writing uses the same sizes that
            // getSerializedSize reports.
            getSerializedSize();
            // Fields are written in ascending field number, matching the size computation; unset
            // fields add no bytes.
            if ((this.bitField & 1) == 1) {
                codedOutputStream.a(1, this.firstValue);
            }
            if ((this.bitField & 2) == 2) {
                codedOutputStream.a(2, this.secondValue);
            }
            if ((this.bitField & 4) == 4) {
                codedOutputStream.a(3, this.thirdValue);
            }
            if ((this.bitField & 8) == 8) {
                codedOutputStream.a(4, this.extras);
            }
        }

        public static final class Builder extends GeneratedMessageLite.a_2 implements ItemOrBuilder {
            private int bitField;
            /**
             * Builder defaults match the default instance, so a fresh builder builds a message
             * equal to it.
             */
            private cn.zensaro.support.google.protobuf.b firstValue = cn.zensaro.support.google.protobuf.b.a;
            private cn.zensaro.support.google.protobuf.b secondValue = cn.zensaro.support.google.protobuf.b.a;
            private cn.zensaro.support.google.protobuf.b thirdValue = cn.zensaro.support.google.protobuf.b.a;
            private Extras extras = Extras.getDefaultInstance();

            private Builder() {
            }

            /**
             * Reads until tag 0 or until an unknown tag cannot be handled. Fields repeated in the
             * input keep the last value read.
             */
            private Builder mergeFromStream(cn.zensaro.support.google.protobuf.c cVar,
                    cn.zensaro.support.google.protobuf.d dVar) {
                while (true) {
                    int tag = cVar.a();
                    // tag 0 marks the end of the input
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 10) {
                        this.bitField |= 1;
                        this.firstValue = cVar.g();
                    } else if (tag == 18) {
                        this.bitField |= 2;
                        this.secondValue = cVar.g();
                    } else if (tag == 26) {
                        this.bitField |= 4;
                        this.thirdValue = cVar.g();
                    } else if (tag != 34) {
                        // Tags not listed here go to the shared handler, and reading stops as soon
                        // as it returns false.
                        if (!a(cVar, dVar, tag)) {
                            break;
                        }
                    } else {
                        // field 4 is a nested message, merged into any value already set
                        Extras.MessageDetailBuilder newBuilder = Extras.newBuilder();
                        if ((this.bitField & 8) == 8) {
                            newBuilder.mergeFromMessageDetail(this.extras);
                        }
                        cVar.a(newBuilder, dVar);
                        setExtras(newBuilder.buildPartial());
                    }
                }
                return this;
            }

            /**
             * A copy goes through an intermediate message, so later changes to either builder do
             * not affect the other.
             */
            private Builder cloneBuilder() {
                return new Builder().mergeFrom(buildPartial());
            }

            public final Builder mergeFrom(Attachment attachment) {
                // The default instance has no has-bits set, so merging it could change nothing and
                // is skipped.
                if (attachment != Attachment.getDefaultInstance()) {
                    if (attachment.hasFirstValue()) {
                        // Fields 1 to 3 are overwritten, not combined, when the source has them
                        // set.
                        setFirstValue(attachment.getFirstValue());
                    }
                    if (attachment.hasSecondValue()) {
                        cn.zensaro.support.google.protobuf.b secondValue2 = attachment.getSecondValue();
                        if (secondValue2 != null) {
                            this.bitField |= 2;
                            this.secondValue = secondValue2;
                        } else {
                            throw new NullPointerException();
                        }
                    }
                    if (attachment.hasThirdValue()) {
                        cn.zensaro.support.google.protobuf.b thirdValue2 = attachment.getThirdValue();
                        if (thirdValue2 != null) {
                            this.bitField |= 4;
                            this.thirdValue = thirdValue2;
                        } else {
                            throw new NullPointerException();
                        }
                    }
                    if (attachment.hasExtras()) {
                        Extras extras2 = attachment.getExtras();
                        // A missing or default Extras is simply replaced; otherwise the incoming
                        // fields are merged over the ones already held, so neither side is lost.
                        if ((this.bitField & 8) != 8 || this.extras == Extras.getDefaultInstance()) {
                            this.extras = extras2;
                        } else {
                            this.extras = Extras.newBuilderFrom(this.extras).mergeFromMessageDetail(extras2).buildPartial();
                        }
                        this.bitField |= 8;
                    }
                }
                return this;
            }

            /**
             * Null is rejected, so a set has-bit always comes with a non-null value.
             */
            public final Builder setExtras(Extras extras2) {
                if (extras2 != null) {
                    this.extras = extras2;
                    this.bitField |= 8;
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setFirstValue(cn.zensaro.support.google.protobuf.b bVar) {
                if (bVar != null) {
                    this.bitField |= 1;
                    this.firstValue = bVar;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Attachment has no required fields, so this check never throws and build returns the
             * same result as buildPartial.
             */
            public final Attachment build() {
                Attachment buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw a((cn.zensaro.support.google.protobuf.g) buildPartial);
            }

            @Override
            public final cn.zensaro.support.google.protobuf.a_2.a_3 a(cn.zensaro.support.google.protobuf.c cVar,
                    cn.zensaro.support.google.protobuf.d dVar) {
                return mergeFromStream(cVar, dVar);
            }

            /**
             * Every value is copied, even unset ones, but only the has-bits of set fields move
             * over. For example, bitField 0b1010 gives a message where only secondValue and extras
             * report as present.
             */
            public final Attachment buildPartial() {
                Attachment attachment = new Attachment(this, (byte) 0);
                int i = this.bitField;
                int i2 = 1;
                int i3 = (i & 1) != 1 ? 0 : 1;
                attachment.firstValue = this.firstValue;
                if ((i & 2) == 2) {
                    i3 |= 2;
                }
                attachment.secondValue = this.secondValue;
                if ((i & 4) == 4) {
                    i3 |= 4;
                }
                attachment.thirdValue = this.thirdValue;
                // i2 starts at 1 and keeps that value only when extras is set; it then controls
                // bit 8.
                if ((i & 8) != 8) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    i3 |= 8;
                }
                attachment.extras = this.extras;
                attachment.bitField = i3;
                return attachment;
            }

            @Override
            public final cn.zensaro.support.google.protobuf.g.a_2 b(cn.zensaro.support.google.protobuf.c cVar,
                    cn.zensaro.support.google.protobuf.d dVar) {
                return mergeFromStream(cVar, dVar);
            }

            @Override
            public final GeneratedMessageLite c() {
                return Attachment.getDefaultInstance();
            }

            @Override
            public final Object clone() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.a_2 d() {
                return cloneBuilder();
            }

            @Override
            public final cn.zensaro.support.google.protobuf.a_2.a_3 e() {
                return cloneBuilder();
            }

            @Override
            public final cn.zensaro.support.google.protobuf.g f() {
                return buildPartial();
            }

            @Override
            public final cn.zensaro.support.google.protobuf.g getDefaultInstanceForType() {
                return Attachment.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface ItemOrBuilder extends cn.zensaro.support.google.protobuf.h {
    }

}
