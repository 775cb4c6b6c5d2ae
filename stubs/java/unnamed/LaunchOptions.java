package unnamed;

/** Stand-in for the Cast framework's receiver launch options. */
public final class LaunchOptions {
    public boolean enabled;
}
