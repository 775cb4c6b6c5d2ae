/*
 * Static forwarders to the ViewStructure and AutofillValue methods added in API 26. Each passes
 * its arguments straight through, so a caller builds one autofill node by calling them in turn on
 * the same structure.
 */
package unnamed;

import android.text.InputType;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

/** The API 26 autofill calls on a ViewStructure that Compose's autofill makes (AutofillApi26Helper). */
public final class AutofillApi {
    private AutofillApi() {}

    /**
     * Makes the node a virtual child of parent, told apart from its siblings by virtualId.
     */
    public static void setAutofillId(ViewStructure structure, AutofillId parent, int virtualId) {
        structure.setAutofillId(parent, virtualId);
    }

    public static void setDataType(ViewStructure structure, int type) {
        structure.setAutofillType(type);
    }

    public static void setAutofillValue(ViewStructure structure, AutofillValue value) {
        structure.setAutofillValue(value);
    }

    /**
     * Wraps the text as a text-type AutofillValue for setAutofillValue.
     */
    public static AutofillValue textValue(CharSequence text) {
        return AutofillValue.forText(text);
    }

    /**
     * The hints array goes to the platform unchanged, in the order given.
     */
    public static void setAutofillHints(ViewStructure structure, String[] hints) {
        structure.setAutofillHints(hints);
    }

    public static void setDataIsSensitive(ViewStructure structure, boolean sensitive) {
        structure.setDataIsSensitive(sensitive);
    }

    /** Marks the field a password text field. */
    public static void markPassword(ViewStructure structure) {
        // The class bit and the variation bit are ORed into one input type, because the password
        // variation only has meaning together with TYPE_CLASS_TEXT.
        structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
