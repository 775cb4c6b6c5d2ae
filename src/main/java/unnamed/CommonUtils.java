package unnamed;

/** Helpers that the decompiled code shares. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The span of the context, or one with the invalid ids when the context has none. */
    public static TraceSpan contextInfo(CallContext context) {
        return context.span != null ? context.span : new TraceSpan(ContextInfo.INVALID);
    }
}
