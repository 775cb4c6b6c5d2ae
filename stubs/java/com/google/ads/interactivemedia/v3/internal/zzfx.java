/*
 * Only keeps its four arguments in public fields.
 */
package com.google.ads.interactivemedia.v3.internal;

import unnamed.ImaAdContainer;

/** Stand-in for an IMA SDK internal (not served): makes the ad requests of one container. */
public final class zzfx {
    public final ImaAdContainer container;
    public final zzga cacheManager;
    public final Object adContainer;
    public final zzdx lifecycleOwner;

    public zzfx(ImaAdContainer container, zzga cacheManager, Object adContainer, zzdx lifecycleOwner) {
        this.container = container;
        this.cacheManager = cacheManager;
        this.adContainer = adContainer;
        this.lifecycleOwner = lifecycleOwner;
    }
}
