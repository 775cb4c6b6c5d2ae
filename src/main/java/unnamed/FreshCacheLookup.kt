package unnamed

import kotlinx.coroutines.flow.first

class FreshCacheLookup(
    val cache: DataCacheStore,
    clock: ServerClock,
    val timeSource: ClockAdapter,
    val dispatcher: CoroutineDispatchers,
) {
    companion object {
        /**
         * Returns the cached string if it is not blank and its age is at most [maxAgeMs], else null.
         */
        @JvmStatic
        suspend fun getFreshCachedValue(
            lookup: FreshCacheLookup,
            key: String,
            maxAgeMs: Long,
        ): String? {
            val result = lookup.cache.get(key).first()
            if (result != null) {
                val value = result.value
                val now = ServerClock.now()
                // Blank values count as misses, and the age limit is inclusive: with maxAgeMs
                // 5000, an entry exactly 5000 ms old is returned.
                if (!value.isBlank() && now - result.timestamp <= maxAgeMs) {
                    return value
                }
            }
            return null
        }
    }
}
