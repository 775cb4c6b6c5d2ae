package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/*
 * Stand-ins for the Cast SDK's analytics internals (not served): the Cast context's parts, the
 * client analytics, the feature usage tracker and the calls to the Cast service, which is not
 * here: its calls fail.
 */

/** The Cast context's parts the analytics reads. */
final class CastContextParts {
    final Context context;
    final CastClientApi clientApi;
    final CastSessionSource sessions;
    final CastRouteSource routes;
    final CastMetricsSource metrics;

    CastContextParts(Context context, CastClientApi clientApi, CastSessionSource sessions, CastRouteSource routes, CastMetricsSource metrics) {
        this.context = context;
        this.clientApi = clientApi;
        this.sessions = sessions;
        this.routes = routes;
        this.metrics = metrics;
    }
}

final class CastSessionSource {
}

final class CastRouteSource {
}

final class CastMetricsSource {
}

/** The client of the Cast service; there is no service here, so each call fails. */
final class CastClientApi {
    PlayServicesTask call(int kind, ApiCall call) {
        return PlayServicesTask.forFailure(new IllegalStateException("The Cast service is not available (stand-in)"));
    }
}

/** A call to a Play service: its body, the features it needs and its method key. */
final class ApiCall {
    final Object run;
    final ApiFeature[] features;
    final boolean autoResolveMissingFeatures;
    final int methodKey;

    ApiCall(Object run, ApiFeature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.run = run;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}

/** Builds an ApiCall. */
final class ApiCallBuilder {
    Object run;
    ApiFeature[] features;
    boolean autoResolveMissingFeatures = true;
    int methodKey;

    static ApiCallBuilder builder() {
        return new ApiCallBuilder();
    }

    ApiCall build() {
        if (run == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new ApiCall(run, features, autoResolveMissingFeatures, methodKey);
    }
}

/** The body of a call that fetches the named dictionaries. */
final class DictionaryFetch {
    final CastClientApi client;
    final String[] keys;
    final int kind;

    DictionaryFetch(CastClientApi client, String[] keys, int kind) {
        this.client = client;
        this.keys = keys;
        this.kind = kind;
    }
}

final class CastApiFeatures {
    static final ApiFeature CLIENT_ANALYTICS_DICTIONARIES = new ApiFeature("client_analytics_dictionaries");
}

/** Runs tasks' listeners on the main thread. */
final class MainThreadExecutor {
    static final Executor INSTANCE = new Handler(Looper.getMainLooper())::post;
}

/** The client analytics of one Cast context. */
final class CastClientAnalytics {
    /** Whether analytics may still be set up; cleared once the flags read turn it off. */
    static boolean enabled = true;
    final Context context;
    final CastClientApi clientApi;
    final CastSessionSource sessions;
    final CastRouteSource routes;
    final CastMetricsSource metrics;
    AnalyticsConsentTimeout consentTimeout;
    int uploadMode;
    DataTransport transport;
    long bucketSize;

    CastClientAnalytics(Context context, CastClientApi clientApi, CastSessionSource sessions, CastRouteSource routes, CastMetricsSource metrics) {
        this.context = context;
        this.clientApi = clientApi;
        this.sessions = sessions;
        this.routes = routes;
        this.metrics = metrics;
    }
}

/** How long analytics waits for consent. */
final class AnalyticsConsentTimeout {
    final Context context;
    final long timeoutSeconds;

    AnalyticsConsentTimeout(Context context, long timeoutSeconds) {
        this.context = context;
        this.timeoutSeconds = timeoutSeconds;
    }
}

/**
 * A Cast analytics session (kind 10 hears the status-code dictionaries arrive; the analytics that
 * would use them is not rebuilt).
 */
final class CastAnalyticsSession implements SuccessListener {
    final int sessionMode;
    final int kind;
    final CastClientAnalytics analytics;
    final String packageName;
    final SharedPreferences preferences;

    CastAnalyticsSession(int sessionMode, int kind, CastClientAnalytics analytics, String packageName, SharedPreferences preferences) {
        this.sessionMode = sessionMode;
        this.kind = kind;
        this.analytics = analytics;
        this.packageName = packageName;
        this.preferences = preferences;
    }

