package unnamed;

import java.util.AbstractCollection;

/** A collection whose contents never change once built (AbstractCollection refuses add). */
public abstract class ImmutableCollectionBase extends AbstractCollection {
}
