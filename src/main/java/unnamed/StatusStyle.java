/*
 * Lists the message styles, each bundling five resource ids: background drawable, background tint,
 * text color, icon drawable and icon tint. Every style uses the same rounded background drawable.
 * DEFAULT tints with the surface colors. Each other style tints its background with its container
 * color and uses its main color for both text and icon.
 */
package unnamed;

import com.sollevel.mexicotv.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatusStyle {
    /**
     * Стиль по-умолчанию
     */
    DEFAULT(
            R.drawable.bg_rounded_12dp,
            R.color.surface,
            R.color.onSurface,
            R.drawable.ic_info,
            R.color.onSurface
    ),

    /**
     * Стиль для информационного сообщения
     */
    INFO(
            R.drawable.bg_rounded_12dp,
            R.color.infoContainer,
            R.color.info,
            R.drawable.ic_info,
            R.color.info
    ),

    /**
     * Стиль для предупреждения
     */
    WARNING(
            R.drawable.bg_rounded_12dp,
            R.color.warningContainer,
            R.color.warning,
            R.drawable.ic_warning,
            R.color.warning
    ),

    /**
     * Стиль для сообщения об успехе
     */
    SUCCESS(
            R.drawable.bg_rounded_12dp,
            R.color.successContainer,
            R.color.success,
            R.drawable.ic_check_circled,
            R.color.success
    ),

    /**
     * Стиль для сообщения об ошибке
     */
    ERROR(
            R.drawable.bg_rounded_12dp,
            R.color.errorContainer,
            R.color.error,
            R.drawable.ic_error,
            R.color.error
    );

    /**
     * Built once from values() when the class loads; getEntries returns this same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getBackground() {
        return this.background;
    }

    public final int getBackgroundTint() {
        return this.backgroundTint;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getIconTint() {
        return this.iconTint;
    }
    /**
     * Arguments arrive in the order background, background tint, text color, icon, icon tint,
     * matching each constant's list.
     */
    private StatusStyle(int background, int backgroundTint, int textColor, int icon, int iconTint) {
        this.background = background;
        this.backgroundTint = backgroundTint;
        this.textColor = textColor;
        this.icon = icon;
        this.iconTint = iconTint;
    }

    /**
     * Fixed per constant and read only through the getters.
     */
    private final int background;
    private final int backgroundTint;
    private final int textColor;
    private final int icon;
    private final int iconTint;

}
