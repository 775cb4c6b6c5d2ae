/*
 * An immutable set of autofill hints. Duplicates collapse and first order is kept, so ("a", "b",
 * "a") gives [a, b].
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Compose's ContentType on Android: the autofill hints a node's content answers to. */
public final class ContentKind {
    public final Set<String> hints;

    public ContentKind(String... hints) {
        this.hints = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(hints)));
    }
}
