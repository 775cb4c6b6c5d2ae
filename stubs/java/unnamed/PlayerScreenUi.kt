package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.layout.ContentScale

/*
 * Renderer stand-ins for the composables and modifiers that only the player screen
 * content (ScreenContentLambda) calls: they show nothing (the running screens use real Compose)
 * and keep their arguments' contracts; where another stand-in does the same work they hand on.
 */

/** A surface's background colour: the screen's (Compose's packed black). */
object BackgroundDefaults {
    @JvmField val SCREEN: Long = 0xFF000000L shl 32
}

/**
 * Compose's own LocalConfiguration throws when nothing provides it; this one never does.
 */
object AndroidLocals {
    /** LocalConfiguration; the system's configuration where none is provided. */
    @JvmField val CONFIGURATION: CompositionLocalKey = StandInLocal { Resources.getSystem().configuration }
}

object ChannelDialog {
    @JvmStatic fun show(channels: ChannelListState, onSelect: OneArgFunction, selectedIndex: Int, onDismiss: NoArgFunction,
        composer: Composer, changed: Int, defaults: Int) {}
}

object DialogViews {
    @JvmStatic fun inputDialog(onDismiss: NoArgFunction, onSubmit: OneArgFunction, composer: Composer, changed: Int) {}
}

object PlayerViews {
    @JvmStatic fun loadingIndicator(modifier: Theme, composer: Composer, changed: Int) {}

    @JvmStatic fun channelContent(state: PlayerScreenState, callback: OneArgFunction, modifier: Theme, composer: Composer, changed: Int) {}

    @JvmStatic fun messageView(message: String, onDismiss: NoArgFunction, onSubmit: NoArgFunction, modifier: Theme, composer: Composer, changed: Int) {}

    @JvmStatic fun banner(modifier: Theme, composer: Composer, changed: Int) {}

    @JvmStatic fun screen(state: PlayerScreenState, callback: OneArgFunction, composer: Composer, changed: Int) {}
}

object ScreenLayout {
    /** Wide (a tablet or landscape): 600 dp or more. */
    @JvmStatic fun isWide(composer: Composer): Boolean =
        ((composer as ComposerImpl).consume(AndroidLocals.CONFIGURATION) as Configuration).screenWidthDp >= 600

    /**
     * This only records a named element; Compose's safeDrawingPadding pads by the window's
     * safe-drawing insets.
     */
    @JvmStatic fun safePadding(composer: Composer, modifier: Theme): ModifierChain = modifier.then(StandInElement("safeDrawingPadding"))

    @JvmStatic fun errorView(error: Any?, onRetry: NoArgFunction, composer: Composer, changed: Int) {}
}

object ChannelViews {
    @JvmStatic fun channelSelector(channels: ChannelListState, onSelect: OneArgFunction, selectedIndex: Int, number: Int, modifier: Theme,
        composer: Composer, changed: Int) {}

    @JvmStatic fun linkText(text: String, iconRes: Int, modifier: Theme, style: Any?, overflow: Int, minLines: Int, inline: Any?,
        iconSize: Float, color: Long, spacing: Float, composer: Composer, changed: Int, defaults: Int) {}
}

/** A container colour and the content colour on it: the colour as given (no theme tones here). */
object ColorUtil {
    @JvmStatic fun containerColor(color: Long, composer: Composer): Long = color

    @JvmStatic fun contentColor(color: Long, composer: Composer): Long = color
}

object IconButtons {
    @JvmStatic fun iconButton(iconRes: Int, onClick: NoArgFunction, modifier: Theme, tint: Long, composer: Composer, changed: Int) {}
}

object ClickModifiers {
    /**
     * Enabled and label are dropped, so a disabled click is recorded like an enabled one;
     * Compose's clickable ignores clicks while enabled is false.
     */
    @JvmStatic fun clickable(modifier: Theme, enabled: Boolean, label: String?, onClick: NoArgFunction, defaults: Int): ModifierChain =
        modifier.then(StandInElement("clickable", onClick))
}

object TextViews {
    @JvmStatic fun text(text: String, modifier: Theme?, color: Long, background: Long, icon: Any?, width: Float, height: Float,
        composer: Composer, changed: Int, defaults: Int) = Labels.label(text, modifier, color, background, icon, width, height, composer, changed, defaults)
}

object StyledTexts {
    @JvmStatic fun text(text: String, modifier: Theme?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: androidx.compose.ui.text.TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int) {}
}

object ToggleViews {
    @JvmStatic fun favoriteToggle(checked: Boolean, onToggle: NoArgFunction, modifier: Theme?, compact: Boolean, width: Float, height: Float,
        composer: Composer, changed: Int, defaults: Int) {}
}
