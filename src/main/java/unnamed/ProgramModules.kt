/*
 * Defines Koin modules. CoreModule, DataModule and FactoryModule run a DispatchFunction case on
 * the module DSL receiver; the others declare singles, factories and view models directly. In Koin
 * a single is built once per container on first request, a factory anew on every request, and a
 * viewModel through its owner's ViewModel store. Each get() resolves by the parameter type it
 * fills or by a named qualifier, and an unresolvable one fails only when its definition is first
 * requested. The ComposableFunction classes pick what to build from the kind they were constructed
 * with.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

/*
 * The modules that the program's top module (DispatchFunction case 4) includes. CoreModule,
 * DataModule and FactoryModule are DispatchFunction's module cases 21, 23 and 26; the others are
 * written in Koin's DSL: ServicesModule holds the services that ServiceFactory's definitions and the
 * screens ask for and no module case registers, the rest one per screen (register a screen's view
 * model in its module).
 */

object CoreModule {
    @JvmField
    val module = module { DispatchFunction(21).invoke(this) }
}

object DataModule {
    @JvmField
    val module = module { DispatchFunction(23).invoke(this) }
}

object FactoryModule {
    @JvmField
    val module = module { DispatchFunction(26).invoke(this) }
}

object ServicesModule {
    @JvmField
    val module = module {
        single { ContentRepository(androidContext()) }
        // Both PageFetcher instances are built here directly rather than resolved, so
        // ServiceBundle and StreamApi each get their own. baseUrl is read from the
        // ContentRepository single when ServiceBundle is first built.
        single { ServiceBundle(PageFetcher(), StreamApi(PageFetcher(), get<ContentRepository>().baseUrl)) }
        single { TextHelper() }
        single { SettingsStore() }
        single { ActivityHolder() }
        single { EventsProvider() }
        single { CategoryProvider() }
        // Each of the four arguments is resolved by the type of the constructor parameter it
        // fills.
        single { FreshCacheLookup(get(), get(), get(), get()) }
        single { CacheReader() }
        single { CacheWriter() }
        // This casts the Android context to the app's Application subclass and throws
        // ClassCastException under any other Application.
        single { (androidContext() as com.sollevel.app.GreekTvLiteApplication).buildImageLoader() }
        single { BillingManager() }
        single { AppRegistry(get(), ActivityHolder(), get()) }
        single { BannerLoader(androidContext()) }
        single { BannerHolder(androidContext()) }
        // PlayerHolder receives a lambda, not a player; each call of that lambda builds a new
        // ExoPlayer from the app context.
        single { PlayerHolder { androidx.media3.exoplayer.ExoPlayer.Builder(androidContext()).build() } }
    }
}

/** App launcher and intro screens. */
object LauncherModule {
    @JvmField
    val module = module {
        // named("localConfigSource") resolves only the definition registered under that exact
        // qualifier, not just any ConfigSource.
        viewModel { AppLauncherViewModel(get(), get(named("localConfigSource")), get(), androidContext()) }
        viewModel { IntroViewModel(get(), get(named("localConfigSource"))) }
    }
}

/** Home screens (phone and TV). */
object HomeModule {
    @JvmField
    val module = module {
        // As a factory, HomeContent is built anew for every request rather than shared.
        factory { HomeContent(get(), get(), get(), androidContext(), get()) }
        viewModel { HomeViewModel(get()) }
        viewModel { HomeViewModelLeanback(get()) }
    }
}

/** Search screen. */
object SearchModule {
    @JvmField
    val module = module { viewModel { SearchViewModel(get()) } }
}

/** Player screens (phone and TV). */
object PlayerModule {
    @JvmField
    val module = module {
        single { PipController() }
        single { FavoriteRepository(androidContext()) }
        single { StreamRepository(get(), get(), get()) }
        // The definition is bound to ConfigProvider, so get<ConfigProvider>() finds
        // DefaultConfigProvider, but a request for DefaultConfigProvider itself does not.
        single<ConfigProvider> { DefaultConfigProvider(get()) }
        single { ViewActionLogger() }
        single { ReminderRepository() }
        single { CastRepository() }
        single { TrackRepository() }
        single { SettingsRepository() }
        single { AnalyticsTracker() }
        single { Navigator() }
        single { CastController() }
        single { ChannelSelector() }
        factory { PlayerSession(get()) }
        factory { AppController() }
        factory { StreamFunctions() }
        factory { PermissionRequester() }
        factory { NetworkMonitor(androidContext()) }
        // The TV player (ChannelPlayerViewModel, PlayerFragmentLeanback).
        factory { ChannelUseCase(get(), get()) }
        factory { StreamUseCase(get()) }
        single { TrackingStore() }
        single { LeanbackController() }
        // The ten arguments are resolved in order from the constructor's parameter types. A type
        // with no definition fails when this view model is first created, not when the module
        // loads.
        viewModel { ChannelPlayerViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel {
            PlayerViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(),
            )
        }
    }
}

