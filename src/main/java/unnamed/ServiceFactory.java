/*
 * Acts as a single two-argument function whose fixed kind selects among unrelated bodies. Most
 * kinds build a service from a dependency scope, pulling collaborators from it by class and
 * sometimes by string qualifier. Several kinds render small composable contents such as
 * icon-and-label buttons or a muted caption. A few kinds combine or fold context chains. Each case
 * casts both arguments to the types it expects, so a factory must only receive arguments that
 * match its kind.
 */
package unnamed;

import com.sollevel.mexicotv.R;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.koin.core.qualifier.StringQualifier;

public final class ServiceFactory implements ComposableFunction {
  /**
   * Selects the case in invoke; any value not matched, including negatives and values above 28,
   * falls to the default that builds AppStateRepository.
   */
  public final int kind;

  public ServiceFactory(int kind) {
    this.kind = kind;
  }

  @Override // unnamed.ComposableFunction
  public final Object invoke(Object first, Object second) {
    int kind = this.kind;
    BaseModifier modifier = BaseModifier.INSTANCE;
    Unit unit = Unit.INSTANCE;
    // Stays null; case 2 uses it in place of section text.
    String fallbackValue = null;
    switch (kind) {
      case 0: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        // These getClass calls throw NullPointerException when the scope or parameters is null;
        // every scope-based case repeats them.
        scope.getClass();
        parameters.getClass();
        return new AppContextService(scope.androidContext());
      }
      case 1: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        return new SimpleService();
      }
      case 2: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        // The registered ConfigRepository must be a ConfigRepositoryImpl, or this cast fails.
        AppConfig config = ((ConfigRepositoryImpl) scope.get(ClassReferences.FACTORY.classReference(ConfigRepository.class), null, null)).getConfig();
        PlatformFlags flags = config.platformFlags;
        ConfigSection section = config.section;
        // When Devices reports a television, the alternate flag and value are used; otherwise the
        // default pair.
        boolean alternate = Devices.isTelevision(scope.androidContext());
        boolean enabled = alternate ? flags.alternateEnabled : flags.defaultEnabled;
        String value = alternate ? flags.alternateValue : flags.defaultValue;
        String text = section.text;
        // Blank section text is passed on as null
        String sectionText = !StringsKt.isBlank(text) ? text : fallbackValue;
        // Arguments go in the order value, section text, enabled.
        return new ResolvedConfig(value, sectionText, enabled);
      }
      case 3: {
        String prefix = (String) first;
        ContextElement element = (ContextElement) second;
        prefix.getClass();
        element.getClass();
        // Joins context elements into a comma-separated text. An empty prefix yields the element's
        // text alone; a prefix "A" with element text "B" yields "A, B".
        return prefix.length() == 0 ? element.toString() : prefix + ", " + element;
      }
      case 4: {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        ComposerState state = (ComposerState) composer;
        // The second argument is true unless the low two bits of changed are exactly 2: changed 2
        // gives false, while 3 or 0 give true. When shouldExecute returns false, the group is
        // skipped.
        if (state.shouldExecute(changed & 1, !(((changed & 3) ^ 2) == 0))) {
            // Lays out an update icon, then a spacer as wide as the spacing gap, then the
            // update-now label.
            IconComposables.icon(PainterResources.painterResource(R.drawable.ic_update, 0, state), null, null, 0L, state, 56, 12);
            SpacerComposables.spacer(state, SizeModifiers.width(modifier, ((Spacing) state.consume(SpacingLocals.LOCAL_SPACING)).gap));
            TextComposables.text(ComposeHelpers.stringResource(state, R.string.update_now), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, state, 0, 0, 262142);
        } else {
            state.skipToGroupEnd();
        }
        return unit;
      }
      case 5: {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        boolean shouldRun = true;
        // shouldRun stays true only when the low two bits equal 2, so !shouldRun is the same test
        // used in the other composable cases.
        if (!(((changed & 3) ^ 2) == 0)) {
            shouldRun = false;
        }
        ComposerState state = (ComposerState) composer;
        if (state.shouldExecute(changed & 1, !shouldRun)) {
            TextComposables.text(ComposeHelpers.stringResource(state, R.string.close_app), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, state, 0, 0, 262142);
        } else {
            state.skipToGroupEnd();
        }
        return unit;
      }
      case 6: {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        ComposerState state = (ComposerState) composer;
        if (state.shouldExecute(changed & 1, !(((changed & 3) ^ 2) == 0))) {
            // Same layout as case 4, but with the refresh icon and the try-again label.
            IconComposables.icon(PainterResources.painterResource(R.drawable.ic_refresh, 0, state), null, null, 0L, state, 56, 12);
            SpacerComposables.spacer(state, SizeModifiers.width(modifier, ((Spacing) state.consume(SpacingLocals.LOCAL_SPACING)).gap));
            TextComposables.text(ComposeHelpers.stringResource(state, R.string.try_again), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, state, 0, 0, 262142);
        } else {
            state.skipToGroupEnd();
        }
        return unit;
      }
      case 7: {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        ComposerState state = (ComposerState) composer;
        if (state.shouldExecute(changed & 1, !(((changed & 3) ^ 2) == 0))) {
            // Uses the caption style from the type scale, recoloured with the muted content
            // colour; case 10 has the same body.
            TextComposables.text(ComposeHelpers.stringResource(state, R.string.ad_placeholder), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(((TypeScale) state.consume(TypeScaleLocals.LOCAL_TYPE_SCALE)).caption, ColorUtils.resolveColor(((AppColors) state.consume(ColorLocals.LOCAL_COLORS)).mutedContent, state), 0L, null, null, 0L, 0L, null, null, 16777214), state, 0, 0, 131070);
        } else {
            state.skipToGroupEnd();
        }
        return unit;
      }
      case 8: {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        ComposerState state = (ComposerState) composer;
        // Draws nothing and only skips the group when shouldExecute declines.
        if (!state.shouldExecute(changed & 1, !(((changed & 3) ^ 2) == 0))) {
            state.skipToGroupEnd();
        }
        return unit;
      }
      case 9: {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        ComposerState state = (ComposerState) composer;
        if (state.shouldExecute(changed & 1, !(((changed & 3) ^ 2) == 0))) {
            // Delegates the whole body to defaultContent with no modifier.
            CommonUtils.defaultContent(null, state, 0);
        } else {
            state.skipToGroupEnd();
        }
        return unit;
      }
      case 10: {
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        ComposerState state = (ComposerState) composer;
        if (state.shouldExecute(changed & 1, !(((changed & 3) ^ 2) == 0))) {
            TextComposables.text(ComposeHelpers.stringResource(state, R.string.ad_placeholder), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(((TypeScale) state.consume(TypeScaleLocals.LOCAL_TYPE_SCALE)).caption, ColorUtils.resolveColor(((AppColors) state.consume(ColorLocals.LOCAL_COLORS)).mutedContent, state), 0L, null, null, 0L, 0L, null, null, 16777214), state, 0, 0, 131070);
        } else {
            state.skipToGroupEnd();
        }
        return unit;
      }
      case 11: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        return new CoroutineDispatchers();
      }
      case 12: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        return new ContextStore(scope.androidContext());
      }
      case 13: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        // Each call returns a new ServerClock.
        ServerClock clock = new ServerClock();
        InitializerLambda initializer = new InitializerLambda(10);
        new LazyValue(initializer);
        DesugarTimeZone.getTimeZone("Europe/Athens");
        Locale locale = Locale.getDefault();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        return clock;
      }
      case 14: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        scope.get(ClassReferences.FACTORY.classReference(ServerClock.class), null, null);
        return new ClockAdapter();
      }
      case 15: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        return new StandaloneService();
      }
      case 16: {
        ContextChain context = (ContextChain) first;
        ContextElement element = (ContextElement) second;
        context.getClass();
        element.getClass();
        // Folds one element into an accumulated chain. Any element with the same key is removed
        // first, so the new one replaces it, and if nothing else remains the element alone is the
        // result.
        ContextChain remaining = context.minusKey(element.getKey());
        EmptyContextChain empty = EmptyContextChain.INSTANCE;
        if (remaining == empty) {
            return element;
        }
        // Keeps the interceptor element last in the combined chain
        InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
        InterceptorElement interceptor = (InterceptorElement) remaining.get(interceptorKey);
        // With no interceptor present, the element is simply placed in front of what remains.
        if (interceptor == null) {
            return new CombinedContextChain(element, remaining);
        }
        // Otherwise the interceptor is taken out and becomes the first argument of the outer
        // CombinedContextChain. The element is paired with the rest, or stands alone when nothing
        // else remains.
        ContextChain rest = remaining.minusKey(interceptorKey);
        return rest == empty ? new CombinedContextChain(interceptor, element) : new CombinedContextChain(interceptor, new CombinedContextChain(element, rest));
      }
      case 17: {
        Boolean value = (Boolean) first;
        // Returns the Boolean unchanged; booleanValue throws NullPointerException when it is null.
        value.booleanValue();
        ContextElement element = (ContextElement) second;
        return value;
      }
      case 18:
        // Cases 18 and 19 both add the element to the chain through plus.
        return ((ContextChain) first).plus((ContextElement) second);
      case 19:
        return ((ContextChain) first).plus((ContextElement) second);
      case 20: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        ClassReferenceFactory references = ClassReferences.FACTORY;
        // Each collaborator is resolved from the scope by class with no qualifier, so each must
        // already be resolvable there when this case runs.
        return new StreamUrlResolver((ServiceBundle) scope.get(references.classReference(ServiceBundle.class), null, null), (TextHelper) scope.get(references.classReference(TextHelper.class), null, null), (ConfigRepository) scope.get(references.classReference(ConfigRepository.class), null, null));
      }
      case 21: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        ClassReferenceFactory references = ClassReferences.FACTORY;
        // The three collaborators are passed in this order: fresh-cache lookup, reader, writer.
        return new CacheRepository((FreshCacheLookup) scope.get(references.classReference(FreshCacheLookup.class), null, null), (CacheReader) scope.get(references.classReference(CacheReader.class), null, null), (CacheWriter) scope.get(references.classReference(CacheWriter.class), null, null));
      }
      case 22: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        return new ContextHelper(scope.androidContext());
      }
      case 23: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        ClassReferenceFactory references = ClassReferences.FACTORY;
        // Needs five registered collaborators: config repository, settings store, server clock,
        // context store and dispatchers.
        return new StartupCoordinator((ConfigRepository) scope.get(references.classReference(ConfigRepository.class), null, null), (SettingsStore) scope.get(references.classReference(SettingsStore.class), null, null), (ServerClock) scope.get(references.classReference(ServerClock.class), null, null), (ContextStore) scope.get(references.classReference(ContextStore.class), null, null), (CoroutineDispatchers) scope.get(references.classReference(CoroutineDispatchers.class), null, null));
      }
      case 24: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        ClassReferenceFactory references = ClassReferences.FACTORY;
        // Combines the content repository, events provider, category provider and dispatchers.
        return new HomeContentLoader((ContentRepository) scope.get(references.classReference(ContentRepository.class), null, null), (EventsProvider) scope.get(references.classReference(EventsProvider.class), null, null), (CategoryProvider) scope.get(references.classReference(CategoryProvider.class), null, null), (CoroutineDispatchers) scope.get(references.classReference(CoroutineDispatchers.class), null, null));
      }
      case 25: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        // The two LiveEventsSource registrations are told apart only by their string qualifiers:
        // the local source is the first argument and the remote source the second.
        StringQualifier localQualifier = new StringQualifier("localLiveEventsSource");
        ClassReferenceFactory references = ClassReferences.FACTORY;
        return new LiveEventsRepository((LiveEventsSource) scope.get(references.classReference(LiveEventsSource.class), null, localQualifier), (LiveEventsSource) scope.get(references.classReference(LiveEventsSource.class), null, new StringQualifier("remoteLiveEventsSource")));
      }
      case 26: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        return new ContextManager(scope.androidContext());
      }
      case 27: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        // Opens the store named dataCache in the app context.
        return new DataCacheStore(scope.androidContext(), "dataCache");
      }
      case 28: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        // Opens the preference store named localConfig in the app context.
        return new LocalPreferenceStore(scope.androidContext(), "localConfig");
      }
      default: {
        DependencyScope scope = (DependencyScope) first;
        DependencyParameters parameters = (DependencyParameters) second;
        scope.getClass();
        parameters.getClass();
        ClassReferenceFactory references = ClassReferences.FACTORY;
        // Resolves a LocalPreferenceStore and the dispatchers from the scope to build the app
        // state repository.
        return new AppStateRepository((LocalPreferenceStore) scope.get(references.classReference(LocalPreferenceStore.class), null, null), (CoroutineDispatchers) scope.get(references.classReference(CoroutineDispatchers.class), null, null));
      }
    }
  }
}
