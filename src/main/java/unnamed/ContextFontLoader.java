/*
 * Keeps the application context and a kind tag. Because it stores getApplicationContext(), an
 * Activity passed in is not held.
 */
package unnamed;

import android.content.Context;

/** Loads fonts from the app's resources (Compose's AndroidFontLoader). */
public final class ContextFontLoader {
    public final Context context;
    public final int kind;

    public ContextFontLoader(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }
}
