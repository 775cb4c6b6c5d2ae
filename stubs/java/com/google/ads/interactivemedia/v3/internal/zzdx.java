package com.google.ads.interactivemedia.v3.internal;

/** Stand-in for an IMA SDK internal (not served): the owner of a container's lifecycle. */
public interface zzdx {
}
