/*
 * Requests for a URL go to the memory cache, then the disk cache, then the network, and fetched
 * bytes are decoded into a bitmap under a semaphore that limits parallel decodes. Each layer is
 * read and filled as the defaults' cache policies allow. ImageLoaderBuilder supplies the lazy
 * caches, LoaderOptions and the ImageRequestOptions defaults. enqueue wraps execute with the
 * placeholder and a Dispatchable built by the defaults' TransitionFactory, which passes the
 * outcome, a Success or a Failure, to a ResultSink.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest

/*
 * The image loader that the application builds (GreekTvLiteApplication.buildImageLoader) and the
 * screens use for channel logos and images: a memory cache of bitmaps, a disk cache of the fetched
 * bytes, HTTP fetches and BitmapFactory decoding, in the shape of the image-loading library that
 * the program was written against.
 */

/** A cache policy: whether a cache (or the network) may be read and written. */
enum class ModeSetting(@JvmField val readEnabled: Boolean, @JvmField val writeEnabled: Boolean) {
    /**
     * READ_ONLY serves from a layer without filling it, and WRITE_ONLY fills it without serving
     * from it; for the network, read decides whether fetching is allowed at all.
     */
    ENABLED(true, true), READ_ONLY(true, false), WRITE_ONLY(false, true), DISABLED(false, false)
}

/** How exactly a decoded image must match the requested size. */
enum class ScaleMode { EXACT, INEXACT, AUTOMATIC }

/** A dispatcher that a step of a request runs on. */
class RequestSetting(@JvmField val dispatcher: kotlinx.coroutines.CoroutineDispatcher)

/** Where an image came from. */
enum class ImageDataSource { MEMORY_CACHE, DISK, NETWORK }

/** A loaded image and where it came from. */
class ImageSuccessResult(drawable: Drawable, @JvmField val dataSource: ImageDataSource) : Success(drawable)

/** Builds the transition that shows a request's outcome on its target. */
interface TransitionFactory {
    fun build(target: ResultSink, result: Outcome): Dispatchable

    companion object {
        /** No transition: the outcome goes to the target as it is. */
        @JvmField
        val NONE = object : TransitionFactory {
            override fun build(target: ResultSink, result: Outcome): Dispatchable = ResultDispatcher(target, result)
        }
    }
}

/** Fades a loaded image in over durationMillis. */
class CrossfadeImageTransition(private val target: ResultSink, private val result: Outcome, private val durationMillis: Int) : Dispatchable {
    override fun dispatch() {
        // A Success fades from a transparent layer into the drawable with cross-fading on, so the
        // first layer fades out as the image fades in; a Failure reaches the target's error
        // callback with no transition.
        when (result) {
            is Success -> target.onValue(
                TransitionDrawable(arrayOf(ColorDrawable(Color.TRANSPARENT), result.value as Drawable)).apply {
                    isCrossFadeEnabled = true
                    startTransition(durationMillis)
                }
            )
            is Failure -> target.onError(result.error)
            else -> Exhaustive.fail()
        }
    }
}

/** The loader's options: file cache keys, cache headers, network monitor, decode parallelism, orientation policy. */
class LoaderOptions(
    @JvmField val useFileCacheKeys: Boolean,
    @JvmField val respectCacheHeaders: Boolean,
    @JvmField val allowNetworkMonitor: Boolean,
    @JvmField val parallelism: Int,
    @JvmField val orientationPolicy: Int,
)

/** Bitmaps in memory, by URL, up to a quarter of the heap. */
class ImageMemoryCache : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 4).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()) {
    /**
     * Sizes are bitmap byte counts, so the limit is a quarter of maxMemory in bytes, capped to fit
     * an int. A 512 MiB heap allows 128 MiB, and a 100 by 100 ARGB_8888 bitmap counts 40,000
     * bytes.
     */
    override fun sizeOf(key: String, value: Bitmap) = value.byteCount
}

/** Fetched image bytes on disk, one file per URL. */
class ImageDiskCache(private val directory: File) {
    /**
     * A missing file gives null, which the loader treats as a disk miss.
     */
    fun get(key: String): ByteArray? = file(key).takeIf { it.isFile }?.readBytes()

    fun put(key: String, bytes: ByteArray) {
        // The directory is created on every write, so writing still works after it has been
        // removed; an existing file is overwritten.
        directory.mkdirs()
        file(key).writeBytes(bytes)
    }

    /**
     * The name is the SHA-256 of the key in lowercase hex, always 64 characters, so any URL maps
     * to a valid file name.
     */
    private fun file(key: String) =
        File(directory, MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).joinToString("") { "%02x".format(it) })
}

