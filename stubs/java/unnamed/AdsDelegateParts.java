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
final class et5 extends BinderStub implements WrappedObject {
    final Object value;

    et5(Object value) {
        super(WrappedObjectStub.DESCRIPTOR);
        this.value = value;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}

/** An ad's web view. */
interface uta {
    /** Sends a named message with its arguments to the page's script. */
    void c(String name, Map arguments);

    jbb e();

    /** True once the view is destroyed. */
    boolean M0();
}

/** An ad view's state. */
final class jbb {
}

/** Where a native display's work runs. */
final class f7b {
    final Executor g;

    f7b(Executor executor) {
        this.g = executor;
    }
}

/**
 * Starts the measurement of a native display on its web view (kind 5). Ad measurement is not
 * rebuilt: it runs nothing.
 */
final class eua implements Runnable {
    final uta view;
    final int kind;

    eua(uta view, int kind) {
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
final class kua implements Runnable {
    final int kind;
    final Object owner;
    final String message;

    kua(int kind, Object owner, String message) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
    }
}

/** A reporter of the SDK's own failures. */
final class ehd {
    static final ehd C = new ehd();
    final ErrorSink h = new ErrorSink();

    static final class ErrorSink {
        void f(String context, Throwable error) {
            Log.w("Ads", context, error);
        }
    }
}

final class ifc {
    private ifc() {
    }

    static void f(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

/** A request whose signals go to its receiver. */
final class odb {
    final SignalReceiver c;

    odb(SignalReceiver receiver) {
        this.c = receiver;
    }

    interface SignalReceiver {
        void A3(tob signals);
    }
}

/** Signals gathered for a request. */
final class tob {
}

/** Work on the offline signal database. */
interface fqb {
    void zza_4(SQLiteDatabase database) throws Exception;
}

/** An ad's owner, holding at most one attached adapter. */
final class iob {
    a9b Q;
    Object x;
}

/** A listener an owner can hold. */
interface kza {
}

/** An attached adapter: given the owner's value when the flag says so, then run. */
abstract class a9b implements kza {
    final Slot u = new Slot();

    abstract void a();

    static final class Slot {
        Object a;
    }
}

/** The object a delegate acts for. */
final class nob {
}

/** An event of a view. */
final class via {
    final uta a;

    via(uta view) {
        this.a = view;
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
final class jqb {
    final Object a;
    final Object d;

    jqb(Object a, Object d) {
        this.a = a;
        this.d = d;
    }
}

/** The JavaScript session service: its sessions by id. */
abstract class htb {
    final HashMap d = new HashMap();

    /** Starts the session of that id. */
    abstract void a(String sessionId);
}

/** A JavaScript session. */
interface ctb {
    /** Finishes the session. */
    void c();
}

/** A message from an ad's script. */
interface ve3 {
    String a();
}

interface c71 {
    void a(us2 event);
}

final class us2 {
}

/** A remote session service. */
interface wka {
    void p(Object sessionData) throws RemoteException;
}

/** Hears an ad session's changes. */
interface e2b {
}

final class q8b {
}

/** An ad component's providers, as the SDK's dependency graph wires them. */
final class vva {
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
