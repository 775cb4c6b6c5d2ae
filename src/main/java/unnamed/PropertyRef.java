package unnamed;

/** A Kotlin property reference, as a delegated property's metadata. */
public interface PropertyRef {}
