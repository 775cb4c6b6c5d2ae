package unnamed;

import androidx.compose.foundation.ScrollState;

/** Compose UI helpers: accessibility class names of roles, the horizontal scroll and collectAsState stand-ins. */
public final class UiHelpers {
    private UiHelpers() {}

    /** The Android widget class a semantics role stands for, or null (Compose's Role values). */
    public static String classNameForRole(int role) {
        switch (role) {
            case 0:
                return "android.widget.Button";
            case 1:
                return "android.widget.CheckBox";
            case 3:
                return "android.widget.RadioButton";
            case 5:
                return "android.widget.ImageView";
            case 6:
                return "android.widget.Spinner";
            case 7:
                return "android.widget.NumberPicker";
            default:
                return null;
        }
    }

    public static ScrollState rememberScrollState(Composer composer) {
        ComposerImpl state = (ComposerImpl) composer;
        Object remembered = state.rememberedValue();
        if (remembered == ComposerSlots.EMPTY) {
            remembered = new ScrollState(0);
            state.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
    }

    /** Compose's collectAsState: with no recomposition, the flow's current value. */
    public static ComposeState collectAsState(kotlinx.coroutines.flow.StateFlow<?> flow, Composer composer) {
        // The state holds the value read at this call, and later emissions of the flow never reach
        // it. Compose's collectAsState keeps collecting and updates its state on each emission.
        return new StateRef(flow.getValue());
    }

    public static ModifierChain horizontalScroll(Theme modifier, ScrollState state, boolean reverseScrolling) {
        return modifier.then(new StandInElement("horizontalScroll", state, reverseScrolling));
    }
}
