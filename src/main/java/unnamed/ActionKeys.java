/*
 * Holds fixed semantics keys for click, long click, focus request and text entry, each created
 * once as a static constant and shared by reference.
 */
package unnamed;

/** Compose's SemanticsActions used by autofill. */
public final class ActionKeys {
    private ActionKeys() {}

    public static final SemanticsKey onClick = new SemanticsKey("OnClick", false);
    public static final SemanticsKey onLongClick = new SemanticsKey("OnLongClick", false);
    public static final SemanticsKey requestFocus = new SemanticsKey("RequestFocus", false);
    public static final SemanticsKey setText = new SemanticsKey("SetText", false);
}
