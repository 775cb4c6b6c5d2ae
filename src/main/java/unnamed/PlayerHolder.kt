package unnamed

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import android.app.Activity
import org.koin.core.context.GlobalContext

/** The app's one media player, built on first use. */
class PlayerHolder(private val context: Context) {
    val player: Player by lazy { ExoPlayer.Builder(context).build() }
}

/** LeanbackActivity's injected parts; 11 is the player holder. */
class IndexedInitializer(val index: Int, val activity: Activity) : () -> Any {
    override fun invoke(): Any = when (index) {
        11 -> GlobalContext.get().get<PlayerHolder>()
        else -> throw IllegalArgumentException("IndexedInitializer $index")
    }
}
