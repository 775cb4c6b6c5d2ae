/*
 * Static helpers: a module class lookup that passes the call straight through, and padding lookups
 * that pick start or end by layout direction.
 */
package unnamed;

/** Helpers shared across the program. */
public final class ContentFunctions {
    private ContentFunctions() {
    }

    /** The class with the given id in the module or its dependencies, or null. */
    public static ClassModel findClass(ModuleInfo module, ClassRef classId) {
        return module.findClass(classId);
    }

    /** The padding on the left in a left-to-right layout, on the right otherwise. */
    public static float startPadding(PaddingSpec padding, LayoutDirection layoutDirection) {
        // In Ltr this returns padding.start; in any other direction it returns padding.end.
        return layoutDirection == LayoutDirection.Ltr ? padding.start : padding.end;
    }

    /**
     * Swaps the two fields by direction: with start 4 and end 8, Ltr gives 8 and Rtl gives 4.
     */
    public static float endPadding(PaddingSpec padding, LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? padding.end : padding.start;
    }

    /** A model's control (renderer stand-in: shows nothing). */
    public static void render(ModelState state, boolean enabled, Theme modifier, float alpha, ActionCallbacks onClick,
            Composer composer, int changed) {
    }
}
