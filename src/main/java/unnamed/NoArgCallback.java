package unnamed;

/** A function of no arguments (see ActionCallbacks), such as a dismiss callback or a colour provider. */
public interface NoArgCallback extends ActionCallbacks {}
