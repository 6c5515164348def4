package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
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

public final class Messages {

	public static interface AckOrBuilder extends MessageLiteOrBuilder {
	}

	public static interface BlobOrBuilder extends MessageLiteOrBuilder {
	}

	public static interface StatusOrBuilder extends MessageLiteOrBuilder {
	}

	public static final class ItemList extends GeneratedMessageLite implements ItemListOrBuilder {
		/**
		 * Fields stay at their defaults here; buildPartial assigns them after this constructor
		 * returns.
		 */
		private ItemList(ItemList.Builder builder) {
			super(builder);
		}

		private ItemList() {
			// Only the default instance is built here; messages from a builder get items from
			// buildPartial instead.
			this.items = Collections.emptyList();
		}

		private static final ItemList defaultInstance = new ItemList();
		private int memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		private List<Bundle2> items;
		
		public static ItemList getDefaultInstance() {
			return defaultInstance;
		}

		public static ItemList parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return Builder.buildParsed((Builder) Builder.create().a(data));
		}

		public List<Bundle2> getItemsList() {
			return items;
		}
		
		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}
		
		public MessageLite.Builder newBuilderForType() {
			return Builder.create();
		}
		
		public MessageLite.Builder toBuilder() {
			return Builder.create().mergeFrom(this);
		}
		
		@Override
		public int getSerializedSize() {
			// -1 means not yet computed; the size is cached on first call and never recomputed.
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			size = 0;
			for (int i = 0; i < items.size(); i++) {
				size += CodedOutputStream.b(1, items.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}
		
		@Override
		public boolean isInitialized() {
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			// No field is required, so the result is always true and is cached as 1.
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		protected final Object writeReplace() {
			return super.writeReplace();
		}
		
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Fills the size cache before writing; the returned value is not needed here.
			getSerializedSize();
			for (int i = 0; i < items.size(); i++) {
				output.a(1, items.get(i));
			}
		}
		
		public static final class Builder extends GeneratedMessageLite.Builder implements ItemListOrBuilder {
			private Builder() {
			}
			private int bitField0_;
			private List<Bundle2> items = Collections.emptyList();

			static Builder create() {
				return new Builder();
			}

			// Builds the parsed message, failing if it is not fully initialized.
			static ItemList buildParsed(Builder builder) throws InvalidProtocolBufferException {
				ItemList result = builder.buildPartial();
				if (!result.isInitialized()) {
					throw a((MessageLite) result).asInvalidProtocolBufferException();
				}
				return result;
			}

			private Builder copyBuilder() {
				// Goes through buildPartial, which freezes the list, so the original builder and
				// the copy share it and each copies on its next add.
				return new Builder().mergeFrom(buildPartial());
			}

			/**
			 * Bit 0x1 in the builder means items is a private ArrayList; while it is clear the
			 * list may be the shared empty list or another message's list, so it is copied before
			 * any add.
			 */
			private void ensureItemsIsMutable() {
				if (!((bitField0_ & 0x00000001) == 0x00000001)) {
					items = new ArrayList<Bundle2>(items);
					bitField0_ |= 0x00000001;
				}
			}

			@Override
			public Object clone() {
				return copyBuilder();
			}
			
			public Builder mergeFrom(ItemList other) {
				// Compared by reference: merging the shared default instance is a no-op.
				if (other == ItemList.getDefaultInstance())
					return this;
				if (!other.items.isEmpty()) {
					if (items.isEmpty()) {
						// Borrows the other message's list without copying and clears the owned
						// bit, so the next add copies first instead of changing that message.
						items = other.items;
						bitField0_ = (bitField0_ & ~0x00000001);
					} else {
						ensureItemsIsMutable();
						items.addAll(other.items);
					}
				}
				return this;
			}
			
			@Override
			public boolean isInitialized() {
				return true;
			}

			// Reads fields until the end of input or an unhandled tag.
			private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				while (true) {
					int tag = input.a();
					switch (tag) {
					// Tag 0 is never a valid field tag, so it marks the end of input.
					case 0:
						return this;
					default: {
						// A false result stops the loop and returns the builder with only the
						// fields read so far.
						if (!a(input, extensionRegistry, tag)) {
							return this;
						}
						break;
					}
					// Tag 10 is (1 << 3) | 2: field 1, length-delimited; each occurrence appends
					// one Bundle2, so repeated entries keep their wire order.
					case 10: {
						Bundle2.Builder subBuilder = Bundle2.newBuilder();
						input.a(subBuilder, extensionRegistry);
						Bundle2 item = subBuilder.build();
						ensureItemsIsMutable();
						items.add(item);
						break;
					}
					}
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return readFrom(input, extensionRegistry);
			}
			
			@Override
			public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return readFrom(input, extensionRegistry);
			}
			
			private ItemList buildPartial() {
				ItemList result = new ItemList(this);
				if (((bitField0_ & 0x00000001) == 0x00000001)) {
					// Freezes the list handed to the message and clears the owned bit, so later
					// adds on this builder copy rather than alter the built message.
					items = Collections.unmodifiableList(items);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				result.items = items;
				return result;
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copyBuilder();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copyBuilder();
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return ItemList.getDefaultInstance();
			}

			@Override
			public GeneratedMessageLite c() {
				return ItemList.getDefaultInstance();
			}
		}
	}

	public static interface ItemListOrBuilder extends MessageLiteOrBuilder {
	}

	public static final class TimeRange extends GeneratedMessageLite implements TimeRangeOrBuilder {
		private static final TimeRange defaultInstance = new TimeRange();

		public static TimeRange getDefaultInstance() {
			return defaultInstance;
		}

		private TimeRange() {
			this.startMillis = 0L;
			this.endMillis = 0L;
		}

		private TimeRange(TimeRange.Builder builder) {
			super(builder);
		}

		private int bitField0_;
		private long startMillis;
		private long endMillis;
		private int memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		public boolean hasStartMillis() {
			// Message bits: 0x1 marks startMillis as set, 0x2 marks endMillis. A field set to 0 is
			// still written; an unset one is not.
			return ((this.bitField0_ & 0x00000001) == 0x00000001);
		}

		public long getStartMillis() {
			return startMillis;
		}

		public boolean hasEndMillis() {
			return ((this.bitField0_ & 0x00000002) == 0x00000002);
		}

		public long getEndMillis() {
			return endMillis;
		}

		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public MessageLite.Builder newBuilderForType() {
			return Builder.create();
		}

		public static Builder newBuilder(TimeRange prototype) {
			return Builder.create().mergeFrom(prototype);
		}

		public MessageLite.Builder toBuilder() {
			return Builder.create().mergeFrom(this);
		}

		public static final class Builder extends GeneratedMessageLite.Builder implements TimeRangeOrBuilder {
			private Builder() {
			}

			private int bitField0_;
			private long startMillis;
			private long endMillis;

			static Builder create() {
				return new Builder();
			}

			private Builder copyBuilder() {
				return new Builder().mergeFrom(buildPartial());
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			public TimeRange buildPartial() {
				TimeRange result = new TimeRange(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				// Values are copied whether set or not; an unset field carries 0 but reports false
				// from its has-method.
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.startMillis = startMillis;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.endMillis = endMillis;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			// Reads fields until the end of input or an unhandled tag.
			private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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
					// Tag 8 is (1 << 3) | 0 and tag 16 is (2 << 3) | 0, the varint forms of fields
					// 1 and 2; a repeated tag overwrites the earlier value.
					case 8: {
						bitField0_ |= 0x00000001;
						startMillis = input.c();
						break;
					}
					case 16: {
						bitField0_ |= 0x00000002;
						endMillis = input.c();
						break;
					}
					}
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return readFrom(input, extensionRegistry);
			}

			@Override
			public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return readFrom(input, extensionRegistry);
			}

			@Override
			public Object clone() {
				return copyBuilder();
			}

			public Builder mergeFrom(TimeRange other) {
				if (other == TimeRange.getDefaultInstance())
					return this;
				// Only fields set on other overwrite this builder; unset ones leave current values
				// in place.
				if (other.hasStartMillis()) {
					setStartMillis(other.getStartMillis());
				}
				if (other.hasEndMillis()) {
					setEndMillis(other.getEndMillis());
				}
				return this;
			}

			public Builder setStartMillis(long value) {
				bitField0_ |= 0x00000001;
				startMillis = value;
				return this;
			}

			public Builder setEndMillis(long value) {
				bitField0_ |= 0x00000002;
				endMillis = value;
				return this;
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			public TimeRange build() {
				TimeRange result = buildPartial();
				if (!result.isInitialized()) {
					throw a((MessageLite) result);
				}
				return result;
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copyBuilder();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copyBuilder();
			}

			@Override
			public GeneratedMessageLite c() {
				return TimeRange.getDefaultInstance();
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return TimeRange.getDefaultInstance();
			}
		}

		@Override
		public boolean isInitialized() {
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			// Unset fields add nothing to the size, matching what writeTo emits.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.c(1, startMillis);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.c(2, endMillis);
			}
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		protected final Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.a(1, startMillis);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.a(2, endMillis);
			}
		}
	}

	public static interface TimeRangeOrBuilder extends MessageLiteOrBuilder {
	}

	public static final class IdList extends GeneratedMessageLite implements IdListOrBuilder2 {
		private static final IdList defaultInstance;

		public static IdList.Builder newBuilder(IdList prototype) {
			return IdList.Builder.create().mergeFrom(prototype);
		}

		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		public static IdList getDefaultInstance() {
			return defaultInstance;
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			size = 0;
			// Only bit 0x1 is ever set on the message, so only startMillis is gated; ids are
			// counted whatever their number, zero included.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.c(1, startMillis);
			}
			{
				int dataSize = 0;
				for (int i = 0; i < ids.size(); i++) {
					dataSize += CodedOutputStream.c(ids.get(i));
				}
				size += dataSize;
				// Every id is written under tag 16, which fits in one byte, so each element adds
				// one tag byte; three ids cost 3 bytes plus their encoded values.
				size += 1 * ids.size();
			}
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public boolean isInitialized() {
			int isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		public MessageLite.Builder newBuilderForType() {
			return Builder.create();
		}

		public MessageLite.Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected final Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.a(1, startMillis);
			}
			for (int i = 0; i < ids.size(); i++) {
				output.a(2, ids.get(i));
			}
		}

		public long getStartMillis() {
			return startMillis;
		}

		public boolean hasStartMillis() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		private IdList(IdList.Builder builder) {
			super(builder);
		}

		private IdList() {
		}

		private int bitField0_;
		private long startMillis;
		private List<Long> ids;
		private int memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		public static final class Builder extends GeneratedMessageLite.Builder implements IdListOrBuilder2 {
			private Builder() {
			}

			private int bitField0_;
			private long startMillis;
			private List<Long> ids = Collections.<Long> emptyList();

			static Builder create() {
				return new Builder();
			}

			private void ensureIdsIsMutable() {
				if (!((bitField0_ & 0x00000002) == 0x00000002)) {
					ids = new ArrayList<Long>(ids);
					bitField0_ |= 0x00000002;
				}
			}

			// Reads fields until the end of input or an unhandled tag.
			private Builder readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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
					case 8: {
						bitField0_ |= 0x00000001;
						startMillis = input.c();
						break;
					}
					// Field 2 is accepted both unpacked, tag 16 = (2 << 3) | 0, and packed, tag 18
					// = (2 << 3) | 2, and both append in read order; writeTo only emits the
					// unpacked form.
					case 16: {
						ensureIdsIsMutable();
						ids.add(input.c());
						break;
					}
					case 18: {
						// packed ids: read values until the length-delimited limit
						int length = input.c(input.i());
						while (input.m() > 0) {
							ensureIdsIsMutable();
							ids.add(input.c());
						}
						input.d(length);
						break;
					}
					}
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return readFrom(input, extensionRegistry);
			}

			@Override
			public MessageLite.Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				return readFrom(input, extensionRegistry);
			}

			private IdList.Builder copyBuilder() {
				return new IdList.Builder().mergeFrom(buildPartial());
			}

			public IdList.Builder setStartMillis(long value) {
				bitField0_ |= 0x00000001;
				startMillis = value;
				return this;
			}

			public IdList.Builder mergeFrom(IdList other) {
				if (other == IdList.getDefaultInstance())
					return this;
				if (other.hasStartMillis()) {
					setStartMillis(other.getStartMillis());
				}
				// Same sharing rule as for ItemList: an empty builder borrows other's list and
				// drops its owned bit, otherwise it copies then appends.
				if (!other.ids.isEmpty()) {
					if (ids.isEmpty()) {
						ids = other.ids;
						bitField0_ = (bitField0_ & ~0x00000002);
					} else {
						ensureIdsIsMutable();
						ids.addAll(other.ids);
					}
				}
				return this;
			}

			@Override
			public Object clone() {
				return copyBuilder();
			}

			public IdList.Builder addAllIds(Iterable<? extends Long> values) {
				// Made owned first so the values are appended to a private list, not the shared
				// empty one or a borrowed one.
				ensureIdsIsMutable();
				GeneratedMessageLite.Builder.a(values, ids);
				return this;
			}

			public IdList build() {
				IdList result = buildPartial();
				if (!result.isInitialized()) {
					throw a((MessageLite) result);
				}
				return result;
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			public IdList buildPartial() {
				IdList result = new IdList(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.startMillis = startMillis;
				// Builder bit 0x2 only marks ids as owned, not present; it is never copied into
				// the message, whose bitField0_ holds just the startMillis bit.
				if (((bitField0_ & 0x00000002) == 0x00000002)) {
					ids = Collections.unmodifiableList(ids);
					bitField0_ = (bitField0_ & ~0x00000002);
				}
				result.ids = ids;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return IdList.getDefaultInstance();
			}

			@Override
			public boolean isInitialized() {
				return true;
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copyBuilder();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copyBuilder();
			}

			@Override
			public GeneratedMessageLite c() {
				return IdList.getDefaultInstance();
			}
		}

		static {
			defaultInstance = new IdList();
			defaultInstance.startMillis = 0L;
			// The no-arg constructor leaves ids null; the default instance needs a real list
			// because getSerializedSize, writeTo and mergeFrom all read ids.
			defaultInstance.ids = Collections.emptyList();
		}
	}

	public static interface IdListOrBuilder2 extends MessageLiteOrBuilder {
	}
}
