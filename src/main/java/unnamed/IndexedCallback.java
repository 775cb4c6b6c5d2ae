/*
 * Runs a no-argument callback chosen by type against its target object. Type 4 builds a fresh
 * Bundle, lets the owner's saved-state controller write into it, and returns it; any other type
 * throws IllegalStateException.
 */
package unnamed;

import android.os.Bundle;

/** Callbacks of the saved-state owner, by type. */
public final class IndexedCallback implements NoArgFunction {
    public final int type;
    public final Object target;

    public IndexedCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 4: {
                // The owner's saved state, as its host saves it.
                SavedStateOwner owner = (SavedStateOwner) target;
                Bundle outState = new Bundle();
                // With no controller the Bundle comes back empty, never null.
                if (owner.savedStateController != null) {
                    owner.savedStateController.save(outState);
                }
                return outState;
            }
            default:
                throw new IllegalStateException("No callback of type " + type);
        }
    }
}
