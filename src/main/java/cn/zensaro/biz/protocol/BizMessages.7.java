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
 * Holds message classes that read and write the protobuf wire format. Each class keeps presence
 * bits next to its field values, and each has a shared immutable default instance.
 */
public final class BizMessages {

  public interface EntryOrBuilder extends MessageLiteOrBuilder {}

  public interface RecordOrBuilder extends MessageLiteOrBuilder {}

  public interface ReceiptOrBuilder extends MessageLiteOrBuilder {}

  public interface DetailsOrBuilder extends MessageLiteOrBuilder {}

  public interface PayloadOrBuilder extends MessageLiteOrBuilder {}

  public interface ContentOrBuilder extends MessageLiteOrBuilder {}

  public interface EventOrBuilder extends MessageLiteOrBuilder {}

  public interface ResultOrBuilder extends MessageLiteOrBuilder {}

  public interface SessionOrBuilder extends MessageLiteOrBuilder {}

  public interface AttachmentOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Holds a repeated list of Item (field 1) and an optional int version (field 2). Instances are
   * meant to stay unchanged once built, because the size is cached on first use.
   */
  public static final class Batch extends
      GeneratedMessageLite
      implements BatchOrBuilder {
    private static final Batch defaultInstance = new Batch();
    /**
     * Bit 1 means version is present. Items have no presence bit; an empty list means none.
     */
    private int bitField0_;
    private List<Item> items_;
    private int version_;
    /**
     * -1 means not computed yet. Any other value is a cached result, so fields must not change
     * after the first call.
     */
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      // Every instance starts from the shared empty list, so callers must never add to the list
      // returned by getItemsList.
      defaultInstance.items_ = Collections.emptyList();
      defaultInstance.version_ = 0;
    }

    private Batch() {}

    // Use Batch.newBuilder() to construct.
    private Batch(BatchBuilder builder) {
      super(builder);
    }

    /**
     * Package-visible entry to the private constructor, used by the builder's buildPartial.
     */
    Batch(BatchBuilder builder, byte unused) {
      this(builder);
    }

    public static BatchBuilder newBuilder(Batch prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public static Batch getDefaultInstance() {
      return defaultInstance;
    }

    public static BatchBuilder newBuilder() { return BatchBuilder.create(); }

    public final List<Item> getItemsList() {
      return items_;
    }

    public final boolean hasVersion() { return (bitField0_ & 1) == 1; }
    public final int getVersion() { return version_; }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Adds up the wire size of each present field and caches it. With no items and no version, the
     * size is 0.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (Item element : getItemsList()) {
        size += CodedOutputStream
          .b(1, element);
      }
      if (hasVersion()) {
        size += CodedOutputStream
          .d(2, getVersion());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * There are no required fields, so this is always true; the -1 sentinel only caches that
     * answer.
     */
    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }

    public final MessageLite.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called first so the cached size is filled before any field is written.
      getSerializedSize();
      for (Item element : getItemsList()) {
        output.a(1, element);
      }
      if (hasVersion()) {
        output.b(2, getVersion());
      }
    }

