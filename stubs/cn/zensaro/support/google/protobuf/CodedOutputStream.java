// Replacement for protobuf-lite's CodedOutputStream (renamed runtime of cn.zensaro.biz.protocol):
// every write and size is done by protobuf-java's CodedOutputStream. The short names are the
// runtime's own; the comment on each names the protobuf call it stands for.
package cn.zensaro.support.google.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class CodedOutputStream {
    final com.google.protobuf.CodedOutputStream out;

    CodedOutputStream(com.google.protobuf.CodedOutputStream out) {
        this.out = out;
    }

    /** writeUInt64(int, long). */
    public void a(int fieldNumber, long value) throws IOException {
        out.writeUInt64(fieldNumber, value);
    }

    /** writeInt64(int, long). */
    public void b(int fieldNumber, long value) throws IOException {
        out.writeInt64(fieldNumber, value);
    }

    /** writeInt32(int, int). */
    public void a(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** writeUInt32(int, int). */
    public void b(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        out.writeBytes(fieldNumber, value);
    }

    /** writeMessage(int, MessageLite). */
    public void a(int fieldNumber, MessageLite value) throws IOException {
        out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeRawVarint32(value.getSerializedSize());
        value.writeTo(this);
    }

    /** computeUInt64Size(int, long). */
    public static int c(int fieldNumber, long value) {
        return com.google.protobuf.CodedOutputStream.computeUInt64Size(fieldNumber, value);
    }

    /** computeInt64Size(int, long). */
    public static int d(int fieldNumber, long value) {
        return com.google.protobuf.CodedOutputStream.computeInt64Size(fieldNumber, value);
    }

    /** computeInt32Size(int, int). */
    public static int c(int fieldNumber, int value) {
        return com.google.protobuf.CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    /** computeUInt32Size(int, int). */
    public static int d(int fieldNumber, int value) {
        return com.google.protobuf.CodedOutputStream.computeUInt32Size(fieldNumber, value);
    }

    /** computeUInt64SizeNoTag(long). */
    public static int c(long value) {
        return com.google.protobuf.CodedOutputStream.computeUInt64SizeNoTag(value);
    }

    /** computeInt64SizeNoTag(long). */
    public static int d(long value) {
        return com.google.protobuf.CodedOutputStream.computeInt64SizeNoTag(value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return com.google.protobuf.CodedOutputStream.computeBoolSize(fieldNumber, value);
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return com.google.protobuf.CodedOutputStream.computeBytesSize(fieldNumber, value);
    }

    /** computeMessageSize(int, MessageLite). */
    public static int b(int fieldNumber, MessageLite value) {
        int size = value.getSerializedSize();
        return com.google.protobuf.CodedOutputStream.computeTagSize(fieldNumber)
                + com.google.protobuf.CodedOutputStream.computeRawVarint32Size(size) + size;
    }
}
