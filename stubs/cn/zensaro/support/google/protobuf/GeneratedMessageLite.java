// Replacement for protobuf-lite's GeneratedMessageLite (renamed runtime of cn.zensaro.biz.protocol).
package cn.zensaro.support.google.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.Serializable;

public abstract class GeneratedMessageLite extends AbstractMessageLite implements Serializable {
    private static final long serialVersionUID = 1L;

    protected GeneratedMessageLite() {
    }

    protected GeneratedMessageLite(Builder builder) {
    }

    /** Serializes as the wire bytes, read back through the class's newBuilder(). */
    protected Object writeReplace() {
        return new SerializedForm(this);
    }

    static final class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0L;
        private final String messageClassName;
        private final byte[] asBytes;

        SerializedForm(MessageLite message) {
            messageClassName = message.getClass().getName();
            asBytes = message.toByteArray();
        }

        protected Object readResolve() throws java.io.ObjectStreamException {
            try {
                AbstractMessageLite.Builder builder = (AbstractMessageLite.Builder)
                        Class.forName(messageClassName).getMethod("newBuilder").invoke(null);
                return builder.mergeFrom(asBytes).f();
            } catch (Exception e) {
                throw new RuntimeException("Unable to understand proto buffer", e);
            }
        }
    }

    public abstract static class Builder extends AbstractMessageLite.Builder {
        protected Builder() {
        }

        /** getDefaultInstanceForType(). */
        public abstract GeneratedMessageLite c();

        /** clone(). */
        public abstract Builder d();

        /** Skips a field this message does not know; false at an end-group tag. */
        protected boolean parseUnknownField(CodedInputStream input, ExtensionRegistryLite extensionRegistry, int tag) {
            // Unlike protobuf's parseUnknownField, this one declares no IOException, so a failed
            // skip leaves through CodedInputStream.rethrow instead.
            try {
                return input.in.skipField(tag);
            } catch (IOException e) {
                throw CodedInputStream.<RuntimeException>rethrow(e);
            }
        }
    }
}