/** The loader's caches, built on first use: kind 0 the memory cache, kind 1 the disk cache. */
class ImageCacheInitializer(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ImageMemoryCache()
        1 -> ImageDiskCache(File(context.cacheDir, "image_cache"))
        else -> throw IllegalArgumentException("No image cache $kind")
    }
}

/** Builds an ImageLoader; mask is the default-argument mask of its constructor. */
class ImageLoaderBuilder(context: Context, mask: Int) {
    /**
     * The application context is kept when there is one, rather than the context passed in.
     */
    private val context = context.applicationContext ?: context
    var memoryCache: Lazy<*>? = null
    var diskCache: Lazy<*>? = null
    var options: Any = LoaderOptions(true, true, true, 4, 0)
    /**
     * Defaults: Main.immediate as the first dispatcher and IO for the next three, no transition,
     * ARGB_8888, and every cache and the network enabled.
     */
    var defaults: Any = RequestSetting(Dispatchers.IO).let { io ->
        ImageRequestOptions(
            RequestSetting(Dispatchers.Main.immediate), io, io, io, TransitionFactory.NONE, ScaleMode.AUTOMATIC,
            Bitmap.Config.ARGB_8888, true, false, null, null, null, ModeSetting.ENABLED, ModeSetting.ENABLED, ModeSetting.ENABLED
        )
    }

    /**
     * options and defaults must hold a LoaderOptions and an ImageRequestOptions, or build throws
     * ClassCastException.
     */
    fun build() = ImageLoader(context, memoryCache, diskCache, options as LoaderOptions, defaults as ImageRequestOptions)
}

/**
 * Loads images by URL through its caches. The request defaults keep ImageRequestOptions' field
 * names: memoryPolicy..transformations are the interceptor, fetcher, decoder and transformation
 * dispatchers, sizeResolver the transition, progressMode, precision and mode the memory, disk and
 * network cache policies.
 */
class ImageLoader(
    private val context: Context,
    private val memoryCache: Lazy<*>?,
    private val diskCache: Lazy<*>?,
    private val options: LoaderOptions,
    @JvmField val defaults: ImageRequestOptions,
) {
    /**
     * At least one permit, so a parallelism of 0 still decodes one image at a time; with the
     * default 4, up to four decodes run together.
     */
    private val decodes = Semaphore(options.parallelism.coerceAtLeast(1))
    /**
     * SupervisorJob keeps one failed enqueue from cancelling the others; enqueue runs on the first
     * default dispatcher, Main.immediate unless it is changed.
     */
    private val scope = CoroutineScope(SupervisorJob() + defaults.memoryPolicy.dispatcher)

    /** The image at url: a Success with its drawable and source, or a Failure with the error image. */
    suspend fun execute(url: String): Outcome = withContext(defaults.diskPolicy.dispatcher) {
        val memory = memoryCache?.value as ImageMemoryCache?
        val disk = diskCache?.value as ImageDiskCache?
        try {
            // A memory hit returns before any disk, network or decode work.
            memory?.takeIf { defaults.progressMode.readEnabled }?.get(url)?.let {
                return@withContext ImageSuccessResult(BitmapDrawable(context.resources, it), ImageDataSource.MEMORY_CACHE)
            }
            var source = ImageDataSource.DISK
            // The network is reached only when the disk cache is absent, its reads are off, or it
            // has no file for the URL.
            val bytes = disk?.takeIf { defaults.precision.readEnabled }?.get(url) ?: run {
                // A disabled network turns a miss into an exception, which the catch turns into a
                // Failure.
                if (!defaults.mode.readEnabled) throw IllegalStateException("The network is disabled for $url")
                source = ImageDataSource.NETWORK
                Http.get(url).also { if (defaults.precision.writeEnabled) disk?.put(url, it) }
            }
            // decodeByteArray gives null for bytes it cannot decode, which becomes an exception
            // and then a Failure.
            val bitmap = decodes.withPermit {
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inPreferredConfig = defaults.bitmapConfig })
            } ?: throw IllegalStateException("Not an image: $url")
            if (defaults.progressMode.writeEnabled) memory?.put(url, bitmap)
            ImageSuccessResult(BitmapDrawable(context.resources, bitmap), source)
        } catch (e: Exception) {
            // Any exception from fetching, decoding or caching gives the defaults' error image,
            // which may be null.
            Failure(defaults.errorImage)
        }
    }

    /** Shows the placeholder on target, then the image at url through the default transition. */
    fun enqueue(url: String, target: ResultSink): Job = scope.launch {
        // The placeholder reaches the target before the fetch starts, on the scope's dispatcher.
        defaults.placeholder?.let { target.onValue(it) }
        defaults.sizeResolver.build(target, execute(url)).dispatch()
    }
}
