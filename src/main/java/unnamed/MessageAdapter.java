/*
 * Encodes message values in the protobuf wire format. A subclass supplies readFrom, writeTo and
 * computeSize for one message type, and encodeWithTag frames that body as a length-delimited
 * field. asRepeated wraps an adapter so that a list is written as one tagged field per element
 * rather than as a value of its own.
 */
package unnamed;

import java.util.List;

/** Reads and writes one message type in protobuf wire format. */
public abstract class MessageAdapter {
    public final FieldEncodingKind encoding;
    public final Class type;
    public final SyntaxKind syntax;

    public MessageAdapter(FieldEncodingKind encoding, Class type, SyntaxKind syntax) {
        this.encoding = encoding;
        this.type = type;
        this.syntax = syntax;
    }

    public abstract Object readFrom(ProtoInput input);

    public abstract void writeTo(ProtoOutput output, Object value);

    /** The size of value's fields, as writeTo writes them. */
    public abstract int computeSize(Object value);

    /** Writes value as field tag: its key, its length, then its fields. */
    public void encodeWithTag(ProtoOutput output, int tag, Object value) {
        // The length prefix comes from computeSize and is written before the body. computeSize
        // must count exactly the bytes writeTo then emits, or a reader misframes every field after
        // this one.
        output.writeTag(tag, encoding);
        output.writeVarint(computeSize(value));
        writeTo(output, value);
    }

    public int encodedSizeWithTag(int tag, Object value) {
        int size = computeSize(value);
        // The key is the tag shifted left by 3 with the wire type in the low three bits, and those
        // bits never change its varint length, so tag << 3 sizes it. Tag 1 with a 5-byte body
        // gives 1 + 1 + 5 = 7 bytes; tag 16 makes a key of 128, which costs 2 bytes.
        return ProtoOutput.varintSize(tag << 3) + ProtoOutput.varintSize(size) + size;
    }

    /** The adapter of a repeated field of this type: a list, written as one field per element. */
    public MessageAdapter asRepeated() {
        return new RepeatedAdapter(this);
    }
}

/** A repeated field's adapter: a list has no encoding of its own, only its elements with their tag. */
final class RepeatedAdapter extends MessageAdapter {
    private final MessageAdapter element;

    RepeatedAdapter(MessageAdapter element) {
        super(element.encoding, List.class, element.syntax);
        this.element = element;
    }

    @Override
    public void encodeWithTag(ProtoOutput output, int tag, Object value) {
        // An empty list writes nothing, so the field is simply absent from the output.
        for (Object item : (List) value) {
            element.encodeWithTag(output, tag, item);
        }
    }

    @Override
    public int encodedSizeWithTag(int tag, Object value) {
        int size = 0;
        for (Object item : (List) value) {
            size += element.encodedSizeWithTag(tag, item);
        }
        return size;
    }

    @Override
    public Object readFrom(ProtoInput input) {
        throw new UnsupportedOperationException("A repeated field is read one element at a time");
    }

    @Override
    public void writeTo(ProtoOutput output, Object value) {
        throw new UnsupportedOperationException("A repeated field is written with its tag");
    }

    @Override
    public int computeSize(Object value) {
        throw new UnsupportedOperationException("A repeated field is sized with its tag");
    }
}

/** How a field's value is framed on the wire; the adapters here read and write messages, which are length-delimited. */
enum FieldEncodingKind {
    LENGTH_DELIMITED(2);

    final int wireType;

    FieldEncodingKind(int wireType) {
        this.wireType = wireType;
    }
}

/** The protobuf syntax a message type is declared in. */
enum SyntaxKind {
    PROTO_2
}
