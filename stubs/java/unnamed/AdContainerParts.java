package unnamed;

import java.util.HashSet;
import java.util.Set;

/*
 * Stand-ins for IMA SDK internals (not served) that AdContainerLoader names: the display
 * container, the container's lifecycle and the loader's observer of it.
 */

/** A display container: its ad view, and whether a loader has taken it. */
class BaseDisplayContainer {
    final Object adView;
    boolean used;

    BaseDisplayContainer(Object adView) {
        this.adView = adView;
    }
}

final class AdDisplayContainer extends BaseDisplayContainer {
    AdDisplayContainer(Object adView) {
        super(adView);
    }
}

/** A container's lifecycle: whether it is active, its owner, and its observers. */
final class ContainerLifecycle {
    boolean active;
    final Object owner;
    final Set<LoaderLifecycleObserver> observers = new HashSet<>();

    ContainerLifecycle(Object owner) {
        this.owner = owner;
    }
}

/**
 * Observes the container's lifecycle for a loader. The loader's stand-in services need nothing
 * started when the lifecycle turns active.
 */
final class LoaderLifecycleObserver {
    final AdContainerLoader loader;

    LoaderLifecycleObserver(AdContainerLoader loader) {
        this.loader = loader;
    }

    void onActive() {
    }
}

/** Emits the SDK's events with the container's settings. */
final class AdEventEmitter {
    final Object settings;

    AdEventEmitter(Object settings) {
        this.settings = settings;
    }
}

/** An ad request of the container. */
final class ContainerAdRequest {
}
