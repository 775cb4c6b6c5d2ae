package unnamed;

import java.util.HashSet;
import java.util.Set;

/*
 * Stand-ins for IMA SDK internals (not served) that AdContainerLoader names: the display
 * container, the container's lifecycle and the loader's observer of it.
 */

/** A display container: its ad view, and whether a loader has taken it. */
class fa0 {
    final Object a;
    boolean e;

    fa0(Object adView) {
        this.a = adView;
    }
}

final class cpc extends fa0 {
    cpc(Object adView) {
        super(adView);
    }
}

/** A container's lifecycle: whether it is active, its owner, and its observers. */
final class tw1 {
    boolean a;
    final Object g;
    final Set<ckd> h = new HashSet<>();

    tw1(Object owner) {
        this.g = owner;
    }
}

/**
 * Observes the container's lifecycle for a loader. The loader's stand-in services need nothing
 * started when the lifecycle turns active.
 */
final class ckd {
    final AdContainerLoader loader;

    ckd(AdContainerLoader loader) {
        this.loader = loader;
    }

    void zza() {
    }
}

/** Emits the SDK's events with the container's settings. */
final class i5b {
    final Object settings;

    i5b(Object settings) {
        this.settings = settings;
    }
}

/** An ad request of the container. */
final class xxa {
}
