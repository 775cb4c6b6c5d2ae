/*
 * Declares two key callbacks, pre and main, each taking a platform KeyEvent.
 */
package unnamed;

import android.view.KeyEvent;

/** A node that handles hardware key events; true means consumed. */
public interface KeyInputHandler {
    boolean onKeyEvent(KeyEvent event);

    boolean onPreKeyEvent(KeyEvent event);
}
