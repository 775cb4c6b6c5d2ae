/*
 * Static helpers: one reads a composition local's value through a ThemeScope, the other gives the
 * class name that identifies an object or an annotation.
 */
package unnamed;

import java.lang.annotation.Annotation;

/** Kotlin-side helpers. */
public final class KtUtils {
    private KtUtils() {}

    /** The local's value where the node is attached. */
    public static Object consume(ThemeScope scope, CompositionLocalKey key) {
        return scope.currentValueOf(key);
    }

    /** The qualified name of the element's type (an annotation's own type for an annotation). */
    public static String nameOf(Object element) {
        // Annotation instances are runtime proxy classes, so getClass would name the proxy; a null
        // element throws here.
        return (element instanceof Annotation ? ((Annotation) element).annotationType() : element.getClass()).getName();
    }
}
