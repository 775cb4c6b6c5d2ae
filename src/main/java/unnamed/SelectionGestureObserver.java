/*
 * Callbacks for a text field's press and drag gestures, running from press through the start of a
 * selection and its drags to the end or a cancel.
 */
package unnamed;

/** Receives a text field's press and drag gestures; positions are packed offsets. */
public interface SelectionGestureObserver {
    void onPressStart();

    void onCancelPress();

    void onStartSelection(long startPoint, AdjustmentMode adjustment);

    void onDrag(long delta);

    void onDragEnd();

    void onCancel();
}
