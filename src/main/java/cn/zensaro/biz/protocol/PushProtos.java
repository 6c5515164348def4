/*
 * Defines four protocol-buffer lite message types. NotificationInfo carries four optional fields
 * and a repeated list of ReceiptInfo, PayloadInfo and TokenInfo each carry one bytes field, and
 * ReceiptInfo carries six numeric and boolean fields. Each message is fixed once built and pairs
 * with a nested Builder that holds mutable copies of the same fields: buildPartial copies them
 * into a new message, combineFrom copies the set fields of a message back in, and mergeFrom reads
 * tagged fields from a CodedInputStream. A per-object bitField0_ records which optional fields
 * were set, and writeTo and getSerializedSize emit or count only those. NotificationInfo parses
 * each nested field-5 entry with a ReceiptInfo builder, so the two types share that encoding.
 */
package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pure container: it has no state or methods of its own, and every message and builder is nested
 * in it as a static class.
 */
public final class PushProtos {
   /**
    * Declares no methods, so the accessors exist separately on the message and on its builder.
    */
   public interface NotificationInfoOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Message fields are assigned only in Builder.buildPartial and in the static default block;
    * after that only the two memo fields change.
    */
   public static final class NotificationInfo extends GeneratedMessageLite implements NotificationInfoOrBuilder {
      /**
       * Shared empty instance with every has-bit clear; combineFrom compares against it by
       * identity to skip the merge entirely.
       */
      private static final PushProtos.NotificationInfo defaultInstance;
      /**
       * Has-bits: 1 title, 2 body, 4 badge, 8 sound. A getter returns the stored value even when
       * its bit is clear, so use hasX to tell an absent field from one set to empty or zero.
       */
      private int bitField0_;
      private ByteString title_;
      private ByteString body_;
      private int badge_;
      private ByteString sound_;
      /**
       * Repeated field 5 has no has-bit, and an empty list means absent. The list handed over by
       * buildPartial is either immutable or an unmodifiable view that the builder no longer writes
       * to.
       */
      private List<PushProtos.ReceiptInfo> receipts_;
      /**
       * A value of -1 means not yet computed; isInitialized stores 1 and getSerializedSize stores
       * the byte count. Caching is sound only because the message fields do not change once
       * buildPartial returns.
       */
      private int memoizedIsInitialized;
      private int memoizedSerializedSize;

