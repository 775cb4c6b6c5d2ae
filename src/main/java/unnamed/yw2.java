package unnamed;

/** A function of two arguments under its short name (see ComposableFunction), such as an effect's suspend block. */
public interface yw2 extends ComposableFunction {}
