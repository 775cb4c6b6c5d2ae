package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the object wrapper's binder stub (not served): turns a binder into a wrapper. */
public final class WrappedObjectStub {
    static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private WrappedObjectStub() {
    }

    /** The local wrapper behind the binder when it is in this process, else a proxy; null for null. */
    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof WrappedObject ? (WrappedObject) local : new WrappedObjectProxy(binder);
    }
}
