package unnamed;

/** A renamed Compose State: a value that composition reads. */
public interface ObservedState {
    Object getValue();
}
