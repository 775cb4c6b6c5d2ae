package com.google.ads.interactivemedia.v3.internal;

import unnamed.zja;

/** Stand-in for an IMA SDK internal (not served): the settings of one ad container's SDK. */
public final class zzet {
    public final zja container;
    public final zzfa sdkFactory;

    public zzet(zja container, zzfa sdkFactory) {
        this.container = container;
        this.sdkFactory = sdkFactory;
    }
}
