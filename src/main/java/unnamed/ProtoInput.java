/*
 * Walks protobuf wire format through one TagSource, one nested message at a time. beginMessage
 * narrows the source's limit to the length-delimited field last read and returns the old limit as
 * a token. endMessage checks that the message was read exactly to its end, puts that limit back
 * and hands back the bytes skipField kept for it. The unknownFields stack holds one ByteStore per
 * entered message, so each nesting level collects only its own skipped fields. Calls must pair
 * innermost first, and skipField needs at least one entered message because it writes into the top
 * of that stack.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Reads protobuf wire format message by message. The fields a reader skips are kept, as they were
 * written, for endMessage to hand back as the message's unknown fields.
 */
public final class ProtoInput {
    /**
     * Public so callers read tags and values from the same source whose limit, position and
     * pendingLimit the methods here move.
     */
    public final TagSource delegate;
    private final ArrayDeque<ByteStore> unknownFields = new ArrayDeque<>();

    public ProtoInput(ByteBlock bytes) {
        this.delegate = new TagSource(bytes.data);
    }

    /** Enters a message: the whole input at first, else the length-delimited field just read. */
    public long beginMessage() {
        TagSource source = delegate;
        // A pendingLimit below zero means no length-delimited field is waiting. beginMessage and
        // skipField both reset it to -1 once they use it, so entering the same field twice fails
        // here.
        if (source.pendingLimit < 0) {
            throw new IllegalStateException("No length-delimited field to read as a message");
        }
        // The token is the enclosing limit. For example, with the parent running to 100 and the
        // field to 40, the source reads up to 40 until endMessage puts 100 back.
        long token = source.limit;
        source.limit = source.pendingLimit;
        source.pendingLimit = -1;
        unknownFields.push(new ByteStore());
        return token;
    }

    /** Leaves the message that beginMessage entered, and returns its unknown fields. */
    public ByteBlock endMessage(long token) {
        TagSource source = delegate;
        // A message must be read exactly to its limit, so stopping short fails here instead of
        // leaving bytes for the parent to misread.
        if (source.position != source.limit) {
            throw new IllegalStateException("Message left at " + source.position + " before its end " + source.limit);
        }
        source.limit = (int) token;
        ByteStore fields = unknownFields.pop();
        // Hands back all fields.size bytes the store holds, in the order skipField wrote them.
        return fields.readBytes(fields.size);
    }

    /** Steps over the field whose tag nextTag just read, keeping its bytes as an unknown field. */
    public void skipField(int tag) {
        TagSource source = delegate;
        // The wire type is the one decoded with this tag. Groups (3 and 4) and any other value
        // reach the default and throw.
        switch (source.wireType) {
            case 0:
                source.readVarint();
                break;
            case 1:
                source.skip(8);
                break;
            case 2:
                // pendingLimit already marks the end of the payload, so the skip is a jump there.
                // For example, a payload starting at 12 with length 5 gives pendingLimit 17.
                source.position = source.pendingLimit;
                source.pendingLimit = -1;
                break;
            case 5:
                source.skip(4);
                break;
            default:
                throw new IllegalArgumentException("Field " + tag + " has unsupported wire type " + source.wireType);
        }
        // Copies from the tag's first byte to the new position, so the kept bytes are the tag plus
        // its value exactly as they were written.
        unknownFields.peek().write(source.data, source.tagStart, source.position - source.tagStart);
    }
}
