/*
 * Shared ContentKind instances; password holds the single hint "password".
 */
package unnamed;

/** Compose's ContentType constants used here. */
public final class ContentKinds {
    private ContentKinds() {}

    /** View.AUTOFILL_HINT_PASSWORD. */
    public static final ContentKind password = new ContentKind("password");
}
