/*
 * Defines Tag, a protocol-buffer lite message with no fields, and its Builder. Parsing runs
 * through the builder: the overridden a and b both call mergeFromStream, which reads past every
 * field until the input ends, so a parsed Tag keeps nothing. To match, writeTo writes no bytes and
 * getSerializedSize reports 0. Builders hold no state, so clone, d and e just create fresh ones.
 */
package cn.zensaro.biz.protocol;

import cn.zensaro.support.google.protobuf.AbstractMessageLite;
import cn.zensaro.support.google.protobuf.CodedInputStream;
import cn.zensaro.support.google.protobuf.CodedOutputStream;
import cn.zensaro.support.google.protobuf.GeneratedMessageLite;
import cn.zensaro.support.google.protobuf.MessageLite;
import cn.zensaro.support.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Holds the Tag message that BizMessages.DeltaMessage lists as field 4.
 */
public final class TagMessages {

  public interface TagOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * A tag of DeltaMessage (field 4). Its callers read none of its fields, so it declares none;
   * fields it does not know are skipped on parse.
   */
  public static final class Tag extends GeneratedMessageLite
  implements TagOrBuilder {

    /**
     * Shared empty instance returned by getDefaultInstance, by both getDefaultInstanceForType
     * methods and by c; it is made with the no-argument constructor, not through a Builder.
     */
    private static final Tag defaultInstance = new Tag();

    private Tag() {
    }

    private Tag(Builder builder) {
      super(builder);
    }

    public static Tag getDefaultInstance() {
      return defaultInstance;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
    }

    @Override
    public final int getSerializedSize() {
      // Zero because writeTo writes nothing; the size and the written bytes must agree wherever a
      // length prefix is computed from this value.
      return 0;
    }

    public final MessageLite.Builder newBuilderForType() { return newBuilder(); }
    public final MessageLite.Builder toBuilder() { return newBuilder(); }

    @Override
    protected final Object writeReplace() {
      return super.writeReplace();
    }

    public static final class Builder extends GeneratedMessageLite.Builder
    implements TagOrBuilder {
      private Builder() {}

      private Builder mergeFromStream(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry) {
        while (true) {
          int tag = input.readTag();
          // A tag of 0 marks the end of input. A false result from parseUnknownField also ends the
          // loop. Every other field is consumed and dropped, since Tag stores none.
          if (tag == 0 || !parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
        }
      }

      public final Tag buildPartial() {
        // The builder carries no values, so each call yields a new empty Tag, a separate object
        // from defaultInstance.
        return new Tag(this);
      }

      @Override
      public final AbstractMessageLite.Builder a(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final MessageLite.Builder b(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public final GeneratedMessageLite c() {
        return Tag.getDefaultInstance();
      }

      @Override
      public final Object clone() {
        // A fresh Builder is a full copy here, because a builder has no fields to carry over.
        return new Builder();
      }

      @Override
      public final GeneratedMessageLite.Builder d() {
        return new Builder();
      }

      @Override
      public final AbstractMessageLite.Builder e() {
        return new Builder();
      }

      @Override
      public final MessageLite f() {
        // Same result as buildPartial, so a Tag from f is never the shared default instance.
        return buildPartial();
      }

      @Override
      public final MessageLite getDefaultInstanceForType() {
        return Tag.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }
}
