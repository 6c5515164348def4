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

public final class BizMessages {

  public interface FooterOrBuilder extends MessageLiteOrBuilder {
  }
  public interface EntryOrBuilder extends MessageLiteOrBuilder {
  }
  public interface SyncSummaryOrBuilder extends MessageLiteOrBuilder {
  }
  public interface LabelOrBuilder extends MessageLiteOrBuilder {
  }
  public interface TrailerOrBuilder extends MessageLiteOrBuilder {
  }
  public interface ReplyOrBuilder extends MessageLiteOrBuilder {
  }
  public interface BlobOrBuilder extends MessageLiteOrBuilder {
  }
  public interface CounterValueOrBuilder extends MessageLiteOrBuilder {
  }
  public interface DetailsOrBuilder extends MessageLiteOrBuilder {
  }
  public interface RecordListOrBuilder extends MessageLiteOrBuilder {
  }
  public interface StatusOrBuilder extends MessageLiteOrBuilder {
  }
  public interface ConfigOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Immutable message with thirteen fields numbered 1 to 13. Singular fields report presence
   * through has* methods. The repeated fields 5 (valuesA) and 10 (valuesB) have no presence bit,
   * and an absent list is simply empty.
   */
  public static final class Item extends
      GeneratedMessageLite implements ItemOrBuilder {
    /**
     * Shared instance with every field zeroed or empty in the static block. Its bitField stays 0,
     * so every has* method returns false on it.
     */
    private static final Item defaultInstance = new Item();

    /**
     * Presence bits of the built message: 0x1 to 0x400 for the eleven singular fields in field
     * order. This is not the builder's layout, which also holds list-mutability flags.
     */
    private int bitField;

    private Item() {}
    private Item(Builder builder) {
      super(builder);
    }
    Item(Builder builder, byte unused) {
      this(builder);
    }

    @Override
	public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    public static Item getDefaultInstance() {
      return defaultInstance;
    }

    private long startTime_;
    public final boolean hasStartTime() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final long getStartTime() {
      return startTime_;
    }

    private int type_;
    public final boolean hasType() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final int getType() {
      return type_;
    }

    private long endTime_;
    public final boolean hasEndTime() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final long getEndTime() {
      return endTime_;
    }

    private long duration_;
    public final boolean hasDuration() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    public final long getDuration() {
      return duration_;
    }

    private List<Long> valuesA_;
    public final List<Long>
        getValuesAList() {
      return valuesA_;
    }

    private ByteString dataA_;
    public final boolean hasDataA() {
      return ((bitField & 0x00000010) == 0x00000010);
    }
    public final ByteString getDataA() {
      return dataA_;
    }

    private int stateA_;
    public final boolean hasStateA() {
      return ((bitField & 0x00000020) == 0x00000020);
    }
    public final int getStateA() {
      return stateA_;
    }

    private int stateB_;
    public final boolean hasStateB() {
      return ((bitField & 0x00000040) == 0x00000040);
    }
    public final int getStateB() {
      return stateB_;
    }

    private int stateC_;
    public final boolean hasStateC() {
      return ((bitField & 0x00000080) == 0x00000080);
    }
    public final int getStateC() {
      return stateC_;
    }

    private List<Long> valuesB_;
    public final List<Long>
        getValuesBList() {
      return valuesB_;
    }
    /**
     * Throws when valuesB is empty, so check the list size first.
     */
    public final long getFirstValuesB() {
      return valuesB_.get(0).longValue();
    }

    private long offsetA_;
    public final boolean hasOffsetA() {
      return ((bitField & 0x00000100) == 0x00000100);
    }
    public final long getOffsetA() {
      return offsetA_;
    }

    private long offsetB_;
    public final boolean hasOffsetB() {
      return ((bitField & 0x00000200) == 0x00000200);
    }
    public final long getOffsetB() {
      return offsetB_;
    }

    private ByteString dataB_;
    public final boolean hasDataB() {
      return ((bitField & 0x00000400) == 0x00000400);
    }
    public final ByteString getDataB() {
      return dataB_;
    }

    /**
     * -1 means not yet computed, 1 true, 0 false. There are no required fields, so only 1 is ever
     * stored.
     */
    private int memoizedIsInitialized = -1;
    @Override
	public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
	public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the size before any bytes are written.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.b(1, startTime_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.a(2, type_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.b(3, endTime_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.b(4, duration_);
      }
      // Each element goes out under its own field number, matching the one-tag-byte-per-element
      // term in getSerializedSize.
      for (int i = 0; i < valuesA_.size(); i++) {
        output.b(5, valuesA_.get(i).longValue());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        output.a(6, dataA_);
      }
      if (((bitField & 0x00000020) == 0x00000020)) {
        output.b(7, stateA_);
      }
      if (((bitField & 0x00000040) == 0x00000040)) {
        output.a(8, stateB_);
      }
      if (((bitField & 0x00000080) == 0x00000080)) {
        output.a(9, stateC_);
      }
      for (int i = 0; i < valuesB_.size(); i++) {
        output.a(10, valuesB_.get(i).longValue());
      }
      if (((bitField & 0x00000100) == 0x00000100)) {
        output.a(11, offsetA_);
      }
      if (((bitField & 0x00000200) == 0x00000200)) {
        output.a(12, offsetB_);
      }
      if (((bitField & 0x00000400) == 0x00000400)) {
        output.a(13, dataB_);
      }
    }

    /**
     * -1 marks "not computed". Caching is valid only because a built message is never mutated
     * afterwards.
     */
    private int memoizedSerializedSize = -1;
    @Override
	public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .d(1, startTime_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .c(2, type_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .d(3, endTime_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .d(4, duration_);
      }
      {
        // Example: valuesA = [1, 2, 300] gives element sizes 1 + 1 + 2 = 4 bytes of varint data
        // plus 3 tag bytes, adding 7 in total. One byte per tag holds because tags 40 and 80 are
        // below 128.
        int dataSize = 0;
        for (int i = 0; i < valuesA_.size(); i++) {
          dataSize += CodedOutputStream
            .d(valuesA_.get(i).longValue());
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * valuesA_.size();
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .b(6, dataA_);
      }
      if (((bitField & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .d(7, stateA_);
      }
      if (((bitField & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .c(8, stateB_);
      }
      if (((bitField & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .c(9, stateC_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < valuesB_.size(); i++) {
          dataSize += CodedOutputStream
            .c(valuesB_.get(i).longValue());
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * valuesB_.size();
      }
      if (((bitField & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .c(11, offsetA_);
      }
      if (((bitField & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .c(12, offsetB_);
      }
      if (((bitField & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .b(13, dataB_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
	protected final Object writeReplace() {
      return super.writeReplace();
    }


    public static Builder newBuilder() { return Builder.create(); }
    public static Builder newBuilder(Item prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public final MessageLite.Builder newBuilderForType() {
      return Builder.create();
    }
    public final MessageLite.Builder toBuilder() {
      return Builder.create().mergeFrom(this);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder
        implements ItemOrBuilder {
      private Builder() {}

      static Builder create() {
        return new Builder();
      }

      /**
       * Builder presence bits differ from the message's. 0x10 and 0x200 mark the valuesA and
       * valuesB lists as privately owned and mutable, which shifts the later fields up. For
       * example, dataA is builder bit 0x20 but message bit 0x10.
       */
      private int bitField;

      private long startTimeBuilder_ ;
      public final Builder setStartTime(long value) {
        bitField |= 0x00000001;
        startTimeBuilder_ = value;

        return this;
      }

      private int typeBuilder_ ;
      public final Builder setType(int value) {
        bitField |= 0x00000002;
        typeBuilder_ = value;

        return this;
      }

      private long endTimeBuilder_ ;
      public final Builder setEndTime(long value) {
        bitField |= 0x00000004;
        endTimeBuilder_ = value;

        return this;
      }

      private long durationBuilder_ ;
      public final Builder setDuration(long value) {
        bitField |= 0x00000008;
        durationBuilder_ = value;

        return this;
      }

      private List<Long> valuesABuilder_ = Collections.emptyList();
      /**
       * Copy-on-write. A list that is shared with a built message or still the empty default is
       * copied into a fresh ArrayList before the first add, so earlier results never change.
       */
      private void ensureValuesAMutable() {
        if (!((bitField & 0x00000010) == 0x00000010)) {
          valuesABuilder_ = new ArrayList<Long>(valuesABuilder_);
          bitField |= 0x00000010;
         }
      }

      private ByteString dataABuilder_ = ByteString.EMPTY;

      private int stateABuilder_ ;

      private int stateBBuilder_ ;

      private int stateCBuilder_ ;

      private List<Long> valuesBBuilder_ = Collections.emptyList();
      private void ensureValuesBMutable() {
        if (!((bitField & 0x00000200) == 0x00000200)) {
          valuesBBuilder_ = new ArrayList<Long>(valuesBBuilder_);
          bitField |= 0x00000200;
         }
      }

      private long offsetABuilder_ ;

      private long offsetBBuilder_ ;

      private ByteString dataBBuilder_ = ByteString.EMPTY;

      /**
       * Goes through buildPartial, which also freezes this builder's lists, so the clone and the
       * original share them until either one adds.
       */
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }

      /**
       * Each tag is (field number << 3) | wire type. For example, 8 is field 1 varint, 42 is field
       * 5 length-delimited, and 106 is field 13 length-delimited.
       */
      private Builder readFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        while (true) {
          int tag = input.a();
          switch (tag) {
            // Tag 0 marks the end of input.
            case 0:
              return this;
            // A singular field seen twice keeps the last value read.
            case 8:
              bitField |= 0x00000001;
              startTimeBuilder_ = input.d();
              break;
            case 16:
              bitField |= 0x00000002;
              typeBuilder_ = input.e();
              break;
            case 24:
              bitField |= 0x00000004;
              endTimeBuilder_ = input.d();
              break;
            case 32:
              bitField |= 0x00000008;
              durationBuilder_ = input.d();
              break;
            // Field 5 is accepted both unpacked (tag 40) and packed (tag 42). Both append to the
            // same list in wire order, so mixed encodings concatenate.
            case 40:
              ensureValuesAMutable();
              valuesABuilder_.add(Long.valueOf(input.d()));
              break;
            case 42: {
              // packed encoding: read elements up to the length limit
              int limit = input.c(input.i());
              while (input.m() > 0) {
                long value = input.d();
                ensureValuesAMutable();
                valuesABuilder_.add(Long.valueOf(value));
              }
              input.d(limit);
              break;
            }
            case 50:
              bitField |= 0x00000020;
              dataABuilder_ = input.g();
              break;
            case 56:
              bitField |= 0x00000040;
              stateABuilder_ = input.h();
              break;
            case 64:
              bitField |= 0x00000080;
              stateBBuilder_ = input.e();
              break;
            case 72:
              bitField |= 0x00000100;
              stateCBuilder_ = input.e();
              break;
            // Field 10 likewise accepts tag 80 and packed tag 82.
            case 80:
              ensureValuesBMutable();
              valuesBBuilder_.add(Long.valueOf(input.c()));
              break;
            case 82: {
              // packed encoding: read elements up to the length limit
              int limit = input.c(input.i());
              while (input.m() > 0) {
                long value = input.c();
                ensureValuesBMutable();
                valuesBBuilder_.add(Long.valueOf(value));
              }
              input.d(limit);
              break;
            }
            case 88:
              bitField |= 0x00000400;
              offsetABuilder_ = input.c();
              break;
            case 96:
              bitField |= 0x00000800;
              offsetBBuilder_ = input.c();
              break;
            case 106:
              bitField |= 0x00001000;
              dataBBuilder_ = input.g();
              break;
            // Any other tag is passed to the inherited handler, and a false result ends the read
            // early with the fields gathered so far.
            default:
              if (!a(input, registry, tag)) {
                return this;
              }
              break;
          }
        }
      }

      /**
       * Fields set in other overwrite this builder's values, and lists append. Merging the default
       * instance is a no-op because it has nothing set.
       */
      public final Builder mergeFrom(Item other) {
        if (other != Item.getDefaultInstance()) {
          if (other.hasStartTime()) {
            setStartTime(other.getStartTime());
          }
          if (other.hasType()) {
            setType(other.getType());
          }
          if (other.hasEndTime()) {
            setEndTime(other.getEndTime());
          }
          if (other.hasDuration()) {
            setDuration(other.getDuration());
          }
          // If this builder's list is empty, other's list is adopted without copying, and the
          // mutability bit is cleared so the next add copies it first. other's list is
          // unmodifiable or the empty default, so it is never written through.
          if (!other.valuesA_.isEmpty()) {
            if (valuesABuilder_.isEmpty()) {
              valuesABuilder_ = other.valuesA_;
              bitField &= ~0x00000010;
            } else {
              ensureValuesAMutable();
              valuesABuilder_.addAll(other.valuesA_);
            }
          }
          if (other.hasDataA()) {
            ByteString dataA = other.getDataA();
            if (dataA == null) {
              throw new NullPointerException();
            }
            bitField |= 0x00000020;
            dataABuilder_ = dataA;
          }
          if (other.hasStateA()) {
            int stateA = other.getStateA();
            bitField |= 0x00000040;
            stateABuilder_ = stateA;
          }
          if (other.hasStateB()) {
            int stateB = other.getStateB();
            bitField |= 0x00000080;
            stateBBuilder_ = stateB;
          }
          if (other.hasStateC()) {
            int stateC = other.getStateC();
            bitField |= 0x00000100;
            stateCBuilder_ = stateC;
          }
          if (!other.valuesB_.isEmpty()) {
            if (valuesBBuilder_.isEmpty()) {
              valuesBBuilder_ = other.valuesB_;
              bitField &= ~0x00000200;
            } else {
              ensureValuesBMutable();
              valuesBBuilder_.addAll(other.valuesB_);
            }
          }
          if (other.hasOffsetA()) {
            long offsetA = other.getOffsetA();
            bitField |= 0x00000400;
            offsetABuilder_ = offsetA;
          }
          if (other.hasOffsetB()) {
            long offsetB = other.getOffsetB();
            bitField |= 0x00000800;
            offsetBBuilder_ = offsetB;
          }
          if (other.hasDataB()) {
            ByteString dataB = other.getDataB();
            if (dataB == null) {
              throw new NullPointerException();
            }
            bitField |= 0x00001000;
            dataBBuilder_ = dataB;
          }
        }
        return this;
      }

      /**
       * isInitialized always returns true here, so this throw is never reached for Item.
       */
      public final Item build() {
        Item result = buildPartial();
        if (!result.isInitialized()) {
          throw a((MessageLite) result);
        }
        return result;
      }

      /**
       * Translates builder bits into message bits. The first four fields keep the same bits, and
       * later fields shift down past the list flags. For example, builder 0x1000 (dataB) becomes
       * message 0x400.
       */
      public final Item buildPartial() {
        // Starts with bit 0x1 set and clears it when startTime was never set.
        int resultBits = 1;
        Item result = new Item(this, (byte) 0);
        int fromBits = bitField;
        if ((fromBits & 0x00000001) != 0x00000001) {
          resultBits = 0;
        }
        result.startTime_ = startTimeBuilder_;
        if ((fromBits & 0x00000002) == 0x00000002) {
          resultBits |= 0x00000002;
        }
        result.type_ = typeBuilder_;
        if ((fromBits & 0x00000004) == 0x00000004) {
          resultBits |= 0x00000004;
        }
        result.endTime_ = endTimeBuilder_;
        if ((fromBits & 0x00000008) == 0x00000008) {
          resultBits |= 0x00000008;
        }
        result.duration_ = durationBuilder_;
        // Freezes the list so the built message cannot be changed through the builder. Clearing
        // the flag makes any later add on this builder copy first.
        if ((bitField & 0x00000010) == 0x00000010) {
          valuesABuilder_ = Collections.unmodifiableList(valuesABuilder_);
          bitField &= ~0x00000010;
        }
        result.valuesA_ = valuesABuilder_;
        if ((fromBits & 0x00000020) == 0x00000020) {
          resultBits |= 0x00000010;
        }
        result.dataA_ = dataABuilder_;
        if ((fromBits & 0x00000040) == 0x00000040) {
          resultBits |= 0x00000020;
        }
        result.stateA_ = stateABuilder_;
        if ((fromBits & 0x00000080) == 0x00000080) {
          resultBits |= 0x00000040;
        }
        result.stateB_ = stateBBuilder_;
        if ((fromBits & 0x00000100) == 0x00000100) {
          resultBits |= 0x00000080;
        }
        result.stateC_ = stateCBuilder_;
        // Same freeze for valuesB, whose flag is builder bit 0x200.
        if ((bitField & 0x00000200) == 0x00000200) {
          valuesBBuilder_ = Collections.unmodifiableList(valuesBBuilder_);
          bitField &= ~0x00000200;
        }
        result.valuesB_ = valuesBBuilder_;
        if ((fromBits & 0x00000400) == 0x00000400) {
          resultBits |= 0x00000100;
        }
        result.offsetA_ = offsetABuilder_;
        if ((fromBits & 0x00000800) == 0x00000800) {
          resultBits |= 0x00000200;
        }
        result.offsetB_ = offsetBBuilder_;
        if ((fromBits & 0x00001000) == 0x00001000) {
          resultBits |= 0x00000400;
        }
        result.dataB_ = dataBBuilder_;
        result.bitField = resultBits;
        return result;
      }

      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite registry) {
        return readFrom(input, registry);
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite registry) {
        return readFrom(input, registry);
      }

      @Override
      public final GeneratedMessageLite c() {
        return Item.getDefaultInstance();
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
        return Item.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }

    static {
      // Defaults keep every field non-null, so getters on an unset message return 0 or empty
      // values and never null.
      defaultInstance.startTime_ = 0L;
      defaultInstance.type_ = 0;
      defaultInstance.endTime_ = 0L;
      defaultInstance.duration_ = 0L;
      defaultInstance.valuesA_ = Collections.emptyList();
      defaultInstance.dataA_ = ByteString.EMPTY;
      defaultInstance.stateA_ = 0;
      defaultInstance.stateB_ = 0;
      defaultInstance.stateC_ = 0;
      defaultInstance.valuesB_ = Collections.emptyList();
      defaultInstance.offsetA_ = 0L;
      defaultInstance.offsetB_ = 0L;
      defaultInstance.dataB_ = ByteString.EMPTY;
    }
  }

  public interface ItemOrBuilder extends MessageLiteOrBuilder {
  }

}
