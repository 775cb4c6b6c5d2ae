/*
 * Loads and keeps the app's lists and config. A remote source reads JSON over HTTP through
 * ContentRepository, which returns the envelope's data decoded with the shared Moshi. A local
 * source writes and reads the same JSON text in a DataCacheStore under a fixed key. Every load and
 * save runs on the io dispatcher and reports errors inside its Result instead of throwing. The
 * remote side never stores anything: its saves and the config's flag methods return failed
 * Results.
 */
package unnamed

import android.content.Context
import com.sollevel.data.model.dto.base.BaseResponseDto
import com.sollevel.data.model.dto.channels.TvChannelDto
import com.sollevel.data.model.dto.config.ConfigDto
import com.sollevel.data.model.dto.epg.EpgChannelDto
import com.sollevel.data.model.dto.liveevents.LiveEventDto
import com.sollevel.mexicotv.R
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL

/*
 * The data layer's sources: the data server's JSON (config, channels, EPG, live events, each in a
 * {"data": ...} envelope at a path under the base URL setting) and the last good copy of each kept
 * on the device. The program's modules register them under the local and remote qualifiers.
 */

/** Plain HTTP GETs. */
object Http {
    /** The body of url; an answer other than 2xx throws IOException. */
    fun get(url: String, headers: Map<String, String> = emptyMap()): ByteArray {
        // openConnection sends nothing yet. Headers and timeouts work only because they are set
        // before responseCode opens the connection.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            // 15 seconds to connect and 15 for each read, so a stalled server ends in an
            // IOException instead of hanging.
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            val code = connection.responseCode
            // A 404, for example, throws IOException "HTTP 404 for …" before any body is read.
            if (code !in 200..299) throw IOException("HTTP $code for $url")
            // The whole body is buffered in memory, and use closes the stream even if reading
            // fails.
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }
}

/** The program's Moshi, which finds every DTO adapter. */
object DataJson {
    /**
     * One instance serves read and write, and Moshi caches its adapters per type across calls.
     */
    @JvmField
    val moshi: Moshi = Moshi.Builder().build()

    /**
     * fromJson gives null for a JSON null, which becomes JsonDataException, so read never returns
     * null.
     */
    fun <T> read(json: String, type: Type): T = moshi.adapter<T>(type).fromJson(json) ?: throw JsonDataException("null for $type")

    fun write(value: Any?, type: Type): String = moshi.adapter<Any?>(type).toJson(value)

    /**
     * Builds List<itemType>, for example List<TvChannelDto>, so Moshi picks a list adapter for
     * that element.
     */
    fun listOf(itemType: Type): Type = Types.newParameterizedType(List::class.java, itemType)
}

/**
 * The data server. Its base URL is the system property data.server.url when set (the start and
 * the tests point it at the local stand-in), else the string resource data_server_url.
 */
class ContentRepository(context: Context) {
    /**
     * Read once per instance. trimEnd drops trailing slashes, so a base with or without a final
     * slash joins to base/config.json alike.
     */
    val baseUrl: String = (System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.data_server_url)).trimEnd('/')

    /** The envelope's data at path, read as type. */
    fun <T> fetch(path: String, type: Type): T {
        // T is erased at runtime, so the full BaseResponseDto<type> is built by hand for Moshi to
        // decode data.
        val envelope: BaseResponseDto<T> = DataJson.read(
            Http.get("$baseUrl/$path").decodeToString(),
            Types.newParameterizedType(BaseResponseDto::class.java, type)
        )
        return envelope.data
    }

    companion object {
        const val BASE_URL_PROPERTY = "data.server.url"
        const val CONFIG_PATH = "config.json"
        const val CHANNELS_PATH = "channels.json"
        const val EPG_PATH = "epg.json"
        const val LIVE_EVENTS_PATH = "live-events.json"
    }
}

/** A list that the data server serves, or its last good copy. */
interface ListSource<T> {
    suspend fun load(): Result<List<T>>

    suspend fun save(items: List<T>): Result<Unit>
}

interface ChannelsSource : ListSource<TvChannelDto>

interface EpgSource : ListSource<EpgChannelDto>

interface LiveEventsSource : ListSource<LiveEventDto>

/** The data server's list at path; the server is read-only. */
open class RemoteListSource<T>(
    private val content: ContentRepository,
    private val path: String,
    private val itemType: Type,
    private val dispatchers: CoroutineDispatchers,
) : ListSource<T> {
    /**
     * Runs the blocking HTTP read on dispatchers.io. Network, status and JSON errors all become a
     * failed Result.
     */
    override suspend fun load(): Result<List<T>> =
        withContext(dispatchers.io) { runCatching { content.fetch<List<T>>(path, DataJson.listOf(itemType)) } }

    /**
     * Fails without touching the network.
     */
    override suspend fun save(items: List<T>): Result<Unit> = Result.failure(UnsupportedOperationException("The data server is read-only"))
}

