package unnamed;

/** A function of two arguments (see ComposableFunction), such as an effect's suspend block (scope, continuation). */
public interface BiCallback extends ComposableFunction {}
