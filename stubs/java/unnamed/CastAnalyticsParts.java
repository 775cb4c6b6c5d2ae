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
final class ep0 {
    final Context a;
    final de9 f;
    final sk7 c;
    final ufa j;
    final xl9 g;

    ep0(Context context, de9 clientApi, sk7 sessions, ufa routes, xl9 metrics) {
        this.a = context;
        this.f = clientApi;
        this.c = sessions;
        this.j = routes;
        this.g = metrics;
    }
}

final class sk7 {
}

final class ufa {
}

final class xl9 {
}

/** The client of the Cast service; there is no service here, so each call fails. */
final class de9 {
    PlayServicesTask e(int kind, ApiCall call) {
        return PlayServicesTask.forFailure(new IllegalStateException("The Cast service is not available (stand-in)"));
    }
}

/** A call to a Play service: its body, the features it needs and its method key. */
final class ApiCall {
    final Object run;
    final qh2[] features;
    final boolean autoResolveMissingFeatures;
    final int methodKey;

    ApiCall(Object run, qh2[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.run = run;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}

/** Builds an ApiCall. */
final class hf0 {
    Object d;
    qh2[] e;
    boolean c = true;
    int b;

    static hf0 b() {
        return new hf0();
    }

    ApiCall a() {
        if (d == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new ApiCall(d, e, c, b);
    }
}

/** The body of a call that fetches the named dictionaries. */
final class tab {
    final de9 client;
    final String[] keys;
    final int kind;

    tab(de9 client, String[] keys, int kind) {
        this.client = client;
        this.keys = keys;
        this.kind = kind;
    }
}

/** A feature a call needs from the service. */
final class qh2 {
    final String name;

    qh2(String name) {
        this.name = name;
    }
}

final class q05 {
    static final qh2 h = new qh2("client_analytics_dictionaries");
}

/** Runs tasks' listeners on the main thread. */
final class h88 {
    static final Executor a = new Handler(Looper.getMainLooper())::post;
}

/** The client analytics of one Cast context. */
final class h8c {
    /** Whether analytics may still be set up; cleared once the flags read turn it off. */
    static boolean k = true;
    final Context context;
    final de9 clientApi;
    final sk7 sessions;
    final ufa routes;
    final xl9 metrics;
    qka h;
    int i;
    DataTransport g;
    long e;

    h8c(Context context, de9 clientApi, sk7 sessions, ufa routes, xl9 metrics) {
        this.context = context;
        this.clientApi = clientApi;
        this.sessions = sessions;
        this.routes = routes;
        this.metrics = metrics;
    }
}

/** How long analytics waits for consent. */
final class qka {
    final Context context;
    final long timeoutSeconds;

    qka(Context context, long timeoutSeconds) {
        this.context = context;
        this.timeoutSeconds = timeoutSeconds;
    }
}

/**
 * A Cast analytics session (kind 10 hears the status-code dictionaries arrive; the analytics that
 * would use them is not rebuilt).
 */
final class bkd implements d5b {
    final int sessionMode;
    final int kind;
    final h8c analytics;
    final String packageName;
    final SharedPreferences preferences;

    bkd(int sessionMode, int kind, h8c analytics, String packageName, SharedPreferences preferences) {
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
    Bundle h() {
        Bundle data = new Bundle();
        data.putInt("session_mode", sessionMode);
        data.putString("package_name", packageName);
        return data;
    }
}

/** The data transport's runtime, set up once per process. */
final class ql8 {
    private static ql8 instance;

    static synchronized void b(Context context) {
        if (instance == null) {
            instance = new ql8();
        }
    }

    static synchronized ql8 a() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    DataTransportFactory c(ek0 destination) {
        return new DataTransportFactory(destination);
    }
}

/** Where the transport sends. */
final class ek0 {
    static final ek0 e = new ek0();
}

/** An encoding, by name. */
final class a82 {
    final String name;

    a82(String name) {
        this.name = name;
    }
}

/** Turns an event into the encoded payload (kind 14: Cast analytics). */
final class gta {
    final int kind;

    gta(int kind) {
        this.kind = kind;
    }
}

final class DataTransportFactory {
    final ek0 destination;

    DataTransportFactory(ek0 destination) {
        this.destination = destination;
    }

    DataTransport a(String name, a82 encoding, gta transformer) {
        return new DataTransport(name, encoding, transformer, destination);
    }
}

/** A named stream of events to a destination; nothing is sent from here. */
final class DataTransport {
    final String name;
    final a82 encoding;
    final gta transformer;
    final ek0 destination;

    DataTransport(String name, a82 encoding, gta transformer, ek0 destination) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
        this.destination = destination;
    }
}

/** The Cast SDK's log. */
final class gv4 {
    final String tag;

    gv4(String tag) {
        this.tag = tag;
    }
}

/** A Cast feature whose use is tracked. */
enum l9d {
    CAST_CONTEXT
}

/**
 * Tracks which Cast features were used, in the preferences: a timestamp per detected and per
 * reported feature, and the time of the last report.
 */
final class g9d {
    static final gv4 i = new gv4("FeatureUsageAnalytics");
    /** The tracker's version: stored data of another version is dropped. */
    static final String j = "1";
    static g9d k;
    final SharedPreferences b;
    final h8c analytics;
    final String c;
    final HashSet<l9d> f = new HashSet<>();
    final HashSet<l9d> g = new HashSet<>();
    long h;
    final Handler e = new Handler(Looper.getMainLooper());
    /** Reports the features detected and not yet reported. */
    final Runnable d = this::report;

    g9d(SharedPreferences preferences, h8c analytics, String packageName) {
        this.b = preferences;
        this.analytics = analytics;
        this.c = packageName;
    }

    /** The feature of that name, or null. */
    static l9d b(String name) {
        for (l9d feature : l9d.values()) {
            if (feature.name().equals(name)) {
                return feature;
            }
        }
        return null;
    }

    /** Removes the keys from the preferences. */
    void c(Set<String> keys) {
        if (keys.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = b.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** Records the feature as used, once, and schedules a report. */
    static void a(l9d feature) {
        g9d tracker;
        synchronized (g9d.class) {
            tracker = k;
        }
        if (tracker == null) {
            return;
        }
        synchronized (tracker) {
            if (!tracker.f.add(feature)) {
                return;
            }
            tracker.b.edit().putLong("feature_usage_timestamp_detected_feature_" + feature.name(), System.currentTimeMillis()).apply();
        }
        tracker.e.post(tracker.d);
    }

    private synchronized void report() {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = b.edit();
        for (l9d feature : f) {
            if (g.add(feature)) {
                editor.putLong("feature_usage_timestamp_reported_feature_" + feature.name(), now);
            }
        }
        h = now;
        editor.putLong("feature_usage_last_report_time", now).apply();
    }
}
