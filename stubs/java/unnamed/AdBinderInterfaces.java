package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcelable;

/*
 * Stand-ins for the remote interfaces (not served) that the ads and Play services binder proxies
 * and stubs implement, with the calls they marshal.
 */

/** The listener a mediated rewarded video ad reports to. */
interface MediationRewardedVideoAdListener extends IInterface {
    void onAdLoaded(WrappedObject adapter);

    void onAdFailedToLoad(WrappedObject adapter, int errorCode);

    void onAdOpened(WrappedObject adapter);

    void onVideoStarted(WrappedObject adapter);

    void onAdClosed(WrappedObject adapter);

    void onAdLeftApplication(WrappedObject adapter);

    void onReward(WrappedObject adapter, RewardItemParcel rewardItem);

    void onVideoCompleted(WrappedObject adapter);

    void onAdFailedToShow(WrappedObject adapter, int errorCode);

    void onAdClicked(WrappedObject adapter);

    void onAdImpression(WrappedObject adapter);

    void onVideoEnded(WrappedObject adapter);
}

/** A native custom template ad held by the remote ads service. */
interface CustomTemplateAdApi extends IInterface {
    boolean isClickTracked(WrappedObject view);

    WrappedObject getMediaView();

    String getCustomTemplateId();

    boolean isRecordClickAllowed(WrappedObject view);
}

/** A remote Play service that checks, registers and disconnects its callers. */
interface RemoteService extends IInterface {
    boolean isCallerAllowed(WrappedObject caller, String primary, String secondary);

    void disconnect(WrappedObject caller);

    boolean registerCallback(WrappedObject caller, RegistrationInfo info);
}

/** What a caller registers with a remote service, sent as a parcelable. */
interface RegistrationInfo extends Parcelable {
}

/** A remote service that receives named events. */
interface IRemoteEventService extends IInterface {
    void sendEvent(String name, Bundle bundle, String reference);

    void removeListener(String name);
}