      /**
       * Field values are left unset here because buildPartial assigns them right after
       * construction; both memos start at -1 so the first query computes them.
       */
      private NotificationInfo(PushProtos.NotificationInfo.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      /**
       * Used by the static block to create the default instance, which has no builder to read
       * from.
       */
      private NotificationInfo() {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static PushProtos.NotificationInfo getDefaultInstance() {
         return defaultInstance;
      }

      public MessageLite getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Bit 1 is set by the builder's setTitle or by parsing tag 10, and is carried over by
       * buildPartial.
       */
      public boolean hasTitle() {
         return (this.bitField0_ & 1) == 1;
      }

      public ByteString getTitle() {
         return this.title_;
      }

      public boolean hasBody() {
         return (this.bitField0_ & 2) == 2;
      }

      public ByteString getBody() {
         return this.body_;
      }

      /**
       * Bit 4 marks badge as present even when its value is 0, so an explicit 0 is still written.
       */
      public boolean hasBadge() {
         return (this.bitField0_ & 4) == 4;
      }

      public int getBadge() {
         return this.badge_;
      }

      public boolean hasSound() {
         return (this.bitField0_ & 8) == 8;
      }

      public ByteString getSound() {
         return this.sound_;
      }

      /**
       * Returns the stored list itself rather than a copy; callers cannot add to it, because it is
       * immutable or an unmodifiable view.
       */
      public List<PushProtos.ReceiptInfo> getReceiptsList() {
         return this.receipts_;
      }

      /**
       * No field is required, so the first call records 1 and returns true; later calls return the
       * memo.
       */
      public boolean isInitialized() {
         int isInitialized = this.memoizedIsInitialized;
         if(isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Calling getSerializedSize first fills this message's size memo and, through
       * computeMessageSize, each receipt's memo, so the length prefix that writeMessage writes for
       * field 5 comes from a cached size. Fields go out in number order from 1 to 5, and unset
       * optional fields are skipped.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.title_);
         }

         if((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.body_);
         }

         if((this.bitField0_ & 4) == 4) {
            // writeInt32 sign-extends a negative value to a ten-byte varint: badge -1 costs 11
            // bytes with its tag, while badge 3 costs 2.
            output.writeInt32(3, this.badge_);
         }

         if((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, this.sound_);
         }

         // Each receipt becomes its own length-delimited field-5 entry; an empty list writes
         // nothing.
         for(int i = 0; i < this.receipts_.size(); ++i) {
            output.writeMessage(5, this.receipts_.get(i));
         }

      }

      /**
       * The conditions here must mirror writeTo one for one, or the memoized size would disagree
       * with the bytes written. Example: a 5-byte title and badge 3, nothing else set, gives field
       * 1 = 1 tag byte + 1 length byte + 5 = 7 and field 3 = 1 + 1 = 2, for a total of 9, which is
       * then cached.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBytesSize(1, this.title_);
            }

            if((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeBytesSize(2, this.body_);
            }

            if((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeInt32Size(3, this.badge_);
            }

            if((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeBytesSize(4, this.sound_);
            }

            for(int i = 0; i < this.receipts_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(5, this.receipts_.get(i));
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      /**
       * Java serialization calls writeReplace; this delegates to the base class, so the object
       * actually serialized is whatever that returns.
       */
      protected Object writeReplace() {
         return super.writeReplace();
      }

      /**
       * A fresh builder starts with the same empty values as the default instance and no has-bits.
       */
      public static PushProtos.NotificationInfo.Builder newBuilder() {
         return PushProtos.NotificationInfo.Builder.create();
      }

      public MessageLite.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Copies only the set fields of type into a fresh builder; passing the default instance
       * returns an untouched builder because combineFrom returns early.
       */
      public static PushProtos.NotificationInfo.Builder newBuilderFrom(PushProtos.NotificationInfo type) {
         return newBuilder().combineFrom(type);
      }

      public MessageLite.Builder toBuilder() {
         return newBuilderFrom(this);
      }

      static {
         // These are the values the getters return on the shared instance: empty byte strings,
         // badge 0 and an immutable empty list. Its bitField0_ stays 0, so every hasX is false.
         defaultInstance = new PushProtos.NotificationInfo();
         defaultInstance.title_ = ByteString.EMPTY;
         defaultInstance.body_ = ByteString.EMPTY;
         defaultInstance.badge_ = 0;
         defaultInstance.sound_ = ByteString.EMPTY;
         defaultInstance.receipts_ = Collections.emptyList();
      }

      /**
       * buildPartial reaches the private constructor through this overload; the byte argument is
       * ignored.
       */
      NotificationInfo(PushProtos.NotificationInfo.Builder builder, byte unused) {
         this(builder);
      }

      /**
       * Bits 1 to 8 match the message's has-bits. Bit 16 instead means that receipts_ is an
       * ArrayList this builder owns and may add to; it is clear while receipts_ is immutable or
       * shared with a built message.
       */
      public static final class Builder extends GeneratedMessageLite.Builder implements PushProtos.NotificationInfoOrBuilder {
         private int bitField0_;
         private ByteString title_;
         private ByteString body_;
         private int badge_;
         private ByteString sound_;
         private List<PushProtos.ReceiptInfo> receipts_;

         /**
          * These defaults equal the default instance's, so a field that is never set builds to the
          * same value the default would report.
          */
         private Builder() {
            this.title_ = ByteString.EMPTY;
            this.body_ = ByteString.EMPTY;
            this.sound_ = ByteString.EMPTY;
            this.receipts_ = Collections.emptyList();
         }

         private static PushProtos.NotificationInfo.Builder create() {
            return new PushProtos.NotificationInfo.Builder();
         }

         /**
          * Snapshots the builder through buildPartial and merges that into a fresh builder.
          * Because buildPartial hands off the receipt list and clears bit 16, whichever builder
          * adds first copies it, so the two builders never mutate one list.
          */
         private PushProtos.NotificationInfo.Builder copy() {
            return create().combineFrom(this.buildPartial());
         }

         public MessageLite getDefaultInstanceForType() {
            return PushProtos.NotificationInfo.getDefaultInstance();
         }

         /**
          * Builds first, then checks isInitialized on the result and throws the base class's
          * uninitialized-message exception if the check fails.
          */
         public PushProtos.NotificationInfo build() {
            PushProtos.NotificationInfo result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Only bits 1, 2, 4 and 8 are carried into the message, so the builder-only bit 16 never
          * reaches it. Values are copied even when their bit is clear, which is why unset fields
          * read as their defaults.
          */
         public PushProtos.NotificationInfo buildPartial() {
            PushProtos.NotificationInfo result = new PushProtos.NotificationInfo(this, (byte) 0);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.title_ = this.title_;
            if((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.body_ = this.body_;
            if((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.badge_ = this.badge_;
            if((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 8;
            }

            result.sound_ = this.sound_;
            // Freezing the list and clearing bit 16 hands ownership to the message. Any later add
            // on the builder goes through ensureReceiptsIsMutable and copies first, so the built
            // message never sees later changes. Example: bitField0_ 21 (bits 16, 4 and 1) & -17
            // leaves 5.
            if((this.bitField0_ & 16) == 16) {
               this.receipts_ = Collections.unmodifiableList(this.receipts_);
               this.bitField0_ &= -17;
            }

            result.receipts_ = this.receipts_;
            result.bitField0_ = to_bitField0_;
            return result;
         }

         /**
          * Merge rule: each optional field set in other overwrites this builder's value, unset
          * ones leave it alone, and receipts are appended rather than replaced. The identity check
          * against the default instance is a shortcut, since that instance has nothing set.
          */
         public PushProtos.NotificationInfo.Builder combineFrom(PushProtos.NotificationInfo other) {
            if(other == PushProtos.NotificationInfo.getDefaultInstance()) {
               return this;
            } else {
               if(other.hasTitle()) {
                  this.setTitle(other.getTitle());
               }

               if(other.hasBody()) {
                  this.setBody(other.getBody());
               }

               if(other.hasBadge()) {
                  this.setBadge(other.getBadge());
               }

               if(other.hasSound()) {
                  this.setSound(other.getSound());
               }

               // If this builder has no receipts yet, it adopts other's list without copying and
               // clears bit 16 to mark it shared. Otherwise it takes its own copy and appends.
               // Example: [a] combined with [b, c] gives [a, b, c].
               if(!other.receipts_.isEmpty()) {
                  if(this.receipts_.isEmpty()) {
                     this.receipts_ = other.receipts_;
                     this.bitField0_ &= -17;
                  } else {
                     this.ensureReceiptsIsMutable();
                     this.receipts_.addAll(other.receipts_);
                  }
               }

               return this;
            }
         }

         /**
          * Always true, since no field of this message is required.
          */
         public final boolean isInitialized() {
            return true;
         }

         /**
          * Reads tags until readTag returns 0 at the end of input. A tag is the field number
          * shifted left by 3, OR the wire type: 10 is field 1 length-delimited (1<<3|2), 24 is
          * field 3 varint (3<<3|0), and 42 is field 5 length-delimited. A repeated tag for an
          * optional field overwrites the earlier value, while each 42 appends one receipt.
          */
         private PushProtos.NotificationInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 10:
                  this.bitField0_ |= 1;
                  this.title_ = input.readBytes();
                  break;
               case 18:
                  this.bitField0_ |= 2;
                  this.body_ = input.readBytes();
                  break;
               case 24:
                  this.bitField0_ |= 4;
                  this.badge_ = input.readInt32();
                  break;
               case 34:
                  this.bitField0_ |= 8;
                  this.sound_ = input.readBytes();
                  break;
               case 42:
                  // readMessage confines the sub-builder to the entry's length prefix, and
                  // buildPartial adds the receipt without any initialization check.
                  PushProtos.ReceiptInfo.Builder subBuilder = PushProtos.ReceiptInfo.newBuilder();
                  input.readMessage(subBuilder, extensionRegistry);
                  PushProtos.ReceiptInfo receipt = subBuilder.buildPartial();
                  this.ensureReceiptsIsMutable();
                  this.receipts_.add(receipt);
                  break;
               // Unrecognized tags are handed to parseUnknownField; a false result ends parsing
               // and keeps the fields read so far.
               default:
                  if(!parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         /**
          * Null is rejected before any state changes, so a failed call leaves both the value and
          * the has-bit as they were. Setting an empty ByteString still marks the field present,
          * and it is then written as a zero-length field 1.
          */
         public PushProtos.NotificationInfo.Builder setTitle(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.title_ = value;
               return this;
            }
         }

         public PushProtos.NotificationInfo.Builder setBody(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.body_ = value;
               return this;
            }
         }

         /**
          * Takes a primitive, so no null check is needed; any int, including 0 and negatives,
          * marks the field present.
          */
         public PushProtos.NotificationInfo.Builder setBadge(int value) {
            this.bitField0_ |= 4;
            this.badge_ = value;
            return this;
         }

         /**
          * Same rule as setTitle: null throws without touching state, and empty still counts as
          * set.
          */
         public PushProtos.NotificationInfo.Builder setSound(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8;
               this.sound_ = value;
               return this;
            }
         }

         /**
          * Copy-on-write: when bit 16 is clear, the current list may be immutable (emptyList or an
          * unmodifiable view) or shared with a built message, so it is copied into a new ArrayList
          * that this builder then owns. When bit 16 is set, the owned list is reused as is.
          */
         private void ensureReceiptsIsMutable() {
            if((this.bitField0_ & 16) != 16) {
               this.receipts_ = new ArrayList(this.receipts_);
               this.bitField0_ |= 16;
            }

         }

         /**
          * Delegates straight to mergeFrom with the same arguments and returns this builder under
          * the base builder type; b below does the same.
          */
         public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom(input, extensionRegistry);
         }

         public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom(input, extensionRegistry);
         }

         /**
          * Returns the shared default message, the same object getDefaultInstanceForType returns.
          */
         public final GeneratedMessageLite c() {
            return PushProtos.NotificationInfo.getDefaultInstance();
         }

         /**
          * Returns an independent builder through copy, so changes to either builder do not reach
          * the other.
          */
         public final Object clone() {
            return this.copy();
         }

         /**
          * Both d and e return a new builder through copy, the same as clone.
          */
         public final GeneratedMessageLite.Builder d() {
            return this.copy();
         }

         public final AbstractMessageLite.Builder e() {
            return this.copy();
         }

         /**
          * Returns buildPartial's result, skipping the isInitialized check that build performs.
          */
         public final MessageLite f() {
            return this.buildPartial();
         }
      }
   }

   public interface PayloadInfoOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Holds one optional bytes field, number 1, under the same build, memo and merge rules as
    * NotificationInfo.
    */
   public static final class PayloadInfo extends GeneratedMessageLite implements PayloadInfoOrBuilder {
      private static final PushProtos.PayloadInfo defaultInstance;
      /**
       * Only bit 1 is used; it marks payload as present.
       */
      private int bitField0_;
      private ByteString payload_;
      private int memoizedIsInitialized;
      private int memoizedSerializedSize;

      private PayloadInfo(PushProtos.PayloadInfo.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      private PayloadInfo() {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static PushProtos.PayloadInfo getDefaultInstance() {
         return defaultInstance;
      }

      public MessageLite getDefaultInstanceForType() {
         return defaultInstance;
      }

      public boolean hasPayload() {
         return (this.bitField0_ & 1) == 1;
      }

      public ByteString getPayload() {
         return this.payload_;
      }

      /**
       * Nothing here is required, so the first call memoizes 1 and every call returns true.
       */
      public boolean isInitialized() {
         int isInitialized = this.memoizedIsInitialized;
         if(isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * An explicitly set empty payload still writes tag 10 and a length of 0, which is 2 bytes;
       * an unset payload writes nothing.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.payload_);
         }

      }

      /**
       * Example: a 200-byte payload needs a two-byte length varint because 200 > 127, so the size
       * is 1 + 2 + 200 = 203. An unset payload gives 0.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBytesSize(1, this.payload_);
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      protected Object writeReplace() {
         return super.writeReplace();
      }

      public static PushProtos.PayloadInfo.Builder newBuilder() {
         return PushProtos.PayloadInfo.Builder.create();
      }

      public MessageLite.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * An unset payload in type leaves the new builder's value at ByteString.EMPTY with bit 1
       * clear.
       */
      public static PushProtos.PayloadInfo.Builder newBuilderFrom(PushProtos.PayloadInfo type) {
         return newBuilder().combineFrom(type);
      }

      public MessageLite.Builder toBuilder() {
         return newBuilderFrom(this);
      }

      static {
         // payload_ is EMPTY and the has-bit is 0, so hasPayload is false on the shared instance.
         defaultInstance = new PushProtos.PayloadInfo();
         defaultInstance.payload_ = ByteString.EMPTY;
      }

      PayloadInfo(PushProtos.PayloadInfo.Builder builder, byte unused) {
         this(builder);
      }

      public static final class Builder extends GeneratedMessageLite.Builder implements PushProtos.PayloadInfoOrBuilder {
         private int bitField0_;
         private ByteString payload_;

         private Builder() {
            this.payload_ = ByteString.EMPTY;
         }

         private static PushProtos.PayloadInfo.Builder create() {
            return new PushProtos.PayloadInfo.Builder();
         }

         private PushProtos.PayloadInfo.Builder copy() {
            return create().combineFrom(this.buildPartial());
         }

         public MessageLite getDefaultInstanceForType() {
            return PushProtos.PayloadInfo.getDefaultInstance();
         }

         public PushProtos.PayloadInfo build() {
            PushProtos.PayloadInfo result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * A byte is enough for to_bitField0_ because only bit 1 exists; the value is copied
          * whether or not that bit is set.
          */
         public PushProtos.PayloadInfo buildPartial() {
            PushProtos.PayloadInfo result = new PushProtos.PayloadInfo(this, (byte) 0);
            int from_bitField0_ = this.bitField0_;
            byte to_bitField0_ = 0;
            if((from_bitField0_ & 1) == 1) {
               to_bitField0_ = 1;
            }

            result.payload_ = this.payload_;
            result.bitField0_ = to_bitField0_;
            return result;
         }

         /**
          * Overwrites this builder's payload only when other has it set; otherwise it keeps the
          * current value.
          */
         public PushProtos.PayloadInfo.Builder combineFrom(PushProtos.PayloadInfo other) {
            if(other == PushProtos.PayloadInfo.getDefaultInstance()) {
               return this;
            } else {
               if(other.hasPayload()) {
                  this.setPayload(other.getPayload());
               }

               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * The only known tag is 10 (field 1, wire type 2); if it occurs more than once, the last
          * value wins.
          */
         private PushProtos.PayloadInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 10:
                  this.bitField0_ |= 1;
                  this.payload_ = input.readBytes();
                  break;
               default:
                  if(!parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         /**
          * Null throws before any state change, so the builder stays consistent after a failed
          * call.
          */
         public PushProtos.PayloadInfo.Builder setPayload(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.payload_ = value;
               return this;
            }
         }

         /**
          * a and b both delegate to mergeFrom and return this builder.
          */
         public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom(input, extensionRegistry);
         }

         public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom(input, extensionRegistry);
         }

         public final GeneratedMessageLite c() {
            return PushProtos.PayloadInfo.getDefaultInstance();
         }

         /**
          * clone, d and e all return an independent builder made through copy.
          */
         public final Object clone() {
            return this.copy();
         }

         public final GeneratedMessageLite.Builder d() {
            return this.copy();
         }

         public final AbstractMessageLite.Builder e() {
            return this.copy();
         }

         /**
          * Returns buildPartial's result with no initialization check.
          */
         public final MessageLite f() {
            return this.buildPartial();
         }
      }
   }

   public interface TokenInfoOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Holds one optional bytes field, number 1, with the same structure as PayloadInfo.
    */
   public static final class TokenInfo extends GeneratedMessageLite implements TokenInfoOrBuilder {
      private static final PushProtos.TokenInfo defaultInstance;
      private int bitField0_;
      private ByteString token_;
      private int memoizedIsInitialized;
      private int memoizedSerializedSize;

      private TokenInfo(PushProtos.TokenInfo.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      private TokenInfo() {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static PushProtos.TokenInfo getDefaultInstance() {
         return defaultInstance;
      }

      public MessageLite getDefaultInstanceForType() {
         return defaultInstance;
      }

      /**
       * Bit 1 is set only by setToken, by parsing tag 10 or by combineFrom from a message that has
       * it.
       */
      public boolean hasToken() {
         return (this.bitField0_ & 1) == 1;
      }

      public ByteString getToken() {
         return this.token_;
      }

      public boolean isInitialized() {
         int isInitialized = this.memoizedIsInitialized;
         if(isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * The size memo is filled first, then field 1 is written only if its has-bit is set.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.token_);
         }

      }

      /**
       * Example: a 32-byte token costs 1 tag byte + 1 length byte + 32 = 34; the result is cached
       * in memoizedSerializedSize.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBytesSize(1, this.token_);
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      protected Object writeReplace() {
         return super.writeReplace();
      }

      public static PushProtos.TokenInfo.Builder newBuilder() {
         return PushProtos.TokenInfo.Builder.create();
      }

      public MessageLite.Builder newBuilderForType() {
         return newBuilder();
      }

      public static PushProtos.TokenInfo.Builder newBuilderFrom(PushProtos.TokenInfo type) {
         return newBuilder().combineFrom(type);
      }

      public MessageLite.Builder toBuilder() {
         return newBuilderFrom(this);
      }

      static {
         // The shared instance holds an empty token with no has-bit set.
         defaultInstance = new PushProtos.TokenInfo();
         defaultInstance.token_ = ByteString.EMPTY;
      }

      TokenInfo(PushProtos.TokenInfo.Builder builder, byte unused) {
         this(builder);
      }

      public static final class Builder extends GeneratedMessageLite.Builder implements PushProtos.TokenInfoOrBuilder {
         private int bitField0_;
         private ByteString token_;

         private Builder() {
            this.token_ = ByteString.EMPTY;
         }

         private static PushProtos.TokenInfo.Builder create() {
            return new PushProtos.TokenInfo.Builder();
         }

         private PushProtos.TokenInfo.Builder copy() {
            return create().combineFrom(this.buildPartial());
         }

         public MessageLite getDefaultInstanceForType() {
            return PushProtos.TokenInfo.getDefaultInstance();
         }

         public PushProtos.TokenInfo build() {
            PushProtos.TokenInfo result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Copies the token and bit 1 into a new message; the builder remains usable and can be
          * built again.
          */
         public PushProtos.TokenInfo buildPartial() {
            PushProtos.TokenInfo result = new PushProtos.TokenInfo(this, (byte) 0);
            int from_bitField0_ = this.bitField0_;
            byte to_bitField0_ = 0;
            if((from_bitField0_ & 1) == 1) {
               to_bitField0_ = 1;
            }

            result.token_ = this.token_;
            result.bitField0_ = to_bitField0_;
            return result;
         }

         /**
          * Identity with the default instance returns at once; otherwise a set token replaces this
          * builder's token.
          */
         public PushProtos.TokenInfo.Builder combineFrom(PushProtos.TokenInfo other) {
            if(other == PushProtos.TokenInfo.getDefaultInstance()) {
               return this;
            } else {
               if(other.hasToken()) {
                  this.setToken(other.getToken());
               }

               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * Tag 10 is 1<<3|2; any other nonzero tag goes to parseUnknownField, and a false result
          * ends the loop.
          */
         private PushProtos.TokenInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 10:
                  this.bitField0_ |= 1;
                  this.token_ = input.readBytes();
                  break;
               default:
                  if(!parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         /**
          * Rejects null without changing state; an empty token still marks the field present.
          */
         public PushProtos.TokenInfo.Builder setToken(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.token_ = value;
               return this;
            }
         }

         /**
          * a and b both pass through to mergeFrom.
          */
         public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom(input, extensionRegistry);
         }

         public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom(input, extensionRegistry);
         }

         public final GeneratedMessageLite c() {
            return PushProtos.TokenInfo.getDefaultInstance();
         }

         /**
          * clone, d and e all return a fresh builder made through copy, and f returns
          * buildPartial's result.
          */
         public final Object clone() {
            return this.copy();
         }

         public final GeneratedMessageLite.Builder d() {
            return this.copy();
         }

         public final AbstractMessageLite.Builder e() {
            return this.copy();
         }

         public final MessageLite f() {
            return this.buildPartial();
         }
      }
   }

   public interface ReceiptInfoOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Six optional scalar fields with no lists or nested messages, so building and copying involve
    * no ownership hand-off.
    */
   public static final class ReceiptInfo extends GeneratedMessageLite implements ReceiptInfoOrBuilder {
      private static final PushProtos.ReceiptInfo defaultInstance;
      /**
       * Has-bits: 1 timestamp, 2 messageId, 4 code, 8 retryCount, 16 delivered, 32 errorCode. Here
       * 16 is a real has-bit, unlike in NotificationInfo.Builder, where it marks list ownership.
       */
      private int bitField0_;
      /**
       * A signed long carries a uint64 field, so wire values of 2^63 and above read back as
       * negative numbers.
       */
      private long timestamp_;
      private int messageId_;
      /**
       * code_, retryCount_ and errorCode_ are Java ints sent as uint32: a negative value such as
       * -1 is written as a five-byte varint and reads back as -1.
       */
      private int code_;
      private int retryCount_;
      private boolean delivered_;
      private int errorCode_;
      private int memoizedIsInitialized;
      private int memoizedSerializedSize;

      private ReceiptInfo(PushProtos.ReceiptInfo.Builder builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      private ReceiptInfo() {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
      }

      public static PushProtos.ReceiptInfo getDefaultInstance() {
         return defaultInstance;
      }

      public MessageLite getDefaultInstanceForType() {
         return defaultInstance;
      }

      public boolean hasTimestamp() {
         return (this.bitField0_ & 1) == 1;
      }

      public long getTimestamp() {
         return this.timestamp_;
      }

      public boolean hasMessageId() {
         return (this.bitField0_ & 2) == 2;
      }

      public int getMessageId() {
         return this.messageId_;
      }

      public boolean hasCode() {
         return (this.bitField0_ & 4) == 4;
      }

      public int getCode() {
         return this.code_;
      }

      public boolean hasRetryCount() {
         return (this.bitField0_ & 8) == 8;
      }

      public int getRetryCount() {
         return this.retryCount_;
      }

      public boolean hasDelivered() {
         return (this.bitField0_ & 16) == 16;
      }

      public boolean getDelivered() {
         return this.delivered_;
      }

      public boolean hasErrorCode() {
         return (this.bitField0_ & 32) == 32;
      }

      public int getErrorCode() {
         return this.errorCode_;
      }

      /**
       * No required fields, so the memo is set to 1 on the first call.
       */
      public boolean isInitialized() {
         int isInitialized = this.memoizedIsInitialized;
         if(isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * messageId uses int32, which sign-extends negatives to ten bytes, while fields 3, 4 and 6
       * use uint32 and field 1 uses uint64; fields go out in order from 1 to 6.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if((this.bitField0_ & 1) == 1) {
            output.writeUInt64(1, this.timestamp_);
         }

         if((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.messageId_);
         }

         if((this.bitField0_ & 4) == 4) {
            output.writeUInt32(3, this.code_);
         }

         if((this.bitField0_ & 8) == 8) {
            output.writeUInt32(4, this.retryCount_);
         }

         if((this.bitField0_ & 16) == 16) {
            output.writeBool(5, this.delivered_);
         }

         if((this.bitField0_ & 32) == 32) {
            output.writeUInt32(6, this.errorCode_);
         }

      }

      /**
       * Example: timestamp 1,000,000 needs three varint bytes (20 bits in 7-bit groups), so field
       * 1 costs 4, and delivered true costs 1 + 1 = 2, for a total of 6. Keep these conditions in
       * step with writeTo.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeUInt64Size(1, this.timestamp_);
            }

            if((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeInt32Size(2, this.messageId_);
            }

            if((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeUInt32Size(3, this.code_);
            }

            if((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeUInt32Size(4, this.retryCount_);
            }

            if((this.bitField0_ & 16) == 16) {
               size += CodedOutputStream.computeBoolSize(5, this.delivered_);
            }

            if((this.bitField0_ & 32) == 32) {
               size += CodedOutputStream.computeUInt32Size(6, this.errorCode_);
            }

            this.memoizedSerializedSize = size;
            return size;
         }
      }

      protected Object writeReplace() {
         return super.writeReplace();
      }

      public static PushProtos.ReceiptInfo.Builder newBuilder() {
         return PushProtos.ReceiptInfo.Builder.create();
      }

      public MessageLite.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Does the same as the other types' newBuilderFrom, inline: a fresh builder with every set
       * field of this message copied in.
       */
      public MessageLite.Builder toBuilder() {
         return newBuilder().combineFrom(this);
      }

      static {
         // All values are zero or false and bitField0_ stays 0, so every hasX is false.
         defaultInstance = new PushProtos.ReceiptInfo();
         defaultInstance.timestamp_ = 0L;
         defaultInstance.messageId_ = 0;
         defaultInstance.code_ = 0;
         defaultInstance.retryCount_ = 0;
         defaultInstance.delivered_ = false;
         defaultInstance.errorCode_ = 0;
      }

      ReceiptInfo(PushProtos.ReceiptInfo.Builder builder, byte unused) {
         this(builder);
      }

      /**
       * Fields change only through mergeFrom and combineFrom, each of which sets the value and its
       * has-bit together.
       */
      public static final class Builder extends GeneratedMessageLite.Builder implements PushProtos.ReceiptInfoOrBuilder {
         private int bitField0_;
         private long timestamp_;
         private int messageId_;
         private int code_;
         private int retryCount_;
         private boolean delivered_;
         private int errorCode_;

         /**
          * Java's zero and false defaults already equal the default instance's values, so nothing
          * needs assigning.
          */
         private Builder() {
         }

         private static PushProtos.ReceiptInfo.Builder create() {
            return new PushProtos.ReceiptInfo.Builder();
         }

         private PushProtos.ReceiptInfo.Builder copy() {
            return create().combineFrom(this.buildPartial());
         }

         public MessageLite getDefaultInstanceForType() {
            return PushProtos.ReceiptInfo.getDefaultInstance();
         }

         /**
          * Copies all six values and has-bits 1 through 32 unchanged. With no shared references
          * there is no hand-off, and the builder stays usable after building.
          */
         public PushProtos.ReceiptInfo buildPartial() {
            PushProtos.ReceiptInfo result = new PushProtos.ReceiptInfo(this, (byte) 0);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.timestamp_ = this.timestamp_;
            if((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.messageId_ = this.messageId_;
            if((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.code_ = this.code_;
            if((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 8;
            }

            result.retryCount_ = this.retryCount_;
            if((from_bitField0_ & 16) == 16) {
               to_bitField0_ |= 16;
            }

            result.delivered_ = this.delivered_;
            if((from_bitField0_ & 32) == 32) {
               to_bitField0_ |= 32;
            }

            result.errorCode_ = this.errorCode_;
            result.bitField0_ = to_bitField0_;
            return result;
         }

         /**
          * Each field set in other overwrites this builder's value and has-bit; unset fields leave
          * the current values in place.
          */
         public PushProtos.ReceiptInfo.Builder combineFrom(PushProtos.ReceiptInfo other) {
            if(other == PushProtos.ReceiptInfo.getDefaultInstance()) {
               return this;
            } else {
               if(other.hasTimestamp()) {
                  this.bitField0_ |= 1;
                  this.timestamp_ = other.getTimestamp();
               }

               if(other.hasMessageId()) {
                  this.bitField0_ |= 2;
                  this.messageId_ = other.getMessageId();
               }

               if(other.hasCode()) {
                  this.bitField0_ |= 4;
                  this.code_ = other.getCode();
               }

               if(other.hasRetryCount()) {
                  this.bitField0_ |= 8;
                  this.retryCount_ = other.getRetryCount();
               }

               if(other.hasDelivered()) {
                  this.bitField0_ |= 16;
                  this.delivered_ = other.getDelivered();
               }

               if(other.hasErrorCode()) {
                  this.bitField0_ |= 32;
                  this.errorCode_ = other.getErrorCode();
               }

               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * Every known tag uses wire type 0 (varint), so the tags are the field numbers times 8:
          * from 8 (1<<3) up to 48 (6<<3). A field sent with another wire type, such as tag 10 for
          * field 1, matches no case and goes to parseUnknownField.
          */
         private PushProtos.ReceiptInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            while(true) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 8:
                  this.bitField0_ |= 1;
                  this.timestamp_ = input.readUInt64();
                  break;
               case 16:
                  this.bitField0_ |= 2;
                  this.messageId_ = input.readInt32();
                  break;
               case 24:
                  this.bitField0_ |= 4;
                  this.code_ = input.readUInt32();
                  break;
               case 32:
                  this.bitField0_ |= 8;
                  this.retryCount_ = input.readUInt32();
                  break;
               case 40:
                  this.bitField0_ |= 16;
                  // readBool treats any nonzero varint as true.
                  this.delivered_ = input.readBool();
                  break;
               case 48:
                  this.bitField0_ |= 32;
                  this.errorCode_ = input.readUInt32();
                  break;
               default:
                  if(!parseUnknownField(input, extensionRegistry, tag)) {
                     return this;
                  }
               }
            }
         }

         /**
          * a and b both delegate to mergeFrom and return this builder.
          */
         public final AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom(input, extensionRegistry);
         }

         public final MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return this.mergeFrom(input, extensionRegistry);
         }

         /**
          * Returns the shared ReceiptInfo default instance.
          */
         public final GeneratedMessageLite c() {
            return PushProtos.ReceiptInfo.getDefaultInstance();
         }

         /**
          * clone, d and e all create an independent builder through copy.
          */
         public final Object clone() {
            return this.copy();
         }

         public final GeneratedMessageLite.Builder d() {
            return this.copy();
         }

         public final AbstractMessageLite.Builder e() {
            return this.copy();
         }

         /**
          * Returns buildPartial's result, so no initialization check runs.
          */
         public final MessageLite f() {
            return this.buildPartial();
         }
      }
   }
}
