package unnamed;

/**
 * Renderer stand-in: the Compose Composer that the app's composables receive. Every
 * composer name (ComposerImpl, ComposerState, ComposerEngine, ComposeContextImpl, ...) is this
 * one thing; StandInComposer is its only implementation.
 */
public interface Composer {}
