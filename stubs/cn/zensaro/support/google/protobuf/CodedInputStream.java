// Replacement for protobuf-lite's CodedInputStream (renamed runtime of cn.zensaro.biz.protocol):
// every read is done by protobuf-java's CodedInputStream, under the same method names.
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
            // Unlike protobuf's readMessage, this stub counts no recursion depth, so a message
            // nested to any depth is read without a recursion-limit error.
            int oldLimit = in.pushLimit(in.readRawVarint32());
            builder.b(this, extensionRegistry);
            in.checkLastTagWas(0);
            in.popLimit(oldLimit);
        } catch (IOException e) {
            throw CodedInputStream.<RuntimeException>rethrow(e);
        }
    }

    public long readUInt64() {
        try { return in.readUInt64(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    public long readInt64() {
        try { return in.readInt64(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    public int readInt32() {
        try { return in.readInt32(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    public boolean readBool() {
        try { return in.readBool(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    public int readUInt32() {
        try { return in.readUInt32(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    public int readRawVarint32() {
        try { return in.readRawVarint32(); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    public int getBytesUntilLimit() {
        return in.getBytesUntilLimit();
    }

    public int pushLimit(int byteLimit) {
        try { return in.pushLimit(byteLimit); } catch (IOException e) { throw CodedInputStream.<RuntimeException>rethrow(e); }
    }

    public void popLimit(int oldLimit) {
        in.popLimit(oldLimit);
    }
}
