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

public final class Messages {

  public interface AckOrBuilder extends MessageLiteOrBuilder {
  }

  public interface BlobOrBuilder extends MessageLiteOrBuilder {
  }

  public interface StatusOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with an optional long (field 1) and a repeated list of longs (field 2). Instances come
   * only from Builder or from parsing, and have no setters.
   */
  public static final class IdList2 extends
      GeneratedMessageLite implements
      IdListOrBuilder {
    private static final IdList2 defaultInstance;

    static {
      // The shared default instance has no presence bits set and an immutable empty list, so it
      // has a serialized size of zero.
      defaultInstance = new IdList2();
      defaultInstance.value = 0L;
      defaultInstance.values = Collections.emptyList();
    }
    private int bitField;
    private long value;
    public final boolean hasValue() {
      return ((bitField & 1) == 1);
    }
    public final long getValue() {
      return value;
    }
    private List<Long> values;
    private IdList2(Builder builder) {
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

    /**
     * -1 means not yet computed. There are no required fields, so the cached answer is always
     * true.
     */
    private int memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * -1 means not yet computed. The message has no setters, so the cached size stays valid once
     * set.
     */
    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
      int serialized = memoizedSerializedSize;
      if (serialized != -1) return serialized;

      serialized = 0;
      if (((bitField & 1) == 1)) {
        serialized += CodedOutputStream.c(1, value);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < values.size(); i++) {
          dataSize += CodedOutputStream.c(values.get(i));
        }
        serialized += dataSize;
        // writeTo emits field 2 with one key per element, and this line counts those keys. The key
        // 16 (2 << 3 | 0) is below 128, so it takes one byte: three elements add 3 bytes on top of
        // dataSize. Writing the field packed would need a length prefix and a different count.
        serialized += 1 * values.size();
      }
      memoizedSerializedSize = serialized;
      return serialized;
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
      // Fills the size cache before any bytes are written. The returned value itself is not used
      // here.
      getSerializedSize();
      if (((bitField & 1) == 1)) {
        stream.a(1, value);
      }
      for (int i = 0; i < values.size(); i++) {
        stream.a(2, values.get(i));
      }
    }

    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static Builder newBuilder() { return new Builder(); }
    public static Builder newBuilder(IdList2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder
      implements
        IdListOrBuilder {
      private Builder() {}
      private Builder copy() {
        // buildPartial freezes this builder's list, so the clone and this builder share it until
        // either side adds to it.
        return new Builder().mergeFrom(buildPartial());
      }
      private int bitField;
      
      private long value;
      public final Builder setValue(long value) {
        bitField |= 1;
        this.value = value;
        return this;
      }
      
      private List<Long> values = Collections.emptyList();
      /**
       * Bit 2 of the builder's bitField means values is this builder's own ArrayList and may be
       * mutated. It is not a field-presence bit and never reaches the message. While it is clear,
       * values may be shared (the empty list or another message's list), so every mutation must
       * pass through here first.
       */
      private void ensureValuesMutable() {
        if ((bitField & 2) != 2)
          {
          values = new ArrayList<Long>(values);
          bitField |= 2;
        }
      }
      public final Builder addAllValues(Iterable<? extends Long> values) {
        ensureValuesMutable();
        GeneratedMessageLite.Builder.a(values, this.values);
        return this;
      }

      public final IdList2 build() {
        IdList2 result = buildPartial();
        if (!result.isInitialized())
          throw a(result);

        return result;
      }

      public final IdList2 buildPartial() {
        IdList2 result = new IdList2(this);
        // Only bit 1 (value present) is carried into the message. Bit 2 tracks the builder's list
        // ownership and stays behind.
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 1) == 1)) 
        {
          to_bitField |= 1;
        }
        result.value = value;
        if (((bitField & 2) == 2)) {
          // Freezing the list and clearing bit 2 hands this same list to the built message. Any
          // later add through this builder then copies it first, so a built IdList2 never sees
          // later edits.
          values = Collections.unmodifiableList(values);
          bitField &= ~2;
        }
        result.values = values;
        result.bitField = to_bitField;
        return result;
      }

      public final Builder mergeFrom(IdList2 other) {
        // The default instance has no fields set and an empty list, so merging it changes nothing
        // and is skipped by identity.
        if (other == getDefaultInstance()) return this;
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        // An empty source list leaves values and its ownership bit untouched.
        if (!other.values.isEmpty()) {
          if (values.isEmpty()) {
            // Shares the other message's list instead of copying it. Clearing bit 2 forces a copy
            // before the next mutation, so neither message is affected.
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
        while (true) {
          int tag = input.a();
          // Keys follow the wire format, field number << 3 | wire type. 8 is field 1 as a varint,
          // 16 is field 2 as a varint and 18 is field 2 length-delimited. Tag 0 is never a valid
          // key, so it ends the loop.
          switch (tag) {
            case 0:
              return this;
            default: {
              // A false result stops parsing and returns the builder with whatever was read so
              // far.
              if (!a(input, extensionRegistry,
                                         tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // A repeated field-1 key overwrites the earlier value, so the last one wins.
              bitField |= 1;
              value = input.c();
              break;
            }
            // Field 2 is accepted both unpacked (16) and packed (18). Both forms append to the
            // same list, so mixed input keeps every element in arrival order.
            case 16: {
              ensureValuesMutable();
              values.add(input.c());
              break;
            }
            case 18: {
              // packed encoding of field 2
              int length = input.c(input.i());
              while (input.m() > 0) {
                long element = input.c();
                // Called once per element. After the first call the ownership bit is set and this
                // does nothing.
                ensureValuesMutable();
                values.add(element);
              }
              input.d(length);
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

  public interface IdListOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with a single optional long, field 1. Only presence bit 1 is used.
   */
  public static final class Counter extends
      GeneratedMessageLite implements
      CounterOrBuilder {
    // Use Counter.newBuilder() to construct.
    private Counter(Builder builder) {
      super(builder);
    }
    private Counter() {
    }
    private static final Counter defaultInstance;
    public static Counter getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    private int bitField;
    private long value;
    public final boolean hasValue() {
      return ((bitField & 1) == 1);
    }
    public final long getValue() {
      return value;
    }

    private int memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
      int serialized = memoizedSerializedSize;
      if (serialized != -1) return serialized;

      serialized = 0;
      if (((bitField & 1) == 1)) {
        serialized += CodedOutputStream.c(1, value);
      }
      memoizedSerializedSize = serialized;
      return serialized;
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
      getSerializedSize();
      if (((bitField & 1) == 1)) {
        stream.a(1, value);
      }
    }

    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static Builder newBuilder() { return new Builder(); }
    public static Builder newBuilder(Counter prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder
      implements
        CounterOrBuilder {
      private Builder() {}
      private Builder copy() {
        return new Builder().mergeFrom(buildPartial());
      }
      private int bitField;
      
      private long value;
      public final Builder setValue(long value) {
        bitField |= 1;
        this.value = value;
        return this;
      }
      

      public final Counter build() {
        Counter result = buildPartial();
        if (!result.isInitialized())
          throw a(result);

        return result;
      }

      public final Counter buildPartial() {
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
        while (true) {
          int tag = input.a();
          // 8 is field 1 as a varint (1 << 3 | 0). Any other key goes to the default branch.
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!a(input, extensionRegistry,
                                         tag)) {
                return this;
              }
              break;
            }
            case 8: {
              bitField |= 1;
              value = input.c();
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
      // This block sits at the end of the class and is the only assignment of the final
      // defaultInstance.
      defaultInstance = new Counter();
      defaultInstance.value = 0L;
    }
  }

  public interface CounterOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with an optional long (field 1), an optional boolean (field 2) and repeated longs
   * (field 3). Its builder uses bit 4 for list ownership, after the two presence bits.
   */
  public static final class Snapshot extends
      GeneratedMessageLite implements
      PushOrBuilder {
    private static final Snapshot defaultInstance;

    static {
      defaultInstance = new Snapshot();
      defaultInstance.value = 0L;
      defaultInstance.flag = false;
      defaultInstance.values = Collections.emptyList();
    }
    private int bitField;
    private long value;
    public final boolean hasValue() {
      return ((bitField & 1) == 1);
    }
    public final long getValue() {
      return value;
    }
    private boolean flag;
    /**
     * An unset flag still reads as false from getFlag. Check hasFlag to tell the two apart.
     */
    public final boolean hasFlag() {
      return ((bitField & 2) == 2);
    }
    public final boolean getFlag() {
      return flag;
    }
    private List<Long> values;
    private Snapshot(Builder builder) {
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
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
      int serialized = memoizedSerializedSize;
      if (serialized != -1) return serialized;

      serialized = 0;
      if (((bitField & 1) == 1)) {
        serialized += CodedOutputStream.c(1, value);
      }
      if (((bitField & 2) == 2)) {
        serialized += CodedOutputStream.b(2, flag);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < values.size(); i++) {
          dataSize += CodedOutputStream.c(values.get(i));
        }
        serialized += dataSize;
        // The field-3 key 24 also fits in one byte, and writeTo writes one key per element.
        serialized += 1 * values.size();
      }
      memoizedSerializedSize = serialized;
      return serialized;
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
      getSerializedSize();
      if (((bitField & 1) == 1)) {
        stream.a(1, value);
      }
      if (((bitField & 2) == 2)) {
        stream.a(2, flag);
      }
      for (int i = 0; i < values.size(); i++) {
        stream.a(3, values.get(i));
      }
    }

    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static Builder newBuilder() { return new Builder(); }
    public static Builder newBuilder(Snapshot prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder
      implements
        PushOrBuilder {
      private Builder() {}
      private Builder copy() {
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
        bitField |= 2;
        flag = value;
        return this;
      }
      
      private List<Long> values = Collections.emptyList();
      /**
       * Bit 4 plays the role bit 2 plays in IdList2.Builder. It is set only while values is this
       * builder's own ArrayList.
       */
      private void ensureValuesMutable() {
        if ((bitField & 4) != 4)
          {
          values = new ArrayList<Long>(values);
          bitField |= 4;
        }
      }
      public final Builder addAllValues(Iterable<? extends Long> values) {
        ensureValuesMutable();
        GeneratedMessageLite.Builder.a(values, this.values);
        return this;
      }

      public final Snapshot build() {
        Snapshot result = buildPartial();
        if (!result.isInitialized())
          throw a(result);

        return result;
      }

      public final Snapshot buildPartial() {
        Snapshot result = new Snapshot(this);
        int from_bitField = bitField;
        // Only bits 1 and 2 are presence bits copied to the message. Bit 4 stays with the builder.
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
        // As in IdList2, the built Snapshot keeps this list, and later builder edits copy it
        // first.
        if (((bitField & 4) == 4)) {
          values = Collections.unmodifiableList(values);
          bitField &= ~4;
        }
        result.values = values;
        result.bitField = to_bitField;
        return result;
      }

      public final Builder mergeFrom(Snapshot other) {
        if (other == getDefaultInstance()) return this;
        if (other.hasValue()) {
          setValue(other.getValue());
        }
        if (other.hasFlag()) {
          setFlag(other.getFlag());
        }
        if (!other.values.isEmpty()) {
          if (values.isEmpty()) {
            // Shares the other message's list. Clearing bit 4 makes the next mutation copy it.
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
        while (true) {
          int tag = input.a();
          // 8 is field 1, 16 is field 2 and 24 is field 3 unpacked, all as varints. 26 (3 << 3 |
          // 2) is field 3 packed.
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!a(input, extensionRegistry,
                                         tag)) {
                return this;
              }
              break;
            }
            case 8: {
              bitField |= 1;
              value = input.c();
              break;
            }
            case 16: {
              // Presence bit 2 is set even when the value read is false, so hasFlag tells an
              // explicit false from an unset field.
              bitField |= 2;
              flag = input.f();
              break;
            }
            case 24: {
              ensureValuesMutable();
              values.add(input.c());
              break;
            }
            case 26: {
              // packed encoding of field 3
              int length = input.c(input.i());
              while (input.m() > 0) {
                long element = input.c();
                ensureValuesMutable();
                values.add(element);
              }
              input.d(length);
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

  public interface PushOrBuilder extends MessageLiteOrBuilder {
  }

}
