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
interface StepFlow {
    Object runSuspending(SuspendStep step, Continuation continuation);
}

/** A flow whose values go to a step. */
interface UpstreamFlow {
    Object collect(SuspendStep collector, Continuation continuation);
}

/** Finds every match of a pattern in a text. */
interface MatchStrategy {
    Iterator matchAll(lxb source, CharSequence text);
}

/** Takes a message from an ad's JavaScript. */
interface JavaScriptMessageHandler {
    void handleJsMessage(JavaScriptMessage message);
}

/** Hands an ad event on. */
interface AdEventForwarder {
    void forwardEvent(AdEvent event);
}

/** Makes a cipher for a transformation. */
interface CipherSource {
    Object getCipherInstance(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}

/** Hears a task's successful result. */
interface SuccessListener {
    void readCastAnalyticsFlags(Object result);
}

/** Hears that an ad session's state changed. */
interface SessionStateObserver {
    void onSessionChanged(boolean enabled, Context context, SessionChangeListener listener);
}

/** Sends an ad session's data to the remote side. */
interface SessionDataSender {
    void sendSessionData(CastAnalyticsSession session);
}

/** Holds one listener at a time. */
interface ListenerHolder {
    void attachListener(OwnedListener listener);

    void detachListener();
}

/** Takes a value. */
interface ValueConsumer {
    void accept(Object value);
}

/** Gives the object it acts for. */
interface TargetProvider {
    DelegateTarget getTarget();
}

/** Gives an ad view's state. */
interface ViewStateProvider {
    AdViewState getViewState();
}
