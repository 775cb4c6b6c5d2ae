package unnamed

import androidx.compose.ui.layout.ContentScale

/*
 * Renderer stand-ins for the composables that only the content lambdas call
 * (DispatchAction, ComposeContentLambda, ScreenContentLambda, LiveStreamContent): they show
 * nothing (the running screens use real Compose) and keep their arguments' contracts.
 */

object ButtonComposables {
    @JvmStatic fun actionButton(onClick: ActionCallbacks, modifier: Theme, composer: Composer, changed: Int) {}
}

object BackComposables {
    @JvmStatic fun backButton(onClick: ActionCallbacks, modifier: Theme, composer: Composer, changed: Int) {}
}

object ToolbarComposables {
    @JvmStatic fun toolbarAction(onClick: ActionCallbacks, modifier: Theme, composer: Composer, changed: Int) {}
}

object Columns {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: HorizontalAlignment, composer: Composer, changed: Int): ColumnPolicy =
        ColumnPolicies.columnMeasurePolicy(arrangement, alignment as HorizontalAlign, composer, changed)
}

object Rows {
    /** The alignment: a bias alignment, or a cross-axis one around it. */
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any, composer: Composer, changed: Int): RowPolicy =
        RowPolicies.rowMeasurePolicy(arrangement, (alignment as? VerticalAlignment)?.alignment ?: alignment as VerticalBiasAlignment, composer, changed)
}

/** How an image fills its bounds (Compose's ContentScale). */
object ScaleModes {
    @JvmField val crop: ContentScale = ContentScale.Crop
    @JvmField val DEFAULT: ContentScale = ContentScale.Fit
}

object ImageViews {
    @JvmStatic fun image(model: Any?, modifier: Theme, scale: ContentScale, placeholder: Any?, error: Any?, description: String?,
        shape: ShapeValue, onState: Any?, filter: Any?, composer: Composer, changed: Int, defaults: Int) {}
}

object Labels {
    @JvmStatic fun label(text: String, modifier: Theme?, color: Long, background: Long, icon: Any?, width: Float, height: Float,
        composer: Composer, changed: Int, defaults: Int) {}
}

object Toggles {
    @JvmStatic fun toggle(checked: Boolean, onToggle: ActionCallbacks, modifier: Theme?, compact: Boolean, width: Float, height: Float,
        composer: Composer, changed: Int, defaults: Int) {}
}

object ProgramViews {
    @JvmStatic fun placeholder(modifier: Theme?, composer: Composer, changed: Int) {}

    @JvmStatic fun details(live: Boolean, recording: Boolean, title: String, start: String, end: String, onClick: ActionCallbacks,
        modifier: Theme, nextTitle: String?, composer: Composer, changed: Int) {}
}

object ComposeFunctions {
    @JvmStatic fun itemContent(title: String, subtitle: String, enabled: Boolean, onClick: ActionCallbacks, composer: Composer, changed: Int) {}
}

object TextModifiers {
    /** The modifier a text gets: the one given. */
    @JvmStatic fun forText(modifier: Theme): Theme = modifier
}
