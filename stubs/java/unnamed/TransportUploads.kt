package unnamed

/* Stand-in for Firebase datatransport's upload path (not served; the program sends no telemetry). */

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

/** Where events go: a backend and the priority to send them at. */
class SendContext(@JvmField val backendName: String, @JvmField val priority: Priority) {
    fun withPriority(priority: Priority) = SendContext(backendName, priority)
}

class ContextHolder(@JvmField val context: Any)

class UploadTask(@JvmField val contextHolder: ContextHolder)

/** Sends nothing: there is no telemetry backend. */
class Uploader {
    fun upload(context: SendContext, attempt: Int) = Unit
}

class RuntimeRegistry {
    @JvmField
    val uploader = Uploader()

    companion object {
        private val instance = RuntimeRegistry()

        @JvmStatic
        fun getInstance() = instance
    }
}
