/*
 * Exposes SharedPreferences values as flows by mapping a change counter to fresh reads. update
 * writes through an editor and then increments the counter, which makes every flow of this store
 * re-read its key.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** The name of one stored preference. */
class PreferenceKey(@JvmField val name: String)

/**
 * A named store of preferences, kept in the app's SharedPreferences. A preference's flow emits
 * its current value (the default while unset) and then each change made through update.
 */
class PreferenceStore(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val changes = MutableStateFlow(0)

    fun booleanFlow(key: PreferenceKey, defaultValue: Boolean): Flow<Boolean> =
        changes.map { preferences.getBoolean(key.name, defaultValue) }.distinctUntilChanged()

    fun intFlow(key: PreferenceKey, defaultValue: Int): Flow<Int> =
        changes.map { preferences.getInt(key.name, defaultValue) }.distinctUntilChanged()

    /** Stores a Boolean, an Int or a set of strings under the key. */
    suspend fun update(key: PreferenceKey, value: Any) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key.name, value)
            is Int -> editor.putInt(key.name, value)
            is Set<*> -> editor.putStringSet(key.name, value.mapTo(HashSet()) { it as String })
            else -> throw IllegalArgumentException("Unsupported preference type: ${value.javaClass}")
        }
        // apply updates the in-memory values at once and writes to disk later, so the reads
        // triggered by the counter bump already see the new value.
        editor.apply()
        changes.update { it + 1 }
    }
}
