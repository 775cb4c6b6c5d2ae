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
        return layoutDirection == LayoutDirection.Ltr ? padding.start : padding.end;
    }

    public static float endPadding(PaddingSpec padding, LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? padding.end : padding.start;
    }

    /** A model's control (renderer stand-in: shows nothing). */
    public static void render(ModelState state, boolean enabled, Theme modifier, float alpha, ActionCallbacks onClick,
            Composer composer, int changed) {
    }

    public static ModifierChain padding(Theme modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    public static ModifierChain symmetricPadding(Theme modifier, float horizontal, float vertical, int defaults) {
        return Paddings.paddingSymmetric(modifier, horizontal, vertical, defaults);
    }

    public static ModifierChain edgePadding(Theme modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.paddingEach(modifier, start, top, end, bottom, defaults);
    }

    public static ModifierChain uniformPadding(Theme modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    public static ModifierChain paddingEdges(Theme modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.paddingEach(modifier, start, top, end, bottom, defaults);
    }
}
