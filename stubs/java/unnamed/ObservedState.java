package unnamed;

/** A Compose State (renderer stand-in): a value that composition reads. */
public interface ObservedState {
    Object getValue();
}
