/*
 * Folds a coroutine context's elements with one of three steps picked by kind, each taking the
 * running accumulator and the next element. Only ThreadContextElement instances change the result,
 * and any other element passes the accumulator through. An unknown kind throws
 * IllegalStateException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

/**
 * The fold steps of the thread-context helpers in CommonHelpers: 20 counts the thread-context
 * elements (a single one stands for itself), 21 finds the first one, 22 records each one's state.
 */
public final class ThreadContextStep implements Function2<Object, CoroutineContext.Element, Object> {
    private final int kind;

    public ThreadContextStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accumulated, CoroutineContext.Element element) {
        switch (kind) {
            case 20:
                if (!(element instanceof ThreadContextElement)) {
                    return accumulated;
                }
                // A count of 0 becomes the element itself; a lone element counts as 1.
                int count = accumulated instanceof Integer ? (Integer) accumulated : 1;
                // Starting from 0, the first element replaces 0 with itself. A second element sees
                // a non-Integer, counts 1 and returns 2, and a third returns 3.
                return count == 0 ? element : Integer.valueOf(count + 1);
            case 21:
                // Once an element is found it is carried unchanged, so the first thread-context
                // element in fold order wins.
                if (accumulated != null) {
                    return accumulated;
                }
                return element instanceof ThreadContextElement ? element : null;
            case 22:
                ThreadStateSnapshot snapshot = (ThreadStateSnapshot) accumulated;
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement<?> threadElement = (ThreadContextElement<?>) element;
                    // The value returned by updateThreadContext is stored beside its element in
                    // the snapshot.
                    snapshot.append(threadElement, threadElement.updateThreadContext(snapshot.context.context));
                }
                return snapshot;
            default:
                throw new IllegalStateException("Unknown thread context step " + kind);
        }
    }
}
