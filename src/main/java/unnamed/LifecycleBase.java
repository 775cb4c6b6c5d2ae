package unnamed;

import androidx.lifecycle.Lifecycle;

/** A lifecycle (androidx's Lifecycle). */
public abstract class LifecycleBase extends Lifecycle {
}
