/*
 * Holds the platform DragEvent that opens a session in a final field.
 */
package unnamed;

import android.view.DragEvent;

/** The platform drag event that starts a drag-and-drop session. */
public final class DragInput {
    public final DragEvent event;

    public DragInput(DragEvent event) {
        this.event = event;
    }
}
