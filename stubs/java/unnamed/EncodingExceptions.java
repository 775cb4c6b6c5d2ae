package unnamed;

import android.os.Parcel;

/**
 * Stand-in for SDK helpers (not served) that the merged code keeps in one class: the encoders'
 * failure for a value they cannot encode, and reading an object wrapper from a binder reply.
 */
public final class EncodingExceptions {
    private EncodingExceptions() {
    }

    public static RuntimeException unsupported(Object value) {
        return new IllegalArgumentException("No encoder for " + (value == null ? null : value.getClass().getName()));
    }

    /** Reads the wrapper's binder from the reply, then recycles the reply. */
    public static WrappedObject readWrapper(Parcel reply) {
        WrappedObject wrapper = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
