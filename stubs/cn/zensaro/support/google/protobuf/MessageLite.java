// Replacement for protobuf-lite's MessageLite (renamed runtime of cn.zensaro.biz.protocol).
// Short member names are the runtime's own names for the bridge methods the messages override.
package cn.zensaro.support.google.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public interface MessageLite extends MessageLiteOrBuilder {
    void writeTo(CodedOutputStream output) throws IOException;

    int getSerializedSize();

    byte[] toByteArray();

    Builder newBuilderForType();

    Builder toBuilder();

    interface Builder extends MessageLiteOrBuilder, Cloneable {
        /** mergeFrom(CodedInputStream, ExtensionRegistryLite). */
        Builder b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException;

        /** buildPartial(). */
        MessageLite f();
    }
}
