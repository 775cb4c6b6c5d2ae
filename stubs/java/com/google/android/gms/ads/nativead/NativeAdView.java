package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.NativeAdViewDelegate;

/**
 * Stand-in for the ads SDK's native ad view (not served): a frame holding the ad's views, with
 * the remote delegate that the ads service gives it (none here: ads are not rebuilt).
 */
public class NativeAdView extends FrameLayout {
    public NativeAdViewDelegate d;

    public NativeAdView(Context context) {
        // d stays null here, while the SDK's constructor creates the view's delegate.
        super(context);
    }
}
