package j$.util.stream;

/**
 * Stand-in for the desugared library's wrapper that presents a platform IntStream as the desugared
 * type (desugar_jdk_libs is not served).
 */
public final class IntStream$VivifiedWrapper implements IntStream {
    public final java.util.stream.IntStream wrappedValue;

    private IntStream$VivifiedWrapper(java.util.stream.IntStream wrappedValue) {
        this.wrappedValue = wrappedValue;
    }

    public static IntStream convert(java.util.stream.IntStream stream) {
        return stream == null ? null : new IntStream$VivifiedWrapper(stream);
    }
}
