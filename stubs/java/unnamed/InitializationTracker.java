package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK's initialization tracker (not served): the status of each adapter, set
 * when the SDK's initialization ends or times out, and the future that gives its outcome.
 */
public final class InitializationTracker {
    public StatusEventLog statusLog;
    public InitializationCallbacks dispatcher;
    public Executor executor;
    public final SettableFuture result = SettableFuture.create();
    public final Map<String, AdapterStatus> statuses = new HashMap<>();
    /** Elapsed realtime at the start, in milliseconds. */
    public long startTime;
    public boolean completed;
    public boolean initFinished;

    /** Records an adapter's status: ready or not, with its latency and a description. */
    public final synchronized void updateStatus(String adapter, int latencyMillis, String description, boolean ready) {
        statuses.put(adapter, new AdapterStatus(ready, latencyMillis, description));
    }
}

/** What the tracker knows of one adapter. */
final class AdapterStatus {
    final boolean ready;
    final int latencyMillis;
    final String description;

    AdapterStatus(boolean ready, int latencyMillis, String description) {
        this.ready = ready;
        this.latencyMillis = latencyMillis;
        this.description = description;
    }
}

/** Who hears of the initialization's progress. */
interface InitializationCallbacks {
    void notifyInitialized();

    void onAdapterEvent(String adapter, String event);
}

/** Where status events go. */
interface StatusEventSink {
    void send(Map event);
}

/**
 * The initialization's status events: held until the initialization is logged as finished, then
 * sent as they come.
 */
final class StatusEventLog {
    final ArrayList pendingEvents = new ArrayList();
    final Map<String, String> commonFields = new HashMap<>();
    StatusEventSink sink;
    boolean initLogged;

    /** A new event holding the fields every event carries. */
    HashMap baseEvent() {
        return new HashMap(commonFields);
    }

    synchronized void logAdapterEvent(String adapter, String action) {
        HashMap event = baseEvent();
        event.put("action", action);
        event.put("adapter", adapter);
        if (initLogged) {
            sink.send(event);
        } else {
            pendingEvents.add(event);
        }
    }
}
