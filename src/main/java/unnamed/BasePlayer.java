/*
 * Player base class whose single delegate field holds a different backing object depending on the
 * constructor used, such as a TimelineWindow, an IntKeyedCache, a PendingFuture, a
 * ConcurrentHashMap, ad request data, a listener HashMap, a preference store or any object given
 * to the generic constructor. Each group of methods casts delegate to the type it needs, so a
 * method works only on an instance built the matching way and otherwise fails with
 * ClassCastException. The navigation methods read the timeline, current index, repeat setting and
 * shuffle flag, choose a target window, and pass most seeks to the abstract seekToInternal. The
 * listener methods share the HashMap and take the instance lock.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.common.MediaItem;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import org.koin.core.logger.Level;

public abstract class BasePlayer implements PlayerControl, AnnotationOwner, TypeOwner, ServiceScope {

    /**
     * Backing object chosen by the constructor; its runtime type decides which methods can be
     * used, since each method casts it without checking.
     */
    public Object delegate;

    // The choice selects which backing object this instance wraps.
    public BasePlayer(int constructorChoice) {
        switch (constructorChoice) {
            case 4:
                delegate = new TimelineWindow();
                break;
            case 6: {
                IntKeyedCache sharedCache = CacheDefaults.sharedCache;
                delegate = new IntKeyedCache();
                break;
            }
            case 10: {
                // The future is given a reference to this instance; getPendingFuture later
                // converts it into a ListenableFuture.
                delegate = new PendingFuture(0, this);
                break;
            }
            case 13: {
                delegate = new EntryStore();
                break;
            }
            case 15: {
                delegate = new ConcurrentHashMap();
                break;
            }
            default: {
                // Any other choice builds ad request data and adds a fixed test device id to it;
                // addNetworkExtras can remove that same id again.
                AdRequestData request = new AdRequestData();
                this.delegate = request;
                ((HashSet) request.testDeviceIds).add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            }
        }
    }

    /**
     * Receives only the messages that passed the level check in logIfLevelAtLeast.
     */
    public abstract void logInternal(Level level, String message);

    public abstract androidx.media3.extractor.TrackOutput createTrack(int id, int type, int flags, long timeUs);

    public BasePlayer(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Keeps the view behind a WeakReference, so this object alone does not keep the view
     * reachable.
     */
    public BasePlayer(View view) {
        delegate = new WeakReference<>(view);
    }

    /**
     * Builds the listener map from each registration in the set, holding the instance lock like
     * the other listener methods; a listener listed twice keeps the executor of its last
     * registration.
     */
    public BasePlayer(Set set) {
        delegate = new HashMap();
        synchronized (this) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                addListener((ListenerRegistration) it.next());
            }
        }
    }

    /**
     * The runtime is checked for null before it is stored; release later reads its scheduler.
     */
    public BasePlayer(ServiceRuntime player) {
        Checks.requireNonNull(player);
        delegate = player;
    }

    public BasePlayer(Context context, String name) {
        delegate = new PreferenceStore(context, name);
    }

    public BasePlayer(AnnotationList annotations) {
        // A null list goes to throwAnnotationsNull with kind 0, which always throws
        // IllegalArgumentException, so the statement after it never runs.
        if (annotations == null) {
            throwAnnotationsNull(0);
            throw null;
        }
        delegate = annotations;
    }

    public BasePlayer(TypeRef type) {
        // A null type goes to throwTypeNull with kind 0, which always throws
        // IllegalArgumentException naming receiverType.
        if (type == null) {
            throwTypeNull(0);
            throw null;
        }
        delegate = type;
    }

    public BasePlayer(ViewStateCondition condition) {
        // getClass() throws NullPointerException on a null condition before anything is stored.
        condition.getClass();
        delegate = condition;
    }

    /**
     * Builds and throws the null-contract error and never returns. Kind 1 reports a null return
     * from getAnnotations as IllegalStateException with two format arguments; any other kind
     * reports a null constructor argument as IllegalArgumentException with three.
     */
    public static void throwAnnotationsNull(int kind) {
        String message = (kind == 1) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] args = new Object[(kind == 1) ? 2 : 3];
        if (kind == 1) {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            args[0] = "annotations";
        }
        if (kind == 1) {
            args[1] = "getAnnotations";
        } else {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (kind != 1) {
            args[2] = "<init>";
        }
        String formatted = String.format(message, args);
        throw (kind == 1) ? new IllegalStateException(formatted) : new IllegalArgumentException(formatted);
    }

    /**
     * Same scheme with three cases: kind 1 names getType and kind 2 names getOriginal, both thrown
     * as IllegalStateException for a null return; every other kind reports a null receiverType
     * argument as IllegalArgumentException.
     */
    public static void throwTypeNull(int kind) {
        String message = (kind == 1 || kind == 2) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] args = new Object[(kind == 1 || kind == 2) ? 2 : 3];
        if (kind == 1 || kind == 2) {
            args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        } else {
            args[0] = "receiverType";
        }
        if (kind != 1) {
            if (kind != 2) {
                args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            } else {
                args[1] = "getOriginal";
            }
        } else {
            args[1] = "getType";
        }
        if (kind == 1 || kind == 2) {
            // no third argument
        } else {
            args[2] = "<init>";
        }
        String formatted = String.format(message, args);
        throw (kind == 1 || kind == 2) ? new IllegalStateException(formatted) : new IllegalArgumentException(formatted);
    }

    /**
     * Moves to the next window when one exists and the window kind or position allows it;
     * otherwise it restarts the current window or falls back to seekToPreviousWindow.
     */
    @Override
    public void seekToNext() {
        MediaTimeline timeline = getTimeline();
        if (timeline.isEmpty() || isPlayingAd()) {
            // With no windows, or while an ad plays, there is no next target; seekToPreviousWindow
            // ignores its argument and seeks to index -1 at the position constant
            // -9223372036854775807L.
            seekToPreviousWindow(7);
            return;
        }
        boolean hasNext = hasNext();
        // For a seekable window that is not live, only the existence of a next window matters; the
        // playback position is not consulted.
        if (isCurrentWindowSeekable() && !isCurrentWindowLive()) {
            if (hasNext) {
                MediaTimeline timeline2 = getTimeline();
                int nextIndex;
                if (timeline2.isEmpty()) {
                    nextIndex = -1;
                } else {
                    int currentIndex = getCurrentItemIndex();
                    int repeatMode = getRepeatSetting();
                    // A repeat setting of 1 is passed to the timeline as 0; every other setting
                    // passes through unchanged.
                    if (repeatMode == 1) repeatMode = 0;
                    nextIndex = timeline2.getNextIndex(currentIndex, repeatMode, getShuffleEnabled());
                }
                if (nextIndex == -1) {
                    seekToPreviousWindow(7);
                } else if (nextIndex == getCurrentItemIndex()) {
                    // When the timeline returns the current index as the next one, that index is
                    // sought again with isForcedSeek true.
                    seekToInternal(getCurrentItemIndex(), -9223372036854775807L, true);
                } else {
                    seekToInternal(nextIndex, -9223372036854775807L, false);
                }
            } else {
                seekToPreviousWindow(7);
            }
        } else if (hasNext && getPlaybackPositionMs() <= getMaxSeekBackMs()) {
            // For a live or non-seekable window, advancing needs a next window and a position no
            // later than getMaxSeekBackMs; e.g. position 2000 with limit 3000 advances, while
            // position 5000 restarts the current window at 0.
            MediaTimeline timeline3 = getTimeline();
            int nextIndex;
            if (timeline3.isEmpty()) {
                nextIndex = -1;
            } else {
                int currentIndex = getCurrentItemIndex();
                int repeatMode = getRepeatSetting();
                if (repeatMode == 1) repeatMode = 0;
                nextIndex = timeline3.getNextIndex(currentIndex, repeatMode, getShuffleEnabled());
            }
            if (nextIndex == -1) {
                seekToPreviousWindow(7);
            } else if (nextIndex == getCurrentItemIndex()) {
                seekToInternal(getCurrentItemIndex(), -9223372036854775807L, true);
            } else {
                seekToInternal(nextIndex, -9223372036854775807L, false);
            }
        } else {
            seekToInternal(getCurrentItemIndex(), 0L, false);
        }
    }

    public abstract int getPlaybackState();

    /**
     * Returns -9223372036854775807L for an empty timeline; otherwise it fills delegate's
     * TimelineWindow for the current index and converts that window's microsecond duration to
     * milliseconds, e.g. 5,000,000 becomes 5000.
     */
    @Override
    public long getCurrentWindowDuration() {
        MediaTimeline timeline = getTimeline();
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        return androidx.media3.common.util.Util.usToMs(timeline.getWindow(getCurrentItemIndex(), (TimelineWindow) delegate, 0L).durationUs);
    }

    @Override
    public int getCurrentWindowIndex() {
        return getCurrentItemIndex();
    }

    /**
     * A comma only triggers a warning; the value is still stored unchanged in the custom targeting
     * bundle.
     */
    public void setCustomTargeting(String key, String value) {
        if (!TextUtils.isEmpty(value) && value.contains(",")) {
            AdsLog.warn("Value " + value + " contains invalid character ',' (comma). The server will parse it as a list of comma-separated values.");
        }
        ((Bundle) ((AdRequestData) delegate).customTargeting).putString(key, value);
    }

    @Override
    public void setMediaItem(MediaItem item) {
        setMediaEntries(java.util.Collections.singletonList(item));
    }

    /**
     * Stores the bundle under the adapter class name, replacing any earlier one; if the bundle
     * sets _emulatorLiveAds, the test device id added by the int constructor is removed. The
     * return value comes from withPlayer.
     */
    public BasePlayer addNetworkExtras(Bundle bundle) {
        AdRequestData adManager = (AdRequestData) delegate;
        ((Bundle) adManager.networkExtras).putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((HashSet) adManager.testDeviceIds).remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        return withPlayer();
    }

    public abstract BasePlayer withPlayer();

    /**
     * Returns the store's boolean flow for the key, passing value as the second argument; no
     * update call is made here, unlike setBooleanPreferenceAsync.
     */
    public Flow putBooleanPreference(String key, boolean value) {
        PreferenceStore manager = (PreferenceStore) delegate;
        return manager.booleanFlow(new PreferenceKey(key), value);
    }

    /**
     * Integer counterpart of putBooleanPreference; its parameters come value first, then key.
     */
    public Flow putIntPreference(int value, String key) {
        PreferenceStore manager = (PreferenceStore) delegate;
        return manager.intFlow(new PreferenceKey(key), value);
    }

    public abstract void onStateChanged();

    public abstract long getCurrentPositionUs();

    /**
     * Returns the cached list for index when there is one; otherwise it maps each item from the
     * source through atTime(timeUs), caches the new list and returns it. The cache key is the
     * index alone, so a later call with another timeUs for the same index gets the list built for
     * the first one.
     */
    public List getChildrenWithCache(ItemSource media, int index, long timeUs) {
        IntKeyedCache cache = (IntKeyedCache) delegate;
        List cached = (List) cache.get(index);
        if (cached != null) {
            return cached;
        }
        List children = media.getItems(index);
        int size = children.size();
        ArrayList result = new ArrayList(size);
        for (int j = 0; j < size; j++) {
            TimedItem track = (TimedItem) children.get(j);
            result.add(track.atTime(timeUs));
        }
        cache.put(index, result);
        return result;
    }

    /**
     * An empty timeline counts as -1, meaning no previous window; otherwise the timeline is asked
     * with the adjusted repeat setting and the shuffle flag.
     */
    public boolean hasPrevious() {
        MediaTimeline timeline = getTimeline();
        int prevIndex;
        if (timeline.isEmpty()) {
            prevIndex = -1;
        } else {
            int currentIndex = getCurrentItemIndex();
            int repeatMode = getRepeatSetting();
            if (repeatMode == 1) repeatMode = 0;
            prevIndex = timeline.getPreviousIndex(currentIndex, repeatMode, getShuffleEnabled());
        }
        return prevIndex != -1;
    }

    /**
     * Mirror of hasPrevious using getNextIndex; seekToNext repeats the same lookup to get the
     * actual target index.
     */
    public boolean hasNext() {
        MediaTimeline timeline = getTimeline();
        int nextIndex;
        if (timeline.isEmpty()) {
            nextIndex = -1;
        } else {
            int currentIndex = getCurrentItemIndex();
            int repeatMode = getRepeatSetting();
            if (repeatMode == 1) repeatMode = 0;
            nextIndex = timeline.getNextIndex(currentIndex, repeatMode, getShuffleEnabled());
        }
        return nextIndex != -1;
    }

    @Override
    public void seekToCurrent() {
        seekToInternal(getCurrentItemIndex(), -9223372036854775807L, false);
    }

    @Override
    public long getContentPosition() {
        return getPlaybackPositionMs();
    }

    /**
     * The argument is not used; every call seeks to index -1 at -9223372036854775807L without the
     * forced flag.
     */
    public void seekToPreviousWindow(int i) {
        seekToInternal(-1, -9223372036854775807L, false);
    }

    public abstract int getBufferedPercentage();

    public abstract int getMaxSeekToPreviousPosition();

    public abstract long getTotalBufferedDuration();

    public abstract int getCurrentPeriodIndex();

    /**
     * This and the two window checks below share one pattern: false for an empty timeline,
     * otherwise one flag read from the current window after it is filled into delegate's
     * TimelineWindow.
     */
    public boolean isCurrentWindowDynamic() {
        MediaTimeline timeline = getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentItemIndex(), (TimelineWindow) delegate, 0L).isDynamic;
    }

    public boolean isCurrentWindowSeekable() {
        MediaTimeline timeline = getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentItemIndex(), (TimelineWindow) delegate, 0L).isSeekable();
    }

    @Override
    public Monitor getMonitor() {
        throw null;
    }

    public boolean isCurrentWindowLive() {
        MediaTimeline timeline = getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentItemIndex(), (TimelineWindow) delegate, 0L).isLive;
    }

    /**
     * Compares the view's current visibility state, or null once the target's view is null, with
     * the expected state. It returns false only when the two differ and one of them is VISIBLE, so
     * two different non-VISIBLE states count as a match, and a null source against an expected
     * VISIBLE gives false.
     */
    public boolean isViewVisible() {
        ViewStateCondition condition = (ViewStateCondition) delegate;
        View view = condition.target.view;
        VisibilityState source;
        if (view != null) {
            VisibilityState.Companion.getClass();
            source = ViewStates.fromView(view);
        } else {
            source = null;
        }
        VisibilityState expected = condition.expectedState;
        if (source != expected) {
            VisibilityState visible = VisibilityState.VISIBLE;
            if (source == visible || expected == visible) {
                return false;
            }
        }
        return true;
    }

    /**
     * delegate holds the threshold level; a message is logged when the threshold is declared at or
     * before the given level in the enum's order, so an equal level logs and a level declared
     * before the threshold does not.
     */
    public void logIfLevelAtLeast(Level level, String message) {
        // Rejects a null level with NullPointerException before comparing.
        level.getClass();
        Level currentLevel = (Level) delegate;
        if (currentLevel.compareTo(level) <= 0) {
            logInternal(level, message);
        }
    }

    /**
     * Passes the suspension marker through when the store suspends; any other result is replaced
     * by Unit, so callers never see the store's own return value.
     */
    public Object setBooleanPreferenceAsync(String key, boolean value, Continuation continuation) {
        PreferenceStore manager = (PreferenceStore) delegate;
        Object update = manager.update(new PreferenceKey(key), value, continuation);
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (update != cs) {
            update = unit;
        }
        return update == cs ? update : unit;
    }

    /**
     * Same suspend-or-Unit handling as setBooleanPreferenceAsync, with the int boxed before the
     * update.
     */
    public Object setIntPreferenceAsync(String key, int value, Continuation continuation) {
        PreferenceStore manager = (PreferenceStore) delegate;
        Object update = manager.update(new PreferenceKey(key), new Integer(value), continuation);
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (update != cs) {
            update = unit;
        }
        return update == cs ? update : unit;
    }

    @Override
    public void seekTo(int index, long positionMs) {
        seekToInternal(index, positionMs, false);
    }

    public abstract void prepare();

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    /**
     * Stores the set under the fixed favorite_channels key, with the same suspend-or-Unit result.
     */
    public Object setFavoriteChannels(Set channels, Continuation continuation) {
        PreferenceStore manager = (PreferenceStore) delegate;
        Object update = manager.update(new PreferenceKey("favorite_channels"), channels, continuation);
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (update != cs) {
            update = unit;
        }
        return update == cs ? update : unit;
    }

    public abstract androidx.media3.common.MediaMetadata getMediaMetadata();

    @Override
    public void setMediaItemAt(MediaItem item, long timeMillis) {
        setMediaEntriesAt(java.util.Collections.singletonList(item), 0, timeMillis);
    }

    /**
     * Rejects null, empty, and longer-than-512 URLs before storing; e.g. a 600-character URL fails
     * with a message quoting 512 and 600 and leaves the stored URL as it was.
     */
    public void setContentUrl(String url) {
        Checks.checkNotNull(url, "Content URL must be non-null.");
        Checks.checkNotEmpty(url, "Content URL must be non-empty.");
        int length = url.length();
        if ((length <= 512 ? 1 : 0) == 0) {
            Object[] args = {512, url.length()};
            throw new IllegalArgumentException(String.format("Content URL must not exceed %d in length.  Provided length was %d.", args));
        }
        ((AdRequestData) delegate).contentUrl = url;
    }

    /**
     * Reads the scheduler from the wrapped runtime, has the runtime confirm that it is
     * initialized, then calls checkState on the scheduler.
     */
    public void release() {
        WorkerScheduler scheduler = ((ServiceRuntime) delegate).scheduler;
        ServiceRuntime.checkInitialized(scheduler);
        scheduler.checkState();
    }

    @Override
    public WorkerScheduler getPlaybackParameters() {
        throw null;
    }

    public abstract void seekToInternal(int windowIndex, long positionMs, boolean isForcedSeek);

    public abstract void handleSeek(int index, long positionMs);

    public abstract void stop();

    /**
     * Replaces rather than appends: the stored list is cleared first, then each non-empty entry is
     * copied in order, and null or empty entries are skipped with a warning. An empty argument
     * leaves the stored list empty.
     */
    public void setNeighboringContentUrls(ArrayList neighboringContentUrls) {
        ArrayList urls = (ArrayList) ((AdRequestData) delegate).neighboringContentUrls;
        urls.clear();
        Iterator it = neighboringContentUrls.iterator();
        while (it.hasNext()) {
            String url = (String) it.next();
            if (TextUtils.isEmpty(url)) {
                AdsLog.warn("neighboring content URL should not be null or empty");
            } else {
                urls.add(url);
            }
        }
    }

    @Override
    public Context getContext() {
        throw null;
    }

    public ListenableFuture getPendingFuture() {
        PendingFuture future = (PendingFuture) delegate;
        return FutureConverter.shared.toListenableFuture(future);
    }

    @Override
    public AnnotationList getAnnotations() {
        AnnotationList annotations = (AnnotationList) delegate;
        // A null delegate is reported as a null return through throwAnnotationsNull(1), which
        // always throws IllegalStateException.
        if (annotations == null) {
            throwAnnotationsNull(1);
            throw null;
        }
        return annotations;
    }

    @Override
    public long getDuration() {
        return getCurrentWindowDuration();
    }

    @Override
    public TypeRef getType() {
        TypeRef type = (TypeRef) delegate;
        // A null delegate is reported through throwTypeNull(1) as an IllegalStateException naming
        // getType.
        if (type == null) {
            throwTypeNull(1);
            throw null;
        }
        return type;
    }

    public abstract boolean isLoading();

    public abstract int getRepeatMode();

    public abstract boolean isCurrentMediaItemSeekable();

    public abstract int getShuffleModeEnabled();

    public abstract androidx.media3.common.Timeline getCurrentTimeline();

    public abstract long getEndPositionUs();

    public abstract Object createDefaultValue();

    /**
     * Returns the value cached for the key and creates it on first use. When two threads race,
     * both may call createDefaultValue but putIfAbsent keeps only one value; only the winner
     * resets slots in vectorTypeValue, and the loser returns the winner's value and drops its own.
     */
    public Object getOrCreateEntry(EntryKey vectorTypeCode, SlotList vectorTypeValue) {
        ConcurrentHashMap cache = (ConcurrentHashMap) delegate;
        Object existing = cache.get(vectorTypeCode);
        if (existing != null) {
            return existing;
        }
        Object newValue = createDefaultValue();
        Object putIfAbsent = cache.putIfAbsent(vectorTypeCode, newValue);
        if (putIfAbsent == null) {
            int count = vectorTypeValue.count();
            for (int i = 0; i < count; i++) {
                // Each slot whose value equals SlotValues.DEFAULT is reset; e.g. with values A,
                // DEFAULT, B only index 1 is reset.
                if (SlotValues.DEFAULT.equals(vectorTypeValue.valueAt(i))) {
                    vectorTypeValue.resetAt(i);
                }
            }
            return newValue;
        }
        return putIfAbsent;
    }

    @Override
    public void seekToLastWindow() {
        // Asks seekByItems for Integer.MAX_VALUE items forward.
        seekByItems(Integer.MAX_VALUE);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        MediaTimeline timeline = getTimeline();
        // Null for an empty timeline; otherwise the media entry of the current window.
        if (timeline.isEmpty()) {
            return null;
        }
        return timeline.getWindow(getCurrentItemIndex(), (TimelineWindow) delegate, 0L).mediaEntry;
    }

    @Override
    public boolean isPlaying() {
        // Playing needs player state 3, playWhenReady set and suppression reason 0; if any one
        // fails, the result is false.
        return getPlayerState() == 3 && getPlayWhenReady() && getSuppressionReason() == 0;
    }

    @Override
    public long getCurrentPosition() {
        return getPlaybackPositionMs();
    }

    /**
     * Registers the listener with its executor; it is synchronized like addListenerInternal and
     * notifyListeners, which share the map.
     */
    public synchronized void addListener(ListenerRegistration workSpecId) {
        addListenerInternal(workSpecId.listener, workSpecId.executor);
    }

    /**
     * Moves to the previous window when one exists; otherwise it seeks a seekable dynamic window
     * to -9223372036854775807L in place, and in every other case falls back to
     * seekToPreviousWindow.
     */
    @Override
    public void seekToPreviousWindowIfAllowed() {
        MediaTimeline timeline = getTimeline();
        if (timeline.isEmpty() || isPlayingAd()) {
            seekToPreviousWindow(9);
            return;
        }
        if (hasPrevious()) {
            MediaTimeline timeline2 = getTimeline();
            int prevIndex;
            if (timeline2.isEmpty()) {
                prevIndex = -1;
            } else {
                int currentIndex = getCurrentItemIndex();
                int repeatMode = getRepeatSetting();
                if (repeatMode == 1) repeatMode = 0;
                prevIndex = timeline2.getPreviousIndex(currentIndex, repeatMode, getShuffleEnabled());
            }
            if (prevIndex == -1) {
                seekToPreviousWindow(9);
            } else if (prevIndex == getCurrentItemIndex()) {
                // A previous index equal to the current one is sought again with isForcedSeek
                // true.
                seekToInternal(getCurrentItemIndex(), -9223372036854775807L, true);
            } else {
                seekToInternal(prevIndex, -9223372036854775807L, false);
            }
        } else if (isCurrentWindowSeekable() && isCurrentWindowDynamic()) {
            seekToInternal(getCurrentItemIndex(), -9223372036854775807L, false);
        } else {
            seekToPreviousWindow(9);
        }
    }

    /**
     * A listener that is already present keeps only the newest executor, since HashMap.put
     * replaces the value.
     */
    public synchronized void addListenerInternal(Object obj, Executor executor) {
        ((HashMap) delegate).put(obj, executor);
    }

    @Override
    public void seekToPosition(long positionMs) {
        seekToInternal(getCurrentItemIndex(), positionMs, false);
    }

    /**
     * Target is position plus increment, clamped to the duration when it is not
     * -9223372036854775807L and then raised to at least 0; e.g. position 9000, increment 5000 and
     * duration 10000 give 10000.
     */
    @Override
    public void fastForward() {
        long ffward = getSeekForwardIncrementMs();
        long position = getPlaybackPositionMs();
        long seekPos = position + ffward;
        long duration = getDuration();
        if (duration != -9223372036854775807L) {
            seekPos = Math.min(seekPos, duration);
        }
        long finalPos = Math.max(seekPos, 0L);
        seekToInternal(getCurrentItemIndex(), finalPos, false);
    }

    @Override
    public TimeSource getTimeSource() {
        throw null;
    }

    /**
     * Same clamping as fastForward after subtracting the increment; e.g. position 3000 minus 5000
     * gives -2000, which is raised to 0.
     */
    @Override
    public void rewind() {
        long rewind = getSeekBackIncrementMs();
        long position = getPlaybackPositionMs();
        long seekPos = position - rewind;
        long duration = getDuration();
        if (duration != -9223372036854775807L) {
            seekPos = Math.min(seekPos, duration);
        }
        long finalPos = Math.max(seekPos, 0L);
        seekToInternal(getCurrentItemIndex(), finalPos, false);
    }

    public synchronized void notifyListeners(ListenerEvent workSpecId) {
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) delegate).entrySet()) {
            // Each listener's dispatch is queued on its own executor, so it may run after the lock
            // is released; the lambda captures this entry's key.
            Object key = entry.getKey();
            ((Executor) entry.getValue()).execute(() -> workSpecId.dispatch(key));
        }
    }

    @Override
    public VideoSize getVideoSize() {
        throw null;
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public boolean isCommandAvailable(int command) {
        // True only when the available command set contains the command.
        return getAvailableCommands().contains(command);
    }

    @Override
    public void seekToNextWindow() {
        seekByItems(1);
    }
}
