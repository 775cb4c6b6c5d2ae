/*
 * Keeps its five arguments in public fields and does nothing else.
 */
package com.google.ads.interactivemedia.v3.internal;

import unnamed.ImaEnvironment;

import android.content.Context;

/** Stand-in for an IMA SDK internal (not served): the sender of the SDK's events to its service. */
public final class zzep {
    public final Context context;
    public final zzub executor;
    public final zzet settings;
    public final ImaEnvironment environment;
    public final Object target;

    public zzep(Context context, zzub executor, zzet settings, ImaEnvironment environment, Object target) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.environment = environment;
        this.target = target;
    }
}
