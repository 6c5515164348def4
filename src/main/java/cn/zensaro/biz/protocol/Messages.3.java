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

    public interface AckOrBuilder
      extends MessageLiteOrBuilder
     {

  }
    public interface BlobOrBuilder
      extends MessageLiteOrBuilder
     {

  }
    public interface EventOrBuilder
      extends MessageLiteOrBuilder
     {

  }
    public interface StatusOrBuilder
      extends MessageLiteOrBuilder
     {

  }
    public interface MediaInfoOrBuilder
      extends MessageLiteOrBuilder
     {

  }

    public static final class MediaInfo extends
      GeneratedMessageLite implements
      MediaInfoOrBuilder  {
    private static final MediaInfo defaultInstance = new MediaInfo();
    // Use MediaInfo.newBuilder() to construct.
        private MediaInfo(MediaInfoBuilder builder) {
      super(builder);
    }
    private MediaInfo() {
    }
    
    /**
     * One has-bit per field: 0x1 sequenceId, 0x2 payload, 0x4 kind, 0x8 timestamp.
     */
    private int bitField;
    private long sequenceId_;
    public final boolean hasSequenceId() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final long getSequenceId() {
      return sequenceId_;
    }
    
    private ByteString payload_;
    public final boolean hasPayload() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final ByteString getPayload() {
      return payload_;
    }
    
    private int kind_;
    public final boolean hasKind() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final int getKind() {
      return kind_;
    }
    
    private long timestamp_;
    public final boolean hasTimestamp() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    public final long getTimestamp() {
      return timestamp_;
    }
    
    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * -1 means not yet computed, 1 means initialized. No field is required, so the answer is
     * always true once checked.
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
      // Called for its side effect of filling memoizedSerializedSize before any bytes are written;
      // the value returned is not used here.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.a(1, sequenceId_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.a(2, payload_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.b(3, kind_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.a(4, timestamp_);
      }
    }
    
    /**
     * -1 means not yet computed. The cache is never cleared, which holds only because a built
     * message's fields are not changed after buildPartial returns it.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .c(1, sequenceId_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .b(2, payload_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .d(3, kind_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .c(4, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }
    
    public static MediaInfo getDefaultInstance() {
      return defaultInstance;
    }
    public static MediaInfoBuilder newBuilder() {
      return new MediaInfoBuilder();
    }
    public static MediaInfoBuilder newBuilder(MediaInfo prototype) {
      return new MediaInfoBuilder().mergeMediaInfo(prototype);
    }
    public final MessageLite.Builder newBuilderForType() {
      return new MediaInfoBuilder();
    }
    public final MessageLite.Builder toBuilder() {
      return newBuilder(this);
    }
    
    public static final class MediaInfoBuilder extends
        GeneratedMessageLite.Builder  implements
        MediaInfoOrBuilder {
      private int bitField;
      private long sequenceId_;
      private int kind_;
      private long timestamp_;
      private ByteString payload_ = ByteString.a;

      private MediaInfoBuilder() {
        sequenceId_ = 0L;
        payload_ = ByteString.a;
        kind_ = 0;
        timestamp_ = 0L;
      }
      
      private MediaInfoBuilder copy() {
        return new MediaInfoBuilder().mergeMediaInfo(
            buildPartial());
      }
      
      @Override
      public final MessageLite getDefaultInstanceForType() {
        return MediaInfo.getDefaultInstance();
      }
      
      /**
       * isInitialized is always true for this message, so build returns the same result as
       * buildPartial.
       */
      public final MediaInfo build() {
        MediaInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw a(result);
        }
        return result;
      }
      
      /**
       * Every value is copied whether or not it was set; the has-bits alone decide what writeTo
       * emits. An unset field therefore reads back as the builder's starting value and is not
       * serialized.
       */
      public final MediaInfo buildPartial() {
        MediaInfo result = new MediaInfo(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.sequenceId_ = sequenceId_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.payload_ = payload_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.kind_ = kind_;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
          to_bitField |= 0x00000008;
        }
        result.timestamp_ = timestamp_;
        result.bitField = to_bitField;
        return result;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * The loop ends only on tag 0 or when a(...) returns false for a tag not listed below.
       * Whatever was read up to that point stays in the builder. A scalar field seen twice keeps
       * the last value read.
       */
      private MediaInfoBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          {

        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
                  
              return this;
            default: {
              if (!a(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // Tag values follow field<<3|wiretype: 8 is field 1 varint, 18 is field 2
            // length-delimited, 24 is field 3 varint, 32 is field 4 varint.
            case 8: {
              bitField |= 0x00000001;
              sequenceId_ = input.c();
              
              break;
            }
            case 18: {
              bitField |= 0x00000002;
              payload_ = input.g();
              
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              kind_ = input.h();
              
              break;
            }
            case 32: {
              bitField |= 0x00000008;
              timestamp_ = input.c();
              
              break;
            }
          }
        }
      }
      
      public final MediaInfoBuilder setSequenceId(long value) {
        bitField |= 0x00000001;
        sequenceId_ = value;
        
        return this;
      }
      
      public final MediaInfoBuilder setPayload(ByteString value) {
        // Null is refused so that writeTo and getSerializedSize never meet a null payload once its
        // has-bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
        payload_ = value;
        
        return this;
      }
      
      public final MediaInfoBuilder mergeMediaInfo(MediaInfo other) {
        // The default instance has no has-bits set, so merging it could change nothing and is
        // skipped.
        if (other == MediaInfo.getDefaultInstance()) return this;
        if (other.hasSequenceId()) {
          setSequenceId(other.getSequenceId());
        }
        if (other.hasPayload()) {
          setPayload(other.getPayload());
        }
        // These assignments do what setKind and setTimestamp would: set the has-bit and the value.
        if (other.hasKind()) {
          int kind = other.getKind();
          bitField |= 0x00000004;
          kind_ = kind;
        }
        if (other.hasTimestamp()) {
          long timestamp = other.getTimestamp();
          bitField |= 0x00000008;
          timestamp_ = timestamp;
        }
        return this;
      }

      // Library builder methods, all delegating to the typed ones above.
      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite c() {
        return MediaInfo.getDefaultInstance();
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
    }
    
    static {
      // The default instance keeps bitField at 0, so every has-method on it returns false while
      // the getters still return these values.
      defaultInstance.sequenceId_ = 0L;
      defaultInstance.payload_ = ByteString.a;
      defaultInstance.kind_ = 0;
      defaultInstance.timestamp_ = 0L;
    }
  }

  public interface TimeStampOrBuilder
      extends MessageLiteOrBuilder {}

  public static final class TimeStamp extends
      GeneratedMessageLite implements
      TimeStampOrBuilder  {
    private static final TimeStamp defaultInstance = new TimeStamp();

    // Use TimeStamp.newBuilder() to construct.
    private TimeStamp(TimeStampBuilder builder) {
      super(builder);
    }

    private TimeStamp() {
    }

    /**
     * One has-bit per field: 0x1 startTime, 0x2 endTime, 0x4 token.
     */
    private int bitField;

    private long startTime_;

    public final boolean hasStartTime() {
      return ((bitField & 0x00000001) == 0x00000001);
    }

    public final long getStartTime() {
      return startTime_;
    }

    private long endTime_;

    public final boolean hasEndTime() {
      return ((bitField & 0x00000002) == 0x00000002);
    }

    public final long getEndTime() {
      return endTime_;
    }

    private ByteString token_;

    public final boolean hasToken() {
      return ((bitField & 0x00000004) == 0x00000004);
    }

    public final ByteString getToken() {
      return token_;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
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
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.a(1, startTime_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.a(2, endTime_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.a(3, token_);
      }
    }

    private int memoizedSerializedSize = -1;

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .c(1, startTime_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .c(2, endTime_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .b(3, token_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static TimeStamp getDefaultInstance() {
      return defaultInstance;
    }

    public static TimeStampBuilder newBuilder() {
      return new TimeStampBuilder();
    }

    public static TimeStampBuilder newBuilder(TimeStamp prototype) {
      return new TimeStampBuilder().mergeTimeStamp(prototype);
    }

    public final MessageLite.Builder newBuilderForType() {
      return new TimeStampBuilder();
    }

    public final MessageLite.Builder toBuilder() {
      return newBuilder(this);
    }

    public static final class TimeStampBuilder extends
        GeneratedMessageLite.Builder implements
        TimeStampOrBuilder {
      private int bitField;
      private long startTime_;
      private long endTime_;
      private ByteString token_ = ByteString.a;

      private TimeStampBuilder() {
        startTime_ = 0L;
        endTime_ = 0L;
        token_ = ByteString.a;
      }

      private TimeStampBuilder copy() {
        return new TimeStampBuilder().mergeTimeStamp(
            buildPartial());
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return TimeStamp.getDefaultInstance();
      }

      public final TimeStamp build() {
        TimeStamp result = buildPartial();
        if (!result.isInitialized()) {
          throw a(result);
        }
        return result;
      }

      public final TimeStamp buildPartial() {
        TimeStamp result = new TimeStamp(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.startTime_ = startTime_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.endTime_ = endTime_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.token_ = token_;
        result.bitField = to_bitField;
        return result;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      private TimeStampBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {

        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:

              return this;
            default: {
              if (!a(input, extensionRegistry, tag)) {

                return this;
              }
              break;
            }
            // Tags 8 and 16 are fields 1 and 2 as varints; 26 is 3<<3|2, field 3 length-delimited.
            case 8: {
              bitField |= 0x00000001;
              startTime_ = input.c();

              break;
            }
            case 16: {
              bitField |= 0x00000002;
              endTime_ = input.c();

              break;
            }
            case 26: {
              bitField |= 0x00000004;
              token_ = input.g();

              break;
            }
          }
        }
      }

      public final TimeStampBuilder setStartTime(long value) {
        bitField |= 0x00000001;
        startTime_ = value;

        return this;
      }

      public final TimeStampBuilder setEndTime(long value) {
        bitField |= 0x00000002;
        endTime_ = value;

        return this;
      }

      public final TimeStampBuilder setToken(ByteString value) {
        // Null is refused so that a token whose has-bit is set is never null when written.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField |= 0x00000004;
        token_ = value;

        return this;
      }

      /**
       * Only fields set on the other message overwrite ours; unset ones leave our values and
       * has-bits as they were.
       */
      public final TimeStampBuilder mergeTimeStamp(TimeStamp other) {
        if (other == TimeStamp.getDefaultInstance()) return this;
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasToken()) {
          setToken(other.getToken());
        }
        return this;
      }

      // Library builder methods, all delegating to the typed ones above.
      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite c() {
        return TimeStamp.getDefaultInstance();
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
    }

    static {
      // The default instance keeps bitField at 0, so every has-method on it returns false while
      // the getters still return these values.
      defaultInstance.startTime_ = 0L;
      defaultInstance.endTime_ = 0L;
      defaultInstance.token_ = ByteString.a;
    }
  }

  public static final class PageInfo extends  GeneratedMessageLite implements PageInfoOrBuilder  {
    private static final PageInfo defaultInstance = new PageInfo();
    // Use PageInfo.newBuilder() to construct.
    private PageInfo(PageInfoBuilder builder) {
      super(builder);
    }
    private PageInfo() {
    }
    
    /**
     * One has-bit per scalar field: 0x1 pageNumber, 0x2 title, 0x4 finished. The id list has none;
     * an empty list simply writes nothing.
     */
    private int bitField;
    private int pageNumber_;
    public final boolean hasPageNumber() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final int getPageNumber() {
      return pageNumber_;
    }
    
    private ByteString title_;
    public final boolean hasTitle() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final ByteString getTitle() {
      return title_;
    }
    
    private boolean finished_;
    public final boolean hasFinished() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final boolean getFinished() {
      return finished_;
    }
    
    private List<Long> pageIds_;
    
    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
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
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.b(1, pageNumber_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.a(2, title_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.a(3, finished_);
      }
      // Each id gets its own tag 32 entry in list order. An empty list writes nothing.
      for (int i = 0; i < pageIds_.size(); ++i) {
        output.a(4, pageIds_.get(i));
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .d(1, pageNumber_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .b(2, title_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .b(3, finished_);
      }
      {
        // Ids are always written unpacked under tag 32, which fits in one byte because the field
        // number is below 16. For example, three ids of one varint byte each cost 3 + 3 = 6 bytes.
        int dataSize = 0;
        for (int i = 0; i < pageIds_.size(); i++) {
          dataSize += CodedOutputStream
            .c(pageIds_.get(i));
        }
        size += dataSize;
        // one tag byte per element
        size += 1 * pageIds_.size();
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }
    
    public static PageInfo getDefaultInstance() {
      return defaultInstance;
    }
    public static PageInfoBuilder newBuilder() {
      return new PageInfoBuilder();
    }
    public static PageInfoBuilder newBuilder(PageInfo prototype) {
      return new PageInfoBuilder().mergePageInfo(prototype);
    }
    public final MessageLite.Builder newBuilderForType() {
      return new PageInfoBuilder();
    }
    public final MessageLite.Builder toBuilder() {
      return newBuilder(this);
    }
    
    public static final class PageInfoBuilder extends
        GeneratedMessageLite.Builder  implements
        PageInfoOrBuilder {
      private int bitField;
      private int pageNumber_;
      private boolean finished_;
      private ByteString title_ = ByteString.a;
      private List<Long> pageIds_ = Collections.emptyList();

      private PageInfoBuilder() {
        pageNumber_ = 0;
        title_ = ByteString.a;
        finished_ = false;
        pageIds_ = Collections.emptyList();
      }
      
      /**
       * buildPartial freezes and shares the list, so the clone and this builder start out sharing
       * it. Each one copies on its own next add.
       */
      private PageInfoBuilder copy() {
        return new PageInfoBuilder().mergePageInfo(
            buildPartial());
      }
      
      @Override
      public final MessageLite getDefaultInstanceForType() {
        return PageInfo.getDefaultInstance();
      }
      
      public final PageInfo build() {
        PageInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw a(result);
        }
        return result;
      }
      
      public final PageInfo buildPartial() {
        PageInfo result = new PageInfo(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.pageNumber_ = pageNumber_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.title_ = title_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.finished_ = finished_;
        // This freezes the list and clears the ownership bit, so the built message and the builder
        // share one unmodifiable list. A later add on this builder copies it first and never
        // changes the message already returned. Bit 0x00000008 is never carried into to_bitField,
        // so a PageInfo has no has-bit for pageIds.
        if ((((bitField & 0x00000008) == 0x00000008))) {
          pageIds_ = Collections
              .unmodifiableList(pageIds_);
          bitField &= ~0x00000008;
        }
        result.pageIds_ = pageIds_;
        result.bitField = to_bitField;
        return result;
      }
      
      @Override
      public final boolean isInitialized() {
        return true;
      }
      
      private PageInfoBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          {

        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
                  
              return this;
            default: {
              if (!a(input, extensionRegistry, tag)) {
                
                return this;
              }
              break;
            }
            // Tags 8 and 24 are fields 1 and 3 as varints; 18 is field 2 length-delimited.
            case 8: {
              bitField |= 0x00000001;
              pageNumber_ = input.h();
              
              break;
            }
            case 18: {
              bitField |= 0x00000002;
              title_ = input.g();
              
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              finished_ = input.f();
              
              break;
            }
            // Tag 32 is 4<<3|0, an id sent one value per tag. Tag 34 below is 4<<3|2, a
            // length-delimited run of ids. Both forms append to the same list, so a stream may mix
            // them and order is kept as read.
            case 32: {
              
              ensurePageIdsMutable();
              pageIds_.add(input.c());
              break;
            }
            case 34: {
              // packed encoding: a length-delimited run of values
              final int length = input.c(input.i());
              // The whole run is appended before parsing goes on. An empty run (length 0) adds
              // nothing.
              while (input.m() > 0) {
                long value = input.c();
                ensurePageIdsMutable();
                pageIds_.add(value);
              }
              input.d(length);
              break;
            }
          }
        }
      }
      
      public final PageInfoBuilder setPageNumber(int value) {
        bitField |= 0x00000001;
        pageNumber_ = value;
        
        return this;
      }
      
      public final PageInfoBuilder setTitle(ByteString value) {
        // Null is refused so that a title whose has-bit is set is never null when written.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
        title_ = value;
        
        return this;
      }
      
      public final PageInfoBuilder setFinished(boolean value) {
        bitField |= 0x00000004;
        finished_ = value;
        
        return this;
      }
      
      /**
       * The list is made builder-owned first so the values are added to a private copy, never to a
       * list shared with a built message.
       */
      public final PageInfoBuilder addAllPageIds(
          Iterable<? extends Long> values) {
        ensurePageIdsMutable();
        GeneratedMessageLite.Builder.a(
            values, pageIds_);
        
        return this;
      }
      /**
       * The builder's list is copied before its first change whenever bit 0x00000008 is clear.
       * That bit means the builder alone owns a mutable ArrayList. While it is clear, the list may
       * be shared with a built PageInfo or be an immutable empty list.
       */
      private void ensurePageIdsMutable() {
        if (!((bitField & 0x00000008) == 0x00000008)) {
          pageIds_ = new ArrayList<Long>(pageIds_);
          bitField |= 0x00000008;
        }
      }
      /**
       * Scalar fields set on the other message overwrite ours; the id list is appended, not
       * replaced.
       */
      public final PageInfoBuilder mergePageInfo(PageInfo other) {
        if (other == PageInfo.getDefaultInstance()) return this;
        if (other.hasPageNumber()) {
          setPageNumber(other.getPageNumber());
        }
        if (other.hasTitle()) {
          setTitle(other.getTitle());
        }
        if (other.hasFinished()) {
          setFinished(other.getFinished());
        }
        // An empty list on the other message leaves this one untouched. A non-empty list is
        // appended after any ids already held, so merging the same message twice gives duplicate
        // ids.
        if (!other.pageIds_.isEmpty()) {
          // With nothing of our own, the other message's list is taken as is rather than copied.
          // It is always unmodifiable here, because every built PageInfo gets its list from
          // buildPartial or the empty default. The ownership bit is cleared so the next add copies
          // it.
          if (pageIds_.isEmpty()) {
            pageIds_ = other.pageIds_;
            bitField = (bitField & ~0x00000008);
          } else {
            ensurePageIdsMutable();
            pageIds_.addAll(other.pageIds_);
          }
          
        }
        return this;
      }

      // Library builder methods, all delegating to the typed ones above.
      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite c() {
        return PageInfo.getDefaultInstance();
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
    }
    
    static {
      // The default instance keeps bitField at 0, so every has-method on it returns false while
      // the getters still return these values.
      defaultInstance.pageNumber_ = 0;
      defaultInstance.title_ = ByteString.a;
      defaultInstance.finished_ = false;
      // The list must not be null, since writeTo and getSerializedSize walk it without a null
      // check.
      defaultInstance.pageIds_ = Collections.emptyList();
    }
  }
  public interface PageInfoOrBuilder
      extends
      MessageLiteOrBuilder {

  }
  
}
