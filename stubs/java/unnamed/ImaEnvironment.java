package unnamed;

/** Stand-in for an IMA SDK internal (not served): the environment the SDK runs in. */
public final class ImaEnvironment {
}
