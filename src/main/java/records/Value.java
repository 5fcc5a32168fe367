package records;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf lite message with five optional fields, each with a presence bit in presenceBits.
 */
public final class Value extends
        GeneratedMessageLite<Value, Value.Builder> implements
        ValueOrBuilder {
    /**
     * Strings start empty so unset fields never read as null.
     */
    public Value() {
        name_ = "";
        stringValue_ = "";
    }

    // Bit set marking which optional fields have been set
    public int presenceBits;

    public String name_;

    public String stringValue_;

    public long longValue_;

    public float floatValue_;

    public double doubleValue_;

    public boolean hasName() {
        // Bit 0x1 is name; 0x2 stringValue, 0x4 longValue, 0x8 floatValue, 0x10 doubleValue.
        return (presenceBits & 0x00000001) == 0x00000001;
    }

    public final String getName() {
        return name_;
    }

    public boolean hasStringValue() {
        return (presenceBits & 0x00000002) == 0x00000002;
    }

    public final String getStringValue() {
        return stringValue_;
    }

    public boolean hasLongValue() {
        return (presenceBits & 0x00000004) == 0x00000004;
    }

    public boolean hasFloatValue() {
        return (presenceBits & 0x00000008) == 0x00000008;
    }

    public boolean hasDoubleValue() {
        return (presenceBits & 0x00000010) == 0x00000010;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Written in field-number order; getSerializedSize must follow the same bits.
        if ((presenceBits & 0x00000001) == 0x00000001) {
            output.writeString(1, getName());
        }

        if ((presenceBits & 0x00000002) == 0x00000002) {
            output.writeString(2, getStringValue());
        }

        if ((presenceBits & 0x00000004) == 0x00000004) {
            output.writeInt64(3, longValue_);
        }

        if ((presenceBits & 0x00000008) == 0x00000008) {
            // A float always takes 4 bytes plus its tag, and a double 8, whatever the value.
            output.writeFloat(4, floatValue_);
        }

        if ((presenceBits & 0x00000010) == 0x00000010) {
            output.writeDouble(5, doubleValue_);
        }

        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the cached size is not recomputed after later field changes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((presenceBits & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeStringSize(1, getName());
        }

        if ((presenceBits & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeStringSize(2, getStringValue());
        }

        if ((presenceBits & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeInt64Size(3, longValue_);
        }

        if ((presenceBits & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeFloatSize(4, floatValue_);
        }

        if ((presenceBits & 0x00000010) == 0x00000010) {
            size += CodedOutputStream.computeDoubleSize(5, doubleValue_);
        }

        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Value();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // No repeated fields, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Value other = (Value) arg1;
                // Merge takes a field from other only when other has it set.
                name_ = visitor.visitString(
                        hasName(), name_,
                        other.hasName(), other.name_);
                stringValue_ = visitor.visitString(
                        hasStringValue(), stringValue_,
                        other.hasStringValue(), other.stringValue_);
                longValue_ = visitor.visitLong(
                        hasLongValue(), longValue_,
                        other.hasLongValue(), other.longValue_);
                floatValue_ = visitor.visitFloat(
                        hasFloatValue(), floatValue_,
                        other.hasFloatValue(), other.floatValue_);
                doubleValue_ = visitor.visitDouble(
                        hasDoubleValue(), doubleValue_,
                        other.hasDoubleValue(), other.doubleValue_);
                // Presence bits are combined only when merging.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    presenceBits |= other.presenceBits;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags: 10 and 18 are fields 1 and 2 length-delimited, 24 is field 3
                        // varint, 37 is field 4 fixed 32-bit (4<<3|5), 41 is field 5 fixed 64-bit
                        // (5<<3|1). Tag 0 ends input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // An end-group tag also stops this message.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Read before marking presence, so a failed read does not set the
                                // bit.
                                String s = input.readString();
                                presenceBits |= 0x00000001;
                                name_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readString();
                                presenceBits |= 0x00000002;
                                stringValue_ = s;
                                break;
                            }
                            case 24: {
                                presenceBits |= 0x00000004;
                                longValue_ = input.readInt64();
                                break;
                            }
                            case 37: {
                                presenceBits |= 0x00000008;
                                floatValue_ = input.readFloat();
                                break;
                            }
                            case 41: {
                                presenceBits |= 0x00000010;
                                doubleValue_ = input.readDouble();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are wrapped unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazy, double-checked creation; volatile PARSER publishes it safely.
                if (PARSER == null) {
                    synchronized (Value.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<Value, Builder> implements
            ValueOrBuilder {
        public Builder() {
            // Builder starts from the shared frozen default.
            super(Value.getDefaultInstance());
        }

    }

    public static final Value DEFAULT_INSTANCE;

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Value> PARSER;

    public static Parser<Value> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Built and frozen once at class load as the shared empty Value.
        DEFAULT_INSTANCE = new Value();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
