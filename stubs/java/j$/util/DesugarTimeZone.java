package j$.util;

import java.util.TimeZone;

/** Stand-in for desugar_jdk_libs' DesugarTimeZone (its jar holds java.* classes a JVM refuses): the platform's TimeZone. */
public final class DesugarTimeZone {
    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
