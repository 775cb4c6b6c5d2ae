/*
 * Holds the three values an exporter is built from; all are final references stored exactly as
 * they were passed to the constructor.
 */
package unnamed;

import java.util.Map;

/** A log exporter built by CommonHelpers.buildLogEndpoint: its sender config, header snapshot and options. */
public final class LogExporter extends LogExporterBase {
    public final SenderConfig config;
    public final Map<String, String> headers;
    public final Map<String, Object> options;

    public LogExporter(SenderConfig config, Map<String, String> headers, Map<String, Object> options) {
        this.config = config;
        this.headers = headers;
        this.options = options;
    }
}
