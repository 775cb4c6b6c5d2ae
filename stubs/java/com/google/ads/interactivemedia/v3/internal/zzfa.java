package com.google.ads.interactivemedia.v3.internal;

/** Stand-in for an IMA SDK internal (not served): the factory of the SDK's objects. */
public interface zzfa {
}
