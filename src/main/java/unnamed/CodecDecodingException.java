/*
 * As an IOException, a decoding failure reaches callers as a checked I/O error.
 */
package unnamed;

import java.io.IOException;

/** Text that an encoding cannot decode. */
public final class CodecDecodingException extends IOException {
    public CodecDecodingException(String message) {
        super(message);
    }
}
