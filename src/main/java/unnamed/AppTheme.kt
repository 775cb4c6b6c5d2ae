/*
 * Gives composables the app's dimensions, shapes, text styles and spacing by reading composition
 * locals from the composer and casting each result to its value type. Each local's lambda supplies
 * the default when no theme provides a value. The ComposerImpl overloads cast the composer to
 * ComposerEngine and delegate, so both composer types read the same locals. ColorFunctions works
 * on packed Compose colour longs: contentColorOn returns black when the background's luminance is
 * above 0.5 and white otherwise. So a white background (luminance 1) gets black, and one at
 * exactly 0.5 gets white. copyWith passes every argument through to TextStyles.copy unchanged.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/*
 * The app's theme as AppUtils' composables read it: dimensions, shapes, text styles and colours
 * from the composer's locals (their defaults where no theme provides them), and the colour rules.
 */

/** The app's dimensions in dp: the spacing, a large and a huge one, and the list's bottom padding. */
class AppDimens(
    @JvmField val spacing: Float, @JvmField val spacingLarge: Float, @JvmField val spacingHuge: Float,
    @JvmField val bottomPadding: Float,
)

/** The app's text styles: body text and labels. */
class AppTypography(@JvmField val bodyStyle: TextStyle, @JvmField val labelStyle: TextStyle)

/** The theme locals of the app's colours (the ones DispatchFunction's composables read too). */
object ThemeLocals {
    /**
     * The same key object as ColorLocals.LOCAL_COLORS, so a value provided under either name is
     * what both yield.
     */
    @JvmField val localColors: CompositionLocalKey = ColorLocals.LOCAL_COLORS
}

object AppTheme {
    /**
     * Default when nothing provides this local: spacing 16, large 24, huge 48 and bottom padding
     * 80 dp; being private, only AppTheme's code can provide it.
     */
    private val localDimens: CompositionLocalKey = StandInLocal { AppDimens(16f, 24f, 48f, 80f) }
    private val localTypography: CompositionLocalKey = StandInLocal {
        AppTypography(TextStyle(fontSize = 14.sp), TextStyle(fontSize = 12.sp))
    }

    /**
     * readLocal returns Any, so the cast throws ClassCastException if the value provided for the
     * key is not an AppDimens.
     */
    @JvmStatic fun dimens(composer: ComposerEngine): AppDimens = composer.readLocal(localDimens) as AppDimens

    @JvmStatic fun shapes(composer: ComposerEngine): ShapeSet = composer.readLocal(ShapeLocals.localShapes) as ShapeSet

    @JvmStatic fun typography(composer: ComposerEngine): AppTypography = composer.readLocal(localTypography) as AppTypography

    @JvmStatic fun shapes(composer: ComposerImpl): ShapeSet = shapes(composer as ComposerEngine)

    @JvmStatic fun typography(composer: ComposerImpl): AppTypography = typography(composer as ComposerEngine)

    /**
     * Goes through consume and SpacingLocals.LOCAL_SPACING rather than readLocal, so a theme must
     * provide that key to change it.
     */
    @JvmStatic fun spacing(composer: ComposerImpl): Spacing = composer.consume(SpacingLocals.LOCAL_SPACING) as Spacing

    /** The player's controls: play/pause, the streams (count, index, pick, next) and back (renderer stand-in: shows nothing). */
    @JvmStatic fun playerControls(onPlay: NoArgFunction, playing: Boolean, onSelect: OneArgFunction, streamCount: Int, streamIndex: Int,
        onSkip: OneArgFunction, onBack: NoArgFunction, composer: ComposerImpl, changed: Int) {}
}

/** The colour rules of the app's theme. */
object ColorFunctions {
    /** The content colour that reads on the given background: black on light, white on dark. */
    @JvmStatic fun contentColorOn(background: Long, composer: ComposerEngine): Long =
        (if (Color(background.toULong()).luminance() > 0.5f) Color.Black else Color.White).value.toLong()

    /** The colour as the theme shows it (the theme adds nothing to it). */
    @JvmStatic fun themedColor(color: Long, composer: ComposerEngine): Long = color

    /** A darker shade of the colour: 30% of the way to black. */
    @JvmStatic fun shadeColor(color: Long, composer: ComposerEngine): Long =
        lerp(Color(color.toULong()), Color.Black, 0.3f).value.toLong()
}

/** TextStyle.copy in the form AppUtils calls (see TextStyles.copy). */
fun TextStyle.Companion.copyWith(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
    lineHeight: Long, textAlign: Any?, textDecoration: Any?, defaults: Int,
): TextStyle = TextStyles.copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textAlign, textDecoration, defaults)
