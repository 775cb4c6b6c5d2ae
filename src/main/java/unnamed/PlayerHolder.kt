/*
 * Keeps the app's one player, made on first use, and serves its holder from Koin's global
 * container by index.
 */
package unnamed

import android.app.Activity
import androidx.media3.common.Player
import org.koin.core.context.GlobalContext

/** The app's one media player, made on first use. */
class PlayerHolder(private val create: () -> Player) {
    /**
     * lazy runs create once, on the first read; every later read returns that same player.
     */
    val player: Player by lazy { create() }
}

/** LeanbackActivity's injected parts; 11 is the player holder. */
class IndexedInitializer(val index: Int, val activity: Activity) : () -> Any {
    override fun invoke(): Any = when (index) {
        // Koin must already be started; any index other than 11 throws.
        11 -> GlobalContext.get().get<PlayerHolder>()
        else -> throw IllegalArgumentException("IndexedInitializer $index")
    }
}
