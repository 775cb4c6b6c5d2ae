/*
 * The factory a() only calls the private constructor, which keeps the three arguments.
 */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;

/** Stand-in for an IMA SDK internal (not served): the cache of the SDK's responses. */
public final class zzga {
    public final Context context;
    public final zzub executor;
    public final zzet settings;

    private zzga(Context context, zzub executor, zzet settings) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
    }

    public static zzga a(Context context, zzub executor, zzet settings) {
        return new zzga(context, executor, settings);
    }
}
