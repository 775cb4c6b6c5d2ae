/*
 * Carries a bottom sheet's model, handler and title as one immutable value; the constructor stores
 * them unchecked, so any of them may be null.
 */
package unnamed;

/** The content lambda of CommonHelpers.bottomSheet: the sheet's model, handler and title. */
public final class SheetBody {
    public final SheetModel model;
    public final SheetHandler handler;
    public final String title;

    public SheetBody(SheetModel model, SheetHandler handler, String title) {
        this.model = model;
        this.handler = handler;
        this.title = title;
    }
}
