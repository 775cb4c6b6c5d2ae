/*
 * Implements one two-argument callback whose behaviour is chosen by an integer kind fixed at
 * construction, with target holding the single captured object that most branches cast and work
 * on. invoke switches on kind. Many branches are composable bodies: they test the changed flags,
 * collect a view model's state and pass a cached onEvent reference to a screen. Others scan
 * open-addressing hash tables under a lock to record changes and resume waiters, check coroutine
 * context elements during a fold, merge change sets atomically, build bottom-sheet anchors,
 * validate saved lists, or search text for the first of several strings. Branches cast target and
 * the arguments directly, so kind must match the types passed in.
 */
package unnamed;

import android.graphics.RectF;

import com.sollevel.app.ui.features.applauncher.AppLauncherFragment;
import com.sollevel.app.ui.features.applauncher.leanback.AppLauncherFragmentLeanback;
import com.sollevel.app.ui.features.home.HomeFragment;
import com.sollevel.app.ui.features.home.leanback.HomeFragmentLeanback;
import com.sollevel.app.ui.features.intro.IntroFragment;
import com.sollevel.app.ui.features.intro.leanback.IntroFragmentLeanback;
import com.sollevel.app.ui.features.search.SearchFragment;
import com.sollevel.mexicotv.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

// Two-argument function whose behaviour is selected by kind; target carries the captured value.
public final class MultiLambda implements ComposableFunction {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own case, and any other value
     * runs the multi-string text search in the default branch.
     */
    public final int kind;
    /**
     * The captured object. Its expected type depends on kind: an AppLauncherFragment for kind 2,
     * for example, or a List of String needles for the default branch. A mismatched type fails
     * with ClassCastException when invoke casts it.
     */
    public final Object target;

