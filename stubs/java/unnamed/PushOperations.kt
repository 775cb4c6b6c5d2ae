package unnamed

// Stand-in for the push SDK's operation queue model (not served): an operation is a named set of
// string properties that the queue groups, orders and sends once its ids are no longer local.

/** How the queue groups an operation with others before sending. */
enum class GroupComparisonType {
    /**
     * Only NONE is defined here; OneSignal's enum also has CREATE and ALTER.
     */
    NONE
}

/** Ids made on the device before the server gave the record its own carry this prefix. */
object LocalIdManager {
    private const val LOCAL_PREFIX = "local-"

    @JvmStatic
    fun isLocalId(id: String): Boolean = id.startsWith(LOCAL_PREFIX)
}

/** One queued operation; its properties are read back under the names they were set with. */
abstract class BaseOperation(name: String) {
    private val properties = HashMap<String, String>()

    init {
        properties["name"] = name
    }

    abstract val groupComparisonType: GroupComparisonType

    /** False while an id it needs is still local. */
    abstract val canStartExecute: Boolean

    abstract val applyToRecordId: String

    abstract val createComparisonKey: String

    abstract val modifyComparisonKey: String

    /** Replaces local ids by the ones the server gave, as the map pairs them. */
    abstract fun translateIds(map: Map<String, String>)

    /** Fails for a property never set. */
    protected fun getStringProperty(name: String): String =
        properties[name] ?: throw IllegalStateException("Property $name is not set")

    protected fun setStringProperty(name: String, value: String) {
        properties[name] = value
    }
}
