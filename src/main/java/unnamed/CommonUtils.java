package unnamed;

import com.google.common.base.Preconditions;

/** Helpers that the decompiled code shares; the checks are Guava's Preconditions. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The app's default placeholder composable; a renderer stand-in that shows nothing. */
    public static void defaultContent(Theme modifier, Composer composer, int changed) {
    }

    /** The span of the context, or one with the invalid ids when the context has none. */
    public static TraceSpan contextInfo(CallContext context) {
        return context.span != null ? context.span : new TraceSpan(ContextInfo.INVALID);
    }

    public static void checkArgument(boolean condition) {
        Preconditions.checkArgument(condition);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static <T> java.util.List<T> listOf(T[] elements) {
        return java.util.Arrays.asList(elements);
    }

    public static String stackTraceToString(Throwable error) {
        return android.util.Log.getStackTraceString(error);
    }
}
