/*
 * Combines three roles. Static helpers throw standard exceptions with built messages, and small
 * adapters cast to TopicsManager or turn a CharSequence's code points or chars into the desugared
 * j$ IntStream. Instances act as an InstanceFactory and FailureHandler chosen by type.
 */
package unnamed;

import android.adservices.topics.TopicsManager;

import com.google.firebase.datatransport.TransportRegistrar;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.util.NoSuchElementException;

public final class ThrowHelper implements InstanceFactory, FailureHandler {
    /**
     * The five shared instances use types 5 to 9, none of which is 11 or 12. So apply on any of
     * them takes the default branch and returns TransportRegistrar.a(container).
     */
    public static final ThrowHelper FIRST_TYPE = new ThrowHelper(5);
    public static final ThrowHelper SECOND_TYPE = new ThrowHelper(6);
    public static final ThrowHelper THIRD_TYPE = new ThrowHelper(7);
    public static final ThrowHelper FOURTH_TYPE = new ThrowHelper(8);
    public static final ThrowHelper FIFTH_TYPE = new ThrowHelper(9);
    public final int type;

    public ThrowHelper(int type) {
        this.type = type;
    }

    public static TopicsManager asTopicsManager(Object o) {
        // An unchecked cast, so an argument that is not a TopicsManager throws ClassCastException.
        return (TopicsManager) o;
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }

    public static IntStream codePointStream(CharSequence charSequence) {
        // codePoints returns a java.util.stream.IntStream, which the wrapper converts to the j$
        // IntStream type used by callers.
        return IntStream$VivifiedWrapper.convert(charSequence.codePoints());
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwWriteFailure(int character, int index) {
        // The int is cast to char for the message, so a value above 0xFFFF shows only its low 16
        // bits.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) character + " at index " + index);
    }

    public static void throwUtf8LengthOverflow(long length) {
        String message = "UTF-8 length does not fit in int: " + length;
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(Object value) {
        // value.toString() is called directly, so a null value raises NullPointerException rather
        // than IllegalArgumentException.
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalArgumentWithTwo(Object first, Object second, String prefix) {
        // The message is prefix, then first, then second, with no separators. Null first or second
        // arguments print as null, but the prefix must not be null, because the StringBuilder
        // constructor rejects it.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWith(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwRuntime(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object first, Object second) {
        // Appends to the caller's own builder, so that builder is changed even though the method
        // always throws.
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateCause(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static IntStream charsStream(CharSequence charSequence) {
        return IntStream$VivifiedWrapper.convert(charSequence.chars());
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    public static void throwUnsupportedWith(Object value, String prefix) {
        throw new UnsupportedOperationException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    @Override
    public Object apply(DependencyContainer container) {
        switch (this.type) {
            case 11:
                return TransportRegistrar.c(container);
            case 12:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public void onError(Exception exc) {
    }
}
