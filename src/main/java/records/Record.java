package records;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf lite message holding a repeated list of Value children plus four optional scalar
 * fields; presence is tracked in presenceBits, not by comparing against defaults.
 */
public final class Record extends
        GeneratedMessageLite<Record, Record.Builder> implements
        RecordOrBuilder {
    /**
     * Starts with an empty list and empty name so an unset field never reads as null.
     */
    public Record() {
        children_ = emptyProtobufList();
        name_ = "";
    }

    // Bit set marking which optional fields have been set
    public int presenceBits;
    /**
     * Field 1, repeated; in DEFAULT_INSTANCE this list is made immutable, so parsing copies it
     * before adding.
     */
    public Internal.ProtobufList<records.Value> children_;

    public String name_;

    public long minValue_;

    public long maxValue_;

    public int scale_;

    public static Record defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasName() {
        // Bit 0x1 is name; 0x2 minValue, 0x4 maxValue, 0x8 scale. The bit, not the field value,
        // decides whether a field is written.
        return (presenceBits & 0x00000001) == 0x00000001;
    }

    public final String getName() {
        return name_;
    }

    public boolean hasMinValue() {
        return (presenceBits & 0x00000002) == 0x00000002;
    }

    public boolean hasMaxValue() {
        return (presenceBits & 0x00000004) == 0x00000004;
    }

    public boolean hasScale() {
        return (presenceBits & 0x00000008) == 0x00000008;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order, so sizes from getSerializedSize match the
        // bytes written.
        for (int i = 0; i < children_.size(); i++) {
            output.writeMessage(1, children_.get(i));
        }
        if ((presenceBits & 0x00000001) == 0x00000001) {
            output.writeString(2, getName());
        }

        if ((presenceBits & 0x00000002) == 0x00000002) {
            output.writeInt64(3, minValue_);
        }

        if ((presenceBits & 0x00000004) == 0x00000004) {
            output.writeInt64(4, maxValue_);
        }

        if ((presenceBits & 0x00000008) == 0x00000008) {
            output.writeInt32(5, scale_);
        }

        // Unknown fields kept from parsing are written back after the known ones, so they survive
        // a round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // A cached value of -1 means not yet computed; the cache is never cleared here, so fields
        // changed after the first call give a stale size.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < children_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, children_.get(i));
        }
        if ((presenceBits & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeStringSize(2, getName());
        }

        if ((presenceBits & 0x00000002) == 0x00000002) {
            size += CodedOutputStream.computeInt64Size(3, minValue_);
        }

        if ((presenceBits & 0x00000004) == 0x00000004) {
            size += CodedOutputStream.computeInt64Size(4, maxValue_);
        }

        if ((presenceBits & 0x00000008) == 0x00000008) {
            size += CodedOutputStream.computeInt32Size(5, scale_);
        }

        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Record();
            }
            case IS_INITIALIZED: {
                // Returning a non-null instance reports the message as initialized; it has no
                // required fields.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the list needs freezing; the other fields are immutable values.
                children_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Record other = (Record) arg1;
                // Each visit passes both presence flags, so a merge copies only fields set in
                // other.
                children_ = visitor.visitList(children_, other.children_);
                name_ = visitor.visitString(
                        hasName(), name_,
                        other.hasName(), other.name_);
                minValue_ = visitor.visitLong(
                        hasMinValue(), minValue_,
                        other.hasMinValue(), other.minValue_);
                maxValue_ = visitor.visitLong(
                        hasMaxValue(), maxValue_,
                        other.hasMaxValue(), other.maxValue_);
                scale_ = visitor.visitInt(
                        hasScale(), scale_,
                        other.hasScale(), other.scale_);
                // Presence bits are combined only for a merge; other visitors leave them
                // unchanged.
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
                        // A tag is field number shifted left 3 ORed with wire type: 10 = field 1
                        // length-delimited, 24 = field 3 varint, 40 = field 5 varint. Tag 0 means
                        // end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // False from parseUnknownField means an end-group tag, which also
                                // stops this message.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // The list may be the shared immutable empty list, so it is copied
                                // before the first add.
                                if (!children_.isModifiable()) {
                                    children_ =
                                            mutableCopy(children_);
                                }
                                // Repeated occurrences of field 1 append; a repeated scalar tag
                                // overwrites the earlier value instead.
                                children_.add(
                                        input.readMessage(records.Value.parser(), extensionRegistry));
                                break;
                            }
                            case 18: {
                                // The string is read before the bit is set, so a failed read
                                // leaves name unmarked.
                                String s = input.readString();
                                presenceBits |= 0x00000001;
                                name_ = s;
                                break;
                            }
                            case 24: {
                                presenceBits |= 0x00000002;
                                minValue_ = input.readInt64();
                                break;
                            }
                            case 32: {
                                presenceBits |= 0x00000004;
                                maxValue_ = input.readInt64();
                                break;
                            }
                            case 40: {
                                presenceBits |= 0x00000008;
                                scale_ = input.readInt32();
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped unchecked with this partly filled message
                        // attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Return value is unused by the caller; the parsed data lives in this instance.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation; PARSER is volatile so other threads see the
                // finished parser.
                if (PARSER == null) {
                    synchronized (Record.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any method kind not handled above is rejected.
        throw new UnsupportedOperationException();
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<Record, Builder> implements
            RecordOrBuilder {
        public Builder() {
            // Builder copies on write from the shared default instance.
            super(Record.defaultInstance());
        }

    }

    public static final Record DEFAULT_INSTANCE;

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile Parser<Record> PARSER;

    public static Parser<Record> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Created and frozen once at class load; every empty Record and parser starts from it.
        DEFAULT_INSTANCE = new Record();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
