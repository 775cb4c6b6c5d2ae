/*
 * Compares isValidUtf8, and partialIsValidUtf8 over every three-way split, with the JDK's decoder
 * for all arrays of up to four PROBES bytes.
 */
package unnamed;

import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LiteralByteStringTest {
    /**
     * Edges of the UTF-8 byte ranges: ASCII, continuations 0x80–0xBF, leads that are never valid
     * (0xC0, 0xC1, 0xF5 up), and 0xE0, 0xED, 0xF0, 0xF4, which narrow their second byte.
     */
    private static final int[] PROBES = {0x41, 0x7F, 0x80, 0x8F, 0x90, 0x9F, 0xA0, 0xBF, 0xC0, 0xC1, 0xC2, 0xDF,
            0xE0, 0xE1, 0xED, 0xEF, 0xF0, 0xF4, 0xF5, 0xFF};

    /** UTF-8 checked whole or in up to three pieces agrees with the JDK's strict decoder. */
    @Test
    public void utf8CheckedInPiecesAgreesWithDecoder() {
        for (int length = 0; length <= 4; length++) {
            // 20^length arrays: 1, 20, 400, 8000 and 160000.
            int count = (int) Math.pow(PROBES.length, length);
            for (int n = 0; n < count; n++) {
                byte[] bytes = new byte[length];
                // n is read in base 20, lowest digit first: n = 21 at length 2 gives PROBES[1]
                // twice.
                for (int i = 0, rest = n; i < length; i++, rest /= PROBES.length) {
                    bytes[i] = (byte) PROBES[rest % PROBES.length];
                }
                boolean valid = decodes(bytes);
                LiteralByteString string = new LiteralByteString(bytes);
                if (string.isValidUtf8() != valid) {
                    fail(hex(bytes) + " valid: " + valid);
                }
                for (int i = 0; i <= length; i++) {
                    for (int j = i; j <= length; j++) {
                        // Each piece continues from the state before it. -1 ends the check as
                        // invalid, and only a final 0 counts as valid, so an input cut
                        // mid-character fails.
                        int state = string.partialIsValidUtf8(0, 0, i);
                        if (state != -1) {
                            state = string.partialIsValidUtf8(state, i, j - i);
                        }
                        if (state != -1) {
                            state = string.partialIsValidUtf8(state, j, length - j);
                        }
                        if ((state == 0) != valid) {
                            fail(hex(bytes) + " split at " + i + ", " + j + " valid: " + valid);
                        }
                    }
                }
            }
        }
    }

    /**
     * newDecoder reports malformed input by throwing instead of replacing it.
     */
    private static boolean decodes(byte[] bytes) {
        try {
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x ", b));
        }
        return text.toString();
    }
}
