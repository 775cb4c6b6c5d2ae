/*
 * Only abstract calls for events, measurements, properties, ids and the screen, all left to a
 * subclass.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's measurement API (not served), as the in-process service that
 * AnalyticsBinderImpl implements answers it.
 */
public abstract class MeasurementApi {
    public abstract int getMaxUserProperties(String name);

    public abstract void setDefaultEventParameters(Bundle bundle);

    public abstract void logEvent(String name, Bundle params, String origin);

    public abstract void logEventInternal(String name, Bundle params, String origin);

    public abstract void beginMeasurement(String name);

    public abstract void endMeasurement(String name);

    public abstract List getConditionalUserProperties(String packageName, String appId);

    public abstract String getGmpAppId();

    public abstract String getCurrentScreenId();

    public abstract long generateEventId();

    public abstract String getAppInstanceId();

    public abstract Map getUserProperties(String packageName, String appId, boolean internal);

    public abstract String getCurrentScreenName();
}
