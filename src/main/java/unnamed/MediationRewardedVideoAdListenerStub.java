/*
 * Receives binder transactions for a rewarded video ad listener and turns each known transaction
 * code into a call on the matching listener method. Every code except 12 first reads a strong
 * binder and wraps it as a WrappedObject, then reads any extra arguments, then calls the
 * ParcelHelper check before the callback runs. A no-exception reply is written only for handled
 * codes, while unknown codes return false and leave the reply untouched.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class MediationRewardedVideoAdListenerStub extends BinderStub implements MediationRewardedVideoAdListener {
    public MediationRewardedVideoAdListenerStub() {
        // Descriptor name handed to BinderStub for this interface.
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        WrappedObject wrapper;
        // Reads must follow the exact order in which the parcel was written: binder first, then an
        // int for codes 2 and 9, or a typed RewardItemParcel for code 7. enforceNoDataAvail is
        // called after the last read, so any new argument has to be read before it.
        switch (i) {
            case 1:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdLoaded(wrapper);
                break;
            case 2:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                int errorCode = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdFailedToLoad(wrapper, errorCode);
                break;
            case 3:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdOpened(wrapper);
                break;
            case 4:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onVideoStarted(wrapper);
                break;
            case 5:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdClosed(wrapper);
                break;
            case 6:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdLeftApplication(wrapper);
                break;
            case 7:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                RewardItemParcel rewardItem = (RewardItemParcel) ParcelHelper.readTypedObject(parcel, RewardItemParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onReward(wrapper, rewardItem);
                break;
            case 8:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onVideoCompleted(wrapper);
                break;
            case 9:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                int showErrorCode = parcel.readInt();
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdFailedToShow(wrapper, showErrorCode);
                break;
            case 10:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdClicked(wrapper);
                break;
            case 11:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onAdImpression(wrapper);
                break;
            case 12:
                // The bundle is read from the parcel but not forwarded.
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                break;
            case 13:
                wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(parcel);
                onVideoEnded(wrapper);
                break;
            default:
                return false;
        }
        // Reached only after the callback returns normally. If a callback throws, no reply is
        // written here.
        reply.writeNoException();
        return true;
    }
}
