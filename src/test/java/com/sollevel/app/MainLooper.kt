/*
 * Polls for a value while driving Robolectric's main looper, so tests can wait on work that
 * finishes asynchronously.
 */
package com.sollevel.app

import android.os.Looper
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and lets other threads work) until [value] gives a result. */
fun <T : Any> awaitOnMain(timeoutMs: Long = 10_000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        value()?.let { return it }
        Thread.sleep(10)
    }
    fail("nothing came within $timeoutMs ms")
    // Never reached, because fail throws; it only gives the function a value of type T.
    throw AssertionError()
}
