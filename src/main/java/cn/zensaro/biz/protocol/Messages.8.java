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

	public interface AckOrBuilder extends MessageLiteOrBuilder {
	}

	public interface BlobOrBuilder extends MessageLiteOrBuilder {
	}

	public interface BytesRecordOrBuilder extends MessageLiteOrBuilder {
	}

	public interface EventOrBuilder extends MessageLiteOrBuilder {
	}

	public interface LongValueOrBuilder extends MessageLiteOrBuilder {
	}

	public interface StatusOrBuilder extends MessageLiteOrBuilder {
	}

	public static final class BytesRecord extends GeneratedMessageLite
			implements BytesRecordOrBuilder {
		public static final class BytesRecordBuilder extends GeneratedMessageLite.Builder
				implements BytesRecordOrBuilder {
			private BytesRecordBuilder() {
				return;
			}

			static BytesRecordBuilder create() {
				return new BytesRecordBuilder();
			}

			/**
			 * The builder's current state is snapshotted through buildPartial and merged into a
			 * fresh builder. The two builders then change independently, since the only shared
			 * list is made read-only by buildPartial.
			 */
			private BytesRecordBuilder copy() {
				return new BytesRecordBuilder().mergeFrom(buildPartial());
			}

			private BytesRecordBuilder parseFields(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				do {
					int i;
					i = codedinputstream.a();
					switch (i) {
					// When parseUnknownField returns false, control falls through into case 0 and
					// parsing stops. A key of 0 also ends the loop. Keys are field number << 3 |
					// wire type: 8 is field 1 with type 0, and 18, 26 and 34 are fields 2 to 4
					// with type 2. A repeated key overwrites the earlier value.
					default:
						if (parseUnknownField(codedinputstream, extensionregistrylite, i))
							continue;
					case 0: // '\0'
						return this;

					case 8: // '\b'
						bitField |= 1;
						value = codedinputstream.d();
						break;

					case 18: // '\022'
						bitField |= 2;
						firstBytes = codedinputstream.g();
						break;

					case 26: // '\032'
						bitField |= 4;
						secondBytes = codedinputstream.g();
						break;

					case 34: // '"'
						bitField |= 8;
						thirdBytes = codedinputstream.g();
						break;
					}
				} while (true);

			}

			public BytesRecord build() {
				// isInitialized always returns true here, so build never throws and yields the
				// same result as buildPartial.
				BytesRecord result = buildPartial();
				if (result.isInitialized()) {
					return result;
				} else {
					throw newUninitializedMessageException(((MessageLite) (result)));
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			public BytesRecord buildPartial() {
				BytesRecord bytesrecord = new BytesRecord(this, (byte) 0);
				// Field values are copied even when their has-bit is clear. Only the has-bits
				// decide what hasX reports and what gets serialized. Bits: 1 value, 2 firstBytes,
				// 4 secondBytes, 8 thirdBytes.
				int i = bitField;
				int j = 0;
				if ((i & 1) == 1)
					j = 1;
				bytesrecord.value = value;
				if ((i & 2) == 2)
					j |= 2;
				bytesrecord.firstBytes = firstBytes;
				if ((i & 4) == 4)
					j |= 4;
				bytesrecord.secondBytes = secondBytes;
				if ((i & 8) == 8)
					j |= 8;
				bytesrecord.thirdBytes = thirdBytes;
				bytesrecord.bitField = j;
				return bytesrecord;
			}

			public BytesRecordBuilder mergeFrom(
					BytesRecord bytesrecord) {
				// The shared default instance carries no set fields, so merging it is skipped by
				// an identity check. For any other message, only fields whose has-bit is set
				// overwrite the builder's. Unset fields keep the builder's current values.
				if (bytesrecord != BytesRecord.getDefaultInstance()) {
					if (bytesrecord.hasValue())
						setValue(bytesrecord.getValue());
					if (bytesrecord.hasFirstBytes())
						setFirstBytes(bytesrecord.getFirstBytes());
					if (bytesrecord.hasSecondBytes())
						setSecondBytes(bytesrecord.getSecondBytes());
					if (bytesrecord.hasThirdBytes())
						setThirdBytes(bytesrecord.getThirdBytes());
				}
				return this;
			}

			public BytesRecordBuilder setFirstBytes(ByteString bytestring) {
				// A null is rejected before bitField or the field is touched, so a failed call
				// leaves the builder unchanged.
				if (bytestring == null) {
					throw new NullPointerException();
				} else {
					bitField |= 2;
					firstBytes = bytestring;
					return this;
				}
			}

			public BytesRecordBuilder setSecondBytes(ByteString bytestring) {
				if (bytestring == null) {
					throw new NullPointerException();
				} else {
					bitField |= 4;
					secondBytes = bytestring;
					return this;
				}
			}

			public BytesRecordBuilder setThirdBytes(ByteString bytestring) {
				if (bytestring == null) {
					throw new NullPointerException();
				} else {
					bitField |= 8;
					thirdBytes = bytestring;
					return this;
				}
			}

			public BytesRecordBuilder setValue(long l) {
				bitField |= 1;
				value = l;
				return this;
			}

			@Override
			public Object clone() {
				return copy();
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copy();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copy();
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			@Override
			public GeneratedMessageLite c() {
				return BytesRecord.getDefaultInstance();
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return BytesRecord.getDefaultInstance();
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public MessageLite.Builder b(
					CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			private int bitField;
			private long value;
			private ByteString firstBytes = ByteString.a;
			private ByteString secondBytes = ByteString.a;
			private ByteString thirdBytes = ByteString.a;
		}

		private static final BytesRecord defaultInstance;
		private int bitField;
		private long value;
		private ByteString firstBytes;
		private ByteString secondBytes;
		private ByteString thirdBytes;
		private int memoizedIsInitialized;
		private int memoizedSerializedSize;

		static {
			defaultInstance = new BytesRecord();
			defaultInstance.value = 0L;
			defaultInstance.firstBytes = ByteString.a;
			defaultInstance.secondBytes = ByteString.a;
			defaultInstance.thirdBytes = ByteString.a;
		}

		public static BytesRecordBuilder newBuilder() {
			return BytesRecordBuilder.create();
		}

		public static BytesRecordBuilder newBuilder(
				BytesRecord bytesrecord) {
			return BytesRecordBuilder.create().mergeFrom(bytesrecord);
		}

		public static BytesRecord getDefaultInstance() {
			return defaultInstance;
		}

		private BytesRecord() {
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		private BytesRecord(
				BytesRecordBuilder bytesrecordbuilder) {
			super(bytesrecordbuilder);
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		/**
		 * The byte parameter only sets this constructor apart from the private one. The builder
		 * uses it because the builder cannot call the private constructor.
		 */
		BytesRecord(BytesRecordBuilder bytesrecordbuilder, byte unused) {
			this(bytesrecordbuilder);
		}

		public long getValue() {
			return value;
		}

		public ByteString getFirstBytes() {
			return firstBytes;
		}

		public ByteString getSecondBytes() {
			return secondBytes;
		}

		public ByteString getThirdBytes() {
			return thirdBytes;
		}

		public boolean hasValue() {
			return (bitField & 1) == 1;
		}

		public boolean hasFirstBytes() {
			return (bitField & 2) == 2;
		}

		public boolean hasSecondBytes() {
			return (bitField & 4) == 4;
		}

		public boolean hasThirdBytes() {
			return (bitField & 8) == 8;
		}

		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public int getSerializedSize() {
			// -1 means the size has not been computed yet. A built message is not changed
			// afterwards, so the first result is cached and returned from then on.
			int i = memoizedSerializedSize;
			if (i != -1) {
				return i;
			}
			i = 0;
			if ((bitField & 1) == 1)
				i = 0 + CodedOutputStream.d(1, value);
			if ((bitField & 2) == 2)
				i += CodedOutputStream.computeBytesSize(2, firstBytes);
			if ((bitField & 4) == 4)
				i += CodedOutputStream.computeBytesSize(3, secondBytes);
			if ((bitField & 8) == 8)
				i += CodedOutputStream.computeBytesSize(4, thirdBytes);
			memoizedSerializedSize = i;
			return i;
		}

		@Override
		public final boolean isInitialized() {
			// The message has no required fields, so the check always passes. The cache is set to
			// 1 on the first call, and -1 means not yet checked.
			int initialized = memoizedIsInitialized;
			if (initialized != -1) {
				return initialized == 1;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public MessageLite.Builder newBuilderForType() {
			return BytesRecordBuilder.create();
		}

		public MessageLite.Builder toBuilder() {
			return BytesRecordBuilder.create().mergeFrom(this);
		}

		@Override
		protected Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream codedoutputstream)
				throws IOException {
			// Called for its side effect, so the size cache is filled before any bytes are
			// written. Fields are written in field-number order, and only those whose has-bit is
			// set.
			getSerializedSize();
			if ((bitField & 1) == 1)
				codedoutputstream.b(1, value);
			if ((bitField & 2) == 2)
				codedoutputstream.writeBytes(2, firstBytes);
			if ((bitField & 4) == 4)
				codedoutputstream.writeBytes(3, secondBytes);
			if ((bitField & 8) == 8)
				codedoutputstream.writeBytes(4, thirdBytes);
		}

	}

	public static final class Logout extends GeneratedMessageLite
			implements LongValueOrBuilder {
		public static final class LongValueBuilder extends GeneratedMessageLite.Builder
				implements LongValueOrBuilder {
			private LongValueBuilder() {
				return;
			}

			static LongValueBuilder create() {
				return new LongValueBuilder();
			}

			private LongValueBuilder copy() {
				return new LongValueBuilder().mergeFrom(buildPartial());
			}

			private LongValueBuilder parseFields(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				do {
					int i;
					i = codedinputstream.a();
					switch (i) {
					default:
						if (parseUnknownField(codedinputstream, extensionregistrylite, i))
							continue;
					case 0: // '\0'
						return this;

					case 8: // '\b'
						bitField |= 1;
						value = codedinputstream.d();
						break;
					}
				} while (true);

			}

			public Logout build() {
				Logout result = buildPartial();
				if (result.isInitialized()) {
					return result;
				} else {
					throw newUninitializedMessageException(((MessageLite) (result)));
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			public Logout buildPartial() {
				// Only bit 1 carries over. The value is copied whether or not it was set.
				Logout logout = new Logout(this, (byte) 0);
				int j = bitField;
				int i = 0;
				if ((j & 1) == 1)
					i = 1;
				logout.value = value;
				logout.bitField = i;
				return logout;
			}

			public LongValueBuilder mergeFrom(Logout logout) {
				if (logout != Logout.getDefaultInstance()) {
					if (logout.hasValue())
						setValue(logout.getValue());
				}
				return this;
			}

			public LongValueBuilder setValue(long l) {
				bitField |= 1;
				value = l;
				return this;
			}

			@Override
			public Object clone() {
				return copy();
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copy();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copy();
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			@Override
			public GeneratedMessageLite c() {
				return Logout.getDefaultInstance();
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return Logout.getDefaultInstance();
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public MessageLite.Builder b(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			private int bitField;
			private long value;
		}

		private static final Logout defaultInstance;
		private int bitField;
		private long value;
		private int memoizedIsInitialized;
		private int memoizedSerializedSize;

		static {
			defaultInstance = new Logout();
			defaultInstance.value = 0L;
		}

		public static LongValueBuilder newBuilder() {
			return LongValueBuilder.create();
		}

		public static LongValueBuilder newBuilder(Logout logout) {
			return LongValueBuilder.create().mergeFrom(logout);
		}

		public static Logout getDefaultInstance() {
			return defaultInstance;
		}

		private Logout() {
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		private Logout(LongValueBuilder longvaluebuilder) {
			super(longvaluebuilder);
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		Logout(LongValueBuilder longvaluebuilder, byte unused) {
			this(longvaluebuilder);
		}

		public long getValue() {
			return value;
		}

		public boolean hasValue() {
			return (bitField & 1) == 1;
		}

		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public int getSerializedSize() {
			int i = memoizedSerializedSize;
			if (i != -1)
				return i;
			i = 0;
			if ((bitField & 1) == 1)
				i = 0 + CodedOutputStream.d(1, value);
			memoizedSerializedSize = i;
			return i;
		}

		@Override
		public final boolean isInitialized() {
			int initialized = memoizedIsInitialized;
			if (initialized != -1)
				return initialized == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		public MessageLite.Builder newBuilderForType() {
			return LongValueBuilder.create();
		}

		public MessageLite.Builder toBuilder() {
			return LongValueBuilder.create().mergeFrom(this);
		}

		@Override
		protected Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream codedoutputstream)
				throws IOException {
			getSerializedSize();
			if ((bitField & 1) == 1)
				codedoutputstream.b(1, value);
		}

	}

	public static final class LongListMessage2 extends GeneratedMessageLite
			implements StatusOrBuilder {
		public static final class LongListMessageBuilder extends GeneratedMessageLite.Builder
				implements StatusOrBuilder {
			/**
			 * Bit 4 means the builder holds its own ArrayList rather than a shared one, either the
			 * empty list or a list taken from a built message. Every add must call this first. The
			 * first call copies the list, so a shared list is never written to.
			 */
			private void ensureLongValuesIsMutable() {
				if ((bitField & 4) != 4) {
					longValues = new ArrayList<>(longValues);
					bitField |= 4;
				}
			}

			/**
			 * A new builder starts with the shared empty list and bit 4 clear, so nothing is
			 * allocated until the first add.
			 */
			private LongListMessageBuilder() {
				longValues = Collections.emptyList();
			}

			static LongListMessageBuilder create() {
				return new LongListMessageBuilder();
			}

			private LongListMessageBuilder copy() {
				return (new LongListMessageBuilder())
						.mergeFrom(buildPartial());
			}

			private LongListMessageBuilder parseFields(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				do {
					int i;
					i = codedinputstream.a();
					switch (i) {
					// Field 3 arrives either one entry at a time (key 24 = 3 << 3 | 0) or packed
					// (key 26 = 3 << 3 | 2). Both append to the same list, so a stream that mixes
					// the two keeps every value in arrival order. Parsing into a builder that
					// already has elements appends to them.
					case 24: // '\030'
						ensureLongValuesIsMutable();
						longValues.add(Long.valueOf(codedinputstream.d()));
						break;

					case 26: // '\032'
						// packed encoding: a length-delimited run of values
						int j = codedinputstream
								.c(codedinputstream.i());
						// The for body runs before its update clause, so ensureLongValuesIsMutable
						// runs before every add. An empty run adds nothing and leaves the list
						// shared.
						for (; codedinputstream.m() > 0; longValues
								.add(Long.valueOf(codedinputstream.d())))
							ensureLongValuesIsMutable();

						codedinputstream.d(j);
						break;

					case 8: // '\b'
						bitField |= 1;
						value = codedinputstream.d();
						break;

					case 16: // '\020'
						bitField |= 2;
						intValue = codedinputstream.e();
						break;

					default:
						if (parseUnknownField(codedinputstream, extensionregistrylite, i))
							continue;
					case 0: // '\0'
						return this;
					}
				} while (true);
			}

			public LongListMessageBuilder addAllLongValues(
					Iterable<? extends Long> iterable) {
				// Every element is appended after the existing ones. The list is made the
				// builder's own first.
				ensureLongValuesIsMutable();
				GeneratedMessageLite.Builder.addAll(iterable, longValues);
				return this;
			}

			public LongListMessage2 build() {
				LongListMessage2 result = buildPartial();
				if (result.isInitialized()) {
					return result;
				} else {
					throw newUninitializedMessageException(((MessageLite) (result)));
				}
			}

			@Override
			public AbstractMessageLite.Builder a(CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			public LongListMessage2 buildPartial() {
				LongListMessage2 result = new LongListMessage2(
						this, (byte) 0);
				int i = bitField;
				int j = 0;
				if ((i & 1) == 1)
					j = 1;
				result.value = value;
				if ((i & 2) == 2)
					j |= 2;
				result.intValue = intValue;
				// This tests the builder's bitField directly, not the snapshot in i, because the
				// branch also clears bit 4 on the builder.
				if ((bitField & 4) == 4) {
					// The mutable list goes to the message read-only, and bit 4 is cleared, so
					// builder and message share one list. The next add on this builder then copies
					// it first and never changes a built message. Bit 4 is the builder's own flag
					// and is never carried into the result's bitField.
					longValues = Collections.unmodifiableList(longValues);
					bitField &= -5;
				}
				result.longValues = longValues;
				result.bitField = j;
				return result;
			}

			public LongListMessageBuilder mergeFrom(
					LongListMessage2 longlistmessage2) {
				if (longlistmessage2 != LongListMessage2.getDefaultInstance()) {
					if (longlistmessage2.hasValue())
						setValue(longlistmessage2.getValue());
					if (longlistmessage2.hasIntValue())
						setIntValue(longlistmessage2.getIntValue());
					// When the builder's list is empty it takes the other message's list as it is,
					// with no copy. Bit 4 is cleared so that a later add copies it first.
					// Otherwise the other message's elements are appended after the current ones.
					if (!longlistmessage2.longValues.isEmpty())
						if (longValues.isEmpty()) {
							longValues = longlistmessage2.longValues;
							bitField &= -5;
						} else {
							ensureLongValuesIsMutable();
							longValues.addAll(longlistmessage2.longValues);
						}
				}
				return this;
			}

			public LongListMessageBuilder setIntValue(int i) {
				bitField |= 2;
				intValue = i;
				return this;
			}

			public LongListMessageBuilder setValue(long l) {
				bitField |= 1;
				value = l;
				return this;
			}

			@Override
			public Object clone() {
				return copy();
			}

			@Override
			public GeneratedMessageLite.Builder d() {
				return copy();
			}

			@Override
			public AbstractMessageLite.Builder e() {
				return copy();
			}

			@Override
			public MessageLite f() {
				return buildPartial();
			}

			@Override
			public GeneratedMessageLite c() {
				return LongListMessage2.getDefaultInstance();
			}

			@Override
			public MessageLite getDefaultInstanceForType() {
				return LongListMessage2.getDefaultInstance();
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public MessageLite.Builder b(
					CodedInputStream codedinputstream,
					ExtensionRegistryLite extensionregistrylite) throws IOException {
				return parseFields(codedinputstream, extensionregistrylite);
			}

			private int bitField;
			private long value;
			private int intValue;
			private List<Long> longValues;
		}

		private static final LongListMessage2 defaultInstance;
		private int bitField;
		private long value;
		private int intValue;
		private List<Long> longValues;
		private int memoizedIsInitialized;
		private int memoizedSerializedSize;

		static {
			defaultInstance = new LongListMessage2();
			defaultInstance.value = 0L;
			defaultInstance.intValue = 0;
			defaultInstance.longValues = Collections.emptyList();
		}

		public static LongListMessageBuilder newBuilder() {
			return LongListMessageBuilder.create();
		}

		public static LongListMessageBuilder newBuilder(
				LongListMessage2 longlistmessage2) {
			return LongListMessageBuilder.create().mergeFrom(longlistmessage2);
		}

		public static LongListMessage2 getDefaultInstance() {
			return defaultInstance;
		}

		private LongListMessage2() {
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		private LongListMessage2(
				LongListMessageBuilder longlistmessagebuilder) {
			super(longlistmessagebuilder);
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
		}

		LongListMessage2(LongListMessageBuilder longlistmessagebuilder, byte unused) {
			this(longlistmessagebuilder);
		}

		public long getValue() {
			return value;
		}

		public int getIntValue() {
			return intValue;
		}

		public boolean hasValue() {
			return (bitField & 1) == 1;
		}

		public boolean hasIntValue() {
			return (bitField & 2) == 2;
		}

		@Override
		public MessageLite getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Uses the same cache scheme as BytesRecord. The list is not packed in the size or in
		 * writeTo, even though parsing accepts the packed key.
		 */
		@Override
		public int getSerializedSize() {
			int i = 0;
			int j = memoizedSerializedSize;
			if (j != -1) {
				return j;
			} else {
				j = 0;
				if ((bitField & 1) == 1)
					j = 0 + CodedOutputStream.d(1, value);
				if ((bitField & 2) == 2)
					j += CodedOutputStream.c(2, intValue);
				int k = 0;
				for (; i < longValues.size(); i++) {
					Object obj = longValues.get(i);
					k += CodedOutputStream.d(
							((Long) obj).longValue());
				}

				// The size() * 1 term is one key byte per element. writeTo gives every element its
				// own field-3 entry, and that key (3 << 3 = 24) fits in one byte. For example,
				// three elements whose values take 1, 2 and 1 bytes give k = 4, and the list adds
				// 4 + 3 = 7 bytes.
				j = j + k + longValues.size() * 1;
				memoizedSerializedSize = j;
				return j;
			}
		}

		@Override
		public final boolean isInitialized() {
			int initialized = memoizedIsInitialized;
			if (initialized != -1) {
				return initialized == 1;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		public MessageLite.Builder newBuilderForType() {
			return LongListMessageBuilder.create();
		}

		public MessageLite.Builder toBuilder() {
			return LongListMessageBuilder.create().mergeFrom(this);
		}

		@Override
		protected Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream codedoutputstream)
				throws IOException {
			getSerializedSize();
			if ((bitField & 1) == 1)
				codedoutputstream.b(1, value);
			if ((bitField & 2) == 2)
				codedoutputstream.a(2, intValue);
			for (int i = 0; i < longValues.size(); i++) {
				Object obj = longValues.get(i);
				codedoutputstream.b(3, ((Long) obj).longValue());
			}

		}
	}

}
