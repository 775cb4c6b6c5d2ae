/*
 * Holds two stateless static helpers: one packs two ints into a long, and the other forwards a
 * coroutine launch to CoroutineLauncher.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Packing helpers; launching a coroutine. */
public final class QueueNodeBase {
    private QueueNodeBase() {}

    /** First value in the high 32 bits, second in the low 32 bits. */
    public static long packInts(int first, int second) {
        // The mask stops second from sign-extending. For example, packInts(1, -1) gives
        // 0x00000001FFFFFFFF, while an unmasked -1 would fill the high half with ones.
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    /** Kotlin's launch with default arguments (CoroutineLauncher.launch). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        // All five arguments, defaults included, are passed through untouched.
        return CoroutineLauncher.launch(scope, context, start, block, defaults);
    }
}
