package unnamed;

/** A Compose State (renderer stand-in; see ObservedState): what collectAsState gives. */
public interface ComposeState extends ReadableState {}
