/*
 * Declares an immutable byte sequence whose subclasses may be flat or built from concatenations.
 * Hashing and UTF-8 checks work range by range through partialHash and partialIsValidUtf8, so a
 * caller can carry the state across pieces. ByteStringIterator reads one byte at a time through
 * copyTo.
 */
package unnamed;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** An immutable sequence of bytes (protobuf's ByteString); iterating gives its bytes in order. */
public abstract class ByteStringBase implements Iterable {
    /**
     * One shared zero-length string.
     */
    public static final ByteStringBase EMPTY = new LiteralByteString(new byte[0]);

    public abstract int size();

    /** Copies numberToCopy bytes from sourceOffset in this string to targetOffset in target. */
    public abstract void copyTo(int sourceOffset, int targetOffset, int numberToCopy, byte[] target);

    /** How deep the concatenations under this string go (0 for a flat one). */
    public abstract int getTreeDepth();

    public abstract boolean isBalanced();

    public abstract boolean isValidUtf8();

    /** Continues hash h over [offset, offset + length). */
    public abstract int partialHash(int h, int offset, int length);

    /** Continues a UTF-8 check (state as Utf8Validator gives it) over [offset, offset + length). */
    public abstract int partialIsValidUtf8(int state, int offset, int length);

    /** The hash if computed already, else 0. */
    public abstract int getCachedHash();

    public abstract String toStringUtf8() throws UnsupportedEncodingException;

    public abstract void writeTo(OutputStream out, int sourceOffset, int numberToWrite);
}

/** Iterates a byte string's bytes. */
final class ByteStringIterator implements Iterator {
    private final ByteStringBase bytes;
    /**
     * A one-byte scratch array that every next call reuses as copyTo's target.
     */
    private final byte[] current = new byte[1];
    private int position;

    ByteStringIterator(ByteStringBase bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean hasNext() {
        return position < bytes.size();
    }

    @Override
    public Object next() {
        // Past the end, next throws NoSuchElementException rather than reading out of range.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // position is passed before it is incremented, so the byte at the old position is copied
        // and the next call moves on.
        bytes.copyTo(position++, 0, 1, current);
        // current[0] is autoboxed to a Byte, since the iterator is raw.
        return current[0];
    }
}

/** A byte string made of two others. Nothing in the program concatenates byte strings: only the type is named. */
abstract class ConcatByteString extends ByteStringBase {
}
