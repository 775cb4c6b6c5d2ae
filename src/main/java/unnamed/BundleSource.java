/*
 * Implemented by types that can turn their state into a Bundle.
 */
package unnamed;

import android.os.Bundle;

/** Writes its state to a Bundle. */
public interface BundleSource {
    Bundle toBundle();
}
