// Replacement for protobuf-lite's MessageLiteOrBuilder, the runtime the cn.zensaro.biz.protocol
// messages were generated against (protobuf's lite runtime renamed into this package).
package cn.zensaro.support.google.protobuf;

public interface MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
