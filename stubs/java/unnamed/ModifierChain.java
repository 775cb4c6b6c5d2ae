package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Renderer stand-in for a Compose Modifier chain: its elements in order, outermost first. It is
 * every modifier name at once, so helpers return it wherever any of them is expected.
 */
public final class ModifierChain implements Theme, UiModifier, BaseModifier, ModifierRoot, EmptyModifier,
        EmptyTheme, ContentModifier {
    public static final ModifierChain EMPTY = new ModifierChain(Collections.emptyList());

    public final List<Theme> elements;

    private ModifierChain(List<Theme> elements) {
        this.elements = elements;
    }

    @Override
    public ModifierChain then(Theme other) {
        List<Theme> added = other instanceof ModifierChain ? ((ModifierChain) other).elements : List.of(other);
        if (added.isEmpty()) {
            return this;
        }
        if (elements.isEmpty() && other instanceof ModifierChain) {
            return (ModifierChain) other;
        }
        List<Theme> joined = new ArrayList<>(elements);
        joined.addAll(added);
        return new ModifierChain(Collections.unmodifiableList(joined));
    }

    @Override
    public boolean equals(Object other) {
        // Two chains are equal when their flattened element lists match, however they were joined;
        // Compose's CombinedModifier compares its outer and inner parts, so grouping matters
        // there.
        return other instanceof ModifierChain && elements.equals(((ModifierChain) other).elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return elements.isEmpty() ? "Modifier" : "Modifier" + elements;
    }
}
