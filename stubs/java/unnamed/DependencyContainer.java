package unnamed;

/** Stand-in for Firebase's component container, from which component factories take their dependencies. */
public interface DependencyContainer {
}
