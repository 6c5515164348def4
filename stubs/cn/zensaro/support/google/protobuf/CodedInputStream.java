// Replacement for protobuf-lite's CodedInputStream (renamed runtime of cn.zensaro.biz.protocol):
// every read is done by protobuf-java's CodedInputStream. The short names are the runtime's own;
// the comment on each names the protobuf call it stands for.
package cn.zensaro.support.google.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class CodedInputStream {
    final com.google.protobuf.CodedInputStream in;

    CodedInputStream(com.google.protobuf.CodedInputStream in) {
        this.in = in;
    }

    /**
     * The generated readers do not declare IOException, so a parse error (an
     * InvalidProtocolBufferException) travels up unchanged to mergeFrom(byte[]), which declares it.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }

    public int readTag() {
        try { return in.readTag(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    public ByteString readBytes() {
        try { return in.readBytes(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    public void readMessage(MessageLite.Builder builder, ExtensionRegistryLite extensionRegistry) {
        try {
            int oldLimit = in.pushLimit(in.readRawVarint32());
            builder.b(this, extensionRegistry);
            in.checkLastTagWas(0);
            in.popLimit(oldLimit);
        } catch (IOException e) {
            throw CodedInputStream.<RuntimeException>rethrow(e);
        }
    }

    /** readUInt64(). */
    public long c() {
        try { return in.readUInt64(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    /** readInt64(). */
    public long d() {
        try { return in.readInt64(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    /** readInt32(). */
    public int e() {
        try { return in.readInt32(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    /** readBool(). */
    public boolean f() {
        try { return in.readBool(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    /** readUInt32(). */
    public int h() {
        try { return in.readUInt32(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    /** readRawVarint32(). */
    public int i() {
        try { return in.readRawVarint32(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    /** getBytesUntilLimit(). */
    public int m() {
        return in.getBytesUntilLimit();
    }

    /** pushLimit(int). */
    public int c(int byteLimit) {
        try { return in.pushLimit(byteLimit); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    /** popLimit(int). */
    public void d(int oldLimit) {
        in.popLimit(oldLimit);
    }
}
