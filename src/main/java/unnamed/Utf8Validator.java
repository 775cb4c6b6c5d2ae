/*
 * Validates UTF-8 byte by byte, returning 0, -1 or a packed state for a character cut off at
 * limit; incompleteState builds that packed state from a lead and a second byte.
 */
package unnamed;

/**
 * Checks UTF-8 in pieces. A state of 0 means the bytes so far end on a character boundary, -1 that
 * they are malformed; any other state holds the lead bytes of a character left unfinished, as
 * byte1 ^ byte2 << 8 ^ byte3 << 16 (the form LiteralByteString.partialIsValidUtf8 reads back).
 */
public final class Utf8Validator {
    private Utf8Validator() {
    }

    /** Checks bytes[index, limit) starting on a character boundary. */
    public static int partialValidate(byte[] bytes, int index, int limit) {
        // Each iteration consumes one whole character, or returns once the input ends or turns out
        // malformed.
        while (index < limit) {
            byte lead = bytes[index++];
            // A non-negative signed byte is ASCII (0x00..0x7F) and completes a character alone.
            if (lead >= 0) {
                continue;
            }
            // 0x80..0xC1 are continuation bytes or overlong two-byte leads; above 0xF4 lies past U+10FFFF.
            if (lead < (byte) 0xC2 || lead > (byte) 0xF4) {
                return -1;
            }
            // C2..DF lead two-byte characters, E0..EF three-byte ones and F0..F4 four-byte ones.
            int length = lead < (byte) 0xE0 ? 2 : lead < (byte) 0xF0 ? 3 : 4;
            if (index == limit) {
                // Only the lead was available, so the sign-extended lead itself is the state; it
                // is never 0 or -1, because leads 0xFF and 0x80 were rejected above.
                return lead;
            }
            byte second = bytes[index++];
            if (!isSecondByte(lead, second)) {
                return -1;
            }
            if (length == 2) {
                continue;
            }
            if (index == limit) {
                return incompleteState(lead, second);
            }
            byte third = bytes[index++];
            // As signed bytes, continuation bytes are exactly -128..-65, so anything above (byte)
            // 0xBF, ASCII included, is not a continuation.
            if (third > (byte) 0xBF) {
                return -1;
            }
            if (length == 3) {
                continue;
            }
            if (index == limit) {
                return incompleteState(lead, second) ^ third << 16;
            }
            // The fourth byte needs only the plain continuation check.
            if (bytes[index++] > (byte) 0xBF) {
                return -1;
            }
        }
        return 0;
    }

    /** The state after a lead byte and one more, or -1 if they cannot begin a character. */
    public static int incompleteState(int lead, int second) {
        // A lead above F4 or a non-continuation second byte can never begin a valid character.
        return lead > (byte) 0xF4 || second > (byte) 0xBF ? -1 : lead ^ second << 8;
    }

    /** A continuation byte (0x80..0xBF), narrowed after leads where it could give an overlong form, a surrogate or a code point past U+10FFFF. */
    private static boolean isSecondByte(byte lead, byte second) {
        if (second > (byte) 0xBF) {
            return false;
        }
        // For example, ED A0 would begin a surrogate (U+D800), so after ED the second byte must
        // stay below A0 and the pair is rejected.
        switch (lead) {
            case (byte) 0xE0:
                return second >= (byte) 0xA0;
            case (byte) 0xED:
                return second < (byte) 0xA0;
            case (byte) 0xF0:
                return second >= (byte) 0x90;
            case (byte) 0xF4:
                return second < (byte) 0x90;
            default:
                return true;
        }
    }
}
