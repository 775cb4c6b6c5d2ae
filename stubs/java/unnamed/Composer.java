package unnamed;

/**
 * Renderer stand-in: the renamed Compose Composer that decompiled composables receive. Every
 * composer name (ComposerImpl, ComposerState, ComposerEngine, ComposeContextImpl, ...) is this
 * one thing; StandInComposer is its only implementation.
 */
public interface Composer {}
