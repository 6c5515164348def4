// Replacement for protobuf-lite's AbstractMessageLite (renamed runtime of cn.zensaro.biz.protocol):
// encoding and decoding are done by protobuf-java's CodedOutputStream / CodedInputStream.
package cn.zensaro.support.google.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

public abstract class AbstractMessageLite implements MessageLite {

    public byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        CodedOutputStream output = new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(result));
        try {
            writeTo(output);
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        output.out.checkNoSpaceLeft();
        return result;
    }

    public abstract static class Builder implements MessageLite.Builder {
        /** mergeFrom(CodedInputStream, ExtensionRegistryLite). */
        public abstract Builder a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException;

        /** clone(). */
        public abstract Builder e();

        public Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
            try {
                CodedInputStream input = new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(data));
                a(input, ExtensionRegistryLite.getEmptyRegistry());
                input.in.checkLastTagWas(0);
                return this;
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).", e);
            }
        }

        /** Adds every value to the list; a null value is refused. */
        protected static <T> void addAll(Iterable<T> values, Collection<? super T> list) {
            for (T value : values) {
                if (value == null) {
                    throw new NullPointerException();
                }
                list.add(value);
            }
        }

        /**
         * protobuf-lite builds this exception from the message itself; this stub gives it an empty
         * list of missing fields instead.
         */
        protected static UninitializedMessageException newUninitializedMessageException(MessageLite message) {
            // Lite messages cannot name the missing fields.
            return new UninitializedMessageException(Collections.<String>emptyList());
        }
    }
}
