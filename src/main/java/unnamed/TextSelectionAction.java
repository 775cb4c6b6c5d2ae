/*
 * Bundles five one-argument callbacks on a text field's UI state, chosen by id. They record layout
 * coordinates, handle a new input value, run an IME action with or without returning its result,
 * and set focus.
 */
package unnamed;

import kotlin.Unit;

public final class TextSelectionAction implements OneArgFunction {

  public final int id;
  public final TextFieldUiState state;

  public TextSelectionAction(TextFieldUiState textRender, int id) {
    this.id = id;
    this.state = textRender;
  }

  @Override
  public final Object invoke(Object p0) {
    int id = this.id;
    Object obj = p0;
    Unit unit = Unit.INSTANCE;
    TextFieldUiState textRender = this.state;
    switch( id ) {
      case 0:{
        // The coordinates are dropped when no layout result exists yet.
        PlacementCoordinates it = (PlacementCoordinates) obj;
        LayoutResultProxy layoutResult = textRender.getLayoutResult();
        if( layoutResult != null ) {
          layoutResult.innerCoordinates = it;
        }
        return unit;
      }
      case 1:{
        MutableStateHolder isSelectionVisible = textRender.isSelectionVisible;
        InputValue newValue = (InputValue) obj;
        StyledString input = textRender.untransformedText;
        String newInput = (input != null ? input.text : null);
        // Only a text change resets the handles. Moving the cursor within abc leaves the text
        // equal and skips this block. Typing d hides the selection, or hides the highlight if the
        // selection was already hidden.
        if( !ObjectChecks.areEqual(newValue.text.text, newInput) ) {
          HandleMode handleState = HandleMode.None;
          textRender.handleState.setValue(handleState);
          if( ((Boolean) isSelectionVisible.getValue()).booleanValue() ) {
            isSelectionVisible.setValue(false);
          } else {
            textRender.isHighlightVisible.setValue(false);
          }
        }
        // Both preview highlights are cleared on every value change, whether or not the text
        // changed.
        long packed = PackedTextRange.ZERO;
        textRender.setSelectionPreviewHighlight(packed);
        textRender.setDeletionPreviewHighlight(packed);
        // The owner is asked to invalidate the recompose scope only after the new value has been
        // passed on.
        textRender.onValueChange.invoke(newValue);
        RecomposeScopeHolder textBox = textRender.recomposeScope;
        CompositionOwner owner = textBox.owner;
        if( owner != null ) {
          owner.invalidate(textBox, null);
        }
        return unit;
      }
      case 2:{
        ImeActionValue action = (ImeActionValue) obj;
        textRender.keyboardActionRunner.runAction(action.value);
        return unit;
      }
      case 3:{
        ImeActionValue action = (ImeActionValue) obj;
        // Unlike id 2, returns the runner's result to the caller.
        return textRender.keyboardActionRunner.runAction(action.value);
      }
      default:{
        Boolean b = (Boolean) obj;
        b.booleanValue();
        textRender.hasFocus.setValue(b);
        return unit;
      }
    }
  }
}
