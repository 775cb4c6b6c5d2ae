/*
 * Runs one of thirty small suspending bodies, picked by the integer kind, over two slots: result,
 * which holds the first captured value or the argument the block is started with, and capture,
 * which holds the other captured value. Callers go through invoke, which calls create to build a
 * fresh instance for the coroutine and then calls invokeSuspend on that instance. For kinds whose
 * body needs the argument, create stores it in the new instance's result, so each run gets its own
 * copy. The bodies launch child coroutines, update view-model state flows, derive channel category
 * counts, filter search results and edit a keyed store through a builder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sollevel.app.ui.features.home.HomeFragment;
import com.sollevel.app.ui.features.home.leanback.HomeFragmentLeanback;
import com.sollevel.app.ui.features.player.PlayerFragment;
import com.sollevel.app.ui.features.player.leanback.PlayerFragmentLeanback;
import com.sollevel.app.ui.features.videoplayer.VideoPlayerFragment;
import com.sollevel.data.model.dto.config.ConfigDto;
import com.sollevel.mexicotv.R;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Suspending block shared by several call sites; {@code kind} selects the body that runs.
 */
public final class CoroutineBlock extends SuspendLambda implements ComposableFunction {
    /**
     * Chooses the branch in create, invoke and invokeSuspend. Values 0 to 28 each have their own
     * case. Any other value falls into the default branch, and create rebuilds that branch as kind
     * 29.
     */
    public final int kind;
    /**
     * This field is not final because create assigns it after construction for kinds that take
     * their argument at start.
     */
    public Object result;        // first capture or the block's argument, depending on kind
    public final Object capture; // captured value, depending on kind

    /**
     * Used by kinds that carry two captured values. super(2, completion) declares an arity of two,
     * matching invoke's argument and continuation.
     */
    public CoroutineBlock(Object a, Object b, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.result = a;
        this.capture = b;
    }

