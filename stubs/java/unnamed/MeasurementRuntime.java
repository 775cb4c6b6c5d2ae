package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.security.SecureRandom;
import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the analytics SDK's measurement runtime (not served): the components of the
 * measurement service, each made by the SDK and checked as made before use.
 */
public class MeasurementRuntime extends ServiceRuntime {
    public MeasurementEvents events;
    public ExposureTracker exposureTracker;
    public MeasurementLog log;
    public MeasurementUtils utils;
    /** The SDK reads time through its clock; here it is the system's. */
    public final Clock clock = Clock.systemUTC();

    public MeasurementRuntime(WorkerScheduler scheduler) {
        super(scheduler);
    }

    public static void checkComponent(Object component) {
        checkInitialized(component);
    }

    public static void checkWorker(Object component) {
        checkInitialized(component);
    }

    public static void checkTracker(Object component) {
        checkInitialized(component);
    }

    public static void checkUtils(Object component) {
        checkInitialized(component);
    }
}

/**
 * The event side of the measurement service: its events, parameters and properties are the SDK's
 * work, not rebuilt here; subclasses are the SDK's.
 */
abstract class MeasurementEvents extends BasePlayer {
    /** The id of the screen in front, set as screens change. */
    final AtomicReference screenIdRef = new AtomicReference();

    MeasurementEvents(MeasurementRuntime runtime) {
        super(runtime);
    }

    abstract void setDefaultParameters(Bundle parameters, long timeMillis);

    abstract void logEvent(String name, Bundle params, String origin);

    abstract void logEventInternal(String name, Bundle params, String origin);

    abstract String currentScreenName();

    /** The app's id in its analytics project. */
    abstract String gmpAppId();

    /** The id of this installation. */
    abstract String appInstanceId();

    /** The conditional properties of the app, read on the worker thread. */
    abstract List<ConditionalProperty> conditionalProperties(String packageName, String appId);

    /** The user properties of the app, read on the worker thread. */
    abstract List<UserProperty> userProperties(String packageName, String appId, boolean internal);
}

/** Times named exposures (ad units shown), adding each one's length to its total. */
final class ExposureTracker {
    private final Map<String, Long> started = new HashMap<>();
    final Map<String, Long> totals = new HashMap<>();

    synchronized void beginExposure(String name, long elapsedRealtime) {
        started.put(name, elapsedRealtime);
    }

    /** An end without a begin is ignored. */
    synchronized void endExposure(String name, long elapsedRealtime) {
        Long start = started.remove(name);
        if (start != null) {
            Long total = totals.get(name);
            totals.put(name, (total == null ? 0L : total) + elapsedRealtime - start);
        }
    }
}

/** The service's log, by level. */
final class MeasurementLog {
    final LogChannel errors = new LogChannel(Log.ERROR);
}

final class LogChannel {
    private final int priority;

    LogChannel(int priority) {
        this.priority = priority;
    }

    void log(String message) {
        Log.println(priority, "Measurement", message);
    }

    void logValue(Object value, String message) {
        Log.println(priority, "Measurement", message + ": " + value);
    }
}

/** A user property and its value. */
final class UserProperty {
    final String name;
    private final Object value;

    UserProperty(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    Object getValue() {
        return value;
    }
}

/** A user property set only once its trigger event is logged. */
final class ConditionalProperty {
    final String name;
    final Object value;
    final String origin;
    final String triggerEventName;
    final long creationTimestamp;
    final boolean active;

    ConditionalProperty(String name, Object value, String origin, String triggerEventName, long creationTimestamp, boolean active) {
        this.name = name;
        this.value = value;
        this.origin = origin;
        this.triggerEventName = triggerEventName;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
    }
}

final class MeasurementUtils {
    private final AtomicLong nextId = new AtomicLong(new SecureRandom().nextLong() & Long.MAX_VALUE);

    /** A new event id, unique within this run. */
    long nextEventId() {
        return nextId.getAndIncrement();
    }

    /** Each conditional property as a bundle of its fields. */
    static ArrayList<Bundle> convertConditionalProperties(List<ConditionalProperty> properties) {
        ArrayList<Bundle> bundles = new ArrayList<>(properties.size());
        for (ConditionalProperty property : properties) {
            Bundle bundle = new Bundle();
            bundle.putString("name", property.name);
            bundle.putString("origin", property.origin);
            bundle.putString("trigger_event_name", property.triggerEventName);
            bundle.putLong("creation_timestamp", property.creationTimestamp);
            bundle.putBoolean("active", property.active);
            Object value = property.value;
            if (value instanceof Long) {
                bundle.putLong("value", (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble("value", (Double) value);
            } else if (value != null) {
                bundle.putString("value", value.toString());
            }
            bundles.add(bundle);
        }
        return bundles;
    }
}

/** Reads the conditional properties on the worker thread into the reference, then wakes the waiter. */
final class ConditionalPropertiesTask implements Runnable {
    private final MeasurementEvents events;
    private final AtomicReference reference;
    private final String packageName;
    private final String appId;

    ConditionalPropertiesTask(MeasurementEvents events, AtomicReference reference, String packageName, String appId) {
        this.events = events;
        this.reference = reference;
        this.packageName = packageName;
        this.appId = appId;
    }

    @Override
    public void run() {
        synchronized (reference) {
            try {
                reference.set(events.conditionalProperties(packageName, appId));
            } finally {
                reference.notify();
            }
        }
    }
}

/** Reads the user properties on the worker thread into the reference, then wakes the waiter. */
final class UserPropertiesTask implements Runnable {
    private final MeasurementEvents events;
    private final AtomicReference reference;
    private final String packageName;
    private final String appId;
    private final boolean internal;

    UserPropertiesTask(MeasurementEvents events, AtomicReference reference, String packageName, String appId, boolean internal) {
        this.events = events;
        this.reference = reference;
        this.packageName = packageName;
        this.appId = appId;
        this.internal = internal;
    }

    @Override
    public void run() {
        synchronized (reference) {
            try {
                reference.set(events.userProperties(packageName, appId, internal));
            } finally {
                reference.notify();
            }
        }
    }
}
