/*
 * Wraps an Android KeyEvent unchanged; toString nests the platform event's own text inside
 * KeyEvent(nativeKeyEvent=...).
 */
package unnamed;

import android.view.KeyEvent;

/** A platform key event as key handlers receive it (Compose's KeyEvent). */
public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    @Override
    public String toString() {
        return "KeyEvent(nativeKeyEvent=" + nativeKeyEvent + ")";
    }
}
