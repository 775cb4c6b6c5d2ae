/*
 * Checked exception that carries a cause together with the ErrorOrigin it came from.
 */
package unnamed;

public final class ProcessingException extends Exception {

    public final ErrorOrigin source;

    public ProcessingException(Exception exc, ErrorOrigin source) {
        super(exc);
        this.source = source;
    }
}
