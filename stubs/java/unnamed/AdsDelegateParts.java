package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/*
 * Stand-ins for the ads SDK internals (not served) that SwitchingDelegate reaches. What the SDK
 * itself does with them (its web views, sessions, remote services) is not rebuilt: those are
 * interfaces or abstract here, for the SDK's own classes.
 */

/** An object wrapped to cross a binder; in process it is read back as itself. */
final class WrappedValue extends BinderStub implements WrappedObject {
    final Object value;

    WrappedValue(Object value) {
        super(WrappedObjectStub.DESCRIPTOR);
        this.value = value;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}

/** An ad's web view. */
interface AdWebView {
    /** Sends a named message with its arguments to the page's script. */
    void sendMessage(String name, Map arguments);

    AdViewState getViewState();

    /** True once the view is destroyed. */
    boolean isDestroyed();
}

/** An ad view's state. */
final class AdViewState {
}

/** Where a native display's work runs. */
final class NativeDisplayExecutor {
    final Executor executor;

    NativeDisplayExecutor(Executor executor) {
        this.executor = executor;
    }
}

/**
 * Starts the measurement of a native display on its web view (kind 5). Ad measurement is not
 * rebuilt: it runs nothing.
 */
final class NativeDisplayMeasurement implements Runnable {
    final AdWebView view;
    final int kind;

    NativeDisplayMeasurement(AdWebView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

/**
 * The initialization's success on the tracker's executor (kind 11): the SDK reads its response to
 * start the mediation adapters, which are not rebuilt, so it runs nothing.
 */
final class InitializationSuccessTask implements Runnable {
    final int kind;
    final Object owner;
    final String message;

    InitializationSuccessTask(int kind, Object owner, String message) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
    }
}

/** A reporter of the SDK's own failures. */
final class AdsErrorReporter {
    static final AdsErrorReporter INSTANCE = new AdsErrorReporter();
    final ErrorSink sink = new ErrorSink();

    static final class ErrorSink {
        void report(String context, Throwable error) {
            Log.w("Ads", context, error);
        }
    }
}

/** A request whose signals go to its receiver. */
final class SignalRequest {
    final SignalReceiver receiver;

    SignalRequest(SignalReceiver receiver) {
        this.receiver = receiver;
    }

    interface SignalReceiver {
        void onSignals(RequestSignals signals);
    }
}

/** Signals gathered for a request. */
final class RequestSignals {
}

/** Work on the offline signal database. */
interface OfflineDatabaseTask {
    void run(SQLiteDatabase database) throws Exception;
}

/** An ad's owner, holding at most one attached adapter. */
final class AdapterOwner {
    AttachedAdapter adapter;
    Object value;
}

/** A listener an owner can hold. */
interface OwnedListener {
}

/** An attached adapter: given the owner's value when the flag says so, then run. */
abstract class AttachedAdapter implements OwnedListener {
    final Slot slot = new Slot();

    abstract void run();

    static final class Slot {
        Object value;
    }
}

/** The object a delegate acts for. */
final class DelegateTarget {
}

/** An event of a view. */
final class AdViewEvent {
    final AdWebView view;

    AdViewEvent(AdWebView view) {
        this.view = view;
    }
}

interface dra {
    void b(gja value);
}

final class gja {
}

interface h3b {
    void b1(koa value);
}

final class koa {
}

interface pqb {
    void p(mqb first, Object second);
}

final class mqb {
}

/** A pair of values handed on together. */
final class ArgumentPair {
    final Object first;
    final Object second;

    ArgumentPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

/** The JavaScript session service: its sessions by id. */
abstract class JavaScriptSessionService {
    final HashMap sessions = new HashMap();

    /** Starts the session of that id. */
    abstract void startSession(String sessionId);
}

/** A JavaScript session. */
interface JavaScriptSession {
    /** Finishes the session. */
    void finish();
}

/** A message from an ad's script. */
interface JavaScriptMessage {
    String getPayload();
}

interface AdEventListener {
    void onEvent(AdEvent event);
}

final class AdEvent {
}

/** A remote session service. */
interface RemoteSessionService {
    void send(Object sessionData) throws RemoteException;
}

/** Hears an ad session's changes. */
interface SessionChangeListener {
}

final class q8b {
}

/** An ad component's providers, as the SDK's dependency graph wires them. */
final class AdComponentProviders {
    MemoizingProvider m;
    MemoizingProvider J0;
    MemoizingProvider c;
    InstanceProvider I;
    rva h;
    MemoizingProvider J;
}

final class rva {
}

final class cdd {
}
