package j$.util.stream;

/**
 * Stand-in for the desugared-library copy of java.util.stream.IntStream (desugar_jdk_libs is not
 * served). Its callers only pass it on.
 */
public interface IntStream {
}
