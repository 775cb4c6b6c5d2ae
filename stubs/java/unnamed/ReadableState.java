package unnamed;

/** A Compose State (renderer stand-in; see ObservedState). */
public interface ReadableState extends ObservedState {}
