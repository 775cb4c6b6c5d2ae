/*
 * Holds two static helpers: a placeholder composable whose body is empty, and contextInfo.
 * contextInfo returns the context's span, or a fresh TraceSpan over ContextInfo.INVALID when the
 * context carries none.
 */
package unnamed;

/** Helpers shared across the program: the default placeholder composable and a call's trace span. */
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
}
