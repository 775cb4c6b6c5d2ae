/*
 * Turns each call into a parcel from the base proxy and sends it under a fixed transaction code: 3
 * for sendEvent and 2 for removeListener.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy that writes its calls into a parcel and sends them to the remote service.
 */
public final class RemoteEventServiceProxy extends BaseBinderProxy implements IRemoteEventService {

    @Override
    public final void sendEvent(final String name, Bundle bundle, String reference) {
        final Parcel data = obtainParcel();
        // Fields are written as name, reference, bundle, which differs from the parameter order;
        // the receiving side must read them in this same order.
        data.writeString(name);
        data.writeString(reference);
        ParcelHelper.writeParcelable(data, bundle);
        // The code 3 must match the one the service dispatches sendEvent on; another code would
        // route the call elsewhere.
        sendTransaction(data, 3);
    }

    @Override
    public final void removeListener(final String name) {
        final Parcel data = obtainParcel();
        data.writeString(name);
        // Only the name goes across, so the service must read a single string for code 2.
        sendTransaction(data, 2);
    }

    public RemoteEventServiceProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

}
