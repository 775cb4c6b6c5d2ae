/*
 * Drives the launch screen through one state, one event and one-shot side effects. Loading the
 * config and showing the brand finish independently, and decide runs after each. It acts only once
 * both are done, and only once in total. A loaded config also puts its banner settings into
 * AppRegistry for the players' banners.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.viewModelScope
import com.sollevel.data.model.dto.config.ConfigDto
import kotlinx.coroutines.launch

/** The launch screen: the brand while the config loads. */
data class AppLauncherState(
    val brandLoaded: Boolean = false,
    val config: ConfigDto? = null,
    val failed: Boolean = false,
)

sealed interface AppLauncherEvent {
    /** The brand has been shown. */
    data object BrandLoaded : AppLauncherEvent
}

sealed interface AppLauncherSideEffect {
    data object GoToHome : AppLauncherSideEffect
    data object GoToIntro : AppLauncherSideEffect
    /**
     * Carries the package whose store page opens: this app's own for a required update, or the one
     * the announcement names.
     */
    data class GoToInstallApp(val packageName: String) : AppLauncherSideEffect
    data object FinishApp : AppLauncherSideEffect
}

object AppLauncherDestination : FragmentComposeBinding.Spec()

object AppLauncherDestinationLeanback : FragmentComposeBinding.Spec()

/**
 * Loads the config (the data server's, else the kept copy) and, once the brand has been shown,
 * leaves the launch screen for the store (an update is required, or the launch announcement
 * links to another app's store page), the intro (enabled and not yet shown) or home. With no
 * config at all the app finishes.
 */
class AppLauncherViewModel(
    private val configRepository: ConfigRepository,
    private val appState: ConfigSource,
    private val appRegistry: AppRegistry,
    private val context: Context,
) : MviViewModel<AppLauncherState, AppLauncherSideEffect, AppLauncherEvent>(AppLauncherState()) {
    private var decided = false

    init {
        viewModelScope.launch {
            configRepository.loadConfig().fold(
                onSuccess = { config ->
                    appRegistry.bannerSettings.value = bannerSettings(config)
                    mutableState.value = mutableState.value.copy(config = config)
                },
                onFailure = { mutableState.value = mutableState.value.copy(failed = true) },
            )
            decide()
        }
    }

    override fun onEvent(event: AppLauncherEvent) {
        when (event) {
            AppLauncherEvent.BrandLoaded -> {
                mutableState.value = mutableState.value.copy(brandLoaded = true)
                // Launched because decide suspends. If the load has not finished, decide returns,
                // and the load's own call decides later.
                viewModelScope.launch { decide() }
            }
        }
    }

    private suspend fun decide() {
        val state = mutableState.value
        // Waits for the brand and for the load to end, loaded or failed.
        if (decided || !state.brandLoaded || (state.config == null && !state.failed)) return
        // Set before anything else, so the second caller returns at the guard and only one side
        // effect is ever posted.
        decided = true
        val config = state.config ?: return postSideEffect(AppLauncherSideEffect.FinishApp)
        val versionCode = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        // An unset minimum counts as 0, so no update is demanded.
        val required = config._appUpdateConfig?._minimumRequiredVersion ?: 0
        val otherApp = storePackage(config._appLaunchAnnouncement?._action?._url)
        postSideEffect(
            when {
                // A minimum of 120 against version 118 sends this app's own package.
                required > versionCode -> AppLauncherSideEffect.GoToInstallApp(context.packageName)
                // A store link naming this app itself is ignored.
                otherApp != null && otherApp != context.packageName -> AppLauncherSideEffect.GoToInstallApp(otherApp)
                // A failed refresh counts as false, so the intro shows then too.
                config._appIntroConfig?._enabled == true && appState.refresh().getOrDefault(false) == false ->
                    AppLauncherSideEffect.GoToIntro
                else -> AppLauncherSideEffect.GoToHome
            },
        )
    }

    companion object {
        /** The package a store link names ("market://details?id=..." or the store's web page), else null. */
        fun storePackage(url: String?): String? {
            // A market-scheme link, or a store web page under /store/apps, yields its id
            // parameter, so id=a.b gives a.b. A link with no id or a blank id, or any other host,
            // gives null.
            if (url.isNullOrBlank()) return null
            val uri = Uri.parse(url)
            val isStore = uri.scheme == "market" || (uri.host == "play.google.com" && uri.path.orEmpty().startsWith("/store/apps"))
            return if (isStore) uri.getQueryParameter("id")?.takeIf { it.isNotBlank() } else null
        }

        /** The banner of the config's ad placements: the enabled placement with id "banner". */
        fun bannerSettings(config: ConfigDto): BannerSettings? =
            config._adPlacements?.firstOrNull { it._id == "banner" && it._enabled == true }?.let {
                // The first enabled placement with id banner wins, and a null enabled flag counts
                // as off. An unset size becomes -1, and any index out of range gives a null size;
                // 1 picks the second constant.
                BannerSettings(it._adUnitId.orEmpty(), it._collapsible == true, BannerSizeSetting.values().getOrNull(it._size ?: -1))
            }
    }
}
