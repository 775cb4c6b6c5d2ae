/*
 * Encodes tags and base-128 varints into the ByteStore given at construction, and passes
 * already-encoded bytes through unchanged.
 */
package unnamed;

/** Writes protobuf wire format into a ByteStore. */
public final class ProtoOutput {
    private final ByteStore sink;

    public ProtoOutput(ByteStore sink) {
        this.sink = sink;
    }

    /** Writes bytes already in wire format, such as a message's unknown fields. */
    public void writeBytes(ByteBlock bytes) {
        sink.write(bytes);
    }

    void writeTag(int fieldNumber, FieldEncodingKind encoding) {
        // Packs the field number above the three wire-type bits. For example, field 1 with wire
        // type 2 gives 1<<3|2 = 10.
        writeVarint(fieldNumber << 3 | encoding.wireType);
    }

    void writeVarint(long value) {
        // Emits seven bits per byte, lowest first, and sets the high bit while more bytes follow.
        // For example, 300 becomes 0xAC 0x02. Because the shift is unsigned, a negative value
        // takes ten bytes.
        while ((value & ~0x7FL) != 0) {
            sink.writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        sink.writeByte((int) value);
    }

    /**
     * Counts bytes with the same loop as writeVarint without writing anything. For example, 127
     * takes 1 byte and 128 takes 2.
     */
    static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
