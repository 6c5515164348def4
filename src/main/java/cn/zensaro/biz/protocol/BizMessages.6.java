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

public final class BizMessages {

  public interface EntryOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface RecordOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface ItemOrBuilder
      extends MessageLiteOrBuilder {
  }

  public interface ElementOrBuilder
      extends MessageLiteOrBuilder {
  }

  /**
   * Message with two optional 64-bit fields numbered 1 and 2. Bit 1 of bitField0_ records that
   * field 1 is present, and bit 2 records field 2.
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
     * The getters return the stored value whether or not the presence bit is set. A field that was
     * never set reads as 0, because builders assign a value only when they also set its bit.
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

    /**
     * -1 means the check has not run yet. No field is required, so once computed the answer is
     * always 1.
     */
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
      // Computes and caches the size before any field is written. The returned value is not used
      // here.
      getSerializedSize();
      if (((bitField0_ & 1) == 1)) {
        output.b(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        output.b(2, secondValue_);
      }
    }

    /**
     * -1 is the sentinel because 0 is a real size: a message with neither field present serializes
     * to zero bytes.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 1) == 1)) {
        size += CodedOutputStream
          .d(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        size += CodedOutputStream
          .d(2, secondValue_);
      }
      // Caching is sound because fields are assigned only in buildPartial and the static
      // initializer, both before the instance is handed out.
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
     * Holds zero in every field with no presence bits. mergeFrom skips this exact instance by
     * reference.
     */
    private static final Int64Pair DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Int64Pair();
      DEFAULT_INSTANCE.firstValue_ = 0L;
      DEFAULT_INSTANCE.secondValue_ = 0L;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return new Builder();
    }
    public static Builder newBuilder(Int64Pair prototype) {
      return new Builder().mergeFrom(prototype);
    }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    /**
     * Only field 1 has a setter. Field 2 reaches the builder only through mergeFrom or parsing.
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
        // Copies by way of buildPartial, so later setters on either builder do not affect the
        // other.
        return new Builder().mergeFrom(buildPartial());
      }

      public final Builder setFirstValue(long value) {
        bitField0_ |= 1;
        firstValue_ = value;

        return this;
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      public final Int64Pair build() {
        Int64Pair result = buildPartial();
        // isInitialized always returns true for this type, so this throw is not reached and build
        // returns the same result as buildPartial.
        if (!result.isInitialized()) {
          throw a((MessageLite) result);
        }
        return result;
      }

      public final Int64Pair buildPartial() {
        Int64Pair result = new Int64Pair(this);
        // Values are copied unconditionally and only the bits decide presence. An unset field
        // therefore carries 0 into the result with its bit clear.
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

      public final Builder mergeFrom(Int64Pair other) {
        // This is a reference comparison. A different empty message falls through, and its cleared
        // bits leave this builder unchanged anyway.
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
        // Each matching tag overwrites the earlier value. A field that appears twice on the wire
        // keeps its last occurrence, and its bit stays set.
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            // Placing default ahead of the cases does not change matching, because a Java switch
            // selects by value. Tags 8 and 16 still reach their own cases.
            default: {
              if (!a(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 is (1 << 3) | 0: field 1 with wire type 0. Tag 16 is (2 << 3) | 0, field 2.
            case 8: {
              bitField0_ |= 1;
              firstValue_ = input.d();
              break;
            }
            case 16: {
              bitField0_ |= 2;
              secondValue_ = input.d();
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
   * Message with three optional fields: field 1 is a long, and fields 2 and 3 are ints. Their
   * presence bits in bitField0_ are 1, 2 and 4.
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
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the size before writing. Sizes are memoized on the same terms as in
      // Int64Pair.
      getSerializedSize();
      if (((bitField0_ & 1) == 1)) {
        output.b(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        output.a(2, secondValue_);
      }
      if (((bitField0_ & 4) == 4)) {
        output.a(3, thirdValue_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 1) == 1)) {
        size += CodedOutputStream
          .d(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        size += CodedOutputStream
          .c(2, secondValue_);
      }
      if (((bitField0_ & 4) == 4)) {
        size += CodedOutputStream
          .c(3, thirdValue_);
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
    public static Builder newBuilder() {
      return new Builder();
    }
    public static Builder newBuilder(ThreeValues prototype) {
      return Builder.create().mergeFrom(prototype);
    }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements
        BizMessages.ReplyOrBuilder {
      // Construct using BizMessages.ThreeValues.newBuilder()
      private Builder() {
      }
      /**
       * Bits 1, 2 and 4 mirror the message's presence bits. Each is set together with its value.
       */
      private int bitField0_;

      private long firstValue_ ;

      private int secondValue_ ;

      private int thirdValue_ ;

      static Builder create() {
        return new Builder();
      }

      // Reads fields until tag 0 or an unknown field the base builder does not accept.
      private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0; for example, 24 = (3 << 3) |
            // 0. A repeated tag overwrites the earlier value.
            case 8:
              bitField0_ |= 1;
              firstValue_ = input.d();
              break;
            case 16:
              bitField0_ |= 2;
              secondValue_ = input.e();
              break;
            case 24:
              bitField0_ |= 4;
              thirdValue_ = input.e();
              break;
            default: {
              if (!a(input, extensionRegistry, tag)) {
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
       * Every value is copied even when its bit is clear, so an unset field reaches the result as
       * 0.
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

      public final Builder mergeFrom(
          ThreeValues other) {
        // Merging the shared default instance is a no-op, so it returns at once. Only fields whose
        // bits are set in other overwrite this builder.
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
  public interface ReplyOrBuilder
      extends MessageLiteOrBuilder {
  }

  /**
   * Message with five optional fields: longs at 1, 3 and 4, an int at 2, and a ByteString at 5.
   * Presence bits are 1, 2, 4, 8 and 16 in field order.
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
     * Holds the default instance's value until field 5 is set. Test hasFifthValue to tell an
     * absent field from one that was set.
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
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache before writing. Field 5 is written last, after fields 1 to 4, in
      // field-number order.
      getSerializedSize();
      if (((bitField0_ & 1) == 1)) {
        output.b(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        output.a(2, secondValue_);
      }
      if (((bitField0_ & 4) == 4)) {
        output.b(3, thirdValue_);
      }
      if (((bitField0_ & 8) == 8)) {
        output.b(4, fourthValue_);
      }
      if (((bitField0_ & 16) == 16)) {
        output.a(5, fifthValue_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 1) == 1)) {
        size += CodedOutputStream
          .d(1, firstValue_);
      }
      if (((bitField0_ & 2) == 2)) {
        size += CodedOutputStream
          .c(2, secondValue_);
      }
      if (((bitField0_ & 4) == 4)) {
        size += CodedOutputStream
          .d(3, thirdValue_);
      }
      if (((bitField0_ & 8) == 8)) {
        size += CodedOutputStream
          .d(4, fourthValue_);
      }
      if (((bitField0_ & 16) == 16)) {
        size += CodedOutputStream
          .b(5, fifthValue_);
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

    private static final Payload DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Payload();
      DEFAULT_INSTANCE.firstValue_ = 0L;
      DEFAULT_INSTANCE.secondValue_ = 0;
      DEFAULT_INSTANCE.thirdValue_ = 0L;
      DEFAULT_INSTANCE.fourthValue_ = 0L;
      // Field 5 of the default gets the same ByteString value the builder starts with.
      DEFAULT_INSTANCE.fifthValue_ = ByteString.a;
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
       * Starts with the same value the default instance holds. When field 5 is never set,
       * buildPartial copies that value rather than null.
       */
      private ByteString fifthValue_ = ByteString.a;

      static Builder create() {
        return new Builder();
      }

      // Reads fields until tag 0 or an unknown field the base builder does not accept.
      private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            case 8:
              bitField0_ |= 1;
              firstValue_ = input.d();
              break;
            case 16:
              bitField0_ |= 2;
              secondValue_ = input.e();
              break;
            case 24:
              bitField0_ |= 4;
              thirdValue_ = input.d();
              break;
            case 32:
              bitField0_ |= 8;
              fourthValue_ = input.d();
              break;
            // Tag 42 is (5 << 3) | 2: field 5 with the length-delimited wire type. All the other
            // tags in this message use wire type 0.
            case 42:
              bitField0_ |= 16;
              fifthValue_ = input.g();
              break;
            default: {
              if (!a(input, extensionRegistry, tag)) {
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
       * Values are copied without regard to the bits. Presence in the result comes only from
       * to_bitField0_.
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

      public final Builder mergeFrom(
          Payload other) {
        // Reference check only. A separately built empty Payload is merged field by field and
        // changes nothing.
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
          // Throws before bit 16 is set, so field 5 keeps its previous value. Fields 1 to 4,
          // merged above, are already applied and are not rolled back.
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

      /**
       * Returns the buildPartial result without the isInitialized check that build performs.
       */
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
  public interface TrailerOrBuilder
      extends MessageLiteOrBuilder {

  }
}
