package com.google.ads.interactivemedia.v3.internal;

/** Stand-in for an IMA SDK internal (not served): the settings of an ad session. */
public final class zzeg {
}