    /**
     * Two patterns are used. Kinds that read the start argument copy only capture and then store
     * value in result, so kind 5 gets the CoroutineScope it is launched in. Kinds that carry two
     * captures copy both slots and ignore value, so kind 24 keeps its query string and
     * SearchViewModel whatever value is passed.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0: return new CoroutineBlock((PurchaseFlow) result, (Function0) capture, completion, 0);
            case 1: { CoroutineBlock b = new CoroutineBlock(completion, (HostRef) capture, 1); b.result = value; return b; }
            case 2: return new CoroutineBlock((Function1) result, (BaseViewModel) capture, completion, 2);
            case 3: { CoroutineBlock b = new CoroutineBlock((JobSlot) capture, completion, 3); b.result = value; return b; }
            case 4: { CoroutineBlock b = new CoroutineBlock((Prioritized) capture, completion, 4); b.result = value; return b; }
            case 5: { CoroutineBlock b = new CoroutineBlock(completion, (HomeFragment) capture, 5); b.result = value; return b; }
            case 6: { CoroutineBlock b = new CoroutineBlock(completion, (HomeFragmentLeanback) capture, 6); b.result = value; return b; }
            case 7: return new CoroutineBlock((List) result, (ChannelFilterContext) capture, completion, 7);
            case 8: return new CoroutineBlock((EpgViewModel) result, (EpgShow) capture, completion, 8);
            case 9: return new CoroutineBlock((List) result, (EpgViewModel) capture, completion, 9);
            case 10: return new CoroutineBlock((LiveEventsViewModel) result, (EpgShow) capture, completion, 10);
            case 11: return new CoroutineBlock((List) result, (LiveEventsViewModel) capture, completion, 11);
            case 12: { CoroutineBlock b = new CoroutineBlock((LiveEventsViewModel) capture, completion, 12); b.result = value; return b; }
            case 13: { CoroutineBlock b = new CoroutineBlock((ActionCallbacks) capture, completion, 13); b.result = value; return b; }
            case 14: { CoroutineBlock b = new CoroutineBlock((Function1) capture, completion, 14); b.result = value; return b; }
            case 15: { CoroutineBlock b = new CoroutineBlock((StateAction) capture, completion, 15); b.result = value; return b; }
            case 16: return new CoroutineBlock((List) result, (ChannelPlayerSource) capture, completion, 16);
            case 17: return new CoroutineBlock((ChannelSyncer) result, (List) capture, completion, 17);
            case 18: { CoroutineBlock b = new CoroutineBlock((ConfigLoader) capture, completion, 18); b.result = value; return b; }
            case 19: return new CoroutineBlock((SettingsStore) result, (ConfigDto) capture, completion, 19);
            case 20: { CoroutineBlock b = new CoroutineBlock(completion, (PlayerFragment) capture, 20); b.result = value; return b; }
            case 21: { CoroutineBlock b = new CoroutineBlock(completion, (PlayerFragmentLeanback) capture, 21); b.result = value; return b; }
            case 22: return new CoroutineBlock((EpgViewModel) result, (List) capture, completion, 22);
            case 23: return new CoroutineBlock((ChannelNumber) result, (ChannelPlayerViewModel) capture, completion, 23);
            case 24: return new CoroutineBlock((String) result, (SearchViewModel) capture, completion, 24);
            case 25: { CoroutineBlock b = new CoroutineBlock((Set) capture, completion, 25); b.result = value; return b; }
            case 26: { CoroutineBlock b = new CoroutineBlock(completion, (VideoPlayerFragment) capture, 26); b.result = value; return b; }
            case 27: { CoroutineBlock b = new CoroutineBlock((ActionSink) capture, completion, 27); b.result = value; return b; }
            case 28: { CoroutineBlock b = new CoroutineBlock((String) capture, completion, 28); b.result = value; return b; }
            // Every kind outside 0 to 28 lands here and is rebuilt as kind 29, so the default body
            // in invokeSuspend handles it.
            default: { CoroutineBlock b = new CoroutineBlock((StoreEntry) capture, completion, 29); b.result = value; return b; }
        }
    }

    /**
     * p1 is cast to the argument type the kind expects, so a wrong argument throws
     * ClassCastException before any body runs. The kinds in the first group, and kinds 12, 14 and
     * 27, discard the body's return and give Unit. The other kinds return the body's value. For
     * example, kinds 3 and 4 return a Boolean, kinds 9 and 11 return what emit gave, and kinds 28
     * and 29 return the rebuilt store.
     */
    @Override public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: case 1: case 2: case 5: case 6: case 8: case 10: case 15: case 16:
            case 20: case 21: case 22: case 23: case 24: case 26: {
                ((CoroutineBlock) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
            case 3: case 7: case 9: case 11: case 13: case 17: case 19:
                return ((CoroutineBlock) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
            case 4: return ((CoroutineBlock) create((Prioritized) p1, (Continuation) p2)).invokeSuspend(unit);
            case 12: {
                ((CoroutineBlock) create((ChannelEvent) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ((CoroutineBlock) create((PreferenceSnapshot) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
            case 18: {
                ((CoroutineBlock) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit);
                throw null;
            }
            case 25: return ((CoroutineBlock) create((PreferenceSnapshot) p1, (Continuation) p2)).invokeSuspend(unit);
            case 27: {
                ((CoroutineBlock) create((SubscriberScope) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
            case 28: return ((CoroutineBlock) create((MutableStore) p1, (Continuation) p2)).invokeSuspend(unit);
            default: return ((CoroutineBlock) create((MutableStore) p1, (Continuation) p2)).invokeSuspend(unit);
        }
    }

    /**
     * Each branch first passes stepResult to throwOnFailure, so a failed resume rethrows before
     * the body does any work. invoke always passes Unit here, so that check passes on the invoke
     * path.
     */
    @Override public final Object invokeSuspend(Object stepResult) {
        switch (kind) {
            // A config message whose text is non-blank is emitted to the flow inside a
            // CapturingLambda. When the text is empty or only whitespace, the captured function is
            // called instead.
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                PurchaseFlow flow = (PurchaseFlow) result;
                ConfigMessage message = ((ConfigRepositoryImpl) flow.configSource).getConfig().message;
                if (!StringsKt.isBlank(message.text)) {
                    flow.emit(new CapturingLambda(4, message));
                } else {
                    Function0 loginUrl = (Function0) capture;
                    loginUrl.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                // The scope is the one this block was started in, so the launched
                // TvPlayerSuspendLambda becomes its child, and this body returns without waiting
                // for it.
                QueueNodeBase.launch(scope, null, null, new TvPlayerSuspendLambda((HostRef) capture, null, 1), 3);
                return Unit.INSTANCE;
            }
            // Applies the captured transform to the current UI state and writes back what it
            // returns. The read and the write are two separate calls on the flow, not one atomic
            // update.
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                Function1 transform = (Function1) result;
                BaseViewModel baseViewModel = (BaseViewModel) capture;
                Object newState = transform.invoke(baseViewModel.uiStateFlow.getValue());
                baseViewModel.uiStateFlow.setValue(newState);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                CoroutineScope scope = (CoroutineScope) result;
                JobSlot jobSlot = (JobSlot) capture;
                // Takes any previous job out of the slot and leaves the slot empty. The previous
                // job is handed to the new SlotJobBlock rather than dropped.
                Job prev = (Job) jobSlot.jobRef.getAndSet(null);
                AtomicReference jobRef = jobSlot.jobRef;
                Job job = QueueNodeBase.launch(scope, null, null, new SlotJobBlock(prev, jobSlot, null, 16), 3);
                boolean stored = true;
                // Stores the new job only while the slot is still empty. The loop retries only
                // when compareAndSet fails yet the slot reads empty again. If another job has been
                // stored meanwhile, the loop stops and the block returns false, and the launched
                // job is not kept in the slot. Example: the slot holds job A; A is taken out and
                // job B is launched. If the slot is still empty, B is stored and the block returns
                // true. If job C was stored first, the block returns false.
                while (!jobRef.compareAndSet(null, job)) {
                    if (jobRef.get() != null) {
                        stored = false;
                        break;
                    }
                }
                return stored;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                Prioritized candidate = (Prioritized) result;
                // Gives true only when the candidate is a PriorityHandle whose priority is at most
                // the captured handle's priority. Example: captured priority 5 with candidate 3 or
                // 5 gives true, candidate 7 gives false, and a candidate that is not a
                // PriorityHandle gives false. The captured value is always cast to PriorityHandle.
                return !(candidate instanceof PriorityHandle)
                        || ((PriorityHandle) candidate).priority > ((PriorityHandle) capture).priority ? false : true;
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                HomeFragment fragment = (HomeFragment) capture;
                // Both section loaders are launched as concurrent children of the given scope, and
                // this body returns without waiting for them.
                QueueNodeBase.launch(scope, null, null, new HomeSectionLoader(fragment, null, 0), 3);
                QueueNodeBase.launch(scope, null, null, new HomeSectionLoader(fragment, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                HomeFragmentLeanback fragment = (HomeFragmentLeanback) capture;
                // Mirrors kind 5 for the leanback home screen: two concurrent loaders, with tags 0
                // and 1, are started in the given scope.
                QueueNodeBase.launch(scope, null, null, new HomeLeanbackSectionLoader(fragment, null, 0), 3);
                QueueNodeBase.launch(scope, null, null, new HomeLeanbackSectionLoader(fragment, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                List channels = (List) result;
                ChannelFilterContext context = (ChannelFilterContext) capture;
                // When this config flag is on, counts are kept per category; when it is off,
                // everything is counted under ALL_CHANNELS.
                boolean showCategories = ((ConfigRepositoryImpl) context.configSource).getConfig().categoryGrouping.enabled;
                // Acts as a null check only: a null channel list throws NullPointerException here.
                channels.getClass();
                Map counts;
                if (showCategories) {
                    // Groups channels by category in the order each category is first seen.
                    // Example: channels in categories A, B, A give A to two channels and B to one,
                    // so the sizes map becomes A=2, B=1.
                    LinkedHashMap grouped = new LinkedHashMap<>();
                    Iterator iterator = channels.iterator();
                    while (iterator.hasNext()) {
                        Object channel = iterator.next();
                        ChannelCategory category = ((CategorizedChannel) channel).category;
                        Object group = grouped.get(category);
                        if (group == null) {
                            group = new ArrayList<>();
                            grouped.put(category, group);
                        }
                        ((List) group).add(channel);
                    }
                    Map sizes = new LinkedHashMap<>(MapsKt.mapCapacity(grouped.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                        sizes.put(entry.getKey(), ((List) entry.getValue()).size());
                    }
                    // Copied into a fresh LinkedHashMap, keeping the order, so the FAVORITES count
                    // can be added below.
                    counts = new LinkedHashMap<>(sizes);
                } else {
                    // When grouping is off, the map starts with a single entry, ALL_CHANNELS,
                    // mapped to the total number of channels.
                    Pair[] pairs = {new Pair(ChannelCategory.ALL_CHANNELS, channels.size())};
                    LinkedHashMap all = new LinkedHashMap<>(MapsKt.mapCapacity(1));
                    MapsKt.putAll(all, pairs);
                    counts = all;
                }

                int favorites = 0;
                if (!channels.isEmpty()) {
                    Iterator iterator = channels.iterator();
                    while (iterator.hasNext()) {
                        // Counts channels flagged favorite. The check throws ArithmeticException
                        // if the count wraps past Integer.MAX_VALUE.
                        if (((CategorizedChannel) iterator.next()).favorite && ++favorites < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                // FAVORITES is always present, even with a count of zero, and it replaces any
                // count grouped under FAVORITES above.
                counts.put(ChannelCategory.FAVORITES, favorites);

                List categories;
                if (showCategories) {
                    ChannelCategory.Companion.getClass();
                    Iterable entries = ChannelCategory.getEntries();
                    ArrayList selectable = new ArrayList<>();
                    for (Object entry : entries) {
                        ChannelCategory category = (ChannelCategory) entry;
                        // UNDEFINED and ALL_CHANNELS are never offered as selectable categories
                        // when grouping is on.
                        if (category != ChannelCategory.UNDEFINED && category != ChannelCategory.ALL_CHANNELS) {
                            selectable.add(entry);
                        }
                    }
                    ArrayList present = new ArrayList<>();
                    categories = present;
                    for (Object entry : selectable) {
                        ChannelCategory category = (ChannelCategory) entry;
                        // A category is kept only if some channel has it, except FAVORITES, which
                        // is kept even with no favorites. Example: counts A=2 with FAVORITES=0
                        // keeps A and FAVORITES and drops every other entry.
                        if (category != ChannelCategory.FAVORITES && !counts.keySet().contains(category)) {
                            continue;
                        }
                        present.add(entry);
                    }
                } else {
                    // With grouping off, the keys are ALL_CHANNELS and FAVORITES.
                    categories = CollectionsKt.toList((Iterable) counts.keySet());
                }

                // The final order comes from ChannelComparator rather than from the order of the
                // enum or of the map.
                List sortedCategories = CollectionsKt.sortedWith(categories, new ChannelComparator(11));
                return new ChannelCategoryResult(sortedCategories, counts);
            }
            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                EpgViewModel viewModel = (EpgViewModel) result;
                // The selected channel is read from the current UI state. Without a selection, no
                // EPG request can be built.
                ChannelSelection selection = ((EpgUiState) viewModel.uiState.flow.getValue()).selection;
                if (selection != null) {
                    EpgShow show = (EpgShow) capture;
                    SelectionMapper mapper = viewModel.selectionMapper;
                    ChannelNumber channelNumber = selection.channelNumber;
                    mapper.getClass();
                    EpgRequest request = SelectionMapper.buildRequest(show, channelNumber);
                    viewModel.emit(new EpgAction(request, 0));
                } else {
                    // A missing selection shows the generic error instead of emitting a request.
                    viewModel.showError(new Message(new Object[0], R.string.generic_error));
                }

                // The analytics event is tracked on both branches, including when an error was
                // shown.
                AnalyticsTracker tracker = viewModel.analyticsTracker;
                AppAction action = AppAction.TV_SELECT_EPG_SHOW_DETAISL;
                action.getClass();
                tracker.track(new AnalyticsEvent("app_actions", "action_type", action.getActionName(), null));
                return Unit.INSTANCE;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                Iterable channels = (List) result;
                EpgViewModel viewModel = (EpgViewModel) capture;
                // Presizes the list to the input size when the input is a Collection, and falls
                // back to 10 otherwise.
                ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
                for (ChannelEntry entry : (Iterable<ChannelEntry>) channels) {
                    mapped.add(viewModel.streamMapper.map(entry, viewModel.settings));
                }
                ArrayList withKey = new ArrayList<>();
                for (Object item : mapped) {
                    // Drops resolved channels whose key is empty or whitespace only.
                    if (!StringsKt.isBlank(((ResolvedChannel) item).key)) {
                        withKey.add(item);
                    }
                }
                HashSet seenKeys = new HashSet<>();
                ArrayList distinct = new ArrayList<>();
                for (Object item : withKey) {
                    // Keeps only the first channel for each key. Example: keys a, blank, b, a give
                    // the channels keyed a and b, in that order.
                    if (seenKeys.add(((ResolvedChannel) item).key)) {
                        distinct.add(item);
                    }
                }
                // The emitted result carries tag 1. The value emit returns is passed back out
                // through invoke.
                return viewModel.emit(new ChannelListResult(1, distinct));
            }
            case 10: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                LiveEventsViewModel viewModel = (LiveEventsViewModel) result;
                // Follows the same path as kind 8, except that the selection comes from the state
                // holder and the request is emitted with tag 1.
                ChannelSelection selection = ((ChannelSelectionState) viewModel.stateHolder.state.getValue()).selection;
                if (selection != null) {
                    EpgShow epgShow = (EpgShow) capture;
                    SelectionMapper mapper = viewModel.selectionMapper;
                    ChannelNumber channelNumber = selection.channelNumber;
                    mapper.getClass();
                    EpgRequest request = SelectionMapper.buildRequest(epgShow, channelNumber);
                    viewModel.emit(new EpgAction(request, 1));
                } else {
                    Message message = new Message(new Object[0], R.string.generic_error);
                    // On this screen the error travels as a wrapped effect rather than through a
                    // showError call.
                    viewModel.emitEffect(new EffectWrapper(new ErrorPayload(message, null, 10)));
                }

                AnalyticsTracker tracker = viewModel.analyticsTracker;
                AppAction action = AppAction.TV_SELECT_EPG_SHOW_DETAISL;
                action.getClass();
                tracker.track(new AnalyticsEvent("app_actions", "action_type", action.getActionName(), null));
                return Unit.INSTANCE;
            }
            case 11: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                Iterable channels = (List) result;
                LiveEventsViewModel viewModel = (LiveEventsViewModel) capture;
                ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
                for (ChannelEntry entry : (Iterable<ChannelEntry>) channels) {
                    // Each channel is resolved against the live events through the playback
                    // controller. The blank-key filter and first-key-wins dedup that follow match
                    // kind 9, and the emitted result carries tag 2.
                    mapped.add(viewModel.playbackController.map(entry, viewModel.liveEvents));
                }
                ArrayList withKey = new ArrayList<>();
                for (Object item : mapped) {
                    if (!StringsKt.isBlank(((ResolvedChannel) item).key)) {
                        withKey.add(item);
                    }
                }
                HashSet seenKeys = new HashSet<>();
                ArrayList distinct = new ArrayList<>();
                for (Object item : withKey) {
                    if (seenKeys.add(((ResolvedChannel) item).key)) {
                        distinct.add(item);
                    }
                }
                return viewModel.emit(new ChannelListResult(2, distinct));
            }
            case 12: {
                ChannelEvent event = (ChannelEvent) result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                ((LiveEventsViewModel) capture).emit(new CapturingLambda(26, event));
                return Unit.INSTANCE;
            }
            case 13: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                // The job is taken from this context. JobKt.getJob throws IllegalStateException
                // when the context holds no Job.
                CoroutineContext context = ((CoroutineScope) result).getCoroutineContext();
                ActionCallbacks block = (ActionCallbacks) capture;
                try {
                    // Lets the compiler accept the InterruptedException handler below.
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    BlockingCoroutine state = new BlockingCoroutine();
                    // Registers the state object as a completion handler on the scope's job before
                    // the callbacks run. The handle is kept on the state object.
                    state.cancelHandle = JobKt.getJob(context).invokeOnCompletion(true, true, state);
                    AtomicIntegerFieldUpdater updater = BlockingCoroutine.STATE;
                    while (true) {
                        // A state of 0 is rewritten as 0 and the callbacks run. States 2 and 3
                        // also reach the call. Any other state goes to invalidState.
                        int current = updater.get(state);
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                BlockingCoroutine.invalidState(current);
                                throw null;
                            }
                        } else if (!updater.compareAndSet(state, current, 0)) {
                            continue;
                        }
                        try {
                            return block.invoke();
                        } finally {
                            // clearInterrupt runs whether the callbacks return or throw.
                            state.clearInterrupt();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the blocking call is reported as a CancellationException
                    // with the interrupt as its cause.
                    CancellationException cancellation = new CancellationException("Blocking call was interrupted due to parent cancellation");
                    cancellation.initCause(e);
                    throw cancellation;
                }
            }
            case 14: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                PreferenceSnapshot preferences = (PreferenceSnapshot) result;
                ((Function1) capture).invoke(preferences);
                return Unit.INSTANCE;
            }
            case 15: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                CoroutineScope scope = (CoroutineScope) result;
                StateAction observer = (StateAction) capture;
                LifecycleRegistry lifecycle = observer.lifecycle;
                // In the androidx ordering only DESTROYED is below INITIALIZED. A destroyed
                // lifecycle therefore cancels the scope's job instead of adding the observer.
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(observer);
                } else {
                    JobKt.cancel(scope.getCoroutineContext(), null);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                Iterable records = (List) result;
                ChannelPlayerSource channelPlayerSource = (ChannelPlayerSource) capture;
                HashMap channels = channelPlayerSource.channels;
                for (ChannelRecord record : (Iterable<ChannelRecord>) records) {
                    int id = record.id;
                    // Records are merged into the existing map by id. A later record with the same
                    // id replaces the earlier one, and entries already in the map that are missing
                    // from the list stay.
                    channels.put(new Integer(id), record);
                }
                ChannelSink sink = channelPlayerSource.sink;
                // The sink receives every stored record, in HashMap iteration order, not only the
                // records passed in.
                ArrayList values = new ArrayList<>(channels.size());
                for (Map.Entry entry : (Set<Map.Entry>) channels.entrySet()) {
                    values.add((ChannelRecord) entry.getValue());
                }
                sink.getClass();
                sink.update(null, values);
                return Unit.INSTANCE;
            }
            case 17: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                Object outcome = Unit.INSTANCE;
                try {
                    ChannelSyncer syncer = (ChannelSyncer) result;
                    Iterable entries = (List) capture;
                    ChannelSink sink = syncer.sink;
                    // Only entries flagged enabled are passed to the sink.
                    ArrayList enabled = new ArrayList<>();
                    for (Object item : entries) {
                        if (((ChannelEntry) item).enabled) {
                            enabled.add(item);
                        }
                    }
                    sink.getClass();
                    sink.update(null, enabled);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                }
                return new ResultValue(outcome);
            }
            case 18: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                CoroutineScope scope = (CoroutineScope) result;
                throw null;
            }
            case 19: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                ConfigDto dto = (ConfigDto) capture;
                // Builds the app config from the captured DTO.
                return new AppConfig(dto);
            }
            case 20: {
                CoroutineScope scope = (CoroutineScope) result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                PlayerFragment frag = (PlayerFragment) capture;
                PipController pip = (PipController) frag.pipController.getValue();
                // The PiP task with tag 0 is launched only when PiP is allowed and supported, the
                // device runs API level 24 or later, the activity and its package manager are
                // present, and the device reports the picture-in-picture feature.
                if (pip.isPipAllowed() && pip.isPipSupported()) {
                    Context context;
                    PackageManager packageManager;
                    boolean hasSystemFeature;
                    if (Build.VERSION.SDK_INT >= 24 && (context = pip.activity) != null
                            && (packageManager = context.getPackageManager()) != null) {
                        hasSystemFeature = packageManager.hasSystemFeature("android.software.picture_in_picture");
                    } else {
                        hasSystemFeature = false;
                    }
                    if (hasSystemFeature) {
                        QueueNodeBase.launch(scope, null, null, new PipFragmentTask(frag, null, 0), 3);
                    }
                }

                // Tasks 1 and 2 are launched on every run, whether or not PiP is available.
                QueueNodeBase.launch(scope, null, null, new PipFragmentTask(frag, null, 1), 3);
                QueueNodeBase.launch(scope, null, null, new PipFragmentTask(frag, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 21: {
                CoroutineScope scope = (CoroutineScope) result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                PlayerFragmentLeanback fragment = (PlayerFragmentLeanback) capture;
                // Launches one TvPlayerSuspendLambda with tag 24 for the leanback player fragment
                // in the given scope.
                QueueNodeBase.launch(scope, null, null, new TvPlayerSuspendLambda(fragment, null, 24), 3);
                return Unit.INSTANCE;
            }
            case 22: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                EpgViewModel playerViewModel = (EpgViewModel) result;
                SelectionMapper mapper = playerViewModel.selectionMapper;
                ChannelKeys channelKeys = playerViewModel.channelKeys;
                CurrentChannel current = ((FilterState) playerViewModel.stateHolder.state.getValue()).currentChannel;
                channelKeys.getClass();
                // Picks a channel from the captured entries, using the identity of the current
                // channel and the configured selection mode.
                ChannelSelection selection = mapper.select(ChannelKeys.toIdentity(current), (List) capture,
                        ((GuideSettings) playerViewModel.configSource).getConfig().player.selectionMode);
                List entries = selection.entries;
                // getOrNull gives null when selectedIndex is out of range, for example -1 or past
                // the end, and the show is then null.
                Object entry = CollectionsKt.getOrNull(entries, selection.selectedIndex);
                ChannelEntryRef ref;
                if (entry instanceof ChannelEntryRef) {
                    ref = (ChannelEntryRef) entry;
                } else {
                    ref = null;
                }
                EpgShow show = ref != null ? ref.show : null;
                // The selection is emitted even when no show was found, with a null show in that
                // case.
                playerViewModel.emit(new ChannelLoaded(selection, show, 0));
                return Unit.INSTANCE;
            }
            case 23: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                ChannelNumber number = (ChannelNumber) result;
                int value = number.value;
                ChannelPlayerViewModel viewModel = (ChannelPlayerViewModel) capture;
                // Nothing happens when the requested number matches the current item's id.
                // Example: with channel 5 playing, a request for 5 does nothing and a request for
                // 7 starts a load of 7.
                if (value != ((ViewState) viewModel.uiState.flow.getValue()).channelItem.getId()) {
                    int target = number.value;
                    ChannelLoad navigation = new ChannelLoad(viewModel, target, null, 3);
                    // The load is launched in the view model's own scope, not in the scope this
                    // block runs in.
                    QueueNodeBase.launch(ViewModelScopes.viewModelScope(viewModel), null, null, navigation, 3);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                SearchViewModel searchViewModel = (SearchViewModel) capture;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                String query = (String) result;
                boolean tooShort;
                // A blank query, or a query shorter than two characters, counts as too short.
                // Example: a is too short, while a space followed by a has length 2 and is not
                // blank, so it is searched.
                if (!StringsKt.isBlank(query) && query.length() >= 2) {
                    tooShort = false;
                } else {
                    tooShort = true;
                }
                List matches;
                if (tooShort) {
                    matches = EmptyList.INSTANCE;
                } else {
                    Iterable channels = searchViewModel.channels;
                    ArrayList found = new ArrayList<>();
                    for (Object item : channels) {
                        // Matching is a case-insensitive substring test on the channel name.
                        if (StringsKt.contains(((ChannelModel) item).getName(), query, true)) {
                            found.add(item);
                        }
                    }
                    matches = found;
                }
                boolean isEmpty = tooShort || !matches.isEmpty() ? false : true;
                // Chooses TooShort first, then NotFound when the search returned nothing, and
                // otherwise Found with the matches.
                searchViewModel.uiStateFlow.setValue(new SearchModel(query, tooShort ? SearchOutcome.TooShort.INSTANCE
                        : isEmpty ? SearchOutcome.NotFound.INSTANCE : new SearchOutcome.Found(matches)));
                return Unit.INSTANCE;
            }
            case 25: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                // Collects the names of the keys present in the snapshot, so the required names
                // can be compared as strings.
                Iterable keys = (Iterable) ((PreferenceSnapshot) result).asMap().keySet();
                ArrayList stored = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                for (PreferenceKey key : (Iterable<PreferenceKey>) keys) {
                    stored.add(key.name);
                }
                // True when no key set was given or one of the required keys is missing.
                boolean missing = true;
                Set required = (Set) capture;
                // This is an identity check, so only EmptySet.INSTANCE counts as no key set. Any
                // other empty set reaches the empty-collection branch and gives false. Example:
                // stored names {a, b} with required {a, c} give true, and required {a} gives
                // false.
                if (required != EmptySet.INSTANCE) {
                    Iterable requiredNames = (Iterable) required;
                    check: {
                        // A required set that is a non-empty collection, or any non-Collection
                        // iterable, is scanned. The scan stops at the first name missing from the
                        // stored names and returns true. If every name is found, the loop breaks
                        // out and missing becomes false.
                        if (!(requiredNames instanceof Collection) || !((Collection) requiredNames).isEmpty()) {
                            Iterator iterator = requiredNames.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break check;
                                }
                            } while (stored.contains((String) iterator.next()));
                            return missing;
                        }
                    }
                    missing = false;
                }
                return missing;
            }
            case 26: {
                CoroutineScope scope = (CoroutineScope) result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                VideoPlayerFragment fragment = (VideoPlayerFragment) capture;
                PipController pip = (PipController) fragment.pipController.getValue();
                // Uses the same PiP checks as kind 20 for the video player. Task 0 is launched
                // only when PiP is available, and task 1 on every run.
                if (pip.isPipAllowed() && pip.isPipSupported()) {
                    Context context;
                    PackageManager packageManager;
                    boolean hasSystemFeature;
                    if (Build.VERSION.SDK_INT >= 24 && (context = pip.activity) != null
                            && (packageManager = context.getPackageManager()) != null) {
                        hasSystemFeature = packageManager.hasSystemFeature("android.software.picture_in_picture");
                    } else {
                        hasSystemFeature = false;
                    }
                    if (hasSystemFeature) {
                        QueueNodeBase.launch(scope, null, null, new VideoPipTask(fragment, null, 0), 3);
                    }
                }

                QueueNodeBase.launch(scope, null, null, new VideoPipTask(fragment, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 27: {
                SubscriberScope scope = (SubscriberScope) result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                ActionSink sink = (ActionSink) capture;
                // Wraps the subscriber scope in an EventAction with tag 1 and emits it.
                sink.emit(new EventAction(scope, 1));
                return Unit.INSTANCE;
            }
            case 28: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                LiteBuilder editor = (StoreEditor) ((MutableStore) result).toBuilder();
                // Acts as a null check on the entries map; the wrapped map itself is discarded.
                DesugarCollections.unmodifiableMap(((MutableStore) editor.instance).getEntries()).getClass();
                String key1 = (String) capture;
                // A null key throws NullPointerException here, before the store is touched.
                key1.getClass();
                // copyOnWrite is called before editor.instance is changed, and the built store is
                // returned as the new state. Removing a key that is absent leaves the entries as
                // they were.
                editor.copyOnWrite();
                ((MutableStore) editor.instance).getMutableEntries().remove(key1);
                return (MutableStore) editor.build();
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultThrower.throwOnFailure(stepResult);
                LiteBuilder editor = (StoreEditor) ((MutableStore) result).toBuilder();
                DesugarCollections.unmodifiableMap(((MutableStore) editor.instance).getEntries()).getClass();
                StoreEntry entry = (StoreEntry) capture;
                String key = entry.getKey();
                key.getClass();
                // The entry is stored under its own key and replaces any entry already stored
                // under that key.
                editor.copyOnWrite();
                ((MutableStore) editor.instance).getMutableEntries().put(key, entry);
                return (MutableStore) editor.build();
            }
        }
    }

    /**
     * Used by kinds with one captured value. result stays null until create stores the start
     * argument in it.
     */
    public CoroutineBlock(Object captured, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.capture = captured;
    }

    /**
     * The fragment kinds in create come through this constructor, so those fragments are passed in
     * as HostRef.
     */
    public CoroutineBlock(Continuation completion, HostRef host, int kind) {
        super(2, completion);
        this.kind = kind;
        this.capture = host;
    }
}
