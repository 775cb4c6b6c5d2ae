/*
 * Holds only the static check b, and the class cannot be instantiated.
 */
package com.google.ads.interactivemedia.v3.internal;

/** Stand-in for the IMA SDK's precondition checks (not served). */
public final class zzpn {
    private zzpn() {
    }

    /** Throws IllegalStateException with the message unless the condition holds. */
    public static void b(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
