package unnamed;

/** Where the program's configuration comes from. */
public interface ConfigSource {
}
