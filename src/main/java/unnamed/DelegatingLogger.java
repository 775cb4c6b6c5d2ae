/*
 * Forwards every logging call to whichever backend the atomic reference holds at that moment.
 * DEFAULT starts out forwarding to the fallback logger's shared instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogger extends LoggerBackend {
    public static final DelegatingLogger DEFAULT;
    /**
     * Public and mutable, so storing another backend here redirects all later log, getConfig and
     * getSink calls without rebuilding the wrapper.
     */
    public final AtomicReference delegate;

    static {
        LoggerBackend fallback = FallbackLogger.instance;
        DEFAULT = new DelegatingLogger(fallback);
    }

    public DelegatingLogger(LoggerBackend delegate) {
        this.delegate = new AtomicReference<>(delegate);
    }

    @Override
    public final void log(String message, Level level, boolean throwable) {

        ((LoggerBackend)this.delegate.get()).log(message, level, throwable);
    }

    @Override
    public final LogConfig getConfig() {
        return ((LoggerBackend)this.delegate.get()).getConfig();
    }

    @Override
    public final LogSink getSink() {
        return ((LoggerBackend)this.delegate.get()).getSink();
    }
}
