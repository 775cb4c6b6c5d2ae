/*
 * Holds two shared composition-local keys whose default factories throw IllegalStateException.
 * Reading either key where no value is provided fails with a message naming the local.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** Platform locals a node reads: the configuration, and the context (neither is present unless provided). */
public final class ThemeKeys {
    private ThemeKeys() {}

    public static final ThemeKey DEPENDENCY_KEY = new StandInLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });

    public static final StaticThemeKey CONTEXT_KEY = new StandInLocal(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });
}
