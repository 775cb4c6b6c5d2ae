/*
 * Holds one final object that callers use as a monitor in synchronized blocks.
 */
package unnamed;

import java.util.HashMap;
import java.util.logging.Logger;

public final class SharedLockHolder {

	static {
		Logger.getLogger(SharedLockHolder.class.getName());
	}
	
	public final Object lock = new Object();

	public SharedLockHolder() {
		new HashMap<>();
	}
	
}
