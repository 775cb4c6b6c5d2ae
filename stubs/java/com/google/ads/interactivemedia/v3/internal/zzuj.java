package com.google.ads.interactivemedia.v3.internal;

/** Stand-in for an IMA SDK internal (not served): the service's configuration, of which q() is the empty one. */
public final class zzuj {
    private zzuj() {
    }

    public static zzuj q() {
        return new zzuj();
    }
}
