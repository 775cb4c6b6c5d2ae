package unnamed;

/** A modifier node that gives its layout parent data about the child. */
public interface ParentDataProvider {
    /** The parent data to use, made from or updated in place of the data from nodes further in. */
    Object applyTo(DensityInfo density, Object parentData);
}
