package unnamed;

/** A Compose composer (renderer stand-in): one of the names StandInComposer implements. */
public interface ComposerApi extends Composer {}
