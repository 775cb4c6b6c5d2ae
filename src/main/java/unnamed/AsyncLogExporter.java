/*
 * Keeps the log exporter it is given as a public delegate, so the asynchronous form and the plain
 * one share a single exporter instance.
 */
package unnamed;

/** The asynchronous form of a log exporter: it wraps the same exporter rather than building another. */
public final class AsyncLogExporter extends LogExporterBase {
    public final LogExporter delegate;

    public AsyncLogExporter(LogExporter delegate) {
        this.delegate = delegate;
    }
}
