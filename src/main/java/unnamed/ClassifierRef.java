package unnamed;

/** A classifier declaration (kotlin-reflect's ClassifierDescriptor): a class or a type parameter. */
public interface ClassifierRef {}
