/*
 * Shared key instances for the semantics properties that autofill reads. SemanticsKey keeps
 * Object's equals, so a property is found only through these same instances and never through a
 * new key with the same name. The names are given only for toString.
 */
package unnamed;

/** Compose's SemanticsProperties used by autofill. */
public final class SemanticsKeys {
    private SemanticsKeys() {}

    public static final SemanticsKey contentDataType = new SemanticsKey("ContentDataType", false);
    /**
     * ContentDescription and Text are the only keys that join lists, so a merged node gathers
     * every child's descriptions and texts. Each other key keeps the parent's value.
     */
    public static final SemanticsKey contentDescription = new SemanticsKey("ContentDescription", true);
    public static final SemanticsKey contentType = new SemanticsKey("ContentType", false);
    public static final SemanticsKey fillableData = new SemanticsKey("FillableData", false);
    public static final SemanticsKey editableText = new SemanticsKey("EditableText", false);
    public static final SemanticsKey focused = new SemanticsKey("Focused", false);
    public static final SemanticsKey maxTextLength = new SemanticsKey("MaxTextLength", false);
    public static final SemanticsKey password = new SemanticsKey("Password", false);
    public static final SemanticsKey sensitiveData = new SemanticsKey("SensitiveData", false);
    public static final SemanticsKey role = new SemanticsKey("Role", false);
    public static final SemanticsKey selected = new SemanticsKey("Selected", false);
    public static final SemanticsKey toggleState = new SemanticsKey("ToggleableState", false);
    public static final SemanticsKey disabled = new SemanticsKey("Disabled", false);
    public static final SemanticsKey text = new SemanticsKey("Text", true);
}
