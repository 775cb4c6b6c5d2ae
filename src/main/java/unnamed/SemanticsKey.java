/*
 * Names one semantics property and holds the rule for combining a parent's value with a child's
 * value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A semantics property key (Compose's SemanticsPropertyKey). When a parent merges a child's
 * properties, a list key (text, content description) joins both lists; any other keeps the
 * parent's value when it has one.
 */
public final class SemanticsKey {
    public final String name;
    public final boolean joinsLists;

    public SemanticsKey(String name, boolean joinsLists) {
        this.name = name;
        this.joinsLists = joinsLists;
    }

    /**
     * A missing parent value takes the child's value as it is, and a missing child value keeps the
     * parent's. Example for a list key: parent ["Play"] and child ["Live"] give a new list
     * ["Play", "Live"], and neither input list is changed.
     */
    public Object merge(Object parentValue, Object childValue) {
        if (parentValue == null) {
            return childValue;
        }
        if (joinsLists && childValue != null) {
            // For a list key both values must be Lists; any other type throws ClassCastException.
            List<Object> joined = new ArrayList<>((List<?>) parentValue);
            joined.addAll((List<?>) childValue);
            return joined;
        }
        return parentValue;
    }

    @Override
    public String toString() {
        return "SemanticsKey: " + name;
    }
}