    public MultiLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles kind 22; o1 is ignored. Under holder.lock, and only while the holder's state
     * compares at or after Idle, it copies the changed set's elements into holder.set. Any
     * Releasable whose canRelease(1) returns false is skipped. Otherwise nothing is copied and no
     * continuation is taken. A continuation taken inside the lock is resumed only after the lock
     * is released, so the code it runs does not execute while holding holder.lock. Returns Unit in
     * every case.
     */
    private final Object releaseEntries(Object o, Object o1) {
        ObserverHolder holder = (ObserverHolder) this.target;
        Set set = (Set) o;
        PendingContinuation continuation;
        synchronized (holder.lock) {
            if (((ObserverState) holder.stateFlow.getValue()).compareTo(ObserverState.Idle) >= 0) {
                ObjectSet pending = holder.set;
                // An ObjectSetView exposes its backing ObjectSet, so that table's slots are
                // scanned directly instead of through an iterator. Both paths apply the same
                // Releasable filter before adding to pending.
                if (set instanceof ObjectSetView) {
                    ObjectSet source = ((ObjectSetView) set).set;
                    Object[] keys = source.keys;
                    long[] controlBytes = source.controlBytes;
                    // controlBytes holds one long per group of eight slots, and lastGroup is the
                    // index of the final group scanned. An array shorter than 2 leaves lastGroup
                    // negative, so the scan is skipped and nothing is added.
                    int lastGroup = controlBytes.length - 2;
                    // walk the occupied slots of the open-addressing table, eight per control word
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long control = controlBytes[group];
                            // Groups that fail this mask test are passed over without examining
                            // their slots.
                            if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group before the last scans 8 slots and the last scans 7.
                                // With lastGroup 2, group 0 gives ~(-2) = 1, which shifts right by
                                // 31 to 0, so 8 slots. Group 2 gives ~0 = -1, which shifts to 1,
                                // so 7 slots. The 7-slot pass then ends the outer loop through the
                                // slotCount != 8 check.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // The low byte of control describes the current slot, and a
                                    // value below 128 (high bit clear) marks a slot holding a key.
                                    // control is shifted right by 8 after each slot to bring the
                                    // next slot's byte down.
                                    if ((0xffL & control) < 128L) {
                                        // Keys are laid out eight per group, so the index is group
                                        // * 8 + slot: group 2, slot 3 reads keys[19].
                                        Object element = keys[(group << 3) + slot];
                                        if (!(element instanceof Releasable) || ((Releasable) element).canRelease(1)) {
                                            pending.add(element);
                                        }
                                    }
                                    control >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else {
                    for (Object element : set) {
                        if (element instanceof Releasable && !((Releasable) element).canRelease(1)) {
                            continue;
                        }
                        pending.add(element);
                    }
                }
                // The continuation is taken while the lock is still held, after the accepted
                // elements are already in holder.set.
                continuation = holder.takeContinuation();
            } else {
                continuation = null;
            }
        }
        if (continuation != null) {
            Unit unit = Unit.INSTANCE;
            ((PendingContinuationImpl) continuation).resumeWith(unit);
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles kind 27. Under registry.lock it decides whether the changed set o touches anything
     * registered, and if so resumes registry.waiter with Unit after the lock is released. With no
     * entry table, the decision falls to ListUtils.containsAny against registry.filter. Otherwise
     * the table is scanned group by group, as in releaseEntries. No overlap, or a null waiter,
     * means nothing is resumed. The result is always Unit.
     */
    private final Object notifyIfOverlap(Object o, Object o1) {
        SubscriptionRegistry registry = (SubscriptionRegistry) this.target;
        Set set = (Set) o;
        Waiter waiter;
        synchronized (registry.lock) {
            ObjectSet entries = registry.entries;
            // The labelled block lets the first matching entry jump out of both scan loops with
            // waiter already set. Leaving the loops normally means no registered entry was in the
            // set.
            found: {
                if (entries == null) {
                    if (ListUtils.containsAny((Iterable) set, registry.filter)) {
                        waiter = registry.waiter;
                    } else {
                        waiter = null;
                    }
                } else {
                    Object[] keys = entries.keys;
                    long[] controlBytes = entries.controlBytes;
                    int lastGroup = controlBytes.length - 2;
                    // look for any registered entry that is contained in the changed set
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long control = controlBytes[group];
                            if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // The occupancy test runs first, so set.contains is called
                                    // only for slots that hold a key.
                                    if ((0xffL & control) < 128L && set.contains(keys[(group << 3) + slot])) {
                                        waiter = registry.waiter;
                                        break found;
                                    }
                                    control >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                        waiter = null;
                    } else {
                        waiter = null;
                    }
                }
            }
        }
        if (waiter != null) {
            waiter.resume(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind, and o and o1 mean different things per branch. Composable bodies get a
     * composer and changed flags, change handlers get a set, the context fold gets a running count
     * and an element, and the search gets text and a start index. Depending on kind, the result is
     * Unit, a Boolean, a String, a color, a pair, a list, an Integer or null.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // o2 stays null on the paths that yield no result, such as an unknown event type, an empty
        // saved list or a search with no match. i is 0 here: cases 1 and 8 use it as the false
        // value of shouldRun, and case 17 uses it as its loop index.
        Object o2 = null;
        int i = 0;
        switch (kind) {
            case 0:
                {
                    RectComparator comparator = (RectComparator) this.target;
                    RectF first = (RectF) o;
                    RectF second = (RectF) o1;
                    // Both rectangles are turned into offset vectors before the comparison, so the
                    // test works on those vectors rather than on the RectF fields.
                    RectBounds firstVector = RectUtils.toOffsetVector(first);
                    RectBounds secondVector = RectUtils.toOffsetVector(second);
                    boolean result;
                    // Operation 28 asks whether the two vectors overlap. Any other operation asks
                    // whether second's vector contains the center of first's, so that result is
                    // not symmetric in its arguments.
                    switch (comparator.operation) {
                        case 28:
                            result = firstVector.overlaps(secondVector);
                            break;
                        default:
                            result = secondVector.contains(firstVector.center());
                            break;
                    }
                    return result;
                }
            case 1:
                {
                    // Composable body for a dialog button label. It shows the close_app string
                    // when the dialog content is in close-app mode, and the later string
                    // otherwise.
                    AppCloseDialog dialog = (AppCloseDialog) this.target;
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    // The low two bits of changed feed shouldExecute. changed 2 gives shouldRun 0
                    // with force 0, while changed 3 gives shouldRun 1 with force 1, since bit 0 is
                    // the force flag.
                    int shouldRun = (changed & 3) != 2 ? 1 : i;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun != 0)) {
                        TextComposables.text(ComposeHelpers.stringResource(composerImpl,
                                dialog.content.closeAppMode ? R.string.close_app : R.string.later), null, 0L, 0L, 0L,
                                null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    } else {
                        // When the body does not execute, the composer skips to the end of this
                        // group, so the content emitted earlier stays in place.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Composable body for the app launcher screen. When the changed flags allow,
                    // it collects the view model's state into an AppLauncherState and passes it to
                    // AppLauncherContent with a callback that forwards events to onEvent.
                    AppLauncherViewModel viewModel = ((AppLauncherFragment) this.target).getViewModel();
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        AppLauncherState ui = (AppLauncherState) UiHelpers
                                .collectAsState(viewModel.getState(), composerImpl)
                                .getValue();
                        AppLauncherViewModel state = viewModel;
                        // The onEvent reference is kept in the composer's remembered slot. It is
                        // rebuilt only when the view model instance has changed, or when the slot
                        // is still EMPTY on first composition. The screen therefore receives the
                        // same callback object across recompositions while the view model stays
                        // the same.
                        boolean stateChanged = composerImpl.changed(state);
                        Object remembered = composerImpl.rememberedValue();
                        if (stateChanged || remembered == ComposerSlots.EMPTY) {
                            EventDispatchFunction reference = new EventDispatchFunction(1, state,
                                    AppLauncherViewModel.class, "onEvent",
                                    "onEvent(Lcom/exampledev/app/ui/features/applauncher/AppLauncherContract$Event;)V",
                                    0, 1);
                            composerImpl.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        AppLauncherScreens.AppLauncherContent(ui, (Function1) (KFunction) remembered,
                                composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Same flow as kind 2, for the leanback launcher fragment; the state and the
                    // cached onEvent reference go to the leanback content instead.
                    AppLauncherViewModel viewModel = ((AppLauncherFragmentLeanback) this.target).getViewModel();
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        AppLauncherState ui = (AppLauncherState) UiHelpers
                                .collectAsState(viewModel.getState(), composerImpl)
                                .getValue();
                        AppLauncherViewModel state = viewModel;
                        boolean stateChanged = composerImpl.changed(state);
                        Object remembered = composerImpl.rememberedValue();
                        if (stateChanged || remembered == ComposerSlots.EMPTY) {
                            EventDispatchFunction reference = new EventDispatchFunction(1, state,
                                    AppLauncherViewModel.class, "onEvent",
                                    "onEvent(Lcom/exampledev/app/ui/features/applauncher/AppLauncherContract$Event;)V",
                                    0, 2);
                            composerImpl.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        AppLauncherLeanbackScreens.AppLauncherLeanbackContent(ui,
                                (Function1) (KFunction) remembered, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ThemedIcon icon = (ThemedIcon) this.target;
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ImagePainter painter = PainterResources.painterResource(icon.getIcon(), 0, composerImpl);
                        long tint;
                        // Each tint branch sits in its own replace group with a distinct key, so
                        // the composer records which branch ran. Both branches read the colors
                        // provided through ThemeLocals.localColors and differ only in which tint
                        // field they take.
                        if (icon.isDark()) {
                            composerImpl.startReplaceGroup(293880615);
                            tint = ((AppColors) composerImpl.consume(ThemeLocals.localColors)).darkIconTint;
                            composerImpl.endReplaceGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(293962889);
                            tint = ((AppColors) composerImpl.consume(ThemeLocals.localColors)).lightIconTint;
                            composerImpl.endReplaceGroup(false);
                        }
                        IconComposables.icon(painter, null, Paddings.padding(ModifierChain.EMPTY, 16.0F),
                                tint, composerImpl, 440, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ObserverSubscription subscription = (ObserverSubscription) this.target;
                    // o1 is routed through three independent type checks, not an else-if chain. An
                    // object that is both an Event and a Listener is therefore recorded and
                    // notified, and then also unregistered.
                    if (o1 instanceof Event) {
                        Event event = (Event) o1;
                        ObjectSet events = (ObjectSet) subscription.set;
                        // The event set is created lazily on the first event and stored on the
                        // subscription. Each event is passed to events.addUnique before the
                        // listeners are notified.
                        if (events == null) {
                            ObjectSet empty = ObjectSets.EMPTY;
                            events = new ObjectSet();
                            subscription.set = events;
                        }
                        events.addUnique(event);
                        ((ListenerList) subscription.listeners).notify(event);
                    }
                    if (o1 instanceof Listener) {
                        subscription.unregister((Listener) o1);
                    }
                    if (o1 instanceof DisposableEntry) {
                        ((DisposableEntry) o1).dispose();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ComposableContent content = (ComposableContent) this.target;
                    ComposeContext composer = (ComposeContext) o;
                    // Re-invokes the captured content with this composer and the flags from
                    // updateChangedFlags(1); o1 is ignored.
                    ComposableHelpers.invokeContent(content, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    StringProvider provider = (StringProvider) this.target;
                    ComposeContext composer = (ComposeContext) o;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // Reads provider.value inside an empty replace group and returns that String
                    // rather than Unit.
                    composerImpl.startReplaceGroup(666084174);
                    String value = provider.value;
                    composerImpl.endReplaceGroup(false);
                    return value;
                }
            case 8:
                {
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    int shouldRun = (changed & 3) != 2 ? 1 : i;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun != 0)) {
                        throw null;
                    }
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    TabState tabState = (TabState) this.target;
                    TabEvent event = (TabEvent) o1;
                    long color;
                    // SelectTab and ScrollTab both map to the accent color held in tabState, and
                    // ResetTab maps to toColorLong(1). Any other event reaches Exhaustive.fail,
                    // and if that returns, the branch yields null.
                    if (event instanceof SelectTab) {
                        color = ColorUtils.toColorLong(tabState.accent.value);
                    } else if (event instanceof ScrollTab) {
                        color = ColorUtils.toColorLong(tabState.accent.value);
                    } else {
                        if (!(event instanceof ResetTab)) {
                            Exhaustive.fail();
                            return o2;
                        }
                        color = ColorUtils.toColorLong(1);
                    }
                    o2 = new ColorValue(color);
                    return o2;
                }
            case 10:
                {
                    HomeViewModel viewModel = ((HomeFragment) this.target).getViewModel();
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // Same pattern as kind 2 for the home screen, but the state is cast to
                    // TabState and the cached onEvent reference goes to TabLayout as an
                    // ArgumentCallback.
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        TabState ui = (TabState) UiHelpers
                                .collectAsState(viewModel.getState(), composerImpl).getValue();
                        HomeViewModel state = viewModel;
                        boolean stateChanged = composerImpl.changed(state);
                        Object remembered = composerImpl.rememberedValue();
                        if (stateChanged || remembered == ComposerSlots.EMPTY) {
                            EventDispatchFunction reference = new EventDispatchFunction(1, state, HomeViewModel.class,
                                    "onEvent", "onEvent(Lcom/exampledev/app/ui/features/home/HomeContract$Event;)V",
                                    0, 3);
                            composerImpl.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        ComposeUtils.TabLayout(ui, (ArgumentCallback) (KFunction) remembered, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    HomeFragmentLeanback fragment = (HomeFragmentLeanback) this.target;
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        HomeState ui = (HomeState) UiHelpers
                                .collectAsState(fragment.getViewModel().getState(), composerImpl).getValue();
                        // getViewModel is called separately for the state, for the remembered
                        // onEvent reference and for the player property reference.
                        HomeViewModelLeanback viewModel = fragment.getViewModel();
                        boolean stateChanged = composerImpl.changed(viewModel);
                        Object remembered = composerImpl.rememberedValue();
                        if (stateChanged || remembered == ComposerSlots.EMPTY) {
                            EventDispatchFunction reference = new EventDispatchFunction(1, viewModel,
                                    HomeViewModelLeanback.class, "onEvent",
                                    "onEvent(Lcom/exampledev/app/ui/features/home/leanback/HomeContractLeanback$Event;)V",
                                    0, 4);
                            composerImpl.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        Function1 callback = (Function1) (KFunction) remembered;
                        Class<HomeViewModelLeanback> viewModelClass = HomeViewModelLeanback.class;
                        HomeViewModelLeanback playerOwner = fragment.getViewModel();
                        // AttachPlayer receives a property reference bound to the view model's
                        // player getter, rather than a player value read at this point.
                        ComposeTools.AttachPlayer(ui, callback, new PropertyReference0Impl(playerOwner, viewModelClass,
                                "player", "getPlayer()Landroidx/media3/common/Player;", 0), composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    PlayerHolder holder = (PlayerHolder) this.target;
                    ComposeContext composer = (ComposeContext) o;
                    // Re-invokes the player rendering for the captured holder with the flags from
                    // updateChangedFlags(1).
                    ComposeTools.renderPlayer(holder, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    AnimatedState state = (AnimatedState) this.target;
                    ComposeContext composer = (ComposeContext) o;
                    // Re-invokes the animated state's render with this composer and the flags from
                    // updateChangedFlags(1).
                    state.render(composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    IntroViewModel viewModel = ((IntroFragment) this.target).getViewModel();
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // Same pattern as kind 2 for the intro screen. It collects uiStateFlow instead
                    // of getState() and hands the cached callback to showIntro.
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        IntroUiState ui = (IntroUiState) UiHelpers
                                .collectAsState(viewModel.uiStateFlow, composerImpl).getValue();
                        IntroViewModel state = viewModel;
                        boolean stateChanged = composerImpl.changed(state);
                        Object remembered = composerImpl.rememberedValue();
                        if (stateChanged || remembered == ComposerSlots.EMPTY) {
                            EventDispatchFunction reference = new EventDispatchFunction(1, state, IntroViewModel.class,
                                    "onEvent", "onEvent(Lcom/exampledev/app/ui/features/intro/IntroContract$Event;)V",
                                    0, 5);
                            composerImpl.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        IntroScreens.showIntro(ui, (Function1) (KFunction) remembered, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    IntroFragmentLeanback fragment = (IntroFragmentLeanback) this.target;
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        // Collects the intro state as a State object without reading its value
                        // here. The fragment and that State go into a ToggleStateHolder of kind 9,
                        // which becomes the composable lambda content that is rendered.
                        ComposeState introState = UiHelpers
                                .collectAsState(fragment.getViewModel().uiStateFlow, composerImpl);
                        ComposeFlags.render(false, ComposeLambdas.composableLambda(320656252,
                                new ToggleStateHolder(9, fragment, introState), composerImpl), composerImpl, 48, 1);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ReadableState state = (ComposeState) this.target;
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        ((String) state.getValue()).length();
                        composerImpl.startReplaceGroup(-1658787182);
                        composerImpl.endReplaceGroup(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ComposableFunction saver = (ComposableFunction) this.target;
                    SaverScope scope = (SaverScope) o;
                    // Runs the wrapped saver first. When the scope has a validator, each non-null
                    // item is checked with it, and a rejected item stops the save with an
                    // IllegalArgumentException naming its index. For a list [a, b] with b
                    // rejected, the message is "item at index 1 can't be saved: b". Null items,
                    // and lists under a null validator, pass unchecked.
                    List list = (List) saver.invoke(scope, o1);
                    int size = list.size();
                    for (; i < size; i++) {
                        Object item = list.get(i);
                        if (item != null) {
                            SaveValidator validator = scope.validator;
                            if (validator != null && !validator.isSaveable(item)) {
                                String message = ("item at index " + i + " can't be saved: " + item).toString();
                                throw new IllegalArgumentException(message);
                            }
                        }
                    }
                    // A non-empty result is copied into a new ArrayList, while an empty list
                    // yields null.
                    return !list.isEmpty() ? new ArrayList<>(list) : o2;
                }
            case 18:
                {
                    StateSink sink = (StateSink) this.target;
                    // Pushes only the new value of the change into the sink; o is ignored.
                    sink.apply(((ValueChange) o1).newValue);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    PreviewContent content = (PreviewContent) this.target;
                    ComposeContext composer = (ComposeContext) o;
                    content.render(composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    SheetAnchorState sheetState = (SheetAnchorState) this.target;
                    SheetLayout layout = (SheetLayout) o;
                    // Builds the drag anchors for a bottom sheet. Hidden sits at the full
                    // available height. PartiallyExpanded sits at half that height when the
                    // content is taller than half and partial expansion is allowed. Expanded sits
                    // at height minus content height, floored at 0, whenever the content height is
                    // nonzero. With height 1000 and content 600 the anchors are 1000, 500 and 400.
                    // With content 1200, Expanded clamps to 0.
                    float height = SizeConstraints.maxHeight(((SizeConstraints) o1).packed);
                    Map anchors = new LinkedHashMap<>();
                    SheetDetent target = SheetDetent.Hidden;
                    anchors.put(target, height);
                    // Both layoutHeight and contentHeight are read from the low 32 bits of
                    // layout.packedSize.
                    float layoutHeight = (int) (layout.packedSize & 0xffffffffL);
                    float halfHeight = height / 2.0F;
                    if (layoutHeight > halfHeight && !sheetState.skipPartiallyExpanded) {
                        anchors.put(SheetDetent.PartiallyExpanded, halfHeight);
                    }
                    int contentHeight = (int) (layout.packedSize & 0xffffffffL);
                    if (contentHeight != 0) {
                        anchors.put(SheetDetent.Expanded, Math.max(0.0F, height - contentHeight));
                    }
                    SheetAnchors sheetAnchors = new SheetAnchors(anchors);
                    SheetDetent current = (SheetDetent) sheetState.stateHolder.state.getValue();
                    // target starts as Hidden. A current Hidden detent stays Hidden.
                    // PartiallyExpanded falls back to Expanded and then to Hidden when its anchor
                    // is missing. Expanded falls back directly to Hidden.
                    SheetDetent candidate;
                    // keep the current detent if it still has an anchor, else fall back
                    switch (current) {
                        case Hidden:
                            break;
                        case PartiallyExpanded:
                            candidate = SheetDetent.PartiallyExpanded;
                            if (anchors.containsKey(candidate)) {
                                target = candidate;
                                break;
                            }
                            candidate = SheetDetent.Expanded;
                            if (anchors.containsKey(candidate)) {
                                target = candidate;
                            }
                            break;
                        case Expanded:
                            candidate = SheetDetent.Expanded;
                            if (anchors.containsKey(candidate)) {
                                target = candidate;
                            }
                            break;
                        default:
                            Exhaustive.fail();
                            return o2;
                    }
                    // Returns the new anchors paired with the detent chosen for them.
                    o2 = new ValuePair(sheetAnchors, target);
                    return o2;
                }
            case 21:
                {
                    // Under registry.lock, it invokes a SetEntryRemover built from the changed set
                    // and the registry on every key of registry.map. It then resumes every waiter
                    // stored in registry.entries and clears that set. Unlike kind 27, waiters here
                    // are resumed while the lock is still held.
                    SetRegistry registry = (SetRegistry) this.target;
                    Set set = (Set) o;
                    synchronized (registry.lock) {
                        ObjectMap observed = registry.map;
                        SetEntryRemover remover = new SetEntryRemover(set, registry);
                        // The Kotlin arity check confirms that remover can be treated as a
                        // one-argument function before it is invoked for each key.
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(remover, 1);
                        Object[] observedKeys = observed.keys;
                        long[] observedControl = observed.controlBytes;
                        int lastObservedGroup = observedControl.length - 2;
                        if (lastObservedGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long control = observedControl[group];
                                if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastObservedGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((control & 0xffL) < 128L) {
                                            remover.invoke(observedKeys[(group << 3) + slot]);
                                        }
                                        control >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastObservedGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The waiter table is scanned with the same group and slot layout, and
                        // every occupied key is cast to Waiter.
                        ObjectSet entries = registry.entries;
                        Object[] waiters = entries.keys;
                        long[] waiterControl = entries.controlBytes;
                        int lastWaiterGroup = waiterControl.length - 2;
                        if (lastWaiterGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long control = waiterControl[group];
                                if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastWaiterGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((control & 0xffL) < 128L) {
                                            ((Waiter) waiters[(group << 3) + slot]).resume(Unit.INSTANCE);
                                        }
                                        control >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastWaiterGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Clearing happens after the scan and inside the lock, so a waiter added
                        // after this call is not resumed by it.
                        registry.entries.clear();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                return releaseEntries(o, o1);
            case 23:
                {
                    // Acts as a fold step over the emitting coroutine's context: o is the running
                    // count and o1 the current element. An element equal to the one stored under
                    // its key in checker.context adds 1, and a different element sets the count to
                    // Integer.MIN_VALUE. The Job key is handled apart, so a job nested below the
                    // collector's job still counts as a match.
                    FlowContextChecker checker = (FlowContextChecker) this.target;
                    int count = (Integer) o;
                    ContextElement element = (ContextElement) o1;
                    ContextKey key = element.getKey();
                    ContextElement collectorElement = checker.context.get(key);
                    if (key == JobKeys.JOB) {
                        JobElement expectedJob = (JobElement) collectorElement;
                        JobElement job = (JobElement) element;
                        // climb the job hierarchy until the collector's job or a non-scoped job is reached
                        while (job != null) {
                            if (job == expectedJob || !(job instanceof ScopedJob)) {
                                o2 = job;
                                break;
                            }
                            ParentLink parent = ((ScopedJob) job).parentHandle();
                            if (parent != null) {
                                job = parent.getParent();
                                continue;
                            }
                            job = null;
                        }
                        // Throws when the walk stops anywhere but the collector's job, for example
                        // at a non-scoped job, or at null while the collector has a job. When both
                        // the walk result and the collector's job are null, nothing is thrown and
                        // the count is left as is, since only a non-null expected job adds 1.
                        if (o2 != expectedJob) {
                            String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + o2 + ", expected child of " + expectedJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString();
                            throw new IllegalStateException(message);
                        }
                        if (expectedJob != null) {
                            count++;
                        }
                    } else if (element != collectorElement) {
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
            case 24:
                {
                    ScrollController controller = (ScrollController) this.target;
                    // Launches a ScrollJob for the x and y amounts on the controller's scope, and
                    // returns true as soon as launch returns.
                    float x = (Float) o;
                    float y = (Float) o1;
                    CoroutineLauncher.launch(controller.scope(), null, null, new ScrollJob(controller, x, y, null), 3);
                    return Boolean.TRUE;
                }
            case 25:
                {
                    SearchViewModel viewModel = ((SearchFragment) this.target).getViewModel();
                    ComposeContext composer = (ComposeContext) o;
                    int changed = (Integer) o1;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // Same pattern as kind 2 for the search screen: uiStateFlow is collected into
                    // a SearchModel, and the cached onEvent reference goes to ToggleGroup.
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        SearchModel ui = (SearchModel) UiHelpers
                                .collectAsState(viewModel.uiStateFlow, composerImpl).getValue();
                        SearchViewModel state = viewModel;
                        boolean stateChanged = composerImpl.changed(state);
                        Object remembered = composerImpl.rememberedValue();
                        if (stateChanged || remembered == ComposerSlots.EMPTY) {
                            EventDispatchFunction reference = new EventDispatchFunction(1, state, SearchViewModel.class,
                                    "onEvent", "onEvent(Lcom/exampledev/app/ui/features/search/SearchContract$Event;)V",
                                    0, 10);
                            composerImpl.updateRememberedValue(reference);
                            remembered = reference;
                        }
                        SearchScreens.ToggleGroup(ui, (Function1) (KFunction) remembered, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    StateHolderRef ref = (StateHolderRef) this.target;
                    Transaction transaction = (Transaction) o;
                    ValueChange update = (ValueChange) o1;
                    // The transaction is begun before ref.current is overwritten with the new
                    // value from the change.
                    transaction.begin();
                    ref.current = update.newValue;
                    return Unit.INSTANCE;
                }
            case 27:
                return notifyIfOverlap(o, o1);
            case 28:
                {
                    PendingNotifier notifier = (PendingNotifier) this.target;
                    Set set = (Set) o;
                    AtomicReference pending = notifier.pending;
                    // merge the changed set into the pending value with a compare-and-set retry loop
                    retry: while (true) {
                        Object current = pending.get();
                        Collection updated;
                        // A null pending value takes the set as it is, and a pending Set is
                        // unioned with it. A pending List gets the set's elements appended in
                        // iteration order. Any other value is reported as unexpected, and the
                        // branch returns null.
                        if (current == null) {
                            updated = (Collection) set;
                        } else if (current instanceof Set) {
                            updated = SetUtils.union(new Set[]{(Set) current, set});
                        } else {
                            if (!(current instanceof List)) {
                                ErrorReporter.fail("Unexpected notification");
                                Exhaustive.fail();
                                return o2;
                            }
                            updated = CollectionsKt.plus((Collection) current, CollectionsKt.toList(set));
                        }
                        // A failed compareAndSet while the reference still holds current is
                        // retried in place. If another thread has stored a new value, the outer
                        // loop restarts and rebuilds updated from that value, so a concurrent
                        // change is merged rather than overwritten.
                        while (!pending.compareAndSet(current, updated)) {
                            if (pending.get() != current) {
                                continue retry;
                            }
                        }
                        // The callback receives a ScheduleTask of kind 12 only when the notifier
                        // reports pending work after the merge.
                        if (notifier.hasPending()) {
                            notifier.callback.invoke(new ScheduleTask(12, notifier));
                        }
                        o2 = Unit.INSTANCE;
                        return o2;
                    }
                }
            default:
                {
                    // Finds the earliest position at or after startIndex where any string in
                    // target occurs, and returns (position, matched length) or null. A single
                    // needle goes straight to StringsKt.indexOf. With several needles, each
                    // position tries them in list order, so the first listed needle that fits
                    // wins. For text "abcabc" and needles ["ca", "bc"] from 0, position 1 matches
                    // "bc" and the result is (1, 2); with ["b", "bc"] it is (1, 1).
                    List needles = (List) this.target;
                    CharSequence text = (CharSequence) o;
                    int startIndex = (Integer) o1;
                    ValuePair match;
                    search: {
                        if (needles.size() == 1) {
                            String needle = (String) CollectionsKt.first(needles);
                            int index = StringsKt.indexOf(text, needle, startIndex, false);
                            if (index >= 0) {
                                Integer position = index;
                                match = new ValuePair(position, needle);
                            } else {
                                match = null;
                            }
                        } else {
                            Object emptyRange = IntRange.Companion.getEMPTY();
                            // Only the multi-needle path clamps a negative start to 0. From there,
                            // positions run up to text.length() inclusive.
                            if (startIndex < 0) {
                                startIndex = 0;
                            }
                            int length = text.length();
                            IntProgression range = new IntRange(startIndex, length);
                            int step = range.getStep();
                            int last = range.getLast();
                            // A String text uses String.regionMatches, and any other CharSequence
                            // uses Strings.regionMatches with ignoreCase false, so both paths
                            // compare case-sensitively.
                            if (text instanceof String) {
                                // With startIndex above text.length() the range is empty, this
                                // check fails and the result is null; an empty needle list also
                                // finds nothing at every position.
                                if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                    while (true) {
                                        Iterator iterator = needles.iterator();
                                        Object candidate;
                                        String needle;
                                        do {
                                            if (!iterator.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator.next();
                                            needle = (String) candidate;
                                        } while (!needle.regionMatches(0, (String) text, startIndex, needle.length()));
                                        String found = (String) candidate;
                                        if (found != null) {
                                            Integer position = startIndex;
                                            match = new ValuePair(position, found);
                                            break search;
                                        }
                                        // Stopping at last before adding step keeps startIndex
                                        // from moving past the end of the range.
                                        if (startIndex == last) {
                                            break;
                                        }
                                        startIndex += step;
                                    }
                                    match = null;
                                } else {
                                    match = null;
                                }
                            } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator iterator = needles.iterator();
                                    Object candidate;
                                    String needle;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        needle = (String) candidate;
                                    } while (!Strings.regionMatches(needle, 0, text, startIndex, needle.length(),
                                            false));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        Integer position = startIndex;
                                        match = new ValuePair(position, found);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        }
                    }
                    if (match != null) {
                        // The matched string is replaced by its length, so the caller gets the
                        // start and the length of the match.
                        Object position = match.first;
                        Integer matchLength = ((String) match.second).length();
                        o2 = new ValuePair(position, matchLength);
                    }
                    return o2;
                }
        }
    }

    /**
     * Takes target first and kind last, and sets the same two fields as the other constructor.
     */
    public MultiLambda(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
