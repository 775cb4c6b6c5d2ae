/*
 * An Okio source that forwards reads, timeout and close to the wrapped source unchanged and adds
 * no behaviour of its own.
 */
package unnamed;

import okio.ForwardingSource;
import okio.Source;

public final class WrappedSource extends ForwardingSource {
    public WrappedSource(Source source) {
        super(source);
    }
}
