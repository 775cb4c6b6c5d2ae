package unnamed;

/** Helpers that the decompiled code shares. */
public final class ContentFunctions {
    private ContentFunctions() {
    }

    /** The class with the given id in the module or its dependencies, or null. */
    public static ClassModel findClass(ModuleInfo module, ClassRef classId) {
        return module.findClass(classId);
    }
}
