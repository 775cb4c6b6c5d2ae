package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Play services' object wrapper (not served): an object handed across a binder. */
public interface WrappedObject extends IInterface {
}

/** The remote side of a wrapper that lives in another process. */
final class WrappedObjectProxy extends BaseBinderProxy implements WrappedObject {
    WrappedObjectProxy(IBinder remote) {
        super(remote, WrappedObjectStub.DESCRIPTOR, 0);
    }
}
