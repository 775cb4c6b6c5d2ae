package unnamed;

/** The constructor of a type (kotlin-reflect's TypeConstructor): the classifier it stands for, null for an error type. */
public interface TypeConstructorRef {
    ClassifierRef getDescriptor();
}
