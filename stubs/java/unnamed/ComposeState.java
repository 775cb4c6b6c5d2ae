package unnamed;

/** A renamed Compose State (see ObservedState): what collectAsState gives. */
public interface ComposeState extends ReadableState {}
