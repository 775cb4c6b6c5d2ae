/*
 * Carries the values a sheet surface's content needs, all fixed at construction: model, handler,
 * title and a kind number.
 */
package unnamed;

/** The content lambda of CommonHelpers.sheetSurface: the sheet's model, handler and title. */
public final class SurfaceBody {
    public final SheetModel model;
    public final SheetHandler handler;
    public final String title;
    public final int kind;

    public SurfaceBody(SheetModel model, SheetHandler handler, String title, int kind) {
        this.model = model;
        this.handler = handler;
        this.title = title;
        this.kind = kind;
    }
}
