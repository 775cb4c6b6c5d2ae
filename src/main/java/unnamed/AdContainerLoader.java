/*
 * Builds the set of collaborators for one ad container and registers for its lifecycle. The
 * constructor wraps the given ExecutorService once and shares that single executor and one
 * settings object among the event sender, file uploader, cache manager and request factory. The
 * display container is claimed here, so it is tied to this loader. A LoaderLifecycleObserver is
 * added to the container's lifecycle, and its onActive runs at once if the lifecycle is already
 * active.
 */
package unnamed;

import android.content.Context;

import com.google.ads.interactivemedia.v3.internal.zzdx;
import com.google.ads.interactivemedia.v3.internal.zzeg;
import com.google.ads.interactivemedia.v3.internal.zzep;
import com.google.ads.interactivemedia.v3.internal.zzet;
import com.google.ads.interactivemedia.v3.internal.zzfa;
import com.google.ads.interactivemedia.v3.internal.zzfg;
import com.google.ads.interactivemedia.v3.internal.zzfw;
import com.google.ads.interactivemedia.v3.internal.zzfx;
import com.google.ads.interactivemedia.v3.internal.zzga;
import com.google.ads.interactivemedia.v3.internal.zzpl;
import com.google.ads.interactivemedia.v3.internal.zzpn;
import com.google.ads.interactivemedia.v3.internal.zzub;
import com.google.ads.interactivemedia.v3.internal.zzuh;
import com.google.ads.interactivemedia.v3.internal.zzuj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class AdContainerLoader {
    public final Context context;
    public final ImaEnvironment environment;
    public final ImaAdContainer container;
    public final BaseDisplayContainer displayContainer;
    public final zzub executor;
    public final zzfx requestFactory;
    public final zzep eventSender;
    public final zzga cacheManager;
    public final zzfw fileUploader;
    public final zzfg logger;
    public final zzet settings;
    public final AdEventEmitter eventEmitter;
    public final zzuj serviceConfig;
    /**
     * Synchronized so listeners can be added and read from different threads; the starting
     * capacity is 1.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList(1));
    public final HashMap pendingByKey = new HashMap();
    public final HashMap cachedByKey = new HashMap();
    public zzeg sessionSettings;
    public ContainerAdRequest adRequest;
    public zzpl fallbackConfig = zzpl.f();

    public AdContainerLoader(ImaAdContainer container, Context context, ImaEnvironment environment, AdDisplayContainer displayContainer, zzfa sdkFactory, ExecutorService executorService) {
        this.container = container;
        this.context = context;
        this.environment = environment;
        this.displayContainer = displayContainer;
        this.executor = zzuh.a(executorService);
        // The settings must exist before the emitter, sender, uploader and cache manager, since
        // each is given this instance.
        this.settings = new zzet(container, sdkFactory);
        this.eventEmitter = new AdEventEmitter(this.settings);
        this.eventSender = new zzep(context, this.executor, this.settings, environment, container.target);
        // The check sees the flag before it is set below, so it reflects only containers claimed
        // earlier.
        zzpn.b("A given DisplayContainer may only be used once", !displayContainer.used);
        displayContainer.used = true;
        this.logger = new zzfg();
        this.fileUploader = new zzfw(context, this.executor, this.settings);
        this.cacheManager = zzga.a(context, this.executor, this.settings);
        ContainerLifecycle lifecycle = container.lifecycle;
        // Needs the cache manager built above and the lifecycle owner cast to zzdx; another owner
        // type throws ClassCastException.
        this.requestFactory = new zzfx(container, this.cacheManager, displayContainer.adView, (zzdx) lifecycle.owner);
        this.serviceConfig = zzuj.q();
        LoaderLifecycleObserver object = new LoaderLifecycleObserver(this);
        // The observer is registered before the active check, so it is in the list whether or not
        // onActive runs now.
        lifecycle.observers.add(object);
        if (!lifecycle.active) return;
        object.onActive();
    }
}
