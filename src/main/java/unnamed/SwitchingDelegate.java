/*
 * One class that serves many callback and adapter interfaces, with kind choosing the behaviour and
 * delegate holding the object it acts on. Each constructor stores a kind and a delegate: 6 holds
 * an EnumMap of consent states, 4 a proto writer, 17 a map, 13 a provider graph, 18 an
 * initialization tracker; the others take kind from the caller. Methods that switch on kind
 * (onSuccess, onFailure, accept, toString) share one instance across several uses. Every other
 * method simply casts delegate to the type it needs, so an instance works only through the
 * interface matching what it was built with; any other call fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.common.util.concurrent.FutureCallback;

import java.util.Objects;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import javax.crypto.NoSuchPaddingException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchingDelegate implements StepFlow, MatchStrategy, JavaScriptMessageHandler, AdEventForwarder, CipherSource, TaskCompleteListener, FutureCallback, SuccessListener, SessionStateObserver, SessionDataSender, ListenerHolder, ValueConsumer, TargetProvider, ViewStateProvider {
    // Selects which behaviour this instance implements.
    public final int kind;
    /**
     * Its real type depends on the constructor used and is never checked before a cast.
     */
    public final Object delegate;

    /**
     * Starts with an empty map; setState and setStateFromCode fill it and toString reads it.
     */
    public SwitchingDelegate() {
        this.kind = 6;
        this.delegate = new EnumMap(lyc.class);
    }

    /**
     * Copies the entries into a new EnumMap, so later puts do not change the caller's map.
     */
    public SwitchingDelegate(EnumMap enumMap) {
        this.kind = 6;
        EnumMap args = new EnumMap(lyc.class);
        this.delegate = args;
        args.putAll(enumMap);
    }

    /**
     * Links both ways: the writer holds this as its fieldWriter, and writeNestedMessage passes
     * this back to schema.writeTo for nested bodies.
     */
    public SwitchingDelegate(CodedProtoOutput delegate) {
        this.kind = 4;
        this.delegate = delegate;
        delegate.fieldWriter = this;
    }

    /**
     * The owner is only null-checked and not kept; kind 17 uses the map as the payload in
     * onSuccess.
     */
    public SwitchingDelegate(q8b owner, Map delegate) {
        this.kind = 17;
        this.delegate = delegate;
        Objects.requireNonNull(owner);
    }

    public SwitchingDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The same mScoped and j0Scoped objects go both into the gf1 provider and into r8b, so both
     * share one instance of each; only the outer r8b provider is stored.
     */
    public SwitchingDelegate(AdComponentProviders component, Context context, String name, cdd options) {
        this.kind = 13;
        InstanceProvider contextInstance = InstanceProvider.of(context);
        InstanceProvider optionsInstance = InstanceProvider.of(options);
        InstanceProvider nameInstance = InstanceProvider.of(name);
        MemoizingProvider mProvider = component.m;
        swa delegate = new swa(mProvider, 26);
        MemoizingProvider mScoped = MemoizingProvider.of(delegate);
        MemoizingProvider j0Provider = component.J0;
        jkb delegate2 = new jkb(j0Provider, 10);
        MemoizingProvider j0Scoped = MemoizingProvider.of(delegate2);
        MemoizingProvider cProvider = component.c;
        InstanceProvider iInstance = component.I;
        gf1 delegate3 = new gf1(contextInstance, cProvider, iInstance, mScoped, j0Scoped, 19);
        MemoizingProvider mergedScoped = MemoizingProvider.of(delegate3);
        rva hValue = component.h;
        MemoizingProvider jProvider = component.J;
        r8b delegate4 = new r8b(contextInstance, optionsInstance, nameInstance, mergedScoped, mScoped, j0Scoped, hValue, jProvider, mProvider);
        this.delegate = MemoizingProvider.of(delegate4);
    }

    /**
     * The second argument is ignored; only kind and delegate are kept.
     */
    public SwitchingDelegate(int kind, Object unused, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * A null tracker throws here instead of at the first onSuccess or onFailure.
     */
    public SwitchingDelegate(InitializationTracker ccb) {
        this.kind = 18;
        Objects.requireNonNull(ccb);
        this.delegate = ccb;
    }

    private final void logFailure(Throwable error) {
    }

    private final void reportFailure(Throwable error) {
    }

    @Override
    public final Object runSuspending(SuspendStep step, Continuation continuation) {
        SuspendRunner suspendRunner = new SuspendRunner(step, 8);
        Object result = ((UpstreamFlow) this.delegate).collect(suspendRunner, continuation);
        // A suspended collect hands back the COROUTINE_SUSPENDED marker so the caller suspends
        // too; a finished one yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void setMediaViewImageScaleType(ImageView.ScaleType scaleType) {
        NativeAdView nativeAdView = (NativeAdView) this.delegate;
        NativeAdViewDelegate viewDelegate = nativeAdView.d;
        // A null view delegate or null scale type makes this a no-op.
        if (viewDelegate != null && scaleType != null) {
            try {
                viewDelegate.K0(new WrappedValue(scaleType));
            } catch (RemoteException remoteException) {
                // A remote failure is logged and swallowed; the scale type stays as it was.
                AdsLog.warn("Unable to call setMediaViewImageScaleType on delegate", remoteException);
            }
        }
    }

    @Override
    public final Iterator matchAll(lxb source, CharSequence charSequence) {
        // The source argument is not used; matching runs only on the stored pattern against
        // charSequence.
        Pattern pattern = ((CompiledPattern) this.delegate).pattern;
        PatternMatcher matcher = new PatternMatcher(pattern.matcher(charSequence));
        return new MatchIterator(charSequence, matcher, 1);
    }

    /**
     * Traced: -30 gives TCF, -20 gives API, -10 gives MANIFEST, 0 gives API, 30 gives
     * INITIALIZATION, and any other code, e.g. 5, gives UNSET. Both -20 and 0 map to API.
     */
    public final void setStateFromCode(lyc consentType, int code) {
        yt9 state = code != -30
                ? (code != -20
                        ? (code != -10
                                ? (code != 0 ? (code != 30 ? yt9.UNSET : yt9.INITIALIZATION) : yt9.API)
                                : yt9.MANIFEST)
                        : yt9.API)
                : yt9.TCF;
        ((EnumMap) this.delegate).put(consentType, state);
    }

    @Override
    public final void handleJsMessage(JavaScriptMessage message) {
        JavaScriptSessionService service = (JavaScriptSessionService) this.delegate;
        String payload = message.getPayload();
        try {
            JSONObject json = new JSONObject(payload);
            String method = json.getString("method");
            // adSessionId is read before the method is checked, so a message of any method without
            // data.adSessionId ends in the JSONException log.
            String sessionId = json.getJSONObject("data").getString("adSessionId");
            // Methods other than startSession and finishSession are ignored.
            if (!method.equals("startSession")) {
                if (method.equals("finishSession")) {
                    HashMap sessions = service.sessions;
                    JavaScriptSession session = (JavaScriptSession) sessions.get(sessionId);
                    if (session != null) {
                        session.finish();
                        sessions.remove(sessionId);
                    }
                }
                return;
            }
            // Only a startSession message reaches this call.
            service.startSession(sessionId);
        } catch (JSONException jSONException) {
            AdsLog.error("Error parsing JS message in JavaScriptSessionService.", jSONException);
        }
    }

    /**
     * Replaces any earlier state stored for that consent type.
     */
    public final void setState(lyc consentType, yt9 state) {
        ((EnumMap) this.delegate).put(consentType, state);
    }

    @Override
    public final void forwardEvent(AdEvent event) {
        ((AdEventListener) this.delegate).onEvent(event);
    }

    @Override
    public final Object getCipherInstance(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherFactory engineFactory = (CipherFactory) this.delegate;
        String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList arrayList = new ArrayList();
        // Providers not installed are skipped; order in the list sets priority.
        for (int index = 0; index < 2; ++index) {
            Provider provider = Security.getProvider(providerNames[index]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        int size = arrayList.size();
        for (int index = 0; index < size; ++index) {
            Provider provider = (Provider) arrayList.get(index);
            try {
                // The first provider whose call returns wins; any exception just moves on to the
                // next one.
                return engineFactory.f(transformation, provider);
            } catch (Exception exception) {
                continue;
            }
        }
        // Reached when no listed provider worked, including when none is installed; errors from
        // this last call propagate.
        return engineFactory.f(transformation, null);
    }

    public final void writeNestedMessage(int fieldNumber, Object object, ProtoSchema schema) throws IOException {
        CodedProtoOutput writer = (CodedProtoOutput) this.delegate;
        ProtoMessage message = (ProtoMessage) object;
        // Tag with type 2, then the size from message.serializedSize(schema), then the body; the
        // size must be known before the body is written.
        writer.writeTag(fieldNumber, 2);
        // The length prefix is the message's serialized size, so the body written next must match
        // that size exactly.
        writer.writeVarint(message.serializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public final void onComplete(PlayServicesTask task) {
        // One countDown per completed task, whatever its outcome.
        CountDownLatch countDownLatch = (CountDownLatch) this.delegate;
        countDownLatch.countDown();
    }

    @Override
    public final void onSuccess(Object object) {
        // Kind 16 starts a native display measurement, 17 sends the map to the web view, 18
        // finishes initialization, 19 hands signals on, and every other kind treats the result as
        // the offline signal database.
        switch (this.kind) {
            case 16: {
                List list = (List) object;
                RuntimeException failure;
                try {
                    // An empty list or an element of the wrong type lands in the catch and is
                    // reported only when REPORT_NATIVE_DISPLAY_ERRORS is on; a null first element
                    // is ignored.
                    AdWebView webView = (AdWebView) list.get(0);
                    if (webView == null) {
                        return;
                    }
                    NativeDisplayExecutor target = (NativeDisplayExecutor) this.delegate;
                    target.executor.execute(new NativeDisplayMeasurement(webView, 5));
                    return;
                } catch (IndexOutOfBoundsException | ClassCastException exception) {
                    failure = exception;
                }
                // The flag is read only after a failure, so a normal run does not touch it.
                if ((Boolean) AdsRuntime.INSTANCE.flags.get(FeatureFlags.REPORT_NATIVE_DISPLAY_ERRORS)) {
                    AdsErrorReporter.INSTANCE.sink.report("omid native display exp", failure);
                }
                return;
            }
            // The result must be an AdWebView; the stored map is the message body.
            case 17:
                ((AdWebView) object).sendMessage("sendMessageToNativeJs", (Map) this.delegate);
                return;
            case 18: {
                String message = (String) object;
                // Locks on this, as onFailure's kind 18 does, so a success and a failure never
                // update the tracker at the same time.
                synchronized (this) {
                    InitializationTracker tracker = (InitializationTracker) this.delegate;
                    tracker.completed = true;
                    // Marks the tracker done and records the milliseconds since tracker.startTime; the int
                    // cast wraps only after about 24 days.
                    tracker.updateStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime), "",
                            true);
                    // The rest of the success work runs on the tracker's executor with the
                    // received string, not on this thread.
                    tracker.executor.execute(new InitializationSuccessTask(11, this, message));
                    return;
                }
            }
            case 19:
                ((SignalRequest) this.delegate).receiver.onSignals((RequestSignals) object);
                return;
            default: {
                // Task errors are logged, not rethrown; String.valueOf turns a null message into
                // the text "null".
                SQLiteDatabase database = (SQLiteDatabase) object;
                try {
                    ((OfflineDatabaseTask) this.delegate).run(database);
                } catch (Exception exception) {
                    AdsLog.warn("Error executing function on offline signal database: "
                            .concat(String.valueOf(exception.getMessage())));
                }
                return;
            }
        }
    }

    @Override
    public final void readCastAnalyticsFlags(Object object) {
        CastContextParts castContext = (CastContextParts) this.delegate;
        Bundle bundle = (Bundle) object;
        // Runs only while CastClientAnalytics.enabled is true; it is then overwritten from the bundle, so once false
        // every later call returns here.
        if (!CastClientAnalytics.enabled) {
            return;
        }
        Context context = castContext.context;
        CastClientApi clientApi = castContext.clientApi;
        CastSessionSource sessionSource = castContext.sessions;
        CastRouteSource routeSource = castContext.routes;
        CastMetricsSource metricsSource = castContext.metrics;
        CastClientAnalytics analytics = new CastClientAnalytics(context, clientApi, sessionSource, routeSource, metricsSource);
        int sessionMode;
        // An explicit mode int wins; otherwise a true ENABLED flag gives 1, else 0. Example: a
        // bundle with only ENABLED set to true gives mode 1.
        if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE")) {
            sessionMode = bundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0);
        } else if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED")
                && bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)) {
            sessionMode = 1;
        } else {
            sessionMode = 0;
        }
        boolean featureUsageEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false);
        // Writes the static flag, which decides whether later calls get past the first check.
        boolean analyticsEnabled = CastClientAnalytics.enabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_ANALYTICS_ENABLED", false);
        // With every option off, it returns before any transport or preferences are set up.
        if (sessionMode == 0 && !featureUsageEnabled && !analyticsEnabled) {
            return;
        }
        // Defaults to 5 seconds when the bundle has no timeout.
        long timeout = bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_CONSENT_TIMEOUT_SECONDS", 5L);
        analytics.consentTimeout = new AnalyticsConsentTimeout(context, timeout);
        String packageName = context.getPackageName();
        String prefsName = packageName + ".client_cast_analytics_data";
        // A missing key reads as 0, so the default upload mode is 1.
        analytics.uploadMode = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") == 0L ? 1 : 2;
        DataTransportRuntime.initialize(context);
        analytics.transport = DataTransportRuntime.getInstance().newFactory(TransportDestination.DEFAULT).getTransport("CAST_SENDER_SDK", new TransportEncoding("proto"), new EventTransformer(14));
        // Without this key, bucketSize keeps its initial value.
        if (bundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
            analytics.bucketSize = bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE");
        }
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Dictionaries are fetched only for a non-zero session mode.
        if (sessionMode != 0) {
            String[] keys = new String[]{"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                    "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
            ApiCallBuilder request = ApiCallBuilder.builder();
            request.run = new DictionaryFetch(clientApi, keys, 0);
            request.features = new ApiFeature[]{CastApiFeatures.CLIENT_ANALYTICS_DICTIONARIES};
            request.autoResolveMissingFeatures = false;
            request.methodKey = 8426;
            PlayServicesTask task = clientApi.call(0, request.build());
            // The callback gets the session mode and preferences and runs on the main thread once
            // the fetch succeeds.
            CastAnalyticsSession callback = new CastAnalyticsSession(sessionMode, 10, analytics, packageName, preferences);
            task.addOnSuccessListener(MainThreadExecutor.INSTANCE, callback);
        }
        if (featureUsageEnabled) {
            SdkPreconditions.checkNotNull(preferences);
            FeatureUsageTracker tracker;
            // Created once under the class lock; later calls reuse the first tracker even when
            // given other preferences or a different package.
            synchronized (FeatureUsageTracker.class) {
                if (FeatureUsageTracker.instance == null) {
                    FeatureUsageTracker.instance = new FeatureUsageTracker(preferences, analytics, packageName);
                }
                tracker = FeatureUsageTracker.instance;
            }
            String trackedPackage = tracker.packageName;
            SharedPreferences store = tracker.preferences;
            HashSet detected = tracker.detected;
            String storedVersion = store.getString("feature_usage_sdk_version", null);
            String storedPackage = store.getString("feature_usage_package_name", null);
            // Both sets and the last report time are reset, so memory reflects only what is
            // reloaded from storage.
            detected.clear();
            HashSet reported = tracker.reported;
            reported.clear();
            tracker.lastReportTime = 0L;
            String currentVersion = FeatureUsageTracker.VERSION;
            // Stored data is reused only when both the saved version and package match the current
            // ones.
            if (currentVersion.equals(storedVersion) && trackedPackage.equals(storedPackage)) {
                tracker.lastReportTime = store.getLong("feature_usage_last_report_time", 0L);
                long now = System.currentTimeMillis();
                HashSet expired = new HashSet();
                for (String key : store.getAll().keySet()) {
                    if (!key.startsWith("feature_usage_timestamp_")) {
                        continue;
                    }
                    long timestamp = store.getLong(key, 0L);
                    // Entries older than 14 days are dropped.
                    if (timestamp != 0L && now - timestamp > 1209600000L) {
                        expired.add(key);
                        continue;
                    }
                    if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                        // 41 is the length of either prefix (24 plus 17), so the substring is the
                        // feature name; unknown names give null and are skipped.
                        CastFeature feature = FeatureUsageTracker.featureNamed(key.substring(41));
                        if (feature != null) {
                            reported.add(feature);
                            detected.add(feature);
                        }
                        continue;
                    }
                    if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                        CastFeature feature = FeatureUsageTracker.featureNamed(key.substring(41));
                        if (feature != null) {
                            detected.add(feature);
                        }
                    }
                }
                // Expired keys are removed before tracker.reportTask is posted to tracker.handler.
                tracker.removeKeys(expired);
                SdkPreconditions.checkNotNull(tracker.handler);
                SdkPreconditions.checkNotNull(tracker.reportTask);
                tracker.handler.post(tracker.reportTask);
            } else {
                // On a mismatch, every timestamp key and the last report time are removed, and the
                // current version and package are saved for the next check.
                HashSet stale = new HashSet();
                for (String key : store.getAll().keySet()) {
                    if (key.startsWith("feature_usage_timestamp_")) {
                        stale.add(key);
                    }
                }
                stale.add("feature_usage_last_report_time");
                tracker.removeKeys(stale);
                store.edit().putString("feature_usage_sdk_version", currentVersion)
                        .putString("feature_usage_package_name", trackedPackage).apply();
            }
            // Recorded in both branches, after the stored state has been loaded or reset.
            FeatureUsageTracker.recordUse(CastFeature.CAST_CONTEXT);
        }
        // Logging starts only when CLIENT_ANALYTICS_ENABLED was true in this bundle.
        if (CastClientAnalytics.enabled) {
            CastLogging.start();
        }
    }

    @Override
    public final void onSessionChanged(boolean enabled, Context context, SessionChangeListener listener) {
    }

    @Override
    public final void onFailure(Throwable error) {
        // Kinds 17 and 19 ignore errors; 18 reports "Internal Error." and fails tracker.result.
        switch (this.kind) {
            // Reports only when REPORT_NATIVE_DISPLAY_ERRORS is on; otherwise the error is
            // dropped.
            case 16: {
                if ((Boolean) AdsRuntime.INSTANCE.flags.get(FeatureFlags.REPORT_NATIVE_DISPLAY_ERRORS)) {
                    AdsErrorReporter.INSTANCE.sink.report("omid native display exp", error);
                }
                return;
            }
            case 17:
                return;
            case 18:
                synchronized (this) {
                    InitializationTracker tracker = (InitializationTracker) this.delegate;
                    tracker.completed = true;
                    tracker.updateStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - tracker.startTime),
                            "Internal Error.", false);
                    tracker.result.setException(new Exception());
                    return;
                }
            case 19:
                break;
            default:
                // Only the message is logged, as in onSuccess's default branch.
                AdsLog.warn("Failed to get offline signal database: ".concat(String.valueOf(error.getMessage())));
                break;
        }
    }

    @Override
    public final void sendSessionData(CastAnalyticsSession session) {
        // The session is turned into a Bundle before sending; a remote failure is logged with an
        // empty message.
        try {
            ((RemoteSessionService) this.delegate).send(session.toBundle());
        } catch (RemoteException remoteException) {
            AdsLog.warn("", remoteException);
        }
    }

    @Override
    public final String toString() {
        // Only kind 6 has its own text; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 6: {
                // Version marker followed by one code per consent type.
                StringBuilder builder = new StringBuilder("1");
                for (lyc consentType : lyc.values()) {
                    yt9 state = (yt9) ((EnumMap) this.delegate).get(consentType);
                    if (state == null) {
                        state = yt9.UNSET;
                    }
                    // Types are visited in lyc.values() order and missing ones count as UNSET, so
                    // the result always has one entry per consent type after the leading "1".
                    builder.append(state.zzb());
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final void attachListener(OwnedListener listener) {
        // Only an AttachedAdapter is accepted; any other listener throws ClassCastException.
        AdapterOwner owner = (AdapterOwner) this.delegate;
        AttachedAdapter adapter = (AttachedAdapter) listener;
        // The adapter is stored and, when PASS_OWNER_VALUE is on, given owner.value before it runs,
        // all under the owner's lock that detachListener also takes.
        synchronized (owner) {
            owner.adapter = adapter;
            if ((Boolean) AdsRuntime.INSTANCE.flags.get(FeatureFlags.PASS_OWNER_VALUE)) {
                adapter.slot.value = owner.value;
            }
            // The adapter runs while the owner's lock is held, so a detach waits until run
            // returns.
            owner.adapter.run();
        }
    }

    @Override
    public final void accept(Object object) {
        // Kind 9 checks a view, 10 and 15 pass values on, and any other kind calls a stored
        // argument pair.
        int kind = this.kind;
        Object target = this.delegate;
        switch (kind) {
            case 9: {
                ViewTrackerState tracker = (ViewTrackerState) target;
                AdViewEvent event = (AdViewEvent) object;
                AdWebView view = event.view;
                // A missing view, or one that is destroyed, sets tracker.state to 1; otherwise it is
                // left unchanged.
                if (view == null || view.isDestroyed()) {
                    // Only ever sets 1; a live view never resets the state.
                    tracker.state = 1;
                }
                return;
            }
            case 10:
                ((dra) target).b((gja) object);
                return;
            // Roles are reversed here: the argument is the receiver and the delegate is what it is
            // given.
            case 15:
                ((h3b) object).b1((koa) target);
                return;
            // The delegate must be an ArgumentPair whose first element is an mqb.
            default: {
                pqb receiver = (pqb) object;
                ArgumentPair pair = (ArgumentPair) target;
                receiver.p((mqb) pair.first, pair.second);
                return;
            }
        }
    }

    @Override
    public final DelegateTarget getTarget() {
        // Kind is not checked; the delegate is returned as whatever the constructor stored.
        return (DelegateTarget) this.delegate;
    }

    @Override
    public final void detachListener() {
        AdapterOwner owner = (AdapterOwner) this.delegate;
        synchronized (owner) {
            // Clears the adapter under the same lock attachListener holds while setting and
            // running it.
            owner.adapter = null;
        }
    }

    @Override
    public final AdViewState getViewState() {
        // Reads the state from the stored web view on each call; nothing is cached here.
        return ((AdWebView) this.delegate).getViewState();
    }
}