    public static final class BatchBuilder extends
        GeneratedMessageLite.Builder
        implements BatchOrBuilder {
      /**
       * Bit 1 here means items_ is a private mutable copy, and bit 2 means version is set. These
       * differ from the message's bits, and buildPartial maps between them.
       */
      private int bitField0_;
      private int version_;
      private List<Item> items_ = Collections.emptyList();

      private BatchBuilder() {}

      /**
       * Reads tags until it meets tag 0 or until the helper for unknown tags returns false. Each
       * tag is (field number << 3) | wire type.
       */
      private BatchBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extension) {
        while (true) {
          int tag = input.a();
          switch (tag) {
            // No protobuf field has number 0, so tag 0 ends the loop.
            case 0:
              return this;
            // Java matches case labels regardless of order, so this default only takes tags that
            // are not 0, 10 or 16.
            default: {
              if (!a(input, extension, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2, a length-delimited message. Each occurrence
            // appends one more Item.
            case 10: {
              Item.ItemBuilder subBuilder = Item.newBuilder();
              input.a(subBuilder, extension);
              addItems(subBuilder.buildPartial());
              break;
            }
            // Tag 16 is field 2 with wire type 0, a varint. A later occurrence overwrites an
            // earlier one.
            case 16: {
              setVersion(input.h());
              break;
            }
          }
        }
      }

      static BatchBuilder create() {
        return new BatchBuilder();
      }

      /**
       * Builds a message from the current state and merges it into a fresh builder. The new
       * builder then shares the items list until its next addItems makes its own copy.
       */
      private BatchBuilder copy() {
        return new BatchBuilder().mergeFrom(buildPartial());
      }

      // Bit 0 of bitField0_ is set once items_ is a private mutable copy.
      private void ensureItemsIsMutable() {
        if ((bitField0_ & 1) != 1) {
          items_ = new ArrayList<>(items_);
          bitField0_ |= 1;
        }
      }

      public final BatchBuilder setVersion(int value) {
        bitField0_ |= 2;
        version_ = value;
        return this;
      }

      public final BatchBuilder addItems(Item value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.add(value);
        return this;
      }

      /**
       * Merging the default instance is a no-op. A version present in other overwrites this one,
       * and other's items are appended after the current ones.
       */
      public final BatchBuilder mergeFrom(Batch other) {
        if (other == Batch.getDefaultInstance()) return this;
        if (!other.items_.isEmpty()) {
          // When this builder holds no items, it takes other's list by reference and clears the
          // mutable bit. The next addItems then copies the list instead of writing into other's
          // message.
          if (items_.isEmpty()) {
            items_ = other.items_;
            bitField0_ &= ~1;
          } else {
            ensureItemsIsMutable();
            items_.addAll(other.items_);
          }
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        return this;
      }

      public final Batch build() {
        Batch result = buildPartial();
        if (!result.isInitialized()) {
          throw a((MessageLite) result);
        }
        return result;
      }

      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite extension) {
        return mergeFrom(input, extension);
      }

      /**
       * Hands items_ to the message as an unmodifiable view and clears the mutable bit. Builder
       * and message share that list from then on, and any later add in the builder copies it
       * first.
       */
      public final Batch buildPartial() {
        Batch result = new Batch(this, (byte) 0);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((bitField0_ & 1) == 1) {
          items_ = Collections.unmodifiableList(items_);
          bitField0_ &= ~1;
        }
        result.items_ = items_;
        // Builder bit 2 (version set) becomes message bit 1.
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 1;
        }
        result.version_ = version_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extension) {
        return mergeFrom(input, extension);
      }

      @Override
      public final GeneratedMessageLite c() {
        return Batch.getDefaultInstance();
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
        return Batch.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }

  public interface BatchOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Holds nine optional fields. Fields 1 to 3 are longs, 4 count, 5 info (Attachment), 6 level, 7
   * status, 8 createdAt and 9 extension (Details).
   */
  public static final class Item extends
      GeneratedMessageLite
      implements NoticeOrBuilder {
    private static final Item defaultInstance = new Item();
    /**
     * Bits 1, 2, 4, 8, 0x10, 0x20, 0x40, 0x80 and 0x100 mark fields 1 to 9 as present. The builder
     * uses the same bits.
     */
    private int bitField0_;
    private long firstSeen_;
    private long lastSeen_;
    private long totalDuration_;
    private int count_;
    private Attachment info_;
    private int level_;
    private int status_;
    private long createdAt_;
    private Details extension_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
      defaultInstance.firstSeen_ = 0L;
      defaultInstance.lastSeen_ = 0L;
      defaultInstance.totalDuration_ = 0L;
      defaultInstance.count_ = 0;
      // Sub-message fields default to their type's default instance rather than null, so getInfo
      // and getExtension never return null.
      defaultInstance.info_ = Attachment.getDefaultInstance();
      defaultInstance.level_ = 0;
      defaultInstance.status_ = 0;
      defaultInstance.createdAt_ = 0L;
      defaultInstance.extension_ = Details.getDefaultInstance();
    }

    private Item() {}

    // Use Item.newBuilder() to construct.
    private Item(ItemBuilder builder) {
      super(builder);
    }

    Item(ItemBuilder builder, byte unused) {
      this(builder);
    }

    public static Item getDefaultInstance() {
      return defaultInstance;
    }

    public static ItemBuilder newBuilder() { return ItemBuilder.create(); }

    public final boolean hasFirstSeen() { return (bitField0_ & 1) == 1; }
    public final long getFirstSeen() { return firstSeen_; }

    public final boolean hasLastSeen() { return (bitField0_ & 2) == 2; }
    public final long getLastSeen() { return lastSeen_; }

    public final boolean hasTotalDuration() { return (bitField0_ & 4) == 4; }
    public final long getTotalDuration() { return totalDuration_; }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Only fields whose presence bit is set add to the size. A field set to 0 still counts if it
     * was set explicitly.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasFirstSeen()) {
        size += CodedOutputStream
          .d(1, getFirstSeen());
      }
      if (hasLastSeen()) {
        size += CodedOutputStream
          .d(2, getLastSeen());
      }
      if (hasTotalDuration()) {
        size += CodedOutputStream
          .d(3, getTotalDuration());
      }
      if (hasCount()) {
        size += CodedOutputStream
          .c(4, getCount());
      }
      if (hasInfo()) {
        size += CodedOutputStream
          .b(5, getInfo());
      }
      if (hasLevel()) {
        size += CodedOutputStream
          .d(6, getLevel());
      }
      if (hasStatus()) {
        size += CodedOutputStream
          .c(7, getStatus());
      }
      if (hasCreatedAt()) {
        size += CodedOutputStream
          .c(8, getCreatedAt());
      }
      if (hasExtension()) {
        size += CodedOutputStream
          .b(9, getExtension());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public final boolean hasCount() { return (bitField0_ & 8) == 8; }
    public final int getCount() { return count_; }

    @Override
    public final boolean isInitialized() {
      int isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public final boolean hasInfo() { return (bitField0_ & 0x10) == 16; }
    public final Attachment getInfo() { return info_; }

    public final boolean hasLevel() { return (bitField0_ & 0x20) == 32; }
    public final int getLevel() { return level_; }

    public final boolean hasStatus() { return (bitField0_ & 0x40) == 64; }

    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }

    public final int getStatus() { return status_; }

    public final boolean hasCreatedAt() { return (bitField0_ & 0x80) == 128; }
    public final long getCreatedAt() { return createdAt_; }

    public final boolean hasExtension() { return (bitField0_ & 0x100) == 256; }
    public final Details getExtension() { return extension_; }

    /**
     * Returns a builder holding a copy of this message's present fields.
     */
    public final MessageLite.Builder toBuilder() { return ItemBuilder.create().mergeFrom(this); }

    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (hasFirstSeen()) {
        output.b(1, getFirstSeen());
      }
      if (hasLastSeen()) {
        output.b(2, getLastSeen());
      }
      if (hasTotalDuration()) {
        output.b(3, getTotalDuration());
      }
      if (hasCount()) {
        output.a(4, getCount());
      }
      if (hasInfo()) {
        output.a(5, getInfo());
      }
      if (hasLevel()) {
        output.b(6, getLevel());
      }
      if (hasStatus()) {
        output.a(7, getStatus());
      }
      if (hasCreatedAt()) {
        output.a(8, getCreatedAt());
      }
      if (hasExtension()) {
        output.a(9, getExtension());
      }
    }

    /**
     * Builder for Item. Its presence bits match the message's one for one, so buildPartial copies
     * them unchanged.
     */
    public static final class ItemBuilder extends
        GeneratedMessageLite.Builder
        implements NoticeOrBuilder {
      private int bitField0_;
      private long firstSeen_;
      private long lastSeen_;
      private long totalDuration_;
      private int count_;
      private int level_;
      private int status_;
      private long createdAt_;
      /**
       * Sub-message fields start at the default instances, the same as in the message.
       */
      private Attachment info_ = Attachment.getDefaultInstance();
      private Details extension_ = Details.getDefaultInstance();

      private ItemBuilder() {}

      private ItemBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extension) {
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!a(input, extension, tag)) {
                return this;
              }
              break;
            }
            // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0; each repeat overwrites the
            // last value.
            case 8: {
              setFirstSeen(input.d());
              break;
            }
            case 16: {
              setLastSeen(input.d());
              break;
            }
            case 24: {
              setTotalDuration(input.d());
              break;
            }
            case 32: {
              setCount(input.e());
              break;
            }
            // Tag 42 is field 5 with wire type 2. If info is already present, a repeated
            // occurrence is merged into the existing value rather than replacing it.
            case 42: {
              Attachment.Builder subBuilder = Attachment.newBuilder();
              if ((bitField0_ & 0x10) == 16) {
                subBuilder.mergeFrom(info_);
              }
              input.a(subBuilder, extension);
              info_ = subBuilder.buildPartial();
              bitField0_ |= 0x10;
              break;
            }
            // Tags 48, 56 and 64 are fields 6 to 8 with wire type 0. The presence bit is set
            // directly because these fields have no setter here.
            case 48: {
              bitField0_ |= 0x20;
              level_ = input.h();
              break;
            }
            case 56: {
              bitField0_ |= 0x40;
              status_ = input.e();
              break;
            }
            case 64: {
              bitField0_ |= 0x80;
              createdAt_ = input.c();
              break;
            }
            // Tag 74 is field 9 with wire type 2. It merges into an already present extension in
            // the same way as field 5.
            case 74: {
              Details.FlagOptionsBuilder subBuilder = Details.newBuilder();
              if ((bitField0_ & 0x100) == 256) {
                subBuilder.mergeFrom(extension_);
              }
              input.a(subBuilder, extension);
              extension_ = subBuilder.buildPartial();
              bitField0_ |= 0x100;
              break;
            }
          }
        }
      }

      static ItemBuilder create() {
        return new ItemBuilder();
      }

      private ItemBuilder copy() {
        return new ItemBuilder().mergeFrom(buildPartial());
      }

      public final ItemBuilder setCount(int value) {
        bitField0_ |= 8;
        count_ = value;
        return this;
      }

      public final ItemBuilder setFirstSeen(long value) {
        bitField0_ |= 1;
        firstSeen_ = value;
        return this;
      }

      /**
       * Fields present in other overwrite scalars here, and sub-messages present in other are
       * merged. Merging the default instance changes nothing.
       */
      public final ItemBuilder mergeFrom(Item other) {
        if (other == Item.getDefaultInstance()) return this;
        if (other.hasFirstSeen()) {
          setFirstSeen(other.getFirstSeen());
        }
        if (other.hasLastSeen()) {
          setLastSeen(other.getLastSeen());
        }
        if (other.hasTotalDuration()) {
          setTotalDuration(other.getTotalDuration());
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        if (other.hasInfo()) {
          Attachment value = other.getInfo();
          // A sub-message is merged only if it is already set here and is not the default
          // instance. Otherwise other's value is taken by reference.
          if ((bitField0_ & 0x10) == 16 &&
              info_ != Attachment.getDefaultInstance()) {
            info_ =
              Attachment.newBuilder(info_).mergeFrom(value).buildPartial();
          } else {
            info_ = value;
          }
          bitField0_ |= 0x10;
        }
        if (other.hasLevel()) {
          int value = other.getLevel();
          bitField0_ |= 0x20;
          level_ = value;
        }
        if (other.hasStatus()) {
          int value = other.getStatus();
          bitField0_ |= 0x40;
          status_ = value;
        }
        if (other.hasCreatedAt()) {
          long value = other.getCreatedAt();
          bitField0_ |= 0x80;
          createdAt_ = value;
        }
        if (other.hasExtension()) {
          Details value = other.getExtension();
          if ((bitField0_ & 0x100) == 256 &&
              extension_ != Details.getDefaultInstance()) {
            extension_ =
              Details.newBuilderFrom(extension_).mergeFrom(value).buildPartial();
          } else {
            extension_ = value;
          }
          bitField0_ |= 0x100;
        }
        return this;
      }

      public final Item build() {
        Item result = buildPartial();
        if (!result.isInitialized()) {
          throw a((MessageLite) result);
        }
        return result;
      }

      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite extension) {
        return mergeFrom(input, extension);
      }

      public final ItemBuilder setLastSeen(long value) {
        bitField0_ |= 2;
        lastSeen_ = value;
        return this;
      }

      /**
       * Copies every value and passes each presence bit unchanged. Info and extension are shared
       * by reference with the builder.
       */
      public final Item buildPartial() {
        Item result = new Item(this, (byte) 0);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
          to_bitField0_ |= 1;
        }
        result.firstSeen_ = firstSeen_;
        if ((from_bitField0_ & 2) == 2) {
          to_bitField0_ |= 2;
        }
        result.lastSeen_ = lastSeen_;
        if ((from_bitField0_ & 4) == 4) {
          to_bitField0_ |= 4;
        }
        result.totalDuration_ = totalDuration_;
        if ((from_bitField0_ & 8) == 8) {
          to_bitField0_ |= 8;
        }
        result.count_ = count_;
        if ((from_bitField0_ & 0x10) == 16) {
          to_bitField0_ |= 0x10;
        }
        result.info_ = info_;
        if ((from_bitField0_ & 0x20) == 32) {
          to_bitField0_ |= 0x20;
        }
        result.level_ = level_;
        if ((from_bitField0_ & 0x40) == 64) {
          to_bitField0_ |= 0x40;
        }
        result.status_ = status_;
        if ((from_bitField0_ & 0x80) == 128) {
          to_bitField0_ |= 0x80;
        }
        result.createdAt_ = createdAt_;
        if ((from_bitField0_ & 0x100) == 256) {
          to_bitField0_ |= 0x100;
        }
        result.extension_ = extension_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extension) {
        return mergeFrom(input, extension);
      }

      public final ItemBuilder setTotalDuration(long value) {
        bitField0_ |= 4;
        totalDuration_ = value;
        return this;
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
  }

  public interface NoticeOrBuilder extends MessageLiteOrBuilder {
  }
}
