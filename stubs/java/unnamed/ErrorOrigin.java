package unnamed;

/** Stand-in for the SDK's error source type (not served): the part an error came from. */
public interface ErrorOrigin {
}
