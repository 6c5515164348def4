package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * Holds lite message classes. Each has a shared default instance, a builder and one presence bit
 * per optional field.
 */
public final class BizMessages {

  /**
   * Interfaces with no members beyond MessageLiteOrBuilder.
   */
  public interface AlphaMessageOrBuilder extends MessageLiteOrBuilder {}

  public interface BetaMessageOrBuilder extends MessageLiteOrBuilder {}

  public interface GammaMessageOrBuilder extends MessageLiteOrBuilder {}

  public interface DeltaMessageOrBuilder extends MessageLiteOrBuilder {}

  public interface ZetaMessageOrBuilder extends MessageLiteOrBuilder {}

  public interface ThetaMessageOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Immutable message with four optional bools and an optional int32. Each has method reads one
   * bit of bitField, 0x01 to 0x10 in field order.
   */
  public static final class Details extends
      GeneratedMessageLite implements
      DetailsOrBuilder {
    /**
     * Shared instance for an absent message. mergeFrom compares against it by identity.
     */
    private static final Details defaultInstance = new Details();

    static {
      // These values match the Java defaults. bitField stays 0, so every has method on the default
      // instance returns false.
      defaultInstance.flagA = false;
      defaultInstance.flagB = false;
      defaultInstance.flagC = false;
      defaultInstance.flagD = false;
      defaultInstance.level = 0;
    }

    // Use Details.newBuilder() to construct.
    private Details() {}

    /**
     * Reached only through the constructor below, which the builder calls from buildPartial.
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
     * Bit n-1 marks field n as present. buildPartial fills this from the builder's own bits.
     */
    private int bitField;
    // optional bool flagA = 1;
    private boolean flagA;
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
    public boolean hasLevel() {
      return ((bitField & 0x00000010) == 0x00000010);
    }
    public int getLevel() {
      return level;
    }
    
    /**
     * No field is required, so this only ever records and returns true, and build() never throws
     * for this type.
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
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the memoized size before any bytes are written. Fields are emitted only when their
      // presence bit is set, so an unset field and a field set to false or 0 give different
      // output.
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
        output.a(5, level);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks "not yet computed". An empty message caches 0 and returns it from then on.
      // Nothing changes a message after buildPartial, so the cached value stays valid. Concurrent
      // callers may each compute it, but they store the same number.
      if (size != -1) return size;
    
      size = 0;
      // Fields 1 to 15 take a one-byte tag, so each set flag costs 2 bytes. With all four flags
      // set and level unset, the size is 8.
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
          .c(5, level);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }
    
    public static FlagOptionsBuilder newBuilder() {
      return FlagOptionsBuilder.create();
    }

    public static FlagOptionsBuilder newBuilderFrom(Details prototype) {
      return new FlagOptionsBuilder().mergeFrom(prototype);
    }
    
    public MessageLite.Builder newBuilderForType() { return new FlagOptionsBuilder(); }
    public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }
    
    /**
     * Mutable builder for Details. It keeps its own copies of the fields and bits, and one builder
     * can produce several messages.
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
       * Reads until tag 0 or an end-group signal. Fields already set in this builder remain unless
       * the input repeats them.
       */
      private FlagOptionsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.a();
          // Tags are (field number << 3) | wire type, so 8, 16, 24, 32 and 40 are fields 1 to 5
          // with wire type 0. A tag of 0 means the input has no more fields. The default branch is
          // written first, but Java switch matching does not depend on case order.
          switch (tag) {
            case 0:
              return this;
            default: {
              // Any other tag goes to parseUnknownField. A false result ends this message, as an
              // end-group tag does, and parsing stops without an error.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // A repeated field number just overwrites the value, so the last occurrence in the
              // input wins.
              bitField |= 0x00000001;
              flagA = input.f();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              flagB = input.f();
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              flagC = input.f();
              break;
            }
            case 32: {
              bitField |= 0x00000008;
              flagD = input.f();
              break;
            }
            case 40: {
              bitField |= 0x00000010;
              level = input.e();
              break;
            }
          }
        }
      }

      static FlagOptionsBuilder create() {
        return new FlagOptionsBuilder();
      }
      
      private FlagOptionsBuilder internalClone() {
        // Copies through a built message, so only fields with presence bits reach the new builder.
        // The copy and the original can then change independently.
        return new FlagOptionsBuilder().mergeFrom(buildPartial());
      }

      public FlagOptionsBuilder setLevel(int value) {
        bitField |= 0x00000010;
        level = value;
        return this;
      }
      
      public FlagOptionsBuilder mergeFrom(BizMessages.Details other) {
        // This is an identity check only. The default instance has no presence bits, so merging it
        // would change nothing anyway. An equal but separate empty instance goes through the
        // checks below and also changes nothing.
        if (other == BizMessages.Details.getDefaultInstance()) return this;
        // Only fields present in other overwrite this builder. Fields absent there keep their
        // current values here.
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
          // Sets the bit and the value directly, with the same effect as the other setters.
          boolean value = other.getFlagD();
          bitField |= 0x00000008;
          flagD = value;
        }
        if (other.hasLevel()) {
          setLevel(other.getLevel());
        }
        return this;
      }

      public FlagOptionsBuilder setFlagA(boolean value) {
        bitField |= 0x00000001;
        flagA = value;
        return this;
      }

      /**
       * isInitialized always returns true here, so this behaves like buildPartial.
       */
      public BizMessages.Details build() {
        BizMessages.Details result = buildPartial();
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

      public FlagOptionsBuilder setFlagB(boolean value) {
        bitField |= 0x00000002;
        flagB = value;
        return this;
      }

      public BizMessages.Details buildPartial() {
        // The byte argument only selects the package-level constructor, and its value is ignored.
        BizMessages.Details result = new BizMessages.Details(this, (byte) 0);
        // Values are copied whether or not their bit is set, but only set bits are carried over.
        // Unset fields in a builder always hold false or 0, because every write in this builder
        // also sets the bit.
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
        // The new message shares no state with the builder, so the builder may keep changing
        // afterwards without affecting the result.
        result.bitField = toBitField;
        return result;
      }

      @Override
      public MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      public FlagOptionsBuilder setFlagC(boolean value) {
        bitField |= 0x00000004;
        flagC = value;
        return this;
      }

      @Override
      public GeneratedMessageLite c() {
        return BizMessages.Details.getDefaultInstance();
      }

      /**
       * clone, d and e all return an independent copy made by internalClone.
       */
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

      /**
       * Returns the partial message without the isInitialized check that build performs.
       */
      @Override
      public MessageLite f() {
        return buildPartial();
      }
      
      @Override
      public MessageLite getDefaultInstanceForType() {
        return BizMessages.Details.getDefaultInstance();
      }
      
      /**
       * There are no required fields, so a builder is always ready to build.
       */
      @Override
      public boolean isInitialized() {
        return true;
      }
    }
  }
  
  public interface DetailsOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Message with one optional int64 at field 1. CounterValue has the same layout and tags, so
   * bytes written by one parse as the other.
   */
  public static final class EpsilonMessage extends
      GeneratedMessageLite implements
      LongValueOrBuilder {
    private static final EpsilonMessage defaultInstance = new EpsilonMessage();

    static {
      defaultInstance.value = 0L;
    }

    // Use EpsilonMessage.newBuilder() to construct.
    private EpsilonMessage() {}

    private EpsilonMessage(LongValueBuilder builder) {
      super(builder);
    }

    // Entry point used by the builder when it creates the message.
    EpsilonMessage(LongValueBuilder builder, byte unused) {
      this(builder);
    }

    public static EpsilonMessage getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int bitField;
    // optional int64 value = 1;
    private long value;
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
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // A value of 0 that was set explicitly is still written. Only an unset field is skipped.
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.b(1, value);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .d(1, value);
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

    public static LongValueBuilder newBuilderFrom(EpsilonMessage prototype) {
      return new LongValueBuilder().mergeFrom(prototype);
    }
    
    public MessageLite.Builder newBuilderForType() { return new LongValueBuilder(); }
    public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }
    
    public static final class LongValueBuilder extends
        GeneratedMessageLite.Builder implements
        LongValueOrBuilder {
      private int bitField;
      private long value;

      // Construct using EpsilonMessage.newBuilder()
      private LongValueBuilder() {}

      static LongValueBuilder create() {
        return new LongValueBuilder();
      }
      
      private LongValueBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0.
            case 8: {
              bitField |= 0x00000001;
              value = input.d();
              break;
            }
          }
        }
      }
      
      private LongValueBuilder internalClone() {
        return new LongValueBuilder().mergeFrom(buildPartial());
      }
      
      public LongValueBuilder mergeFrom(BizMessages.EpsilonMessage other) {
        if (other == BizMessages.EpsilonMessage.getDefaultInstance()) return this;
        if (other.hasValue()) {
          long otherValue = other.getValue();
          bitField |= 0x00000001;
          value = otherValue;
        }
        return this;
      }

      public BizMessages.EpsilonMessage buildPartial() {
        BizMessages.EpsilonMessage result = new BizMessages.EpsilonMessage(this, (byte) 0);
        // Carries bit 0 over unchanged. No other bit is ever set in this builder.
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
        return BizMessages.EpsilonMessage.getDefaultInstance();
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
        return BizMessages.EpsilonMessage.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return true;
      }
    }
  }
  
  public interface LongValueOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Same fields and tags as EpsilonMessage, but a separate type, so the two cannot be passed for
   * each other in Java code.
   */
  public static final class CounterValue extends
      GeneratedMessageLite implements
      CounterValueOrBuilder {
    private static final CounterValue defaultInstance = new CounterValue();

    static {
      defaultInstance.value = 0L;
    }

    // Use CounterValue.newBuilder() to construct.
    private CounterValue() {}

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
    
    private int bitField;
    // optional int64 value = 1;
    private long value;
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
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.b(1, value);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .d(1, value);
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

    public static CounterValueBuilder newBuilderFrom(CounterValue prototype) {
      return new CounterValueBuilder().mergeFrom(prototype);
    }
    
    public MessageLite.Builder newBuilderForType() { return new CounterValueBuilder(); }
    public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }
    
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
      
      private CounterValueBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.a();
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
              value = input.d();
              break;
            }
          }
        }
      }
      
      private CounterValueBuilder internalClone() {
        return new CounterValueBuilder().mergeFrom(buildPartial());
      }
      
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
   * Optional int32 count at field 1 and optional int64 total at field 2. Their presence bits are
   * independent, so either can be set alone.
   */
  public static final class EtaMessage extends
      GeneratedMessageLite implements
      IntLongPairOrBuilder {
    private static final EtaMessage defaultInstance = new EtaMessage();

    static {
      defaultInstance.count = 0;
      defaultInstance.total = 0L;
    }

    // Use EtaMessage.newBuilder() to construct.
    private EtaMessage() {}

    private EtaMessage(IntLongPairBuilder builder) {
      super(builder);
    }

    // Entry point used by the builder when it creates the message.
    EtaMessage(IntLongPairBuilder builder, byte unused) {
      this(builder);
    }

    public static EtaMessage getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private int bitField;
    // optional int32 count = 1;
    private int count;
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
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.a(1, count);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.b(2, total);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .c(1, count);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .d(2, total);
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

    public static IntLongPairBuilder newBuilderFrom(EtaMessage prototype) {
      return new IntLongPairBuilder().mergeFrom(prototype);
    }
    
      public MessageLite.Builder newBuilderForType() { return new IntLongPairBuilder(); }
      public MessageLite.Builder toBuilder() { return newBuilderFrom(this); }
    
    public static final class IntLongPairBuilder extends
        GeneratedMessageLite.Builder implements
        IntLongPairOrBuilder {
      private int bitField;
      private int count;
      private long total;

      // Construct using EtaMessage.newBuilder()
      private IntLongPairBuilder() {}
      
      private IntLongPairBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.a();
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
              count = input.e();
              break;
            }
            // Field 2, wire type 0: (2 << 3) | 0 = 16.
            case 16: {
              bitField |= 0x00000002;
              total = input.d();
              break;
            }
          }
        }
      }

      static IntLongPairBuilder create() {
        return new IntLongPairBuilder();
      }
      
      private IntLongPairBuilder internalClone() {
        return new IntLongPairBuilder().mergeFrom(buildPartial());
      }
      
      /**
       * Each field is taken only if present in other, so merging a message with just total set
       * leaves count as it was.
       */
      public IntLongPairBuilder mergeFrom(BizMessages.EtaMessage other) {
        if (other == BizMessages.EtaMessage.getDefaultInstance()) return this;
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

      public BizMessages.EtaMessage build() {
        BizMessages.EtaMessage result = buildPartial();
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

      public BizMessages.EtaMessage buildPartial() {
        BizMessages.EtaMessage result = new BizMessages.EtaMessage(this, (byte) 0);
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
        return BizMessages.EtaMessage.getDefaultInstance();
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
        return BizMessages.EtaMessage.getDefaultInstance();
      }
      
      @Override
      public boolean isInitialized() {
        return true;
      }
    }
  }
  
  public interface IntLongPairOrBuilder extends MessageLiteOrBuilder {}
}
