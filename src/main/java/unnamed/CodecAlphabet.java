/*
 * Describes a power-of-two alphabet for a binary-to-text encoding and decodes single characters
 * back to their bit values. The constructor derives the chunk sizes from the alphabet length and
 * fills a 128-entry reverse table. Only characters below 128 can decode, and decode throws
 * CodecDecodingException for any character outside the table.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * The characters of a binary-to-text encoding. Each character carries bitsPerChar bits; a chunk of
 * bytesPerChunk bytes is written as charsPerChunk characters.
 */
public final class CodecAlphabet {
    public final String name;
    public final char[] chars;
    public final int mask;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;
    /** validPadding[n]: whether a last chunk may hold n characters (before padding). */
    public final boolean[] validPadding;
    private final byte[] decodabet = new byte[128];

    public CodecAlphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        // Each character must stand for a whole number of bits.
        Preconditions.checkArgument(chars.length > 1 && Integer.bitCount(chars.length) == 1);
        this.mask = chars.length - 1;
        this.bitsPerChar = Integer.numberOfTrailingZeros(chars.length);
        // The smallest whole number of bytes that is also a whole number of characters.
        int bitsPerChunk = 8 * bitsPerChar / gcd(8, bitsPerChar);
        this.charsPerChunk = bitsPerChunk / bitsPerChar;
        this.bytesPerChunk = bitsPerChunk / 8;
        this.validPadding = new boolean[charsPerChunk];
        // A last chunk of b bytes takes ceil(8b / bitsPerChar) characters.
        for (int bytes = 0; bytes < bytesPerChunk; bytes++) {
            // With 6 bits per character, 0, 1 and 2 bytes need 0, 2 and 3 characters. So
            // validPadding is true at 0, 2 and 3 and false at 1.
            validPadding[(8 * bytes + bitsPerChar - 1) / bitsPerChar] = true;
        }
        // -1 marks characters outside the alphabet. Alphabet characters must be below 128 to index
        // this table.
        Arrays.fill(decodabet, (byte) -1);
        for (int i = 0; i < chars.length; i++) {
            decodabet[chars[i]] = (byte) i;
        }
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    /** The bits that character c stands for. */
    public int decode(char c) throws CodecDecodingException {
        if (c >= 128 || decodabet[c] == -1) {
            throw new CodecDecodingException("Unrecognized character: " + c);
        }
        return decodabet[c];
    }

    @Override
    public String toString() {
        return name;
    }
}
