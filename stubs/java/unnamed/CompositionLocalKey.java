package unnamed;

/**
 * A Compose CompositionLocal (renderer stand-in): the key a composer's consume/readLocal
 * reads. LocalKey and CompositionKey are the same thing; StandInLocal implements them all.
 */
public interface CompositionLocalKey {
    /** The value read where no provider gives one. */
    Object getDefaultValue();
}
