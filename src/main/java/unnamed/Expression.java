package unnamed;

/** An expression: the declaration it refers to (null when unresolved). */
public interface Expression {
    Object getDeclaration();
}
