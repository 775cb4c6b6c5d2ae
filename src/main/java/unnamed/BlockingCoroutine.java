/*
 * Coordinates a thread running blocking work with the cancellation of its job through one atomic
 * state. invoke runs on cancellation and interrupts the thread only while the work is still
 * running. clearInterrupt runs when the work ends and either finishes cleanly or clears the
 * interrupt that cancellation delivered. The thread is captured at construction, so the object has
 * to be created on the thread that does the work.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * A blocking call's thread while it runs in a job (kotlinx's runInterruptible): cancelling the job
 * interrupts the thread. States: 0 working, 1 finished, 2 interrupting, 3 interrupted.
 */
public final class BlockingCoroutine implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<BlockingCoroutine> STATE =
            AtomicIntegerFieldUpdater.newUpdater(BlockingCoroutine.class, "state");
    private volatile int state;
    private final Thread targetThread = Thread.currentThread();
    public DisposableHandle cancelHandle;

    /** The job was cancelled: the working thread is interrupted once. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            // If the work has already finished, or an interrupt is under way or done, cancellation
            // has nothing left to do.
            if (current != 0) {
                if (current == 1 || current == 2 || current == 3) {
                    return Unit.INSTANCE;
                }
                invalidState(current);
            }
            // Moving from 0 to 2 before interrupting lets clearInterrupt see that an interrupt is
            // in progress and spin, rather than finish while the interrupt lands.
            if (STATE.compareAndSet(this, 0, 2)) {
                targetThread.interrupt();
                // State 3 is stored only after interrupt returns, so when clearInterrupt sees 3,
                // its Thread.interrupted clears an interrupt that has already been delivered.
                state = 3;
                return Unit.INSTANCE;
            }
        }
    }

    /** The call is over: the handle goes and an interrupt that came meanwhile is cleared. */
    public void clearInterrupt() {
        while (true) {
            int current = state;
            if (current == 0) {
                // Winning 0 to 1 means no interrupt can come any more, so the cancel handle is
                // disposed and the thread's flag is left as it is.
                if (STATE.compareAndSet(this, 0, 1)) {
                    if (cancelHandle != null) {
                        cancelHandle.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                // Clears the flag so the cancellation's interrupt does not reach the thread's
                // later code.
                Thread.interrupted();
                return;
            } else if (current != 2) {
                invalidState(current);
            }
        }
    }

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
