package unnamed;

import android.os.RemoteException;

/** Stand-in for the ads SDK's native ad view delegate (not served), held by the remote ads service. */
public interface NativeAdViewDelegate {
    /** Sets the media view's image scale type, given wrapped. */
    void K0(WrappedObject scaleType) throws RemoteException;
}
