package unnamed;

import android.content.Context;

import java.security.NoSuchAlgorithmException;
import java.util.Iterator;

import javax.crypto.NoSuchPaddingException;

import kotlin.coroutines.Continuation;

/*
 * Stand-ins for the SDK callback interfaces (not served) that SwitchingDelegate implements, one
 * role each, with the methods it overrides.
 */

/** Collects a flow into a step. */
interface ho2 {
    Object runSuspending(SuspendStep step, Continuation continuation);
}

/** A flow whose values go to a step. */
interface a1d {
    Object H(SuspendStep collector, Continuation continuation);
}

/** Finds every match of a pattern in a text. */
interface wu8 {
    Iterator matchAll(lxb source, CharSequence text);
}

/** Takes a message from an ad's JavaScript. */
interface hra {
    void handleJsMessage(JavaScriptMessage message);
}

/** Hands an ad event on. */
interface v75 {
    void forwardEvent(AdEvent event);
}

/** Makes a cipher for a transformation. */
interface x3b {
    Object getCipherInstance(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}

/** Hears a future's outcome: its value or its failure. */
interface jza {
    void dispatchTask(Object value);

    void handleError(Throwable error);
}

/** Hears a task's successful result. */
interface d5b {
    void readCastAnalyticsFlags(Object result);
}

/** Hears that an ad session's state changed. */
interface fv5 {
    void onSessionChanged(boolean enabled, Context context, SessionChangeListener listener);
}

/** Sends an ad session's data to the remote side. */
interface jib {
    void sendSessionData(CastAnalyticsSession session);
}

/** Holds one listener at a time. */
interface g59 {
    void attachListener(OwnedListener listener);

    void detachListener();
}

/** Takes a value. */
interface pv5 {
    void accept(Object value);
}

/** Gives the object it acts for. */
interface t4c {
    DelegateTarget getTarget();
}

/** Gives an ad view's state. */
interface woc {
    AdViewState getViewState();
}
