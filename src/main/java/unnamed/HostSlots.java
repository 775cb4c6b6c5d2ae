package unnamed;

/** The slots CommonHelpers.hostContent hands to its content. */
public interface HostSlots {}
