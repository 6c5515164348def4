package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.InvalidProtocolBufferException;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wire tags below follow protobuf's (field << 3) | wire type rule, e.g. 10 = field 1 with wire
 * type 2 and 24 = field 3 with wire type 0.
 */
public final class BizMessages {

  public interface BlobOrBuilder extends MessageLiteOrBuilder {
  }

  public interface TrailerOrBuilder extends MessageLiteOrBuilder {
  }

  public interface FooterOrBuilder extends MessageLiteOrBuilder {
  }

  public interface ConfigOrBuilder extends MessageLiteOrBuilder {
  }

  public interface StatusOrBuilder extends MessageLiteOrBuilder {
  }

  public interface ReplyOrBuilder extends MessageLiteOrBuilder {
  }

  public interface RecordOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Immutable once built, so its list fields may be shared with builders and other messages
   * without copying.
   */
  public static final class DeltaMessage extends GeneratedMessageLite
  implements RecordOrBuilder {

    private static final DeltaMessage defaultInstance;

    static {
      defaultInstance = new DeltaMessage();
      defaultInstance.data = ByteString.EMPTY;
      defaultInstance.items = Collections.emptyList();
      defaultInstance.ids = Collections.emptyList();
      defaultInstance.tags = Collections.emptyList();
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Only bit 0x1 is used here: it records whether data was set, separately from data being
     * empty.
     */
    private int bitField0_;


    public final boolean hasData() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public final ByteString getData() {
      return data;
    }

    private DeltaMessage() {
    }

    private DeltaMessage(Builder builder) {
      super(builder);

    }

    private ByteString data;
    private List<Item2> items;
    private List<Long> ids;
    private List<TagMessages.Tag> tags;

    public final List<Item2> getItemsList() {
      return items;
    }

    public final int getItemsCount() {
      return items.size();
    }

    public final List<Long> getIdsList() {
      return ids;
    }


    public final List<TagMessages.Tag> getTagsList() {
      return tags;
    }


    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static DeltaMessage getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return DeltaMessage.getDefaultInstance();
    }

    // -1 until first computed, then 1
    private int memoizedIsInitialized = -1;
    /**
     * No field is required, so this always ends up true and only the memo is updated.
     */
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
      // Computing sizes first memoizes them for this message before any bytes are written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, data);
      }
      for (int i = 0; i < items.size(); i++) {
        output.a(2, items.get(i));
      }
      for (int i = 0; i < ids.size(); i++) {
        output.a(3, ids.get(i));
      }
      for (int i = 0; i < tags.size(); i++) {
        output.a(4, tags.get(i));
      }
    }

    /**
     * -1 means not yet computed; caching is only valid because the message cannot change after
     * building.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
        .b(1, data);
      }
      for (int i = 0; i < items.size(); i++) {
        size += CodedOutputStream
        .b(2, items.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < ids.size(); i++) {
          dataSize += CodedOutputStream
          .c(ids.get(i));
        }
        size += dataSize;
        // one tag byte per id
        size += 1 * ids.size();
      }
      for (int i = 0; i < tags.size(); i++) {
        size += CodedOutputStream
        .b(4, tags.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public final MessageLite.Builder newBuilderForType() { return Builder.create(); }
    public final MessageLite.Builder toBuilder() {
      return Builder.create().mergeFrom(this);
    }

    public static final class Builder extends

    GeneratedMessageLite.Builder
    implements RecordOrBuilder {
      private Builder() {}

      /**
       * Bit 0x1 marks data as set; bits 0x2, 0x4 and 0x8 mark items, ids and tags as private
       * mutable ArrayLists this builder may add to.
       */
      private int bitField0;

      private ByteString data = ByteString.EMPTY;
      private List<Item2> items = java.util.Collections.emptyList();
      private List<Long> ids = java.util.Collections.emptyList();
      private List<TagMessages.Tag> tags = java.util.Collections.emptyList();

      private Builder mergeFromStream(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry)
      {
        // Loops until tag 0 or until parseUnknownField returns false; unrecognised fields fall to
        // default and the loop carries on.
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0: {

              return this;
            }
            default: {
              if (!parseUnknownField(input,
                extensionRegistry, tag)) {

                return this;
              }
              break;
            }
            case 10: {
              bitField0 |= 0x00000001;
              data = input.g();
              continue;
            }
            case 18: {
              Item2.RecordBuilder subBuilder =
              Item2.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);

              Item2 value = subBuilder.buildPartial();
              ensureItemsIsMutable();
              items.add(value);
              continue;
            }
            // Field 3 is accepted both unpacked (tag 24) and packed (tag 26), and both forms
            // append to the same list.
            case 24: {
              ensureIdsIsMutable();
              ids.add(input.c());
              continue;
            }
            case 26: {
              // packed ids
              int length = input.c(input.i());
              while (input.m() > 0) {


                long value = input.c();

                ensureIdsIsMutable();
                ids.add(value);

              }
              input.d(length);
              continue;
            }
            case 34: {
              TagMessages.Tag.Builder subBuilder =
              TagMessages.Tag.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);

              TagMessages.Tag value = subBuilder.buildPartial();
              ensureTagsIsMutable();
              tags.add(value);
              continue;
            }
          }
        }
      }

      @Override
      public final AbstractMessageLite.Builder a(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final GeneratedMessageLite c() {
        return DeltaMessage.getDefaultInstance();
      }

      @Override
      public final MessageLite
      getDefaultInstanceForType() {
        return DeltaMessage.getDefaultInstance();
      }

      @Override
      public final AbstractMessageLite.Builder e() {
        return copyBuilder();
      }


      static Builder create() {
        return new Builder();
      }

      /**
       * Freezes this builder's lists as a side effect, because buildPartial wraps them, so the
       * next add here copies first.
       */
      private Builder copyBuilder() {
        return new Builder().mergeFrom(buildPartial());
      }

      @Override
      public final GeneratedMessageLite.Builder d() {
        return copyBuilder();
      }

      @Override
      public final Object clone() {
        return copyBuilder();
      }

      @Override
      public final MessageLite f() {

        DeltaMessage result = buildPartial();
        return result;
      }

      /**
       * Only the data presence bit carries over to the message; the list-ownership bits stay
       * private to the builder.
       */
      public final DeltaMessage buildPartial() {
        DeltaMessage result = new DeltaMessage(this);
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.data = data;
        // Wrapping and clearing the bit hands the list to the message; a later add on this builder
        // copies it, so built messages never see further changes.
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          items = Collections.unmodifiableList(items);
          bitField0 = (bitField0 & ~0x00000002);
        }
        result.items = items;
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          ids = Collections.unmodifiableList(ids);
          bitField0 = (bitField0 & ~0x00000004);
        }
        result.ids = ids;
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          tags = Collections.unmodifiableList(tags);
          bitField0 = (bitField0 & ~0x00000008);
        }
        result.tags = tags;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public final Builder mergeFrom(DeltaMessage other) {
        // Merging the shared default instance would add nothing, so it returns at once.
        if (other == DeltaMessage.getDefaultInstance()) return this;
        if (other.hasData()) {
          ByteString value = other.getData();
          // A message that claims data is set must not carry null; this throws rather than storing
          // it.
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0 |= 0x00000001;
          data = value;
        }
        if (!other.items.isEmpty()) {
          // An empty local list adopts the other message's list by reference, and clearing the
          // ownership bit forces a copy before any later add.
          if (items.isEmpty()) {
            items = other.items;
            bitField0 = (bitField0 & ~0x00000002);
          } else {
            ensureItemsIsMutable();
            items.addAll(other.items);
          }

        }
        if (!other.ids.isEmpty()) {
          if (ids.isEmpty()) {
            ids = other.ids;
            bitField0 = (bitField0 & ~0x00000004);
          } else {
            ensureIdsIsMutable();
            ids.addAll(other.ids);
          }

        }
        if (!other.tags.isEmpty()) {
          if (tags.isEmpty()) {
            tags = other.tags;
            bitField0 = (bitField0 & ~0x00000008);
          } else {
            ensureTagsIsMutable();
            tags.addAll(other.tags);
          }

        }
        return this;
      }

      /**
       * Copy-on-write: the first add after adopting or freezing a list copies it into a new
       * ArrayList this builder owns.
       */
      private void ensureItemsIsMutable() {
        if (!((bitField0 & 0x00000002) == 0x00000002)) {
          items = new ArrayList<Item2>(items);
          bitField0 |= 0x00000002;
        }
      }

      private void ensureIdsIsMutable() {
        if (!((bitField0 & 0x00000004) == 0x00000004)) {
          ids = new ArrayList<Long>(ids);
          bitField0 |= 0x00000004;
        }
      }

      private void ensureTagsIsMutable() {
        if (!((bitField0 & 0x00000008) == 0x00000008)) {
          tags = new ArrayList<TagMessages.Tag>(tags);
          bitField0 |= 0x00000008;
        }
      }

    }

  }

  public interface RecordListOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Holds a repeated field 1 of DeltaMessage; follows the same ownership rules as DeltaMessage.
   */
  public static final class RecordList extends GeneratedMessageLite
  implements RecordListOrBuilder {

    private static final RecordList defaultInstance;

    static {
      defaultInstance = new RecordList();
      defaultInstance.records = Collections.emptyList();
    }

    public static RecordList getDefaultInstance() {
      return defaultInstance;
    }

    public static RecordList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      // buildParsed runs the initialization check after the bytes are merged into a fresh builder.
      return Builder.buildParsed((Builder) Builder.create().a(data));
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    private List<DeltaMessage> records;

    private RecordList() {
    }

    private RecordList(Builder builder) {
      super(builder);
    }


    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }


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
      getSerializedSize();
      for (int i = 0; i < records.size(); i++) {
        output.a(1, records.get(i));
      }
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < records.size(); i++) {
        size += CodedOutputStream
        .b(1, records.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public final MessageLite.Builder newBuilderForType() { return Builder.create(); }
    public final MessageLite.Builder toBuilder() {
      return Builder.create().mergeFrom(this);
    }

    public final List<DeltaMessage> getRecordsList() {
      return records;
    }

    public static final class Builder extends

    GeneratedMessageLite.Builder
    implements RecordListOrBuilder {
      private Builder() {}

      /**
       * Bit 0x1 marks records as a private mutable ArrayList this builder may add to.
       */
      private int bitField0;

      private List<DeltaMessage> records = java.util.Collections.emptyList();

      private Builder mergeFromStream(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry)
      {
        // Tag 10 is field 1 with wire type 2; each occurrence appends one record, so records
        // repeated across input chunks accumulate.
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0: {

              return this;
            }
            default: {
              if (!parseUnknownField(input,
                extensionRegistry, tag)) {

                return this;
              }
              break;
            }
            case 10: {
              DeltaMessage.Builder subBuilder =
              DeltaMessage.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);

              DeltaMessage value = subBuilder.buildPartial();
              ensureRecordsIsMutable();
              records.add(value);
              continue;
            }
          }
        }
      }

      @Override
      public final AbstractMessageLite.Builder a(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final GeneratedMessageLite c() {
        return RecordList.getDefaultInstance();
      }

      @Override
      public final MessageLite
      getDefaultInstanceForType() {
        return RecordList.getDefaultInstance();
      }

      @Override
      public final AbstractMessageLite.Builder e() {
        return copyBuilder();
      }


      static Builder create() {
        return new Builder();
      }

      /**
       * isInitialized always returns true for this type, so the check cannot fail here.
       */
      static RecordList buildParsed(Builder builder) throws InvalidProtocolBufferException {
        RecordList result = builder.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException((MessageLite) result).asInvalidProtocolBufferException();
        }
        return result;
      }

      private Builder copyBuilder() {
        return new Builder().mergeFrom(buildPartial());
      }

      @Override
      public final GeneratedMessageLite.Builder d() {
        return copyBuilder();
      }

      @Override
      public final Object clone() {
        return copyBuilder();
      }

      @Override
      public final MessageLite f() {

        RecordList result = buildPartial();
        return result;
      }

      /**
       * Wrapping and clearing the bit passes the list to the result; later adds on this builder
       * copy it first.
       */
      private RecordList buildPartial() {
        RecordList result = new RecordList(this);
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          records = Collections.unmodifiableList(records);
          bitField0 = (bitField0 & ~0x00000001);
        }
        result.records = records;
        return result;
      }

      public final Builder mergeFrom(RecordList other) {
        if (other == RecordList.getDefaultInstance()) return this;
        if (!other.records.isEmpty()) {
          // Adopts the other list by reference while the local one is empty; the cleared bit
          // forces a copy before any later add.
          if (records.isEmpty()) {
            records = other.records;
            bitField0 = (bitField0 & ~0x00000001);
          } else {
            ensureRecordsIsMutable();
            records.addAll(other.records);
          }

        }
        return this;
      }

      private void ensureRecordsIsMutable() {
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
          records = new ArrayList<DeltaMessage>(records);
          bitField0 |= 0x00000001;
        }
      }

    }

  }

}
