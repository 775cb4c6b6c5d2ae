/*
 * Weak reference that compares by referent identity and keeps a hash fixed at construction. The
 * hash therefore stays the same after the referent is collected and get returns null.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class IdentityWeakReference extends WeakReference {
	public IdentityWeakReference(Object referent, CleanupQueue queue) {
		super(referent, queue);
		// The identity hash is taken while the referent is still reachable, so the value survives
		// clearing.
		this.identityHash = System.identityHashCode(referent);
	}

	@Override
	public final boolean equals(Object obj) {
		if(obj instanceof IdentityWeakReference) {
			// Referents are compared with ==, so two references whose referents have both been
			// cleared compare equal.
			return ((IdentityWeakReference) obj).get() == this.get();
		} else {
			// For other types the comparison is handed to the other object's equals.
			return obj.equals(this);
		}
	}

	@Override
	public final int hashCode() {
		return this.identityHash;
	}

	@Override
	public final String toString() {
		return String.valueOf(this.get());
	}

	public final int identityHash;
}
