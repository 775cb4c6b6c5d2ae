package unnamed;

/** A declaration that contains others (kotlin-reflect's DeclarationDescriptor). */
public interface DeclarationRef {}
