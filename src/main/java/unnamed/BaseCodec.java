/*
 * Base for binary-to-text codecs. Subclasses supply decode and encode, while encodeChunk turns at
 * most one chunk of bytes into alphabet characters plus padding, and trimPadding strips that
 * padding before decoding. A null paddingChar means no padding is written or removed.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;

/** A binary-to-text encoding over an alphabet, with an optional padding character. */
public abstract class BaseCodec {
    public final CodecAlphabet alphabet;
    public final Character paddingChar;

    public BaseCodec(CodecAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    /** Decodes chars into target and returns the number of bytes written. */
    public abstract int decode(byte[] target, CharSequence chars) throws CodecDecodingException;

    /** Appends the encoding of the first length bytes. */
    public abstract void encode(StringBuilder sb, byte[] bytes, int length) throws IOException;

    /** chars without its trailing padding characters. */
    public CharSequence trimPadding(CharSequence chars) {
        if (paddingChar == null) {
            return chars;
        }
        int end = chars.length();
        // paddingChar is unboxed for the comparison; the loop stops at the first non-padding char
        // from the end, so with '=' as padding "ab==" gives "ab" and "====" gives an empty
        // sequence.
        while (end > 0 && chars.charAt(end - 1) == paddingChar) {
            end--;
        }
        return chars.subSequence(0, end);
    }

    /** Appends the characters for len bytes (at most one chunk) from off, then padding up to a whole chunk. */
    public void encodeChunk(StringBuilder sb, byte[] bytes, int off, int len) {
        // Rejects a negative len, or a range that runs past the array, before any bits are read.
        Preconditions.checkPositionIndexes(off, off + len, bytes.length);
        Preconditions.checkArgument(len <= alphabet.bytesPerChunk);
        // The bytes are packed big-endian into a long, which holds at most eight bytes, so this
        // relies on bytesPerChunk being no more than eight.
        long bits = 0;
        for (int i = 0; i < len; i++) {
            bits = (bits << 8) | (bytes[off + i] & 0xFF);
        }
        int bitCount = len * 8;
        int written = 0;
        // Characters are taken from the top; the last one is filled with zero bits on the right.
        for (; written < bitCount; written += alphabet.bitsPerChar) {
            // With 5 bits per char and len 1 (8 bits), the first shift is 3 and takes the top 5
            // bits; the next is -2, so the last 3 bits are moved left by 2, with zeros filling the
            // gap.
            int shift = bitCount - written - alphabet.bitsPerChar;
            int index = (int) (shift >= 0 ? bits >>> shift : bits << -shift) & alphabet.mask;
            sb.append(alphabet.chars[index]);
        }
        if (paddingChar != null) {
            // Padding continues from written: with 5-byte chunks (40 bits) and len 1, two chars
            // leave written at 10, and six padding chars bring it to 40.
            for (; written < alphabet.bytesPerChunk * 8; written += alphabet.bitsPerChar) {
                sb.append(paddingChar.charValue());
            }
        }
    }
}
