package unnamed;

/** A log exporter, synchronous or asynchronous. */
public abstract class LogExporterBase {}
