/*
 * Starts with a new sender config and an empty options map that keeps insertion order; both are
 * filled in place.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the sender config and options of a log exporter before it is built. */
public final class ExporterBuilder {
    public final SenderConfig config = new SenderConfig();
    public final Map<String, Object> options = new LinkedHashMap<>();
}
