/*
 * Checks a Base64 codec built from the standard alphabet against the JDK's encoder, for every
 * length from 0 to 7 bytes. Decoding must return the byte count and restore the input. Texts with
 * an impossible length, padding in the middle or a character outside the alphabet must throw
 * CodecDecodingException.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import java.util.Base64

class Base64CodecTest {
    private val codec = Base64Codec("base64()", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")

    @Test
    fun encodesAndDecodesAsStandardBase64() {
        // Lengths 0..7 cover whole chunks and both partial ones (1 and 2 leftover bytes).
        for (length in 0..7) {
            // Fills bytes from a simple formula, so they cover signed values too: index 0 gives
            // -3, index 1 gives 94.
            val bytes = ByteArray(length) { (it * 97 - 3).toByte() }
            val text = StringBuilder().also { codec.encode(it, bytes, length) }.toString()
            assertEquals(Base64.getEncoder().encodeToString(bytes), text)
            // The target is two bytes longer than needed, and the returned count shows how many of
            // them were written.
            val target = ByteArray(length + 2)
            assertEquals(length, codec.decode(target, text))
            assertArrayEquals(bytes, target.copyOf(length))
        }
    }

    @Test
    fun rejectsLengthsNoBytesCanHaveAndForeignCharacters() {
        // Five characters leave one beyond a whole group of four, which no byte count produces;
        // the second text has padding before data, and the third has '*', which is outside the
        // alphabet.
        for (text in listOf("QUJDR", "QU=B", "QU*=")) {
            try {
                codec.decode(ByteArray(8), text)
                fail("decoded $text")
            } catch (expected: CodecDecodingException) {
            }
        }
    }
}