    @Override
    public void readCastAnalyticsFlags(Object dictionaries) {
    }

    /** The session's data as sent to the Cast service. */
    Bundle toBundle() {
        Bundle data = new Bundle();
        data.putInt("session_mode", sessionMode);
        data.putString("package_name", packageName);
        return data;
    }
}

/** The data transport's runtime, set up once per process. */
final class DataTransportRuntime {
    private static DataTransportRuntime instance;

    /**
     * The context is ignored and only an empty instance is created; Data Transport's
     * TransportRuntime.initialize builds its runtime from the context.
     */
    static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new DataTransportRuntime();
        }
    }

    static synchronized DataTransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    DataTransportFactory newFactory(TransportDestination destination) {
        return new DataTransportFactory(destination);
    }
}

/** Where the transport sends. */
final class TransportDestination {
    static final TransportDestination DEFAULT = new TransportDestination();
}

/** An encoding, by name. */
final class TransportEncoding {
    final String name;

    TransportEncoding(String name) {
        this.name = name;
    }
}

/** Turns an event into the encoded payload (kind 14: Cast analytics). */
final class EventTransformer {
    final int kind;

    EventTransformer(int kind) {
        this.kind = kind;
    }
}

final class DataTransportFactory {
    final TransportDestination destination;

    DataTransportFactory(TransportDestination destination) {
        this.destination = destination;
    }

    /**
     * Any encoding is taken; Data Transport's factory throws IllegalArgumentException for an
     * encoding the destination does not support.
     */
    DataTransport getTransport(String name, TransportEncoding encoding, EventTransformer transformer) {
        return new DataTransport(name, encoding, transformer, destination);
    }
}

/** A named stream of events to a destination; nothing is sent from here. */
final class DataTransport {
    final String name;
    final TransportEncoding encoding;
    final EventTransformer transformer;
    final TransportDestination destination;

    DataTransport(String name, TransportEncoding encoding, EventTransformer transformer, TransportDestination destination) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.destination = destination;
    }
}

/**
 * Tracks which Cast features were used, in the preferences: a timestamp per detected and per
 * reported feature, and the time of the last report.
 */
final class FeatureUsageTracker {
    /** The tracker's version: stored data of another version is dropped. */
    static final String VERSION = "1";
    static FeatureUsageTracker instance;
    final SharedPreferences preferences;
    final CastClientAnalytics analytics;
    final String packageName;
    final HashSet<CastFeature> detected = new HashSet<>();
    final HashSet<CastFeature> reported = new HashSet<>();
    long lastReportTime;
    final Handler handler = new Handler(Looper.getMainLooper());
    /** Reports the features detected and not yet reported. */
    final Runnable reportTask = this::report;

    FeatureUsageTracker(SharedPreferences preferences, CastClientAnalytics analytics, String packageName) {
        this.preferences = preferences;
        this.analytics = analytics;
        this.packageName = packageName;
    }

    /** The feature of that name, or null. */
    static CastFeature featureNamed(String name) {
        for (CastFeature feature : CastFeature.values()) {
            if (feature.name().equals(name)) {
                return feature;
            }
        }
        return null;
    }

    /** Removes the keys from the preferences. */
    void removeKeys(Set<String> keys) {
        if (keys.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** Records the feature as used, once, and schedules a report. */
    static void recordUse(CastFeature feature) {
        FeatureUsageTracker tracker;
        synchronized (FeatureUsageTracker.class) {
            tracker = instance;
        }
        if (tracker == null) {
            return;
        }
        synchronized (tracker) {
            if (!tracker.detected.add(feature)) {
                return;
            }
            tracker.preferences.edit().putLong("feature_usage_timestamp_detected_feature_" + feature.name(), System.currentTimeMillis()).apply();
        }
        tracker.handler.post(tracker.reportTask);
    }

    private synchronized void report() {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        for (CastFeature feature : detected) {
            if (reported.add(feature)) {
                editor.putLong("feature_usage_timestamp_reported_feature_" + feature.name(), now);
            }
        }
        lastReportTime = now;
        editor.putLong("feature_usage_last_report_time", now).apply();
    }
}
