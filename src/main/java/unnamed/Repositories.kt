/*
 * Loads config, channels, EPG and live events from the server first. A failing local save
 * propagates even after the server succeeded. When both sources fail, the caller sees the server's
 * error and the local error is dropped. ConfigRepositoryImpl also records each loaded config in
 * current and in the process-wide AppConfigHolder, and ChannelRepository keeps the last channel
 * list. AppConfig flattens the DTO's nullable sections into plain values with fixed defaults.
 */
package unnamed

import com.sollevel.data.model.dto.channels.TvChannelDto
import com.sollevel.data.model.dto.config.ConfigDto
import com.sollevel.data.model.dto.epg.EpgChannelDto
import com.sollevel.data.model.dto.liveevents.LiveEventDto

/*
 * The data layer's repositories: each reads the data server and keeps what it sent as the local
 * copy, and falls back to that copy when the server fails.
 */

private suspend fun <T> serverOrLocalCopy(remote: suspend () -> Result<T>, local: suspend () -> Result<T>, keep: suspend (T) -> Unit): Result<T> =
    remote().fold(
        onSuccess = { keep(it); Result.success(it) },
        onFailure = { error -> local().takeIf { it.isSuccess } ?: Result.failure(error) },
    )

interface ConfigRepository {
    /** The config last loaded, or null before the first load. */
    val current: ConfigDto?

    /** The data server's config (kept as the local copy), or the local copy when the server fails. */
    suspend fun loadConfig(): Result<ConfigDto>
}

/**
 * current and the global config change only after a successful load from either source; a failed
 * load leaves both as they were.
 */
class ConfigRepositoryImpl(private val local: ConfigSource, private val remote: ConfigSource) : ConfigRepository {
    override var current: ConfigDto? = null
        private set

    override suspend fun loadConfig(): Result<ConfigDto> =
        serverOrLocalCopy({ remote.load() }, { local.load() }, { local.save(it) }).onSuccess {
            current = it
            // Every successful load replaces the process-wide AppConfig, so getConfig shows the
            // last load of any ConfigRepositoryImpl, not only this one.
            AppConfigHolder.config = AppConfig(it)
        }

    /** The config as the program's definitions read it. */
    fun getConfig(): AppConfig = AppConfigHolder.config
}

/** A list of the data server's, with its local copy. */
open class ListRepository<T>(private val local: ListSource<T>, private val remote: ListSource<T>) {
    /**
     * Applies the same server-then-local rule to every list type. For example, a failing server
     * with a local copy of 3 items gives those 3, and if the local copy fails too the result is
     * the server's error.
     */
    suspend fun load(): Result<List<T>> = serverOrLocalCopy({ remote.load() }, { local.load() }, { local.save(it) })
}

class ChannelRepository(local: ChannelsSource, remote: ChannelsSource) : ListRepository<TvChannelDto>(local, remote) {
    /** The channels of the last refresh (none before it). */
    var channels: List<TvChannelDto> = emptyList()
        private set

    /** Loads the channels and keeps them. */
    suspend fun refresh() {
        // On failure the channels keep their previous value, which is empty before the first
        // success.
        load().onSuccess { channels = it }
    }
}

/**
 * Keeps no state of its own, so each load goes back to the server.
 */
class EpgRepository(local: EpgSource, remote: EpgSource) : ListRepository<EpgChannelDto>(local, remote)

class LiveEventsRepository(local: LiveEventsSource, remote: LiveEventsSource) : ListRepository<LiveEventDto>(local, remote)

/** The program's config: the last loaded one (the DTOs' defaults before that). */
object AppConfigHolder {
    /**
     * Starts from a config built on a default ConfigDto, so readers get values before any load
     * completes.
     */
    @JvmStatic
    var config = AppConfig(ConfigDto())
}

/**
 * The config as the program reads it. platformFlags are the in-video ads' settings, for phones
 * (default) and TVs (alternate); section is the streams' user agent.
 */
class AppConfig(config: ConfigDto) {
    @JvmField
    val platformFlags = config._inVideoAdsConfig.let {
        // A missing ads section or field gives disabled and a blank URL; only an explicit true
        // enables a platform.
        PlatformFlags(it?._enabled == true, it?._url.orEmpty(), it?._enabledLeanback == true, it?._urlLeanback.orEmpty())
    }

    /**
     * A missing streams section or user agent gives blank text.
     */
    @JvmField
    val section = ConfigSection(config._streamsConfig?._userAgent.orEmpty())

    /**
     * The streams section is passed on as it is, possibly null.
     */
    @JvmField
    val cacheIntervals = CacheIntervals(config._streamsConfig)

    /** The launch announcement's message. */
    @JvmField
    val message = ConfigMessage(config._appLaunchAnnouncement?._message.orEmpty())

    /**
     * Grouping by category stays on unless the config explicitly says false.
     */
    @JvmField
    val categoryGrouping = CategoryGrouping(config._inAppConfig?._groupByCategory ?: true)

    /** The push service's app id: the system property push.app.id, blank when unset. */
    val oneSignalAppId: String = System.getProperty("push.app.id", "")

    /** The privacy policy page: the system property privacy.policy.url, blank when unset. */
    val privacyPolicyUrl: String = System.getProperty("privacy.policy.url", "")
}

/**
 * Field order matters, because AppConfig fills these by position: phone enabled, phone URL, TV
 * enabled, TV URL.
 */
class PlatformFlags(
    @JvmField val defaultEnabled: Boolean,
    @JvmField val defaultValue: String,
    @JvmField val alternateEnabled: Boolean,
    @JvmField val alternateValue: String,
)

class ConfigSection(@JvmField val text: String)

/** One platform's value of the config, with the section text (null when blank) and whether it is enabled. */
class ResolvedConfig(@JvmField val value: String, @JvmField val sectionText: String?, @JvmField val enabled: Boolean)
