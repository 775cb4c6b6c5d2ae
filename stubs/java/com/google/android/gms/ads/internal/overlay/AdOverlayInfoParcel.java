package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's overlay arguments (not served). They hold live listeners, so they
 * are handed over in process and never read from a parcel.
 */
public final class AdOverlayInfoParcel {
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new Parcelable.Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel parcel) {
            // Throws for any parcel, while the SDK's creator rebuilds the overlay arguments from
            // the parcel.
            throw new UnsupportedOperationException("Overlay arguments are handed over in process");
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };
    public final Object listener;
    public final Object appState;
    public final int orientation;
    public final Object activityHolder;
    public final String contentUrl;
    public final Object settings;
    public final String label;
    public final String id;
    public final String adUnit;
    public final Object callback;
    public final Object webTarget;
    public final String identifier;

    public AdOverlayInfoParcel(Object listener, Object appState, int orientation, Object activityHolder, String contentUrl, Object settings, String label, String id, String adUnit, Object callback, Object webTarget, String identifier) {
        this.listener = listener;
        this.appState = appState;
        this.orientation = orientation;
        this.activityHolder = activityHolder;
        this.contentUrl = contentUrl;
        this.settings = settings;
        this.label = label;
        this.id = id;
        this.adUnit = adUnit;
        this.callback = callback;
        this.webTarget = webTarget;
        this.identifier = identifier;
    }
}
