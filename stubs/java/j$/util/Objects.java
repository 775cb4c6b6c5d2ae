package j$.util;

/**
 * Stand-in for the desugared-library copy of java.util.Objects (desugar_jdk_libs is not served):
 * hands on to java.util.Objects.
 */
public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }
}
