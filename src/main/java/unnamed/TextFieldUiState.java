/*
 * Holds a text field's shared state. Selection, highlight, focus and handle-visibility flags are
 * MutableStateHolder wrappers. The recompose scope and value-change callback are fixed at
 * construction. The untransformed text, the two preview highlight ranges and the latest layout
 * result are plain mutable fields. Gestures and callbacks read and write these fields directly.
 * Both highlight ranges start at PackedTextRange.ZERO, and the layout result is null until
 * setLayoutResult is called.
 */
package unnamed;

/** A text field's state as its gestures and callbacks read and change it (Compose's LegacyTextFieldState). */
public final class TextFieldUiState {
    public final MutableStateHolder isSelectionVisible = new MutableStateHolder(false);
    public final MutableStateHolder isHighlightVisible = new MutableStateHolder(false);
    /**
     * Starts at HandleMode.None, so no handle shows until something sets another mode.
     */
    public final MutableStateHolder handleState = new MutableStateHolder(HandleMode.None);
    public final MutableStateHolder hasFocus = new MutableStateHolder(false);
    public final MutableStateHolder showSelectionHandleStart = new MutableStateHolder(false);
    public final MutableStateHolder showSelectionHandleEnd = new MutableStateHolder(false);
    public final MutableStateHolder showCursorHandle = new MutableStateHolder(false);
    public final RecomposeScopeHolder recomposeScope;
    public final KeyboardActionRunner keyboardActionRunner = new KeyboardActionRunner();
    /** Receives each new value. */
    public final OneArgFunction onValueChange;
    /** The text before any visual transformation. */
    public StyledString untransformedText;
    public long selectionPreviewHighlight = PackedTextRange.ZERO;
    public long deletionPreviewHighlight = PackedTextRange.ZERO;
    private LayoutResultProxy layoutResult;

    public TextFieldUiState(RecomposeScopeHolder recomposeScope, OneArgFunction onValueChange) {
        this.recomposeScope = recomposeScope;
        this.onValueChange = onValueChange;
    }

    public LayoutResultProxy getLayoutResult() {
        return layoutResult;
    }

    public void setLayoutResult(LayoutResultProxy layoutResult) {
        this.layoutResult = layoutResult;
    }

    public void setSelectionPreviewHighlight(long range) {
        selectionPreviewHighlight = range;
    }

    public void setDeletionPreviewHighlight(long range) {
        deletionPreviewHighlight = range;
    }
}
