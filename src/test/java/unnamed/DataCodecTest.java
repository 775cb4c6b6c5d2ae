/*
 * Decodes an EventBatch from hand-built wire bytes, encodes it again and compares bytes and size,
 * then feeds a cut-off copy of the input.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import org.junit.Test;

public class DataCodecTest {
    private final DataCodec codec = new DataCodec(FieldEncodingKind.LENGTH_DELIMITED, EventBatch.class, SyntaxKind.PROTO_2);

    /** Events (field 1) and the batch's unknown fields (varint 2, fixed32 3) survive a decode and encode. */
    @Test
    public void batchRoundTripKeepsEventsAndUnknownFields() {
        // Tag 0x08 is field 1 as a varint, 0x96 0x01 is 22 + 128 = 150, and 0x12 opens a 2-byte
        // field 2; all seven bytes stay unknown to EventRecord.
        byte[] record = bytes(0x08, 0x96, 0x01, 0x12, 0x02, 'h', 'i');
        // Field 1 (0x0a) appears twice, the second time empty, with an unknown varint field 2
        // between them and a fixed32 field 3 (0x1d) after.
        byte[] input = concat(bytes(0x0a, record.length), record, bytes(0x10, 0x05), bytes(0x0a, 0x00),
                bytes(0x1d, 1, 2, 3, 4));

        EventBatch batch = (EventBatch) codec.readFrom(new ProtoInput(new ByteBlock(input)));
        assertEquals(2, batch.events.size());
        assertArrayEquals(record, ((EventRecord) batch.events.get(0)).unknownFields.data);
        assertArrayEquals(bytes(0x10, 0x05, 0x1d, 1, 2, 3, 4), batch.unknownFields().data);

        ByteStore sink = new ByteStore();
        codec.writeTo(new ProtoOutput(sink), batch);
        // Events go out first and the unknown bytes after them, so field 2 moves behind the empty
        // event.
        byte[] expected = concat(bytes(0x0a, record.length), record, bytes(0x0a, 0x00), bytes(0x10, 0x05, 0x1d, 1, 2, 3, 4));
        assertEquals(expected.length, codec.computeSize(batch));
        assertArrayEquals(expected, sink.readBytes(sink.size).data);

        // Keeps the length 7 but only three of the record's bytes.
        byte[] truncated = Arrays.copyOf(input, 5);
        assertThrows(IllegalArgumentException.class, () -> codec.readFrom(new ProtoInput(new ByteBlock(truncated))));
    }

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    private static byte[] concat(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] part : parts) {
            int at = all.length;
            all = Arrays.copyOf(all, at + part.length);
            System.arraycopy(part, 0, all, at, part.length);
        }
        return all;
    }
}
