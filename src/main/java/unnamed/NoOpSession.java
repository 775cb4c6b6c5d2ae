/*
 * Implements KeySession as a session that does nothing. It reports type 1, the nil UUID from
 * media3, no parent, no secure mode and no supported command. It ignores attach and detach and
 * only returns the owner passed to the constructor.
 */
package unnamed;

import java.util.UUID;

public final class NoOpSession implements KeySession {

  @Override
  public final SessionOwner getOwner () {
    return this.owner;
  }

  @Override
  public final SessionParent getParent () {
    return null;
  }

  @Override
  public final int getType () {
    return 1;
  }

  @Override
  public final UUID getUuid () {
    return androidx.media3.common.C.UUID_NIL;
  }

  @Override
  public final boolean isSecure () {
    return false;
  }

  @Override
  public final boolean isSupported ( String command ) {
    return false;
  }

  @Override
  public final void onAttach ( SessionListener listener ) {
  }

  @Override
  public final void onDetach ( SessionListener listener ) {
  }


  public final SessionOwner owner;
	
	public NoOpSession ( SessionOwner owner ) {
		this.owner = owner;
	}
}
