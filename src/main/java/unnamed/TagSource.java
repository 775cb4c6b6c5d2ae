/*
 * Walks a protobuf message's bytes one field at a time. nextTag reads a tag varint and splits it
 * into field number and wire type; for a length-delimited field it also reads the length and
 * records where that field ends. readVarint, skip and readByte all advance one shared position and
 * refuse to cross limit, so after each tag the caller either reads the field's value or skips past
 * it.
 */
package unnamed;

/** Reads the tags and values of protobuf wire format from bytes, within the limit of the message being read. */
public final class TagSource {
    final byte[] data;
    int position;
    int limit;
    /** The end of the length-delimited field whose tag was read last, or -1. */
    int pendingLimit;
    int wireType;
    int tagStart;

    TagSource(byte[] data) {
        this.data = data;
        this.limit = data.length;
        this.pendingLimit = data.length;
    }

    /** The next field's number, or -1 at the end of the message; a length-delimited field's length is read too. */
    public int nextTag() {
        if (position == limit) {
            return -1;
        }
        tagStart = position;
        int key = (int) readVarint();
        // The low three bits are the wire type and key >>> 3 is the field number, so a key of 10
        // is field 1 with wire type 2.
        wireType = key & 7;
        if (key >>> 3 == 0) {
            throw new IllegalArgumentException("Field number 0 at " + tagStart);
        }
        if (wireType == 2) {
            long length = readVarint();
            // The length is checked against the bytes left before limit, so a nested field can
            // never reach past its enclosing message.
            if (length < 0 || length > limit - position) {
                throw new IllegalArgumentException("Field length " + length + " past the message end");
            }
            pendingLimit = position + (int) length;
        }
        return key >>> 3;
    }

    long readVarint() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            value |= (long) (b & 0x7F) << shift;
            // A byte with its high bit clear is non-negative and ends the varint.
            if (b >= 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("Malformed varint at " + position);
    }

    void skip(int count) {
        if (count > limit - position) {
            throw new IllegalArgumentException("Truncated message");
        }
        position += count;
    }

    private byte readByte() {
        if (position == limit) {
            throw new IllegalArgumentException("Truncated message");
        }
        return data[position++];
    }
}
