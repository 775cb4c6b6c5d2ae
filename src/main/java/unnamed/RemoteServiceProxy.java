/*
 * Client side of a binder interface: each method writes its arguments, in a fixed order, into a
 * parcel from obtainParcel and sends it with its own transaction code, 1 to 3. The two calls with
 * replies read one int, treat any nonzero value as true and recycle the reply. disconnect is sent
 * one way and returns nothing.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteServiceProxy extends BaseBinderProxy implements RemoteService {
    public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override // unnamed.RemoteService
    public final boolean isCallerAllowed(WrappedObject wrapper, String primary, String secondary) {
        // The wrapper binder goes first, then primary and secondary. The receiving side must read
        // them in this same order.
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        parcel.writeString(primary);
        parcel.writeString(secondary);
        Parcel reply = transactAndRead(parcel, 1);
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override // unnamed.RemoteService
    public final void disconnect(WrappedObject wrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        transactOneWay(parcel, 2);
    }

    @Override // unnamed.RemoteService
    public final boolean registerCallback(WrappedObject wrapper, RegistrationInfo info) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        ParcelHelper.writeParcelable(parcel, info);
        Parcel reply = transactAndRead(parcel, 3);
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
