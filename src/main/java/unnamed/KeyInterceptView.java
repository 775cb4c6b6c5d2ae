/*
 * Forwards key events to optional handler functions: onKeyEvent uses keyHandler and onPreKeyEvent
 * uses preKeyHandler. Each wraps the event in KeyEventWrapper and returns the handler's Boolean,
 * or false when no handler is set.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyInterceptView extends UiNode implements KeyInputHandler {

  public OneArgFunction keyHandler;
  public OneArgFunction preKeyHandler;


  @Override
  public final boolean onKeyEvent( KeyEvent keyEvent ) {
    if( this.keyHandler != null ) {
      return (Boolean) this.keyHandler.invoke( new KeyEventWrapper( keyEvent ));
    }
    return false;
  }


  @Override
  public final boolean onPreKeyEvent( KeyEvent keyEvent ) {
    if( this.preKeyHandler != null ) {
      return ((Boolean) this.preKeyHandler.invoke( new KeyEventWrapper( keyEvent ))).booleanValue();
    }
    return false;
  }
}
