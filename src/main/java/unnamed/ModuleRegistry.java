/*
 * Keeps the set of registered module names and a comma-separated string that lists them.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static String registeredModuleNames = "media3.common";

    public static final HashSet<String> registeredModules = new HashSet<>();

    public static synchronized void registerModule(String name) {
        // HashSet.add returns false for a name already present, so a repeated name is not appended
        // again.
        if (registeredModules.add(name)) {
            registeredModuleNames = registeredModuleNames + ", " + name;
        }
    }
}
