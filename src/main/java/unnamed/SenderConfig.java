/*
 * Mutable settings that an exporter is built from; the headers keep the order in which they were
 * put.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Where and how a log exporter sends: endpoint, headers and timeout (in nanoseconds; Long.MAX_VALUE: none). */
public final class SenderConfig {
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String endpoint;
    public long timeoutNanos;

    /** The headers as they are now, no longer changed by later puts. */
    public Map<String, String> snapshot() {
        // Copying into a new map detaches the result from later puts, and the wrapper rejects
        // changes; insertion order is kept.
        return Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }
}
