/*
 * Builds Compose Key values once, when the class loads, from Android key codes. They cover
 * navigation, editing and clipboard keys, their numeric-keypad twins, and the letter keys of text
 * shortcuts. Each constant goes through the private key helper, and matches compares two values as
 * plain longs.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key_androidKt;

/** Keyboard keys as Compose's Key values (the Android key code in the high 32 bits). */
public final class Keys {
    private Keys() {}

    public static final long directionLeft = key(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long directionRight = key(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long directionUp = key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long directionDown = key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long directionCenter = key(KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long pageUp = key(KeyEvent.KEYCODE_PAGE_UP);
    public static final long pageDown = key(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long moveHome = key(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long moveEnd = key(KeyEvent.KEYCODE_MOVE_END);
    public static final long insert = key(KeyEvent.KEYCODE_INSERT);
    public static final long enter = key(KeyEvent.KEYCODE_ENTER);
    /**
     * Android names backspace KEYCODE_DEL; KEYCODE_FORWARD_DEL deletes the character after the
     * cursor.
     */
    public static final long backspace = key(KeyEvent.KEYCODE_DEL);
    public static final long forwardDelete = key(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long tab = key(KeyEvent.KEYCODE_TAB);
    public static final long paste = key(KeyEvent.KEYCODE_PASTE);
    public static final long cut = key(KeyEvent.KEYCODE_CUT);
    public static final long copy = key(KeyEvent.KEYCODE_COPY);
    /**
     * The keypad digits sit where the arrow and paging keys would: 4 left, 6 right, 8 up, 2 down,
     * 7 home, 1 end, 9 page up, 3 page down, 0 insert.
     */
    public static final long numPadLeft = key(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long numPadRight = key(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long numPadUp = key(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long numPadDown = key(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long numPadHome = key(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long numPadEnd = key(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long numPadPageUp = key(KeyEvent.KEYCODE_NUMPAD_9);
    public static final long numPadPageDown = key(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long numPadInsert = key(KeyEvent.KEYCODE_NUMPAD_0);
    public static final long numPadEnter = key(KeyEvent.KEYCODE_NUMPAD_ENTER);
    // The letters of the shortcuts (with the shortcut modifier).
    public static final long copyShortcut = key(KeyEvent.KEYCODE_C);
    public static final long pasteShortcut = key(KeyEvent.KEYCODE_V);
    public static final long cutShortcut = key(KeyEvent.KEYCODE_X);
    public static final long selectAllShortcut = key(KeyEvent.KEYCODE_A);
    public static final long redoShortcut = key(KeyEvent.KEYCODE_Y);
    public static final long undoShortcut = key(KeyEvent.KEYCODE_Z);
    public static final long deleteCharShortcut = key(KeyEvent.KEYCODE_H);
    public static final long deselectShortcut = key(KeyEvent.KEYCODE_BACKSLASH);

    /**
     * Key values hold no modifier state, so copyShortcut equals the plain C key; matches alone
     * cannot tell them apart.
     */
    public static boolean matches(long key, long other) {
        return key == other;
    }

    /**
     * Compose's Key is an inline value class, so from Java its factory returns the underlying
     * long.
     */
    private static long key(int keyCode) {
        return Key_androidKt.Key(keyCode);
    }
}
