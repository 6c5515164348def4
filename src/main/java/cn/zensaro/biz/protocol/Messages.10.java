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

public final class Messages {

  public static interface HeaderOrBuilder
      extends MessageLiteOrBuilder {
  }
  public static interface PushOrBuilder
      extends MessageLiteOrBuilder {
  }
  public static interface LoginOrBuilder
      extends MessageLiteOrBuilder {
  }
  public static interface AckOrBuilder
      extends MessageLiteOrBuilder {
  }
  public static interface BlobOrBuilder
      extends MessageLiteOrBuilder {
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
  
  public static final class MessageRecord extends
      GeneratedMessageLite implements MessageRecordOrBuilder {
    // Use MessageRecord.newBuilder() to construct.
    private MessageRecord(MessageRecordBuilder builder) {
      super(builder);
    }
    private MessageRecord() {}
    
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
      // -1 means not yet checked. There are no required fields, so the first call stores 1 and
      // every call returns true.
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
	public final void writeTo(CodedOutputStream output)
                            throws IOException {
      // Computes and caches the size before any bytes are written. The result itself is not used
      // here.
      getSerializedSize();
      // Each field is written only when its presence bit is set, in ascending field-number order,
      // so an unset field costs no bytes.
      if (((flags & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, key_);
      }
      if (((flags & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, value_);
      }
      if (((flags & 0x00000004) == 0x00000004)) {
        output.a(3, type_);
      }
      if (((flags & 0x00000008) == 0x00000008)) {
        output.a(4, count_);
      }
      if (((flags & 0x00000010) == 0x00000010)) {
        output.b(5, timestamp_);
      }
      if (((flags & 0x00000020) == 0x00000020)) {
        output.a(6, status_);
      }
      if (((flags & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, extra_);
      }
      if (((flags & 0x00000080) == 0x00000080)) {
        output.a(8, sequence_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
	public final int getSerializedSize() {
      // -1 means not yet computed. The cache holds because a built message's fields are never
      // reassigned afterwards.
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
        size += CodedOutputStream.c(3, type_);
      }
      if (((flags & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.c(4, count_);
      }
      if (((flags & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.d(5, timestamp_);
      }
      if (((flags & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.c(6, status_);
      }
      if (((flags & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream.computeBytesSize(7, extra_);
      }
      if (((flags & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream.c(8, sequence_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
	protected final Object writeReplace() {
      return super.writeReplace();
    }
      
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
       * Presence bits of the builder, one per field: 0x01 for key up through 0x80 for sequence.
       * buildPartial copies them into flags.
       */
      private int bits;
      
      private MessageRecordBuilder() {}
      
      
      public final MessageRecordBuilder mergeFrom(MessageRecord other) {
        // Merging the shared default instance changes nothing, so it returns at once.
        if (other == MessageRecord.getDefaultInstance()) return this;
        // Only fields present in other overwrite this builder. Absent fields keep their current
        // values rather than being reset.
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
          // Timestamp and sequence are copied by setting the bit and the value directly, as the
          // setters do for the other fields.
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
        return copyBuilder();
      }
      private MessageRecordBuilder copyBuilder() {
        // Builds a snapshot and merges it into a fresh builder. Only fields whose presence bit is
        // set carry over to the copy.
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
        MessageRecordBuilder builder = this;
        while (true) {
          // Tag values follow the protobuf rule (field << 3) | wire type. For example, 10 = (1 <<
          // 3) | 2 is field 1 length-delimited, 24 = (3 << 3) | 0 is field 3 varint, and 64 = (8
          // << 3) | 0 is field 8 varint.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 marks the end of input, and the builder is returned with every field read so
            // far.
            case 0:
              return builder;
            case 10: {
              // If a tag repeats, the later value overwrites the earlier one and the presence bit
              // stays set.
              bits |= 0x00000001;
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
              type_ = input.e();
              break;
            }
            case 32: {
              bits |= 0x00000008;
              count_ = input.e();
              break;
            }
            case 40: {
              bits |= 0x00000010;
              timestamp_ = input.d();
              break;
            }
            case 48: {
              bits |= 0x00000020;
              status_ = input.e();
              break;
            }
            case 58: {
              bits |= 0x00000040;
              extra_ = input.readBytes();
              break;
            }
            case 64: {
              bits |= 0x00000080;
              sequence_ = input.c();
              break;
            }
            // Any other tag is passed to a(). A false result ends parsing and keeps the fields
            // already read.
            default: {
              if (!a(input, extensionRegistry, tag)) {
                return builder;
              }
              break;
            }
          }
        }
      }
     
      /**
       * ByteString setters reject null. Setting any value, even EMPTY, marks the field present.
       */
      public final MessageRecordBuilder setKey(ByteString value) {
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
      
      /**
       * Integer setters accept any value. A value of 0 still marks the field present, so hasType()
       * becomes true.
       */
      public final MessageRecordBuilder setType(int value) {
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
        // Every field value is copied whether or not it is set, so unset fields carry the builder
        // defaults: ByteString.EMPTY or 0.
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
        // Only bits set in the builder become presence bits of the result, so has*() reports
        // exactly what was set or parsed.
        result.flags = to_bitField0_;
        return result;
      }
      
      public final MessageRecord build() {
        MessageRecord result = buildPartial();
        // MessageRecord has no required fields, so this check always passes.
        if (!result.isInitialized()) {
          throw a(result);
        }
        return result;
      }
      
      @Override
	public final AbstractMessageLite.Builder a(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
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
      // This block runs after defaultInstance is created above, so the instance already exists
      // here. Its flags stay 0, so every has*() is false and the getters return EMPTY or 0.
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
    /**
     * Presence comes from flags alone. Because buildPartial copies every value, the getter can
     * return a value even when this is false.
     */
    public final boolean hasKey() {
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
      return new MessageRecordBuilder();
    }
    public final MessageLite.Builder newBuilderForType() {
      return newBuilder();
    }
    /**
     * The new builder starts with only the fields that are present in prototype.
     */
    public static MessageRecordBuilder newBuilder(MessageRecord prototype) {
      return new MessageRecordBuilder().mergeFrom(prototype);
    }
    public final MessageLite.Builder toBuilder() {
      return newBuilder(this);
    }
  }
  
  public static interface MessageRecordOrBuilder
      extends MessageLiteOrBuilder {
  }
}
