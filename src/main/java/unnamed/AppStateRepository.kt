/*
 * Stores a ConfigDto and three boolean flags behind ConfigSource, and each method returns a
 * Result. Flags are read by taking the first value of the store's preference flow, with false as
 * the default. Writes go through the store on dispatchers.io. Reads and writes pair up by key, not
 * by method name: for example, setMuted writes the key that refresh reads.
 */
package unnamed

import com.sollevel.data.model.dto.config.ConfigDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

// Reads and writes the app state flags and the stored config.
class AppStateRepository(
    val store: LocalPreferenceStore,
    val dispatchers: CoroutineDispatchers
) : ConfigSource {

    override suspend fun load(): Result<ConfigDto> {
        // A null config comes back as a failed Result, not an exception, so callers must check the
        // Result.
        val config = store.getConfig() ?: return Result.failure(Throwable("Config is null"))
        return Result.success(config)
    }

    override suspend fun save(payload: ConfigDto): Result<Unit> =
        withContext(dispatchers.io) {
            // runCatching inside withContext turns a failed write into Result.failure instead of
            // throwing it to the caller.
            runCatching { store.putConfig(payload) }
        }

    override suspend fun refresh(): Result<Boolean> =
        runCatching { store.getBooleanPreference("key_app_intro_shown", false).first() }

    override suspend fun stop(): Result<Boolean> =
        runCatching { store.getBooleanPreference("key_app_leanback_instructions_shown", false).first() }

    override suspend fun isReviewRequested(): Result<Boolean> =
        runCatching { store.getBooleanPreference("key_review_requested", false).first() }

    override suspend fun pause(): Result<Unit> =
        withContext(dispatchers.io) {
            runCatching { store.putBooleanPreference("key_review_requested", true) }
        }

    override suspend fun setLocked(value: Boolean): Result<Unit> =
        withContext(dispatchers.io) {
            runCatching { store.putBooleanPreference("key_app_leanback_instructions_shown", value) }
        }

    override suspend fun setFullscreen(value: Boolean): Result<Unit> =
        withContext(dispatchers.io) {
            // This writes the same key as pause, so both methods change the value that
            // isReviewRequested reads.
            runCatching { store.putBooleanPreference("key_review_requested", value) }
        }

    override suspend fun setMuted(value: Boolean): Result<Unit> =
        withContext(dispatchers.io) {
            runCatching { store.putBooleanPreference("key_app_intro_shown", value) }
        }
}
