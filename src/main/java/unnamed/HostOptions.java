package unnamed;

/** The options CommonHelpers.hostContent hands to its content. */
public interface HostOptions {}
