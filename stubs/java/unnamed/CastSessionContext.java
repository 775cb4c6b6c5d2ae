package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for the Cast framework's session context as the player's cast button reads it (no Cast
 * framework or device here): it is obtained through the CastContext stand-in, which reads the
 * app's options provider, and its service binder answers the merged route selector with an empty
 * bundle: no routes.
 */
public final class CastSessionContext {
    public static final CastLogger logger = new CastLogger("CastContext");

    public final Object binder = new CastContextStub();

    private CastSessionContext() {
    }

    /** Throws IllegalStateException (a RuntimeException) when the app names no options provider. */
    public static CastSessionContext obtain(Context context) {
        CastContext.getSharedInstance(context);
        return new CastSessionContext();
    }
}

/** The Cast SDK's logger: tag and formatted messages. */
final class CastLogger {
    public final String tag;

    CastLogger(String tag) {
        this.tag = tag;
    }

    public String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(Locale.ROOT, message, args);
    }

    public void logWithCause(Throwable cause, String message, Object... args) {
        Log.e(tag, format(message, args), cause);
    }
}

/** A service binder's client side: a request parcel and a call that answers a reply parcel. */
abstract class ServiceStub {
    public Parcel obtainRequest() {
        return Parcel.obtain();
    }

    public abstract Parcel transactAndRead(Parcel request, int code) throws RemoteException;
}

/** The Cast context service's client. Call 1 is getMergedSelectorAsBundle: an empty selector. */
final class CastContextStub extends ServiceStub {
    @Override
    public Parcel transactAndRead(Parcel request, int code) throws RemoteException {
        request.recycle();
        if (code != 1) {
            throw new RemoteException("No Cast service call " + code);
        }
        Parcel reply = Parcel.obtain();
        reply.writeInt(1);
        new Bundle().writeToParcel(reply, 0);
        reply.setDataPosition(0);
        return reply;
    }
}

/** The Cast context service's interface name. */
final class CastContextService {
}

/** Reads a parcelable written with its presence flag. */
final class ParcelReader {
    public static Object read(Parcel parcel, android.os.Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}

/** A media route selector: the control categories of a bundle. */
final class RouteSelector {
    public final ArrayList<String> controlCategories;

    private RouteSelector(ArrayList<String> controlCategories) {
        this.controlCategories = controlCategories;
    }

    public static RouteSelector fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ArrayList<String> categories = bundle.getStringArrayList("controlCategories");
        return new RouteSelector(categories == null ? new ArrayList<>() : categories);
    }
}

/** The cast buttons made so far, held weakly under one lock. */
final class CastButtons {
    public static final Object lock = new Object();
    public static final ArrayList buttons = new ArrayList();
}

/** Cast features whose use is counted. */
enum CastFeature {
    CAST_DEFAULT_MEDIA_ROUTER_DIALOG,
    CAST_CONTEXT
}

/** Counts the use of Cast features (the Cast analytics is not here). */
final class CastAnalytics {
    private static final java.util.EnumMap<CastFeature, Integer> counts = new java.util.EnumMap<>(CastFeature.class);

    public static synchronized void record(CastFeature feature) {
        Integer count = counts.get(feature);
        counts.put(feature, count == null ? 1 : count + 1);
    }
}
