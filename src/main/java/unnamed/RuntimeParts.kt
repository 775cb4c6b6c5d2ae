/*
 * Collects small adapters and helpers: a producer scope that forwards every send to its channel,
 * and a dispatcher that delegates to kotlinx's Handler dispatcher. It also holds saturating
 * arithmetic on nanosecond readings and a java.util.logging fallback behind LoggerBackend. Most
 * other declarations are bare interfaces or holders with no behaviour of their own.
 */
package unnamed

import android.os.Handler
import java.lang.reflect.Member
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

/* Small runtime parts of the coroutine, reflection, time and logging files. */

/** A suspend function's owner, resumed through its continuation. */
interface SuspendingTask {
    suspend fun run(): Any?
}

/** Where a suspended collector sends its values. */
interface CollectorHandle

/** A source read at a position, suspending until the bytes are there. */
interface SeekableSource {
    suspend fun readAt(position: Long, sink: Any?): Any?
}

/** The scope a channel producer runs in: sends go to [channel], in [coroutineContext]. */
class ChannelScope(override val channel: SendChannel<Any?>, override val coroutineContext: CoroutineContext) :
    ProducerScope<Any?>, SendChannel<Any?> by channel

/** Dispatches coroutines to the given handler's thread (kotlinx's Handler dispatcher). */
class MainDispatcher(handler: Handler) : CoroutineDispatcher() {
    /**
     * Both overrides forward to this one dispatcher, so blocks always run on the handler's thread.
     */
    private val dispatcher = handler.asCoroutineDispatcher()

    override fun isDispatchNeeded(context: CoroutineContext) = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}

/** Schedules a call to [block]. */
interface CallScheduler {
    fun schedule(block: NoArgFunction, completion: CompletionHandle, key: Long, value: Payload)
}

interface CompletionHandle

interface Payload

/** A token told apart from others only by identity. */
class TaskToken

object ErrorHelper {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/* Reflection */

/** A reflected member of a Java class. */
abstract class ReflectMember {
    abstract fun getMember(): Member
}

/** A reflected Java type. */
abstract class ReflectType

class ReflectClassType(@JvmField val type: Class<*>) : ReflectType() {
    /**
     * Prints Class.getName, so nested classes show with $ and arrays in descriptor form such as
     * [I.
     */
    override fun toString() = type.name
}

/** Two values with a tag that tells what they hold. */
class TaggedPair(@JvmField val tag: Int, @JvmField val first: Any?, @JvmField val second: Any?)

object ReflectionCaches {
    /** getType and getAccessor of java.lang.reflect.RecordComponent, looked up once (nulls before Java 16). */
    @JvmField
    var recordComponentMethods: TaggedPair? = null
}

/* Time */

object MonotonicClock {
    /**
     * System.nanoTime has an arbitrary origin, so only differences between readings are
     * meaningful.
     */
    @JvmStatic
    fun read(): Long = System.nanoTime()
}

object TimeMarks {
    /** A time mark at the given monotonic reading. */
    @JvmStatic
    fun create(reading: Long): Long = reading
}

/**
 * saturate maps any negative timeout to Long.MIN_VALUE and anything else, zero included, to
 * Long.MAX_VALUE.
 */
object TimeMath {
    /** An infinite timeout as the farthest reading in its direction. */
    @JvmStatic
    fun saturate(timeout: Long): Long = if (timeout < 0) Long.MIN_VALUE else Long.MAX_VALUE

    /** [reading] (in nanoseconds) plus [amount] of [unit], saturated at the ends of the Long range. */
    @JvmStatic
    fun offset(reading: Long, amount: Long, unit: DurationUnit): Long {
        // TimeUnit.convert already clamps an overflowing conversion to Long.MIN_VALUE or
        // Long.MAX_VALUE.
        val nanos = TimeUnit.NANOSECONDS.convert(amount, unit.toTimeUnit())
        val sum = reading + nanos
        // The addition overflowed exactly when the sum's sign differs from both operands' signs;
        // the result then clamps toward the sign of nanos. Example: Long.MAX_VALUE - 10 plus 20 ns
        // wraps negative, both xors are negative, and Long.MAX_VALUE is returned.
        return if ((reading xor sum) and (nanos xor sum) < 0) (if (nanos < 0) Long.MIN_VALUE else Long.MAX_VALUE) else sum
    }
}

interface ElapsedTimeProvider {
    fun elapsedTime(): Long
}

/** A clock read either monotonically or as the wall time. */
interface TimeCounter {
    fun currentTime(monotonic: Boolean): Long
}

/* Logging */

interface LogConfig

interface LogSink

/** Where log messages go. */
abstract class LoggerBackend {
    abstract fun log(message: String, level: Level, throwable: Boolean)

    abstract fun getConfig(): LogConfig?

    abstract fun getSink(): LogSink?
}

/** The backend used until another is set: java.util.logging, with no config and no sink. */
class FallbackLogger : LoggerBackend() {
    /**
     * One java.util.logging logger named "unnamed" receives every message from this backend.
     */
    private val logger = Logger.getLogger("unnamed")

    /** [throwable] attaches a stack trace of the logging call. */
    override fun log(message: String, level: Level, throwable: Boolean) =
        logger.log(level, message, if (throwable) Throwable() else null)

    override fun getConfig(): LogConfig? = null

    override fun getSink(): LogSink? = null

    companion object {
        /**
         * A single shared instance; the class keeps no state beyond its logger.
         */
        @JvmField
        val instance: LoggerBackend = FallbackLogger()
    }
}

/* Telemetry instrument kinds */

enum class AudioEncoderError { COUNTER, OBSERVABLE_COUNTER, UP_DOWN_COUNTER, OBSERVABLE_UP_DOWN_COUNTER, HISTOGRAM }

enum class TransformerState { LONG, DOUBLE }
