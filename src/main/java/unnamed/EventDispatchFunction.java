/*
 * Routes a one-argument call to one of several view models, stores or an editor, choosing the body
 * by the integer fixed at construction. Each branch casts both the argument and the receiver held
 * by the base class to the types it expects, so an id paired with the wrong receiver or argument
 * fails with ClassCastException. Most branches pass the event to a method of the receiver or start
 * a coroutine on a scope through CoroutineLauncher. The channel branch also emits UI effects and
 * navigation requests and records analytics events. The last branch turns an Android key event
 * into typed text or an editing command and returns whether it was handled; the other branches
 * return Unit, or null after Exhaustive.fail().
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.sollevel.mexicotv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

/**
 * A Function1 whose body is chosen by dispatchId; of the values kept by FunctionReferenceBase,
 * only receiver is read in this class.
 */
public final class EventDispatchFunction extends FunctionReferenceBase implements Function1 {

    /**
     * Picks the branch of invoke: 0 to 12 each have their own case, and any other value falls to
     * the key-event branch, which expects a KeyEventHolder argument and an EditorState receiver.
     */
    public final int dispatchId;

    /**
     * Passes its arguments to the superclass in a different order (arity, flags, owner, receiver,
     * name, descriptor), so a new call site must follow this constructor's order, not the
     * superclass's.
     */
    public EventDispatchFunction(int arity, Object receiver, Class owner, String name, String descriptor, int flags, int dispatchId) {
        super(arity, flags, owner, receiver, name, descriptor);
        this.dispatchId = dispatchId;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.dispatchId) {
            case 0: {
                // Unboxing the argument throws NullPointerException on null, so case 0 needs a
                // non-null Boolean.
                boolean isVisible = (boolean) p0;
                ChannelListViewModel receiver = (ChannelListViewModel) this.receiver;
                ObjectMap map = receiver.pendingCurrentRequests;
                // Becoming visible only starts loading; every cleanup step below runs only on the
                // false path.
                if (isVisible) {
                    receiver.startLoading();
                } else {
                    // Cancel actions are launched only while a request is pending, but the map is
                    // cleared and loading finished whether or not one is.
                    if (receiver.pendingRequest != null) {
                        Object[] values = map.values;
                        long[] metadata = map.metadata;
                        // With a metadata array of length 5, last is 3, so groups 0 to 3 are
                        // visited; a length below 2 makes last negative and skips the walk.
                        int last = metadata.length - 2;
                        // walk the occupied slots of the map, eight metadata bytes per group
                        if (last >= 0) {
                            int offset = 0;
                            while (true) {
                                long current = metadata[offset];
                                // A group whose masked value equals the full constant holds no
                                // slot to visit and is skipped without looking at its eight bytes.
                                if ((((~current) << 7) & current & -9187201950435737472L) != -9187201950435737472L) {
                                    // The shift yields 1 only when offset equals last, so e.g.
                                    // with last 3, offsets 0 to 2 scan 8 bytes each and offset 3
                                    // scans 7.
                                    int repeat = 8 - (~(offset - last) >>> 31);
                                    for (int time = 0; time < repeat; time++) {
                                        // A low byte below 128 marks a slot whose value is read;
                                        // the byte is then shifted away so the next slot lands in
                                        // the low eight bits.
                                        if ((255 & current) < 128L) {
                                            // Each metadata long covers eight slots, so group 2,
                                            // byte 5 maps to value index 21.
                                            int index = (offset << 3) + time;
                                            // Each pending item is handed to its own cancel
                                            // action, read from the values array before
                                            // map.clear() below empties it; that is why the walk
                                            // must come first.
                                            CoroutineLauncher.launch(receiver.getScope(), null, null, new PendingItemCancelAction(receiver, (PendingItem) values[index], null, 0), 3);
                                        }
                                        current >>= 8;
                                    }
                                    // Only the final group scans fewer than 8 bytes, so this break
                                    // ends the walk right after it.
                                    if (repeat != 8) {
                                        break;
                                    }
                                }
                                // Stops after the final group when that group was skipped by the
                                // test above.
                                if (offset == last) break;
                                offset++;
                            }
                        }
                        // The pending channel is kept outside the map and gets its own cancel
                        // action, built with a different last argument.
                        PendingItem pendingChannel = receiver.pendingChannel;
                        if (pendingChannel != null) {
                            CoroutineLauncher.launch(receiver.getScope(), null, null, new PendingItemCancelAction(receiver, pendingChannel, null, 1), 3);
                        }
                    }
                    // Map, pending channel and loading state are reset last, after all cancel
                    // actions have captured the items they need.
                    map.clear();
                    receiver.pendingChannel = null;
                    receiver.finishLoading();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AppLauncherEvent event = (AppLauncherEvent) p0;
                // getClass() throws NullPointerException on a null event, so the call below is
                // never reached with null.
                event.getClass();

                ((AppLauncherViewModel) this.receiver).onEvent(event);

                // Ids 1 and 2 run the same body; either can be used for this receiver.
                return Unit.INSTANCE;
            }
            case 2: {
                AppLauncherEvent event = (AppLauncherEvent) p0;
                event.getClass();

                ((AppLauncherViewModel) this.receiver).onEvent(event);

                return Unit.INSTANCE;
            }
            case 3: {
                // Case 3 tests the event's type in turn; a type matching no branch reaches
                // Exhaustive.fail() and the method returns null.
                ChannelEvent event = (ChannelEvent) p0;
                event.getClass();

                ChannelViewModel viewModel = (ChannelViewModel) this.receiver;
                ReadOnlyState state = viewModel.uiState;
                AnalyticsTracker tracker = viewModel.analyticsTracker;

                if (event instanceof ChannelEvent.Refresh) {
                    viewModel.refresh();
                } else if (event instanceof ChannelEvent.SelectChannel) {
                    int id = ((ChannelEvent.SelectChannel) event).channelId;
                    // The effect and the selection are emitted before the channel lookup, so they
                    // go out even when no channel has this id.
                    viewModel.emitState(new UiEffect(13));
                    viewModel.emit(new ChannelSelected(id, ((ChannelUiState) state.flow.getValue()).section));

                    // Linear search for the first channel with the id; analytics below are
                    // recorded only if one is found.
                    Iterator iterator = viewModel.channels.iterator();
                    Object first = null;
                    while (iterator.hasNext()) {
                        Object obj = iterator.next();
                        if (((ChannelItem) obj).getId() == id) {
                            first = obj;
                            break;
                        }
                    }
                    ChannelItem channel = (ChannelItem) first;
                    if (channel != null) {
                        String name = channel.name;
                        String screen = ((ChannelUiState) state.flow.getValue()).section.name();
                        // The screen name is the enum name of the section read from the current UI
                        // state at this moment.
                        tracker.track(new AnalyticsEvent("select_tv_channel", "tv_channel_name", name, screen));

                        AppAction actionType = AppAction.TV_SELECT_CHANNEL;
                        actionType.getClass();

                        tracker.track(new AnalyticsEvent("app_actions", "action_type", actionType.getActionName(), null));
                    }
                } else if (event instanceof ChannelEvent.SelectLiveEvent) {
                    LiveEvent liveEvent = ((ChannelEvent.SelectLiveEvent) event).liveEvent;
                    // Live events are matched by name equality, so with two items of the same name
                    // only the first is used.
                    Iterator iterator = viewModel.liveEvents.iterator();
                    Object first = null;
                    while (iterator.hasNext()) {
                        Object obj = iterator.next();
                        if (((LiveEventItem) obj).name.equals(liveEvent.name)) {
                            first = obj;
                            break;
                        }
                    }
                    LiveEventItem target = (LiveEventItem) first;
                    // When no item matches, no action is opened, but the two analytics events
                    // after this block are still recorded.
                    if (target != null) {
                        LiveEventAction action = target.action;

                        // Multi with no ids does nothing; one id selects that channel directly;
                        // two or more show a list to choose from.
                        if (action instanceof LiveEventAction.Multi) {
                            List channelIds = ((LiveEventAction.Multi) action).channelIds;

                            if (!channelIds.isEmpty()) {
                                if (channelIds.size() == 1) {
                                    // If the first id comes back null, channel id 0 is selected
                                    // instead.
                                    Integer channelIdx = (Integer) ListUtils.firstOrNull(channelIds);
                                    viewModel.emit(new ChannelSelected(channelIdx != null ? channelIdx.intValue() : 0, ((ChannelUiState) state.flow.getValue()).section));
                                } else {
                                    Iterable allChannels = viewModel.channels;
                                    ArrayList temp = new ArrayList();

                                    // Keeps channels in the order of viewModel.channels, not the
                                    // order of channelIds, and drops ids with no channel.
                                    for (Object element : allChannels) {
                                        ChannelItem channel = (ChannelItem) element;

                                        if (channelIds.contains(channel.getId())) temp.add(element);
                                    }

                                    // For an ArrayList, collectionSizeOrDefault returns its size,
                                    // so the list is sized for all filtered channels.
                                    ArrayList mappedChannels = new ArrayList(CollectionsKt.collectionSizeOrDefault(temp, 10));

                                    for (ChannelItem item : (Iterable<ChannelItem>) temp) {
                                        viewModel.channelMapper.getClass();

                                        mappedChannels.add(ChannelUiMapper.map(item));
                                    }

                                    WrappedList channels = new WrappedList(mappedChannels);

                                    // The mapped list is wrapped and emitted as a state effect
                                    // rather than as a one-off navigation event.
                                    viewModel.emitState(new ShowChannelList(channels, 0));
                                }
                            }
                        } else if (action instanceof LiveEventAction.Url) {
                            String formattedUrl = ((LiveEventAction.Url) action).url;

                            viewModel.emit(new OpenUrl(formattedUrl));
                        } else if (action instanceof LiveEventAction.Player) {
                            // nothing to open for player events
                        } else if (action instanceof LiveEventAction.Webview) {
                            // Only a LiveEventEntry carries an event id; any other live event, or
                            // a null id, gives an empty string to the webview request.
                            LiveEventEntry eventEntry = liveEvent instanceof LiveEventEntry ? (LiveEventEntry) liveEvent : null;

                            String eventId = (eventEntry != null ? eventEntry.eventId : null) == null ? "" : eventEntry.eventId;

                            String url = ((LiveEventAction.Webview) action).url;

                            viewModel.emit(new OpenWebview(eventId, url));
                        } else {
                            // An action of no known kind ends the call here with null, skipping
                            // the analytics below.
                            Exhaustive.fail();

                            return null;
                        }
                    }

                    // Reached for every SelectLiveEvent that gets this far, whether or not a
                    // matching item was found or an action opened.
                    AppAction actionType = AppAction.HOME_LIVE_EVENT_CLICK;
                    actionType.getClass();
                    tracker.track(new AnalyticsEvent("app_actions", "action_type", actionType.getActionName(), null));

                    String name = liveEvent.name;
                    tracker.track(new AnalyticsEvent("select_live_event", "live_event_name", name, null));
                } else if (event instanceof ChannelEvent.OpenEvent) {
                    Event openEvent = ((ChannelEvent.OpenEvent) event).event;

                    // Opening an event, going back, clicks, favourite changes, sharing and consent
                    // all run as coroutines on the view model's scope instead of inline.
                    ViewModelTask openEventAction = new ViewModelTask(viewModel, openEvent, null, 23);

                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, openEventAction, 3);
                } else if (event instanceof ChannelEvent.Back) {
                    BackAction backAction = new BackAction(viewModel, null, 3);

                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, backAction, 3);
                } else if (event instanceof ChannelEvent.Dismiss) {
                    viewModel.emitState(new UiEffect(19));
                } else if (event instanceof ChannelEvent.ChannelClick) {
                    ChannelModel clicked = ((ChannelEvent.ChannelClick) event).channel;

                    ClickAction clickAction = new ClickAction(viewModel, clicked, null, 1);

                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, clickAction, 3);
                } else if (event instanceof ChannelEvent.Favorite) {
                    ChannelModel channel = ((ChannelEvent.Favorite) event).channel;

                    FavoriteAction favoriteAction = new FavoriteAction(viewModel, channel, null, 25);

                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, favoriteAction, 3);
                } else if (event instanceof ChannelEvent.Unfavorite) {
                    ChannelModel channel = ((ChannelEvent.Unfavorite) event).channel;

                    ViewModelTask unfavoriteAction = new ViewModelTask(viewModel, channel, null, 22);

                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, unfavoriteAction, 3);
                } else if (event instanceof ChannelEvent.OpenSearch) {
                    // While the state reports loading, search is ignored with no message and no
                    // analytics.
                    if ((((ChannelUiState) state.flow.getValue()).isLoading)) return Unit.INSTANCE;

                    // With no channels, a message is shown and search is not opened; the analytics
                    // event is recorded only when search opens.
                    if (viewModel.channels.isEmpty()) {
                        viewModel.showMessage(new Message(new Object[0], R.string.channels_not_found));

                        return Unit.INSTANCE;
                    }

                    viewModel.emit(SearchOpened.INSTANCE);

                    AppAction actionType = AppAction.TV_OPEN_CHANNELS_SEARCH;
                    actionType.getClass();

                    tracker.track(new AnalyticsEvent("app_actions", "action_type", actionType.getActionName(), null));
                } else if (event instanceof ChannelEvent.Toggle) {
                    boolean optIn = ((ChannelEvent.Toggle) event).enabled;

                    viewModel.emitState(new UiToggle(0, optIn));
                } else if (event instanceof ChannelEvent.LongPress) {
                    ChannelModel longClicked = ((ChannelEvent.LongPress) event).channel;

                    ClickAction clickAction = new ClickAction(viewModel, longClicked, null, 0);

                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, clickAction, 3);
                } else if (event instanceof ChannelEvent.Share) {
                    EpgShow share = ((ChannelEvent.Share) event).data;

                    CoroutineBlock shareAction = new CoroutineBlock(viewModel, share, null, 8);

                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, shareAction, 3);
                } else if (event instanceof ChannelEvent.Retry) {
                    viewModel.emitState(new UiEffect(12));
                } else if (event instanceof ChannelEvent.Reload) {
                    viewModel.emitState(new UiEffect(17));
                } else if (event instanceof ChannelEvent.Error) {
                    viewModel.emitState(new UiEffect(15));
                } else if (event instanceof ChannelEvent.Consent) {
                    // The opt-in flag is passed into the consent coroutine, which is started with
                    // a fixed first argument of 2.
                    boolean optIn = ((ChannelEvent.Consent) event).optIn;

                    ConsentAction consentAction = new ConsentAction(2, viewModel, null, optIn);

                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, consentAction, 3);
                } else if (event instanceof ChannelEvent.PrivacyPolicy) {
                    viewModel.emitState(new UiEffect(10));

                    // The URL is read from the app configuration at the moment of the event, not
                    // cached here.
                    viewModel.emit(new OpenUrl(AppConfigHolder.getConfig().getPrivacyPolicyUrl()));

                    AppAction privacyPolicy = AppAction.PRIVACY_POLICY;
                    privacyPolicy.getClass();

                    // These settings-style actions use the generic_actions event name, unlike the
                    // app_actions used by channel and search actions.
                    tracker.track(new AnalyticsEvent("generic_actions", "action_type", privacyPolicy.getActionName(), null));
                } else if (event instanceof ChannelEvent.Review) {
                    viewModel.emitState(new UiEffect(11));

                    viewModel.emit(ReviewRequested.INSTANCE);

                    AppAction review = AppAction.PLAYSTORE_REVIEW;
                    review.getClass();

                    tracker.track(new AnalyticsEvent("generic_actions", "action_type", review.getActionName(), null));
                } else if (event instanceof ChannelEvent.ShareApp) {
                    viewModel.emitState(new UiEffect(16));

                    viewModel.emit(ShareRequested.INSTANCE);

                    AppAction share = AppAction.SHARE;
                    share.getClass();

                    // Sharing the app emits an effect, a share request and an analytics event, in
                    // that order, like the review and privacy branches.
                    tracker.track(new AnalyticsEvent("generic_actions", "action_type", share.getActionName(), null));
                } else if (event instanceof ChannelEvent.AdPreferences) {
                    viewModel.emitState(new UiEffect(14));

                    viewModel.emit(AdPreferencesRequested.INSTANCE);

                    AppAction adPreferences = AppAction.AD_PREFERENCES;
                    adPreferences.getClass();

                    tracker.track(new AnalyticsEvent("generic_actions", "action_type", adPreferences.getActionName(), null));
                } else {
                    Exhaustive.fail();

                    return null;
                }

                return Unit.INSTANCE;
            }
            case 4: {
                HomeEventLeanback event = (HomeEventLeanback) p0;
                event.getClass();

                ((HomeViewModelLeanback) this.receiver).onEvent(event);

                return Unit.INSTANCE;
            }
            case 5: {
                IntroEvent query = (IntroEvent) p0;
                query.getClass();

                ((IntroViewModel) this.receiver).onEvent(query);

                return Unit.INSTANCE;
            }
            case 6: {
                IntroEvent query = (IntroEvent) p0;
                query.getClass();

                ((IntroViewModel) this.receiver).onEvent(query);

                return Unit.INSTANCE;
            }
            case 7: {
                // The error is passed on without a null check of its own.
                Throwable error = (Throwable) p0;

                ((ChannelInitializer) this.receiver).onError(error);

                return Unit.INSTANCE;
            }
            case 8: {
                PlayerAction event = (PlayerAction) p0;
                event.getClass();

                ((PlayerViewModel) this.receiver).handleAction(event);

                return Unit.INSTANCE;
            }
            case 9: {
                PlayerAction event = (PlayerAction) p0;
                event.getClass();

                ((ChannelPlayerViewModel) this.receiver).handleEvent(event);

                return Unit.INSTANCE;
            }
            case 10: {
                SearchEvent event = (SearchEvent) p0;
                event.getClass();

                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();

                // Close and channel-selected events go back out through sendEvent; only the query
                // is handled inside this branch.
                if (event instanceof SearchEvent.CloseClicked) {
                    viewModel.sendEvent(event);
                } else if (event instanceof SearchQuery) {
                    String text = ((SearchQuery) event).text;

                    // The query text is processed in a coroutine on the view model's scope, so
                    // this call returns before any search completes.
                    CoroutineBlock searchAction = new CoroutineBlock(text, viewModel, null, 24);

                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, searchAction, 3);
                } else if (event instanceof SearchEvent.ChannelSelected) {
                    ChannelModel channel = ((SearchEvent.ChannelSelected) event).getChannel();

                    viewModel.sendEvent(event);

                    // The tracker is fetched from Koin on each selection instead of being held by
                    // the view model.
                    AnalyticsTracker tracker = (AnalyticsTracker) KoinJavaComponent.get(AnalyticsTracker.class);

                    AppAction actionType = AppAction.SEARCH_SELECT_CHANNEL;
                    actionType.getClass();

                    tracker.track(new AnalyticsEvent("app_actions", "action_type", actionType.getActionName(), null));
                } else {
                    Exhaustive.fail();

                    return null;
                }

                return Unit.INSTANCE;
            }
            case 11: {
                // Unboxes the channel id from its wrapper; a null wrapper throws
                // NullPointerException.
                long channelId = ((ChannelId) p0).value;

                ChannelStore channelStore  = (ChannelStore) this.receiver;
                channelStore.getClass();

                // Nothing is launched when the store holds no record for the key, so the id is
                // then ignored.
                ChannelRecord latest = (ChannelRecord) StateUtils.findFirst(channelStore, ChannelRecordKey.INSTANCE);

                if (latest != null) {
                    ChannelRecordLookup channelRecordLookup = new ChannelRecordLookup(channelStore, channelId);

                    // The record read here is passed into the coroutine together with a lookup
                    // bound to the same store and id.
                    CoroutineLauncher.launch(channelStore.getScope(), null, null, new ChannelRecordAction(channelStore, channelId, latest, channelRecordLookup, null), 3);
                }

                return Unit.INSTANCE;
            }
            case 12: {
                // Only queues the listener; calling it is left to whatever drains the queue.
                Function1 listener = (Function1) p0;

                ((ChannelCallbacks) this.receiver).queue.add(listener);

                return Unit.INSTANCE;
            }
            default: {
                // Returns true only when typed text or an editing command was applied and the edit
                // action left the flag set.
                KeyEvent keyEvent = ((KeyEventHolder) p0).nativeEvent;

                EditorState this_ = (EditorState) this.receiver;

                boolean editable = this_.editable;

                ComposingState composingState = this_.composingState;

                TextInput textInput = null;

                // Only key-down events (action 0) with a printable character are treated as
                // typing; a key with no character gives 0, which isISOControl rejects.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = this_.deadKeyState;
                    deadKeyState.getClass();

                    int unicode = keyEvent.getUnicodeChar();

                    Integer deadChar = null;

                    // the high bit marks a dead key that is combined with the next typed character
                    if ((0x80000000 & unicode) != 0) {
                        // Masking with Integer.MAX_VALUE removes the flag bit and keeps the
                        // accent, which waits for the next key and produces no text now.
                        deadKeyState.pendingDeadKey = unicode & Integer.MAX_VALUE;
                    } else {
                        // A pending accent is used up by the next printable key whether or not the
                        // two can combine.
                        Integer deadKey = deadKeyState.pendingDeadKey;
                        if (deadKey != null) {
                            deadKeyState.pendingDeadKey = null;

                            // getDeadChar returns 0 when the accent and character do not combine;
                            // that case keeps the typed character unchanged.
                            Integer temp = KeyCharacterMap.getDeadChar(deadKey, unicode);

                            if (temp == null || temp.intValue() == 0) temp = null;
                            if (temp != null) unicode = temp.intValue();
                        }
                        // Reached for every non-accent key, so a plain key with unicode 97 yields
                        // the text "a" below.
                        deadChar = unicode;
                    }

                    if (deadChar != null) {
                        int code = deadChar.intValue();
                        // appendCodePoint keeps characters outside the basic plane as one code
                        // point, which may take two chars in the string.
                        String text = new StringBuilder().appendCodePoint(code).toString();

                        textInput = new TextInput(text, 1);
                    }
                }

                boolean hasInput = textInput != null;
                boolean handled = false;

                // Typed text on a read-only editor is not applied and leaves handled false; the
                // command tables below are not tried for it either.
                if (hasInput) {
                    if (editable) {
                        // Clearing the composing value after the text is applied stops a stale
                        // composition from being kept.
                        this_.applyEdits(java.util.Collections.singletonList(textInput));

                        composingState.value = null;
                        handled = true;
                    }
                } else if (KeyEventTypes.typeOf(keyEvent) == 2) {
                    // These three flags are read but the decision below rests only on the modifier
                    // mask and key code.
                    int lineFlag = KeyMappingFlags.lineFlag;
                    int deleteFlag = KeyMappingFlags.deleteFlag;
                    int shortcutFlag = KeyMappingFlags.shortcutFlag;

                    this_.keyMapping.getClass();

                    int modifiers = KeyModifierUtils.modifierMask(keyEvent);

                    EditCommand action = null;

                    // The first table handles masks 9 and 1; entries found here win over any later
                    // table for the same key.
                    if (modifiers == 9) {
                        long key = KeyConversions.fromKeyCode(keyEvent.getKeyCode());

                        if (Keys.matches(key, Keys.directionLeft)) {
                            action = EditCommand.SELECT_LINE_LEFT;
                        } else if (Keys.matches(key, Keys.directionRight)) {
                            action = EditCommand.SELECT_LINE_RIGHT;
                        } else if (Keys.matches(key, Keys.directionUp)) {
                            action = EditCommand.SELECT_HOME;
                        } else if (Keys.matches(key, Keys.directionDown)) {
                            action = EditCommand.SELECT_END;
                        }
                    } else if (modifiers == 1) {
                        long key = KeyConversions.fromKeyCode(keyEvent.getKeyCode());

                        if (Keys.matches(key, Keys.directionLeft)) {
                            action = EditCommand.LINE_LEFT;
                        } else if (Keys.matches(key, Keys.directionRight)) {
                            action = EditCommand.LINE_RIGHT;
                        } else if (Keys.matches(key, Keys.directionUp)) {
                            action = EditCommand.HOME;
                        } else if (Keys.matches(key, Keys.directionDown)) {
                            action = EditCommand.END;
                        } else if (Keys.matches(key, Keys.backspace)) {
                            action = EditCommand.DELETE_FROM_LINE_START;
                        }
                    }

                    // Second stage: backspace and enter, matched against explicit sets of modifier
                    // masks; e.g. backspace with mask 2 gives DELETE_PREV_WORD.
                    if (action == null) {
                        PlatformKeyMapping platform = KeyMappings.platformMapping;
                        int metaState = KeyModifierUtils.modifierMask(keyEvent);
                        long key = KeyConversions.fromKeyCode(keyEvent.getKeyCode());

                        // Backspace with a mask outside both sets leaves action null and falls
                        // through to the later tables.
                        if (Keys.matches(key, Keys.backspace)) {
                            if (metaState == 0 || metaState == 8 || metaState == 12) {
                                action = EditCommand.DELETE_PREV_CHAR;
                            } else if (metaState == 2 || metaState == 10) {
                                action = EditCommand.DELETE_PREV_WORD;
                            }
                        } else if ((Keys.matches(key, Keys.enter) || Keys.matches(key, Keys.numPadEnter)) && (metaState == 0 || metaState == 8 || metaState == 2 || metaState == 10)) {
                            action = EditCommand.NEW_LINE;
                        }

                        // Third stage: word, paragraph and line moves for masks 10, 2, 8 and 1.
                        if (action == null) {
                            int wordModifiers = KeyModifierUtils.modifierMask(keyEvent);

                            if (wordModifiers == 10) {
                                long wordKey = KeyConversions.fromKeyCode(keyEvent.getKeyCode());

                                if (Keys.matches(wordKey, Keys.directionLeft) || Keys.matches(wordKey, Keys.numPadLeft)) {
                                    action = EditCommand.SELECT_LEFT_WORD;
                                } else if (Keys.matches(wordKey, Keys.directionRight) || Keys.matches(wordKey, Keys.numPadRight)) {
                                    action = EditCommand.SELECT_RIGHT_WORD;
                                } else if (Keys.matches(wordKey, Keys.directionUp) || Keys.matches(wordKey, Keys.numPadUp)) {
                                    action = EditCommand.SELECT_PREV_PARAGRAPH;
                                } else if (Keys.matches(wordKey, Keys.directionDown) || Keys.matches(wordKey, Keys.numPadDown)) {
                                    action = EditCommand.SELECT_NEXT_PARAGRAPH;
                                }
                            } else if (wordModifiers == 2) {
                                long wordKey = KeyConversions.fromKeyCode(keyEvent.getKeyCode());

                                if (Keys.matches(wordKey, Keys.directionLeft) || Keys.matches(wordKey, Keys.numPadLeft)) {
                                    action = EditCommand.LEFT_WORD;
                                } else if (Keys.matches(wordKey, Keys.directionRight) || Keys.matches(wordKey, Keys.numPadRight)) {
                                    action = EditCommand.RIGHT_WORD;
                                } else if (Keys.matches(wordKey, Keys.directionUp) || Keys.matches(wordKey, Keys.numPadUp)) {
                                    action = EditCommand.PREV_PARAGRAPH;
                                } else if (Keys.matches(wordKey, Keys.directionDown) || Keys.matches(wordKey, Keys.numPadDown)) {
                                    action = EditCommand.NEXT_PARAGRAPH;
                                } else if (Keys.matches(wordKey, Keys.deleteCharShortcut)) {
                                    action = EditCommand.DELETE_PREV_CHAR;
                                } else if (Keys.matches(wordKey, Keys.forwardDelete)) {
                                    action = EditCommand.DELETE_NEXT_WORD;
                                } else if (Keys.matches(wordKey, Keys.deselectShortcut)) {
                                    action = EditCommand.DESELECT;
                                }
                            } else if (wordModifiers == 8) {
                                long wordKey = KeyConversions.fromKeyCode(keyEvent.getKeyCode());

                                if (Keys.matches(wordKey, Keys.moveHome) || Keys.matches(wordKey, Keys.numPadHome)) {
                                    action = EditCommand.SELECT_LINE_START;
                                } else if (Keys.matches(wordKey, Keys.moveEnd) || Keys.matches(wordKey, Keys.numPadEnd)) {
                                    action = EditCommand.SELECT_LINE_END;
                                }
                            } else if (wordModifiers == 1 && Keys.matches(KeyConversions.fromKeyCode(keyEvent.getKeyCode()), Keys.forwardDelete)) {
                                action = EditCommand.DELETE_TO_LINE_END;
                            }

                            // Fourth stage: clipboard, undo and single-character moves; with mask
                            // 0, arrows, paging, home, end, enter, delete and tab map to plain
                            // moves and edits.
                            if (action == null) {
                                Object delegate = platform.delegate;
                                int charModifiers = KeyModifierUtils.modifierMask(keyEvent);

                                if (charModifiers == 10) {
                                    if (Keys.matches(KeyConversions.fromKeyCode(keyEvent.getKeyCode()), Keys.undoShortcut)) {
                                        action = EditCommand.REDO;
                                    }
                                } else if (charModifiers == 2) {
                                    long charKey = KeyConversions.fromKeyCode(keyEvent.getKeyCode());

                                    if (Keys.matches(charKey, Keys.copyShortcut) || Keys.matches(charKey, Keys.insert) || Keys.matches(charKey, Keys.numPadInsert)) {
                                        action = EditCommand.COPY;
                                    } else if (Keys.matches(charKey, Keys.pasteShortcut)) {
                                        action = EditCommand.PASTE;
                                    } else if (Keys.matches(charKey, Keys.cutShortcut)) {
                                        action = EditCommand.CUT;
                                    } else if (Keys.matches(charKey, Keys.selectAllShortcut)) {
                                        action = EditCommand.SELECT_ALL;
                                    } else if (Keys.matches(charKey, Keys.redoShortcut)) {
                                        action = EditCommand.REDO;
                                    } else if (Keys.matches(charKey, Keys.undoShortcut)) {
                                        action = EditCommand.UNDO;
                                    }
                                } else if (charModifiers == 8) {
                                    long charKey = KeyConversions.fromKeyCode(keyEvent.getKeyCode());

                                    if (Keys.matches(charKey, Keys.directionLeft) || Keys.matches(charKey, Keys.numPadLeft)) {
                                        action = EditCommand.SELECT_LEFT_CHAR;
                                    } else if (Keys.matches(charKey, Keys.directionRight) || Keys.matches(charKey, Keys.numPadRight)) {
                                        action = EditCommand.SELECT_RIGHT_CHAR;
                                    } else if (Keys.matches(charKey, Keys.directionUp) || Keys.matches(charKey, Keys.numPadUp)) {
                                        action = EditCommand.SELECT_UP;
                                    } else if (Keys.matches(charKey, Keys.directionDown) || Keys.matches(charKey, Keys.numPadDown)) {
                                        action = EditCommand.SELECT_DOWN;
                                    } else if (Keys.matches(charKey, Keys.pageUp) || Keys.matches(charKey, Keys.numPadPageUp)) {
                                        action = EditCommand.SELECT_PAGE_UP;
                                    } else if (Keys.matches(charKey, Keys.pageDown) || Keys.matches(charKey, Keys.numPadPageDown)) {
                                        action = EditCommand.SELECT_PAGE_DOWN;
                                    } else if (Keys.matches(charKey, Keys.moveHome) || Keys.matches(charKey, Keys.numPadHome)) {
                                        action = EditCommand.SELECT_LINE_START;
                                    } else if (Keys.matches(charKey, Keys.moveEnd) || Keys.matches(charKey, Keys.numPadEnd)) {
                                        action = EditCommand.SELECT_LINE_END;
                                    } else if (Keys.matches(charKey, Keys.insert) || Keys.matches(charKey, Keys.numPadInsert)) {
                                        action = EditCommand.PASTE;
                                    }
                                } else if (charModifiers == 0) {
                                    long charKey = KeyConversions.fromKeyCode(keyEvent.getKeyCode());

                                    if (Keys.matches(charKey, Keys.directionLeft) || Keys.matches(charKey, Keys.numPadLeft)) {
                                        action = EditCommand.LEFT_CHAR;
                                    } else if (Keys.matches(charKey, Keys.directionRight) || Keys.matches(charKey, Keys.numPadRight)) {
                                        action = EditCommand.RIGHT_CHAR;
                                    } else if (Keys.matches(charKey, Keys.directionUp) || Keys.matches(charKey, Keys.numPadUp)) {
                                        action = EditCommand.UP;
                                    } else if (Keys.matches(charKey, Keys.directionDown) || Keys.matches(charKey, Keys.numPadDown)) {
                                        action = EditCommand.DOWN;
                                    } else if (Keys.matches(charKey, Keys.directionCenter)) {
                                        action = EditCommand.CENTER;
                                    } else if (Keys.matches(charKey, Keys.pageUp) || Keys.matches(charKey, Keys.numPadPageUp)) {
                                        action = EditCommand.PAGE_UP;
                                    } else if (Keys.matches(charKey, Keys.pageDown) || Keys.matches(charKey, Keys.numPadPageDown)) {
                                        action = EditCommand.PAGE_DOWN;
                                    } else if (Keys.matches(charKey, Keys.moveHome) || Keys.matches(charKey, Keys.numPadHome)) {
                                        action = EditCommand.LINE_START;
                                    } else if (Keys.matches(charKey, Keys.moveEnd) || Keys.matches(charKey, Keys.numPadEnd)) {
                                        action = EditCommand.LINE_END;
                                    } else if (Keys.matches(charKey, Keys.enter) || Keys.matches(charKey, Keys.numPadEnter)) {
                                        action = EditCommand.NEW_LINE;
                                    } else if (Keys.matches(charKey, Keys.backspace)) {
                                        action = EditCommand.DELETE_PREV_CHAR;
                                    } else if (Keys.matches(charKey, Keys.forwardDelete)) {
                                        action = EditCommand.DELETE_NEXT_CHAR;
                                    } else if (Keys.matches(charKey, Keys.paste)) {
                                        action = EditCommand.PASTE;
                                    } else if (Keys.matches(charKey, Keys.cut)) {
                                        action = EditCommand.CUT;
                                    } else if (Keys.matches(charKey, Keys.copy)) {
                                        action = EditCommand.COPY;
                                    } else if (Keys.matches(charKey, Keys.tab)) {
                                        action = EditCommand.TAB;
                                    }
                                }
                            }
                        }
                    }

                    // Commands that do not change text, such as moves and copy, are allowed on a
                    // read-only editor; editing ones need it to be editable.
                    boolean allowed = action == null || !action.getEditsText() || editable;

                    if (allowed && action != null) {
                        // The flag starts true and is passed into the edit action, so the action
                        // can clear it to report the key as unhandled.
                        BooleanBox setCombiningAccent = new BooleanBox(false);
                        setCombiningAccent.value = true;

                        TextEditAction editAction = new TextEditAction(action, this_, setCombiningAccent, 20);

                        TextValue state = this_.value;

                        // The command works on a buffer built from the current value, offset
                        // mapping, layout and composing state, leaving the stored value untouched
                        // until reported below.
                        EditBuffer editControllingValue = new EditBuffer(state, this_.mapping, this_.layoutState.current(), composingState);

                        editAction.invoke(editControllingValue);

                        // onValueChange fires only when text or selection actually changed, with a
                        // copy of the old value holding the new text and selection.
                        if (!PackedTextRange.equalsPacked(editControllingValue.selection, state.selection) || !ObjectChecks.areEqual(editControllingValue.text, state.text)) {
                            this_.onValueChange.invoke(TextValue.copy(state, editControllingValue.text, editControllingValue.selection, 4));
                        }

                        EditHistory headers = this_.history;
                        // A snapshot is forced whenever a command ran, even if the value did not
                        // change, as long as a history exists.
                        if (headers != null) headers.forceSnapshot = true;

                        handled = setCombiningAccent.value;
                    }
                }

                // Boxed to Boolean by the Object return type; false when no command matched, the
                // command was blocked, or the action cleared the flag.
                return handled;
            }

        }
    }
}
