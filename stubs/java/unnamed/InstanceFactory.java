package unnamed;

/** Stand-in for Firebase's component factory: makes a component's instance from the container. */
public interface InstanceFactory {
    Object apply(DependencyContainer container);
}
