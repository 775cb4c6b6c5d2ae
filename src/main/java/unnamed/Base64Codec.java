/*
 * Encodes and decodes base64-style text using a 64-character alphabet given at construction, with
 * '=' as padding. Decoding first passes the input through trimPadding. It then checks the
 * remaining length against the alphabet's validPadding table and turns each group of up to four
 * characters into up to three bytes in the caller's buffer. Encoding writes four characters for
 * each full three-byte group and hands any leftover one or two bytes to encodeChunk.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;

public final class Base64Codec extends BaseCodec {
    public Base64Codec(String name, String alphabetChars) {
        super(new CodecAlphabet(name, alphabetChars.toCharArray()), '=');
        boolean valid = true;
        // The alphabet must have exactly 64 characters; any other length makes checkArgument throw
        // IllegalArgumentException after the superclass has already been built.
        if (alphabetChars.length() != 64) {
            valid = false;
        }
        Preconditions.checkArgument(valid);
    }

    @Override // unnamed.BaseCodec
    public final int decode(byte[] target, CharSequence chars) throws CodecDecodingException {
        CharSequence trimmed = trimPadding(chars);
        int length = trimmed.length();
        CodecAlphabet alphabet = this.alphabet;
        // A bad length is rejected before any byte is written. The remainder of the trimmed length
        // modulo charsPerChunk indexes the table, and a false entry throws.
        if (!alphabet.validPadding[length % alphabet.charsPerChunk]) {
            throw new CodecDecodingException("Invalid input length " + trimmed.length());
        }
        int pos = 0;
        int out = 0;
        while (pos < trimmed.length()) {
            // Each pass packs characters into a 24-bit int, 6 bits apiece. The first two land in
            // bits 18–23 and 12–17, which is enough for the first output byte in bits 16–23.
            int chunk = (alphabet.decode(trimmed.charAt(pos)) << 18) | (alphabet.decode(trimmed.charAt(pos + 1)) << 12);
            int secondOut = out + 1;
            target[out] = (byte) (chunk >>> 16);
            int thirdPos = pos + 2;
            // A shorter tail group gives fewer bytes. With a trimmed length of 6, the first pass
            // writes 3 bytes and the second, with 2 characters, writes 1, so decode returns 4.
            if (thirdPos < trimmed.length()) {
                chunk |= alphabet.decode(trimmed.charAt(thirdPos)) << 6;
                int thirdOut = out + 2;
                target[secondOut] = (byte) ((chunk >>> 8) & 255);
                int fourthPos = pos + 3;
                if (fourthPos < trimmed.length()) {
                    chunk |= alphabet.decode(trimmed.charAt(fourthPos));
                    int nextOut = out + 3;
                    target[thirdOut] = (byte) (chunk & 255);
                    out = nextOut;
                    pos = pos + 4;
                } else {
                    pos = fourthPos;
                    out = thirdOut;
                }
            } else {
                out = secondOut;
                pos = thirdPos;
            }
        }
        // Returns the count of bytes written; target must have room for them.
        return out;
    }

    @Override // unnamed.BaseCodec
    public final void encode(StringBuilder sb, byte[] bytes, int length) throws IOException {
        int pos = 0;
        // Throws IndexOutOfBoundsException unless 0 <= length <= bytes.length.
        Preconditions.checkPositionIndexes(0, length, bytes.length);
        int remaining = length;
        while (remaining >= 3) {
            // Three bytes are packed big-endian into 24 bits, then emitted as four 6-bit alphabet
            // indices, highest first.
            int chunk = ((bytes[pos] & 255) << 16) | ((bytes[pos + 1] & 255) << 8);
            pos += 3;
            int fullChunk = (bytes[pos - 1] & 255) | chunk;
            CodecAlphabet alphabet = this.alphabet;
            char[] chars = alphabet.chars;
            char[] sameChars = alphabet.chars;
            sb.append(chars[(fullChunk >>> 18) & 63]);
            sb.append(sameChars[(fullChunk >>> 12) & 63]);
            sb.append(sameChars[(fullChunk >>> 6) & 63]);
            sb.append(sameChars[fullChunk & 63]);
            remaining -= 3;
        }
        // With length 5, the loop emits one group and the last 2 bytes go to encodeChunk; with
        // length 0, nothing is appended.
        if (pos < length) {
            encodeChunk(sb, bytes, pos, length - pos);
        }
    }
}
