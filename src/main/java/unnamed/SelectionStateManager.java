/*
 * Turns gesture positions into selection changes for one text field. updateSelection maps a point
 * to a text offset through the field's layout and offsetMapping, moves one or both ends, and lets
 * an adjustment mode widen the range. It reports a changed selection through onValueChange and
 * adds haptic feedback for touches. Neither updateSelection nor finishSelection assigns value;
 * each sends a new InputValue and leaves storing it to whoever owns onValueChange. The handle and
 * drag position are kept in MutableStateHolder fields.
 */
package unnamed;

/**
 * A text field's selection while it is dragged or tapped (Compose's TextFieldSelectionManager).
 * Positions are packed offsets (float bits, x high); selections are packed ranges (start high).
 */
public final class SelectionStateManager {
    public final MutableStateHolder draggingHandle = new MutableStateHolder(null);
    public final MutableStateHolder dragPosition = new MutableStateHolder(null);
    public final OneArgFunction onValueChange;
    public TextFieldUiState textFieldState;
    public OffsetMapper offsetMapping = OffsetMapper.IDENTITY;
    public HapticFeedbackHandler hapticFeedback;
    /** Asks for the field's focus. */
    public ActionCallbacks focusRequester;
    public InputValue value;
    public boolean enabled = true;
    public boolean showToolbar;
    public int previousRawDragOffset = -1;
    public SelectionRange pendingSelection;
    public SelectionRange tapSelection;
    public long dragBeginPosition;
    public long dragTotalDistance;

    public SelectionStateManager(InputValue value, OneArgFunction onValueChange) {
        this.value = value;
        this.onValueChange = onValueChange;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public InputValue currentValue() {
        return value;
    }

    public PointOffset currentDragPosition() {
        return (PointOffset) dragPosition.getValue();
    }

    public void requestFocus() {
        if (focusRequester != null) {
            focusRequester.invoke();
        }
    }

    public void setShowToolbar(boolean show) {
        showToolbar = show;
    }

    /** Shows the toolbar when asked and there is a selection to act on; hides it otherwise. */
    public void updateToolbarState(boolean show) {
        // Example: a collapsed selection, where start equals end, hides the toolbar even when show
        // is true; a disabled field hides it too.
        showToolbar = show && enabled && !PackedTextRange.isCollapsed(value.selection);
    }

    public void setHandleState(HandleMode mode) {
        // Before the field's state is attached there is nothing to update, so the call does
        // nothing.
        if (textFieldState != null) {
            textFieldState.handleState.setValue(mode);
        }
    }

    public static InputValue createValue(StyledString text, long selection) {
        return new InputValue(text, selection);
    }

    /**
     * Moves the selection to the position: a new selection starts and ends there, otherwise the
     * dragged end moves; then the adjustment widens it. A changed selection is sent as a new value
     * (with haptic feedback for a touch). Returns the selection.
     */
    public static long updateSelection(SelectionStateManager manager, InputValue value, long position,
            boolean isStartOfSelection, boolean isStartHandle, AdjustmentMode adjustment, boolean isTouchBased,
            SelectionChangeHandler change) {
        LayoutResultProxy layout = manager.textFieldState != null ? manager.textFieldState.getLayoutResult() : null;
        // Without a text layout there is no offset for the position, so the range ZERO is returned
        // and nothing is sent.
        if (layout == null) {
            return PackedTextRange.ZERO;
        }
        // The offset under the position is passed through offsetMapping.toTransformed before
        // either end uses it.
        int offset = manager.offsetMapping.toTransformed(layout.getOffsetForPosition(false, position));
        long previous = value.selection;
        // A new selection moves both ends to offset; otherwise only the dragged handle's end moves
        // and the other keeps its value from previous. Example: with previous (3, 8), dragging the
        // end handle to offset 12 gives (3, 12) before adjustment.
        int start = isStartOfSelection || isStartHandle ? offset : (int) (previous >> 32);
        int end = isStartOfSelection || !isStartHandle ? offset : (int) previous;
        // The adjustment can widen the range, so the result may differ from (start, end).
        long selection = adjustment.adjust(layout, RangePacking.pack(start, end));
        // An unchanged selection sends no value and plays no haptic, so repeated moves within the
        // same offset stay silent.
        if (selection != previous) {
            // Feedback is played only for touch input, and only when the handler is a
            // PlatformHaptics.
            if (isTouchBased && manager.hapticFeedback instanceof PlatformHaptics) {
                ((PlatformHaptics) manager.hapticFeedback).perform(change.hapticType);
            }
            manager.onValueChange.invoke(createValue(value.text, selection));
        }
        return selection;
    }

    /** Applies a selection kept back during the gesture. */
    public static void finishSelection(SelectionStateManager manager, SelectionRange pending) {
        // A null pending selection, or one equal to the current selection, sends nothing.
        if (pending != null && pending.packed != manager.value.selection) {
            manager.onValueChange.invoke(createValue(manager.value.text, pending.packed));
        }
    }
}
