package com.google.ads.interactivemedia.v3.internal;

/** Stand-in for an IMA SDK internal (not served): the SDK's log. */
public final class zzfg {
}
