/*
 * Queues bytes in one array. Writes go after start + size, and readBytes copies from start and
 * then moves start forward. room compacts and grows the array when a write would pass its end.
 */
package unnamed;

import java.util.Arrays;

/** A growable byte buffer: written at its end, read from its start; size is how many bytes it holds. */
public final class ByteStore {
    public long size;
    /**
     * Starts with 64 bytes; the live bytes are always data[start, start + size).
     */
    private byte[] data = new byte[64];
    private int start;

    public void write(ByteBlock block) {
        write(block.data, 0, block.data.length);
    }

    void write(byte[] bytes, int offset, int count) {
        System.arraycopy(bytes, offset, data, room(count), count);
        size += count;
    }

    void writeByte(int value) {
        data[room(1)] = (byte) value;
        size++;
    }

    /** Makes room for count more bytes and returns where they go. */
    private int room(int count) {
        // Compaction drops the bytes already read. With data 64 long, start 40 and size 20, a
        // 10-byte write takes copyOfRange(40, 128), 88 long, whose first 20 bytes are the unread
        // ones, so the write lands at 20.
        if (start + size + count > data.length) {
            data = Arrays.copyOfRange(data, start, Math.max(2 * data.length, (int) size + count));
            start = 0;
        }
        return start + (int) size;
    }

    /** Removes the first count bytes and returns them. */
    public ByteBlock readBytes(long count) {
        // count is checked against size first, so asking for more bytes than are held throws
        // before anything moves.
        if (count < 0 || count > size) {
            throw new IllegalArgumentException("count " + count + " of " + size);
        }
        // The block gets its own copy, so later writes into data cannot change it.
        ByteBlock block = new ByteBlock(Arrays.copyOfRange(data, start, start + (int) count));
        start += (int) count;
        size -= count;
        return block;
    }
}