/** Video player screen. */
object VideoPlayerModule {
    @JvmField
    val module = module {
        factory { EventListener() }
        factory { VideoSession(androidContext(), get()) }
        single { MediaSourceController() }
        viewModel { VideoPlayerViewModel(get(), get(), get(), get()) }
    }
}

/**
 * These shorthands resolve from the wrapped Koin scope; qualified looks the type up under a named
 * qualifier.
 */
private fun DependencyScope.dispatchers() = scope.get<CoroutineDispatchers>()

private fun DependencyScope.content() = scope.get<ContentRepository>()

private inline fun <reified T : Any> DependencyScope.qualified(name: String): T = scope.get(named(name))

/** Definitions of the data module (DispatchFunction case 23, DataModule). */
class DataDefinitions(private val kind: Int) : ComposableFunction {
    // first must be a DependencyScope or the cast throws ClassCastException, and second is
    // ignored. Kinds 1 to 8 wire sources and repositories from that scope; any kind outside 0 to
    // 12 throws IllegalArgumentException.
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as DependencyScope
        return when (kind) {
            0 -> i61()
            1 -> RemoteConfigSource(scope.content(), scope.dispatchers())
            2 -> LocalChannelsSource(scope.scope.get(), scope.dispatchers())
            3 -> RemoteChannelsSource(scope.content(), scope.dispatchers())
            4 -> LocalEpgSource(scope.scope.get(), scope.dispatchers())
            5 -> RemoteEpgSource(scope.content(), scope.dispatchers())
            // The first lookup names ConfigSource explicitly, while the second takes its type from
            // ConfigRepositoryImpl's parameter.
            6 -> ConfigRepositoryImpl(scope.qualified<ConfigSource>("localConfigSource"), scope.qualified("remoteConfigSource"))
            7 -> ChannelRepository(scope.qualified("localChannelsSource"), scope.qualified("remoteChannelsSource"))
            8 -> EpgRepository(scope.qualified("localEpgSource"), scope.qualified("remoteEpgSource"))
            9 -> en1()
            10 -> rq1()
            11 -> ut5()
            12 -> ht4()
            else -> throw IllegalArgumentException("No definition $kind")
        }
    }
}

/** Definitions of the module cases 21, 23 and 26 whose types show no role. */
class OpaqueDefinitions(private val kind: Int) : ComposableFunction {
    /**
     * Both arguments are ignored; kinds 5 to 29 build a new instance per call, and any other kind
     * throws IllegalArgumentException.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        5 -> il5()
        6 -> dg8()
        7 -> z41()
        8 -> es0()
        9 -> v92()
        10 -> a08()
        11 -> xz7()
        12 -> xp4()
        13 -> yp4()
        14 -> hr3()
        15 -> mt5()
        16 -> ol7()
        17 -> gt5()
        18 -> fl7()
        19 -> i03()
        20 -> gl7()
        21 -> ei2()
        22 -> m03()
        23 -> lt5()
        24 -> li2()
        25 -> ht5()
        26 -> qg8()
        27 -> x43()
        28 -> ii2()
        29 -> k03()
        else -> throw IllegalArgumentException("No definition $kind")
    }
}

/** More definitions of module case 26 (FactoryModule). */
class FactoryModuleDefinitions(private val kind: Int) : ComposableFunction {
    /**
     * Only kinds 0 to 11 are handled, each call building a new instance.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> jt5()
        1 -> v03()
        2 -> ki2()
        3 -> nt5()
        4 -> gi2()
        5 -> o03()
        6 -> b14()
        7 -> ll7()
        8 -> e14()
        9 -> nl7()
        10 -> z43()
        11 -> rl7()
        else -> throw IllegalArgumentException("No definition $kind")
    }
}

// Types the module cases register that no other file names: nothing asks for a member of them.
class il5
class dg8
class z41
class es0
class v92
class i61
class en1
class rq1
class a08
class xz7
class ut5
class ht4
class xp4
class yp4
class li2
class gi2
class o03
class b14
class ll7
class e14
class nl7
class z43
class rl7
class hr3
class mt5
class ol7
class gt5
class fl7
class i03
class gl7
class ei2
class m03
class lt5
class ht5
class qg8
class x43
class ii2
class k03
class jt5
class v03
class ki2
class nt5
