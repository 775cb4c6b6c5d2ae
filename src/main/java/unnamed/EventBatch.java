/*
 * Protobuf messages that keep the bytes they do not decode. EventBatch holds its decoded events
 * and its leftover bytes. EventRecord's adapter skips every tag between beginMessage and
 * endMessage and keeps the ByteBlock that endMessage returns. Writing emits those bytes again, and
 * the computed size is their length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A batch of event records (field 1), with the fields it does not know kept as written. */
public final class EventBatch {
    public final List events;
    private final ByteBlock unknownFields;

    public EventBatch(List events, ByteBlock unknownFields) {
        this.events = events;
        this.unknownFields = unknownFields;
    }

    public ByteBlock unknownFields() {
        return unknownFields;
    }
}

/** One event record. Its fields are not in the first commit, so all of them are kept as written. */
final class EventRecord {
    /**
     * The LENGTH_DELIMITED encoding means a record is written as a length-prefixed field inside
     * its parent.
     */
    static final MessageAdapter ADAPTER = new MessageAdapter(FieldEncodingKind.LENGTH_DELIMITED, EventRecord.class,
            SyntaxKind.PROTO_2) {
        @Override
        public Object readFrom(ProtoInput input) {
            long token = input.beginMessage();
            // nextTag returns -1 at the end of the message, which stops the loop; an empty message
            // goes through no iterations.
            for (int tag = input.delegate.nextTag(); tag != -1; tag = input.delegate.nextTag()) {
                input.skipField(tag);
            }
            return new EventRecord(input.endMessage(token));
        }

        @Override
        public void writeTo(ProtoOutput output, Object value) {
            // No field is decoded, so writing the kept bytes reproduces the record. computeSize
            // must give the same length or the parent's length prefix would be wrong.
            output.writeBytes(((EventRecord) value).unknownFields);
        }

        @Override
        public int computeSize(Object value) {
            return ((EventRecord) value).unknownFields.size();
        }
    };

    final ByteBlock unknownFields;

    EventRecord(ByteBlock unknownFields) {
        this.unknownFields = unknownFields;
    }
}

/** The list a codec collects repeated values in. */
final class ItemList extends ArrayList {
}
