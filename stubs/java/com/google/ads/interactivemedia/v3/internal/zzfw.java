/*
 * Only keeps its three arguments.
 */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

/** Stand-in for an IMA SDK internal (not served): the uploader of the SDK's files. */
public final class zzfw {
    public final Context context;
    public final zzub executor;
    public final zzet settings;

    public zzfw(Context context, zzub executor, zzet settings) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
    }
}
