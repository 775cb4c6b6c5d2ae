package unnamed;

/** A renamed Compose State (see ObservedState). */
public interface ReadableState extends ObservedState {}
