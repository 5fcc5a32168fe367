package records;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by Value and its Builder.
 */
public interface ValueOrBuilder extends
        MessageLiteOrBuilder {
}
