/*
 * Wraps a byte array without copying it; EMPTY is one shared zero-length block, and size is the
 * array's length.
 */
package unnamed;

/** An immutable run of bytes, as the codec reads and writes them. */
public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);
    final byte[] data;

    public ByteBlock(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }
}
