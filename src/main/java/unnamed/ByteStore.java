package unnamed;

import java.util.Arrays;

/** A growable byte buffer: written at its end, read from its start; size is how many bytes it holds. */
public final class ByteStore {
    public long size;
    private byte[] data = new byte[64];
    private int start;

    public void write(ByteBlock block) {
        write(block.data, 0, block.data.length);
    }

    void write(byte[] bytes, int offset, int count) {
        int end = start + (int) size;
        if (end + count > data.length) {
            data = Arrays.copyOfRange(data, start, Math.max(2 * data.length, (int) size + count));
            start = 0;
            end = (int) size;
        }
        System.arraycopy(bytes, offset, data, end, count);
        size += count;
    }

    void writeByte(int value) {
        write(new byte[] {(byte) value}, 0, 1);
    }

    /** Removes the first count bytes and returns them. */
    public ByteBlock readBytes(long count) {
        if (count < 0 || count > size) {
            throw new IllegalArgumentException("count " + count + " of " + size);
        }
        ByteBlock block = new ByteBlock(Arrays.copyOfRange(data, start, start + (int) count));
        start += (int) count;
        size -= count;
        return block;
    }
}
