/*
 * Keeps small values in private SharedPreferences files. Reads come back as cold flows that read
 * the file only when collected, once per collection; writes commit on the caller's thread. The
 * config is stored as DataJson text under one key. Each cached text gets a companion "<key>.time"
 * entry that holds ServerClock's time at the write.
 */
package unnamed

import android.content.Context
import com.sollevel.data.model.dto.config.ConfigDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The device-side stores of the data layer, each a SharedPreferences file: they keep the last
 * good copy of what the data server sent, and the app's flags, across starts.
 */

/** The app's flags and the config's last good copy. */
class LocalPreferenceStore(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The flag's stored value, or defaultValue when it was never written. */
    fun getBooleanPreference(key: String, defaultValue: Boolean): Flow<Boolean> =
        flow { emit(preferences.getBoolean(key, defaultValue)) }

    fun putBooleanPreference(key: String, value: Boolean) {
        // commit writes synchronously and blocks the calling thread until the file is saved.
        preferences.edit().putBoolean(key, value).commit()
    }

    /**
     * When no text is stored, this gives null, and DataJson.read is called only when text exists.
     */
    fun getConfig(): ConfigDto? = preferences.getString(CONFIG_KEY, null)?.let { DataJson.read(it, ConfigDto::class.java) }

    fun putConfig(config: ConfigDto) {
        preferences.edit().putString(CONFIG_KEY, DataJson.write(config, ConfigDto::class.java)).commit()
    }

    private companion object {
        const val CONFIG_KEY = "config"
    }
}

/** A stored text and when it was stored. */
class CacheEntry(@JvmField val value: String, @JvmField val timestamp: Long)

/** Texts kept by key with the time they were written. */
open class DataCacheStore(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun get(key: String): Flow<CacheEntry?> = flow {
        val value = preferences.getString(key, null)
        // The time is read only when text exists; a missing time reads as 0.
        emit(value?.let { CacheEntry(it, preferences.getLong("$key.time", 0L)) })
    }

    fun put(key: String, value: String) {
        // Text and time go in one commit, so both are written together.
        preferences.edit().putString(key, value).putLong("$key.time", ServerClock.now()).commit()
    }
}

/** The store of the live events' last good copy. */
class ContextStore(context: Context) : DataCacheStore(context, "contextStore")
