package unnamed;

/** Stand-in for the Cast framework's extra session provider type. */
public abstract class SessionProvider {
}