/** The last good copy of a list, kept under key in store. */
open class LocalListSource<T>(
    private val store: DataCacheStore,
    private val key: String,
    private val itemType: Type,
    private val dispatchers: CoroutineDispatchers,
) : ListSource<T> {
    override suspend fun load(): Result<List<T>> = withContext(dispatchers.io) {
        runCatching {
            // first takes the store's current value once. A missing entry becomes
            // NoSuchElementException, so load fails until something has been saved.
            val entry = store.get(key).first() ?: throw NoSuchElementException("No local copy of $key")
            // The entry's value is the JSON text that save wrote, read back with the same list
            // type.
            DataJson.read<List<T>>(entry.value, DataJson.listOf(itemType))
        }
    }

    override suspend fun save(items: List<T>): Result<Unit> =
        withContext(dispatchers.io) { runCatching { store.put(key, DataJson.write(items, DataJson.listOf(itemType))) } }
}

class RemoteChannelsSource(content: ContentRepository, dispatchers: CoroutineDispatchers) :
    RemoteListSource<TvChannelDto>(content, ContentRepository.CHANNELS_PATH, TvChannelDto::class.java, dispatchers), ChannelsSource

/**
 * Shares TvChannelDto with the remote source, so the server's JSON and the local copy decode
 * alike.
 */
class LocalChannelsSource(store: DataCacheStore, dispatchers: CoroutineDispatchers) :
    LocalListSource<TvChannelDto>(store, "channels", TvChannelDto::class.java, dispatchers), ChannelsSource

class RemoteEpgSource(content: ContentRepository, dispatchers: CoroutineDispatchers) :
    RemoteListSource<EpgChannelDto>(content, ContentRepository.EPG_PATH, EpgChannelDto::class.java, dispatchers), EpgSource

class LocalEpgSource(store: DataCacheStore, dispatchers: CoroutineDispatchers) :
    LocalListSource<EpgChannelDto>(store, "epg", EpgChannelDto::class.java, dispatchers), EpgSource

/** The live events' local copy (ServiceFactory kind 23); only the store and dispatchers are read here. */
class StartupCoordinator(
    configRepository: ConfigRepository,
    settingsStore: SettingsStore,
    clock: ServerClock,
    store: ContextStore,
    dispatchers: CoroutineDispatchers,
) : LocalListSource<LiveEventDto>(store, "liveEvents", LiveEventDto::class.java, dispatchers), LiveEventsSource

/** The data server's live events (ServiceFactory kind 24). */
class HomeContentLoader(
    content: ContentRepository,
    events: EventsProvider,
    categories: CategoryProvider,
    dispatchers: CoroutineDispatchers,
) : RemoteListSource<LiveEventDto>(content, ContentRepository.LIVE_EVENTS_PATH, LiveEventDto::class.java, dispatchers), LiveEventsSource

/**
 * The config's source: the local one (AppStateRepository) also keeps the app's flags, the remote
 * one reads the data server. The flags' methods keep the names of SuspendingDataSource.
 */
interface ConfigSource : SuspendingDataSource {
    /**
     * RemoteConfigSource answers only load; everything else returns a failed Result there.
     */
    override suspend fun load(): Result<ConfigDto>
    override suspend fun save(payload: ConfigDto): Result<Unit>
    override suspend fun refresh(): Result<Boolean>
    override suspend fun stop(): Result<Boolean>
    override suspend fun isReviewRequested(): Result<Boolean>
    override suspend fun pause(): Result<Unit>
    override suspend fun setLocked(value: Boolean): Result<Unit>
    override suspend fun setFullscreen(value: Boolean): Result<Unit>
    override suspend fun setMuted(value: Boolean): Result<Unit>
}

/** The data server's config; it keeps no flags. */
class RemoteConfigSource(private val content: ContentRepository, private val dispatchers: CoroutineDispatchers) : ConfigSource {
    /**
     * The config is a single object, so data is decoded directly as ConfigDto rather than as a
     * list.
     */
    override suspend fun load(): Result<ConfigDto> =
        withContext(dispatchers.io) { runCatching { content.fetch<ConfigDto>(ContentRepository.CONFIG_PATH, ConfigDto::class.java) } }

    override suspend fun save(payload: ConfigDto): Result<Unit> = unsupported()
    override suspend fun refresh(): Result<Boolean> = unsupported()
    override suspend fun stop(): Result<Boolean> = unsupported()
    override suspend fun isReviewRequested(): Result<Boolean> = unsupported()
    override suspend fun pause(): Result<Unit> = unsupported()
    override suspend fun setLocked(value: Boolean): Result<Unit> = unsupported()
    override suspend fun setFullscreen(value: Boolean): Result<Unit> = unsupported()
    override suspend fun setMuted(value: Boolean): Result<Unit> = unsupported()

    /**
     * Generic, so one helper serves both the Result<Unit> and the Result<Boolean> methods.
     */
    private fun <T> unsupported(): Result<T> = Result.failure(UnsupportedOperationException("The data server keeps no app state"))
}
