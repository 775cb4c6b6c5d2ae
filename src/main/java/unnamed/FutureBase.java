/*
 * Overrides AbstractFuture's protected setException as public and forwards it unchanged, so any
 * holder can fail the future.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** A settable future (Guava's AbstractFuture) whose failure can be set from outside. */
public class FutureBase<V> extends AbstractFuture<V> {
    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
