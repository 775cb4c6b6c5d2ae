package unnamed;

/** A listener of a future, in its stack of listeners. */
public final class ListenerNode {
}
