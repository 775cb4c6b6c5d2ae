/*
 * Supplies the types a log-record builder works with. Every builder of a logger shares one
 * SharedState, fills in its own timestamp, body, severity and bounded attributes, and then hands a
 * RequestRecord to the shared processor along with a CallContext. RequestRecord snapshots the
 * attribute map when it is constructed. CallContext and ContextInfo carry the span a record
 * belongs to, with ROOT and INVALID covering the case of no span.
 */
package unnamed

import java.time.Instant
import java.util.concurrent.TimeUnit
import java.util.function.BiConsumer
import java.util.function.Supplier

/* The parts of a log-record builder (RequestBuilder) and of the records it hands to its processor. */

/** What every builder of one logger shares: where records come from, their limits and their processor. */
class SharedState(
    @JvmField val origin: OriginInfo,
    @JvmField val limitsSupplier: Supplier<*>,
    @JvmField val processor: RecordProcessor,
) {
    /** Set once the logger shuts down; records are dropped from then on. */
    @JvmField
    @Volatile
    var shutdownSignal: Any? = null
}

/** The resource a record comes from. */
interface OriginInfo

/** The instrumentation scope of a logger. */
interface TagsSource

/** A record's severity and its settings. */
interface Config

/** The body of a record. */
data class Source(@JvmField val text: String)

/** [maxValueLength]: the longest string value an attribute keeps. */
class Limits(@JvmField val maxValueLength: Int)

/**
 * Receives each finished record together with the context it was submitted in.
 */
interface RecordProcessor {
    fun process(context: CallContext, record: RequestRecord)
}

/** A log record as submitted; it keeps a copy of the attributes, so later changes to the builder do not reach it. */
class RequestRecord(
    val origin: OriginInfo,
    val tagsSource: TagsSource,
    val timestampNanos: Long,
    val observedNanos: Long,
    val contextInfo: ContextInfo,
    val source: Source?,
    val config: Config?,
    attributes: BoundedValueMap?,
) {
    /**
     * A null map becomes an empty one, so readers never see null.
     */
    val attributes: Map<NormalizedKey, Any> = attributes?.toMap() ?: emptyMap()
}

abstract class BaseRequestBuilder(@JvmField val state: SharedState, @JvmField val tagsSource: TagsSource) {
    /**
     * Read once from the shared supplier when the builder is made, so later changes to the
     * supplier do not reach it; it may be null.
     */
    @JvmField
    var limits: Limits? = state.limitsSupplier.get() as Limits?

    /** Epoch nanoseconds; 0 when not set. */
    @JvmField
    var timestamp = 0L

    @JvmField
    var source: Source? = null

    @JvmField
    var config: Config? = null

    /**
     * Replaces any earlier body.
     */
    open fun setQueryText(text: String): BaseRequestBuilder {
        source = Source(text)
        return this
    }

    open fun setTimestampChain(instant: Instant): BaseRequestBuilder {
        // Example: epochSecond 2 and nano 500 give 2_000_000_500.
        timestamp = TimeUnit.SECONDS.toNanos(instant.epochSecond) + instant.nano
        return this
    }

    abstract fun putParamChain(key: ParamKey, value: Any?): BaseRequestBuilder

    abstract fun setConfig(config: Config): BaseRequestBuilder

    abstract fun setSourceChain(source: Source): BaseRequestBuilder
}

interface RequestBuilderApi {
    fun setQuery(text: String): RequestBuilderApi

    fun submit()

    fun putParam(key: ParamKey, value: Any?): RequestBuilderApi

    fun setTimestamp(instant: Instant): RequestBuilderApi

    fun setSource(source: Source): RequestBuilderApi

    fun addItems(items: ParamSet?): RequestBuilderApi
}

/**
 * Not a data class: two keys with the same name are equal only if they are the same object.
 */
class ParamKey(@JvmField val name: String) {
    override fun toString() = name
}

/**
 * A data class, so equal names make equal map keys and a second put replaces the first.
 */
data class NormalizedKey(@JvmField val name: String)

/** Attributes given together. */
interface ParamSet {
    fun isEmpty(): Boolean

    fun forEach(consumer: BiConsumer<ParamKey, Any?>)
}

/**
 * Attributes of a record: at most [capacity] keys (later new keys are dropped), string values cut to
 * [lengthLimit] characters.
 */
class BoundedValueMap(private val capacity: Long, private val lengthLimit: Int) : LinkedHashMap<NormalizedKey, Any>() {
    fun putValue(key: NormalizedKey, value: Any) {
        // Once the map is full, new keys are dropped, but an existing key can still be
        // overwritten. Example with capacity 2 and limit 3: a = "hello" stores "hel", b = 1 is
        // kept, c = 2 is dropped, and a = 5 replaces a.
        if (size >= capacity && !containsKey(key)) return
        put(key, if (value is String && value.length > lengthLimit) value.substring(0, lengthLimit) else value)
    }
}

/** The context a call runs in: the span it belongs to, if any. */
class CallContext(@JvmField val span: TraceSpan?) {
    /**
     * current starts empty on every thread; ROOT is the context with no span.
     */
    companion object {
        @JvmField
        val ROOT = CallContext(null)

        /** The context made current on this thread, if any. */
        @JvmField
        val current = ThreadLocal<CallContext>()
    }
}

class TraceSpan(@JvmField val info: ContextInfo)

/** Identifies a span by its trace and span ids; INVALID where there is none. */
data class ContextInfo(val traceId: String, val spanId: String) {
    companion object {
        @JvmField
        val INVALID = ContextInfo("0".repeat(32), "0".repeat(16))
    }
}
