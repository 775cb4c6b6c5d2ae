/*
 * Encodes and decodes an EventBatch. Field 1 is a repeated EventRecord, and any other bytes travel
 * along as the batch's unknown fields. readFrom, writeTo and computeSize agree on this layout, so
 * the computed size is the tagged records plus the unknown bytes.
 */
package unnamed;

public final class DataCodec extends MessageAdapter {
    @Override
    public Object readFrom(ProtoInput input) {
        ByteBlock unknownFields = ByteBlock.EMPTY;
        ItemList events = new ItemList();
        long token = input.beginMessage();

        while (true) {
            // Tags are pulled until -1 marks the end. Tags other than 1 go to skipField, and each
            // tag-1 occurrence appends one record, so repeats accumulate in order.
            int tag = ((TagSource) input.delegate).nextTag();
            if (tag == -1) {
                break;
            }

            if (tag != 1) {
                input.skipField(tag);
            } else {
                events.add((EventRecord) EventRecord.ADAPTER.readFrom(input));
            }
        }

        ByteBlock trailing = input.endMessage(token);
        trailing.getClass();
        ByteStore buffer;
        // Only when endMessage returns bytes is a ByteStore built: the current unknown fields are
        // written, then those bytes, and the whole store is read back as the batch's unknown
        // fields. Otherwise unknownFields stays ByteBlock.EMPTY.
        if (trailing.size() > 0) {
            buffer = new ByteStore();
            unknownFields.getClass();
            buffer.write(unknownFields);
            unknownFields = ByteBlock.EMPTY;
            buffer.write(trailing);
        } else {
            buffer = null;
        }

        if (buffer != null) {
            unknownFields = buffer.readBytes(buffer.size);
        }

        return new EventBatch(events, unknownFields);
    }

    @Override
    public void writeTo(ProtoOutput output, Object value) {
        EventBatch batch = (EventBatch) value;
        EventRecord.ADAPTER.asRepeated().encodeWithTag(output, 1, batch.events);
        output.writeBytes(batch.unknownFields());
    }

    @Override
    public int computeSize(Object value) {
        EventBatch batch = (EventBatch) value;
        return EventRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, batch.events) + batch.unknownFields().size();
    }

    public DataCodec(FieldEncodingKind encoding, Class type, SyntaxKind syntax) {
        super(encoding, type, syntax);
    }
}
