package records;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by Record and its Builder.
 */
public interface RecordOrBuilder extends
        MessageLiteOrBuilder {
}
