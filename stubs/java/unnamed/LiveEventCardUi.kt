package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

/*
 * Renderer stand-ins for the composables and modifiers that only the live-event card
 * (LiveStreamContent) calls: they show nothing (the running screens use real Compose) and keep
 * their arguments' contracts (modifiers come back extended with what they add).
 */

/** Material's content alphas on a packed colour: high, medium and disabled emphasis. */
object ColorTones {
    /**
     * These alphas are fixed and the composer is ignored. Material's ContentAlpha reads the theme
     * and the content colour, and for some pairs uses 1.0 for high and 0.74 for medium emphasis;
     * disabled is 0.38 in every case.
     */
    @JvmStatic
    fun strong(color: Long, composer: Composer): Long = alpha(color, 0.87f)

    @JvmStatic
    fun muted(color: Long, composer: Composer): Long = alpha(color, 0.6f)

    @JvmStatic
    fun faded(color: Long, composer: Composer): Long = alpha(color, 0.38f)

    private fun alpha(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** Compose's BoxScope: align places a child in the box. */
abstract class BoxLayoutScope {
    companion object {
        @JvmStatic
        fun align(modifier: Theme, alignment: BoxAlign): ModifierChain = modifier.then(StandInElement("align", alignment))
    }
}

/** A child's horizontal place in its column. */
class AlignElement(@JvmField val alignment: HorizontalAlignment) : Theme

/** A text's alignment (Compose's TextAlign value). */
class TextAlignment(@JvmField val value: Int)

object WidthModifiers {
    @JvmStatic
    fun fillWidth(modifier: Theme): ModifierChain = Sizes.fillWidth(modifier, 1f)
}

object CommonComposables {
    @JvmStatic
    fun image(painter: ImagePainter, modifier: Theme, description: String?, scale: ContentScale, alpha: Float, filter: Any?,
        composer: Composer, changed: Int, defaults: Int) {}

    @JvmStatic
    fun timeLabel(time: String, modifier: Theme, composer: Composer, changed: Int) {}
}

/** A team: its name and logo (the large card's and the compact card's). */
object TeamComposables {
    @JvmStatic
    fun team(name: String?, logoUrl: String?, modifier: Theme, composer: Composer, changed: Int) {}
}

object CompactTeamView {
    @JvmStatic
    fun show(name: String?, logoUrl: String?, modifier: Theme, composer: Composer, changed: Int) {}
}

/** A tinted icon (Compose's Icon), in both cards. */
object TintedIcon {
    @JvmStatic
    fun draw(painter: ImagePainter, description: String?, modifier: Theme, tint: Long, composer: Composer, changed: Int, defaults: Int) {}
}

object TimeBadge {
    @JvmStatic
    fun show(time: String, modifier: Theme, composer: Composer, changed: Int) {}
}

/** Text with its inline content (null here): shows nothing. */
object TextComposableCompat {
    @JvmStatic
    fun text(text: String, modifier: Theme, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, style: androidx.compose.ui.text.TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int) {}
}
