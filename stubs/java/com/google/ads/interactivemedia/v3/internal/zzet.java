/*
 * Only holds the two arguments it is given.
 */
package com.google.ads.interactivemedia.v3.internal;

import unnamed.ImaAdContainer;

/** Stand-in for an IMA SDK internal (not served): the settings of one ad container's SDK. */
public final class zzet {
    public final ImaAdContainer container;
    public final zzfa sdkFactory;

    public zzet(ImaAdContainer container, zzfa sdkFactory) {
        this.container = container;
        this.sdkFactory = sdkFactory;
    }
}
