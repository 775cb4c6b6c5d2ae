/*
 * Exposes the measurement runtime's features through the MeasurementApi overrides, forwarding most
 * calls to the runtime's events component (held as appStore) and a few to its exposure tracker and
 * utility component. Components go through MeasurementRuntime's check helpers before use. Both
 * property reads refuse to run on the scheduler's worker thread or the main thread and return an
 * empty result instead. Otherwise they hand a task to the worker scheduler, give it 5000 ms to
 * fill an AtomicReference, and treat a null reference afterwards as a timeout: they log it and
 * also return an empty result.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsBinderImpl extends MeasurementApi {
    /**
     * The runtime's events component, captured once in the constructor after its check. Most
     * forwarding methods use this copy, while logEventInternal re-reads measurement.events on each
     * call.
     */
    public final MeasurementEvents appStore;
    public final MeasurementRuntime measurement;

    public AnalyticsBinderImpl(MeasurementRuntime measurement) {
        Checks.requireNonNull(measurement);
        this.measurement = measurement;
        MeasurementEvents events = measurement.events;
        MeasurementRuntime.checkComponent(events);
        this.appStore = events;
    }

    /**
     * Returns the fixed limit 25 once name passes checkNotEmpty. The getClass calls only force a
     * NullPointerException if appStore or its delegate is null.
     */
    @Override
    public final int getMaxUserProperties(String name) {
        BasePlayer player = appStore;
        player.getClass();
        Checks.checkNotEmpty(name);
        ((MeasurementRuntime) player.delegate).getClass();
        return 25;
    }

    /**
     * Stamps the default parameters with wall-clock time from System.currentTimeMillis, not with
     * the elapsed-realtime clock the measurement methods below use.
     */
    @Override
    public void setDefaultEventParameters(Bundle bundle) {
        MeasurementEvents appStore = this.appStore;
        ((MeasurementRuntime) appStore.delegate).clock.getClass();
        appStore.setDefaultParameters(bundle, System.currentTimeMillis());
    }

    @Override
    public void logEvent(String name, Bundle params, String origin) {
        appStore.logEvent(name, params, origin);
    }

    /**
     * Unlike logEvent, re-reads measurement.events and runs checkComponent on every call before
     * forwarding.
     */
    @Override
    public final void logEventInternal(String name, Bundle bundle, String origin) {
        MeasurementRuntime measurement = this.measurement;
        MeasurementEvents events = measurement.events;
        MeasurementRuntime.checkComponent(events);
        events.logEventInternal(name, bundle, origin);
    }

    /**
     * Exposure start and end both use SystemClock.elapsedRealtime, which is monotonic and keeps
     * counting in deep sleep, so the span between the two calls is not skewed by wall-clock
     * changes.
     */
    @Override
    public final void beginMeasurement(String name) {
        MeasurementRuntime measurement = this.measurement;
        ExposureTracker tracker = measurement.exposureTracker;
        MeasurementRuntime.checkTracker(tracker);
        measurement.clock.getClass();
        tracker.beginExposure(name, SystemClock.elapsedRealtime());
    }

    @Override
    public final void endMeasurement(String measurementName) {
        MeasurementRuntime runtime = this.measurement;
        ExposureTracker tracker = runtime.exposureTracker;
        MeasurementRuntime.checkTracker(tracker);
        runtime.clock.getClass();
        tracker.endExposure(measurementName, SystemClock.elapsedRealtime());
    }

    @Override
    public final List getConditionalUserProperties(String packageName, String appId) {
        MeasurementEvents appStore = this.appStore;
        MeasurementRuntime measurement = (MeasurementRuntime) appStore.delegate;
        WorkerScheduler analytics = measurement.scheduler;
        MeasurementLog logger = measurement.log;

        MeasurementRuntime.checkWorker(analytics);
        
        // Checked before any task is scheduled: a call from the scheduler's own worker thread, or
        // from the main thread, only logs an error and returns an empty list.
        if (analytics.isWorkerThread()) {
            MeasurementRuntime.checkWorker(logger);
            logger.errors.log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList(0);
        } else if (ThreadChecks.isMainThread()) {
            MeasurementRuntime.checkWorker(logger);
            logger.errors.log("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        } else {
            AtomicReference reference = new AtomicReference();

            WorkerScheduler analytics2 = measurement.scheduler;
            MeasurementRuntime.checkWorker(analytics2);
            // runAndWait gets a 5000 ms limit. The task writes its list into reference, which
            // stays null if nothing is written in time.
            analytics2.runAndWait(reference, 5000L, "get conditional user properties", new ConditionalPropertiesTask(appStore, reference, packageName, appId));
            var list = (List) reference.get();

            if (list == null) {
                MeasurementRuntime.checkWorker(logger);
                logger.errors.logValue(null, "Timed out waiting for get conditional user properties");
                return new ArrayList();
            } else {
                return MeasurementUtils.convertConditionalProperties(list);
            }
        }
    }

    @Override
    public final String getGmpAppId() {
        MeasurementEvents appStore = this.appStore;
        return appStore.gmpAppId();
    }

    @Override
    public final String getCurrentScreenId() {
        MeasurementEvents appStore = this.appStore;
        // Reads screenIdRef directly on the calling thread, without the thread rules that the
        // property reads apply.
        return (String) appStore.screenIdRef.get();
    }

    @Override
    public final long generateEventId() {
        MeasurementRuntime measurement = this.measurement;
        MeasurementUtils utils = measurement.utils;
        MeasurementRuntime.checkUtils(utils);
        return utils.nextEventId();
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementEvents appStore = this.appStore;
        return appStore.appInstanceId();
    }

    @Override
    public final Map getUserProperties(String packageName, String appId, boolean internal) {
        MeasurementEvents appStore = this.appStore;
        MeasurementRuntime measurement = (MeasurementRuntime) appStore.delegate;
        WorkerScheduler analytics = measurement.scheduler;
        MeasurementLog logger = measurement.log;

        MeasurementRuntime.checkWorker(analytics);
        
        if (analytics.isWorkerThread()) {
            MeasurementRuntime.checkWorker(logger);
            logger.errors.log("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        } else if (ThreadChecks.isMainThread()) {
            MeasurementRuntime.checkWorker(logger);
            logger.errors.log("Cannot get user properties from main thread");
            return Collections.emptyMap();
        } else {
            AtomicReference reference = new AtomicReference<>();

            analytics = measurement.scheduler;
            MeasurementRuntime.checkWorker(analytics);
            // The internal flag goes to the task and, on timeout, into the logged error.
            analytics.runAndWait(reference, 5000L, "get user properties", new UserPropertiesTask(appStore, reference, packageName, appId, internal));
            List list = (List) reference.get();

            if (list == null) {
                MeasurementRuntime.checkWorker(logger);
                logger.errors.logValue(Boolean.valueOf(internal), "Timed out waiting for handle get user properties, includeInternal");
                return Collections.emptyMap();
            } else {
                // Builds the map from the task's UserProperty list. The map is sized to the list,
                // entries whose getValue is null are skipped, and a repeated name keeps the last
                // value put. Example: properties a=1, b=null, a=2 give the map {a=2}.
                ArrayMap properties = new ArrayMap(list.size());
                for (UserProperty property : (List<UserProperty>) list) {
                    Object value = property.getValue();
                    if (value != null) {
                        properties.put(property.name, value);
                    }
                }

                return properties;
            }
        }
    }

    @Override
    public final String getCurrentScreenName() {
        return appStore.currentScreenName();
    }
}
