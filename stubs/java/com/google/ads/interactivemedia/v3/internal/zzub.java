package com.google.ads.interactivemedia.v3.internal;

import com.google.common.util.concurrent.ListeningExecutorService;

/** Stand-in for the IMA SDK's listening executor (not served): Guava's, under the SDK's name. */
public interface zzub extends ListeningExecutorService {
}
