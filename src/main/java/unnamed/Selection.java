package unnamed;

/** A type that its callers only pass on or test for. */
public interface Selection {}
