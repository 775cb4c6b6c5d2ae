/*
 * Client-side binder proxy for a remote custom template ad. Each call obtains a parcel, writes any
 * wrapped object argument as a binder and transacts with a fixed code. It then reads the result
 * from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCustomTemplateAdProxy extends BaseBinderProxy implements CustomTemplateAdApi {
    public NativeCustomTemplateAdProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 3);
    }

    @Override
    public final boolean isClickTracked(WrappedObject wrapper) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        parcel = this.transactAndRead(parcel, 10);
        // The remote side returns the boolean as an int, and any non-zero value counts as true.
        // The reply parcel is recycled before returning, so it must not be read afterwards.
        boolean result = parcel.readInt() != 0;
        parcel.recycle();
        return result;
    }

    @Override
    public final WrappedObject getMediaView() {
        return EncodingExceptions.readWrapper(this.transactAndRead(this.obtainParcel(), 9));
    }

    @Override
    public final String getCustomTemplateId() {
        Parcel parcel = this.transactAndRead(this.obtainParcel(), 4);
        String result = parcel.readString();
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean isRecordClickAllowed(WrappedObject wrapper) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeBinder(parcel, wrapper);
        parcel = this.transactAndRead(parcel, 17);
        boolean result = parcel.readInt() != 0;
        parcel.recycle();
        return result;
    }
}
