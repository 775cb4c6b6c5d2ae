package unnamed;

/** A Compose composer (renderer stand-in); StandInComposer completes it. */
public abstract class UiComposerImpl extends ComposerState {}
