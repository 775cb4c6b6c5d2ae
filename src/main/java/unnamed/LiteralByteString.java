/*
 * Holds its bytes in one array and implements copying, writing, hashing, equality and UTF-8
 * validation directly on that array. The hash is computed lazily and cached in hash, where 0 means
 * not yet computed. Validation can run in pieces. partialIsValidUtf8 takes the state left by the
 * previous chunk, finishes any multi-byte sequence that was split across chunks, and then hands
 * the rest to Utf8Validator.
 */
package unnamed;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

public class LiteralByteString extends ByteStringBase {
    public final byte[] bytes;
    public int hash = 0;

    public LiteralByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void copyTo(int sourceOffset, int targetOffset, int numberToCopy, byte[] target) {
        System.arraycopy(bytes, sourceOffset, target, targetOffset, numberToCopy);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;

        if (!(other instanceof ByteStringBase))
            return false;

        if (size() != ((ByteStringBase) other).size())
            return false;

        if (size() == 0)
            return true;

        if (other instanceof LiteralByteString) {
            return rangeEquals((LiteralByteString) other, 0, size());
        } else if (other instanceof ConcatByteString) {
            // Comparisons with a concatenated string are delegated to that string's own equals.
            return other.equals(this);
        } else {
            String str = String.valueOf(other.getClass());
            ErrorReporter.reportError(StringBuilders.appendAndBuild(new StringBuilder(str.length() + 49),
                    "Has a new type of ByteString been created? Found ", str));
            return false;
        }
    }

    @Override
    public final int getTreeDepth() {
        return 0;
    }

    @Override
    public final boolean isBalanced() {
        return true;
    }

    @Override
    public final int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int length = size();
            // The seed is the length. For bytes {1, 2}, h goes 2, then 63, then 1955. A result of
            // 0 is stored as 1, so it is not mistaken for the not-yet-computed marker.
            h = partialHash(length, 0, length);
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    @Override
    public final boolean isValidUtf8() {
        int u = Utf8Validator.partialValidate(bytes, 0, bytes.length);
        return u == 0;
    }

    @Override
    public Iterator iterator() {
        return new ByteStringIterator(this);
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Bytes are signed, so 0xFF adds -1, not 255.
            h = h * 31 + bytes[i];
        }
        return h;
    }

    @Override
    public final int partialIsValidUtf8(int state, int offset, int length) {
        int toIndex = offset + length;

        int i = offset;

        // The state's low byte is the lead byte of a split sequence, and its higher bytes hold
        // continuation bytes already seen, with zero meaning not yet read. The method returns -1
        // for invalid input, or a new state if this range also ends mid-sequence.
        if (state != 0) {
            if (offset >= toIndex) return state;

            byte byte0 = (byte) state;

            if (byte0 < -32) {
                // two-byte sequence
                if (byte0 < -62 || bytes[i++] > -65) {
                    return -1;
                }
            } else if (byte0 >= -16) {
                // four-byte sequence
                int byte1 = (byte) ~(state >> 8);

                byte byte2;
                if (byte1 == 0) {
                    byte1 = bytes[i++];
                    if (i >= toIndex) {
                        return Utf8Validator.incompleteState(byte0, byte1);
                    } else {
                        byte2 = 0;
                    }
                } else {
                    byte2 = (byte) (state >> 16);
                }

                if (byte2 == 0) {
                    byte2 = bytes[i++];
                    if (i >= toIndex) {
                        // The range ends after three of four bytes. The lead must be at most 0xF4
                        // and both bytes read must be continuations, and all three are packed into
                        // the returned state.
                        if (byte0 <= -12 && byte1 <= -65 && byte2 <= -65) {
                            return byte1 << 8 ^ byte0 ^ byte2 << 16;
                        }
                        return -1;
                    }
                }
                if (byte1 > -65) {
                    return -1;
                }
                byte1 += 112;
                // Adding 112 and shifting combine the second-byte checks: the plane must lie from
                // 1 to 16. This rejects overlong forms after 0xF0 and code points above U+10FFFF
                // after 0xF4.
                if (byte1 + (byte0 << 28) >> 30 != 0 || byte2 > -65) {
                    return -1;
                }
                if (bytes[i++] > -65) {
                    return -1;
                }
            } else {
                // three-byte sequence
                byte byte1 = (byte) ~(state >> 8);
                if (byte1 == 0) {
                    byte1 = bytes[i++];
                    if (i >= toIndex) {
                        return Utf8Validator.incompleteState(byte0, byte1);
                    }
                }
                // After 0xE0 the second byte must be at least 0xA0, which rejects overlong forms.
                // After 0xED it must be below 0xA0, which excludes surrogates.
                if (byte1 > -65 || byte0 == -32 && byte1 < -96 || byte0 == -19 && byte1 >= -96) {
                    return -1;
                }
                if (bytes[i++] > -65) {
                    return -1;
                }
            }
        }

        return Utf8Validator.partialValidate(bytes, i, toIndex);
    }

    @Override
    public final int getCachedHash() {
        return hash;
    }

    @Override
    public final String toStringUtf8() throws UnsupportedEncodingException {
        return new String(bytes, 0, bytes.length, "UTF-8");
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public final void writeTo(OutputStream out, int sourceOffset, int numberToWrite) {
        try {
            out.write(bytes, sourceOffset, numberToWrite);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; it rethrows the original exception, including an
            // IOException, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final boolean rangeEquals(LiteralByteString other, int offset, int length) {
        byte[] otherBytes = other.bytes;
        byte[] thisBytes = bytes;

        if (length <= otherBytes.length) {
            if (offset + length <= otherBytes.length) {
                for (int i = 0; i < length; i++) {
                    // This string is read from index 0 and the other from offset, so this string's
                    // first length bytes are compared with the other's range [offset, offset +
                    // length).
                    if (thisBytes[i] != otherBytes[offset]) {
                        return false;
                    }
                    offset++;
                }
                return true;
            }
            // Out-of-range requests are reported through ErrorReporter, and false is returned if
            // reporting does not throw.
            StringBuilder sb = new StringBuilder(59);
            sb.append("Ran off end of other: ");
            sb.append(offset);
            sb.append(", ");
            sb.append(length);
            ErrorReporter.reportError(StringBuilders.appendAndBuild(sb, ", ", otherBytes.length));
        } else {
            LengthChecks.reportLength(40, length, thisBytes.length);
        }
        return false;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
