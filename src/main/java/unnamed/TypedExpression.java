package unnamed;

/** An expression whose type is known. */
public interface TypedExpression extends Expression {}
