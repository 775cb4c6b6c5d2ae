/*
 * Turns press-and-drag gestures on a text field into selection changes held in a
 * SelectionStateManager. onStartSelection begins a gesture: it selects from the pressed point when
 * that point is on text and places a cursor when it is off text. onDrag extends the gesture using
 * the accumulated drag distance. onDragEnd and onCancel both end in resetSelection, which picks
 * cursor or selection handles and clears per-gesture state. The anchor and selectable fields carry
 * the gesture between these calls, while press start and press cancel do nothing.
 */
package unnamed;

public final class TextSelectionGestureHandler implements SelectionGestureObserver {

  /**
   * Holds the last selection this gesture produced. resetSelection prefers it over the field's
   * current selection and then clears it.
   */
  public SelectionRange anchor;
  public final SelectionStateManager state;
  /**
   * Stays true only while the gesture began on text and no drag changed the selection. In that
   * case resetSelection finishes the pending selection.
   */
  public boolean selectable = true;
  /**
   * The adjustment used while dragging, reset to NONE when the gesture ends.
   */
  public AdjustmentMode adjustment = Adjustments.NONE;

  @Override
  public final void onDragEnd() {
    resetSelection();
  }

  @Override
  public final void onPressStart() {
  }

  @Override
  public final void onCancelPress() {
  }

  @Override
  public final void onCancel() {
    resetSelection();
  }

  @Override
  public final void onStartSelection(long startPoint, AdjustmentMode adjustment) {
    SelectionStateManager textFieldSelectionState = this.state;
    MutableStateHolder _state = textFieldSelectionState.draggingHandle;
    // A new start is ignored while a handle is already being dragged or while the field is
    // disabled.
    if(textFieldSelectionState.isEnabled() && (DraggedHandle) _state.getValue() == null) {
      _state.setValue(DraggedHandle.SelectionEnd);
      textFieldSelectionState.previousRawDragOffset = -1;
      this.selectable = true;
      this.adjustment = adjustment;
      textFieldSelectionState.requestFocus();
      TextFieldUiState textRender = textFieldSelectionState.textFieldState;
      LayoutResultProxy layoutResult;
      if( textRender != null && (layoutResult = textRender.getLayoutResult()) != null && layoutResult.isPositionOnText( startPoint ) ) {
        // Empty text returns here and skips the drag setup at the end of the method.
        if( textFieldSelectionState.currentValue().text.text.length() == 0 ) {
          return;
        }
        textFieldSelectionState.setShowToolbar( false );
        // The update starts from a copy whose selection is the zero range, not from the current
        // selection.
        InputValue newValueWithRange = InputValue.copy( textFieldSelectionState.currentValue(), null, PackedTextRange.ZERO, 5 );
        SelectionChangeHandler changeHandler = new SelectionChangeHandler( 0 );
        long end = SelectionStateManager.updateSelection( textFieldSelectionState, newValueWithRange, startPoint, true, false, this.adjustment, true, changeHandler );
        // The same result seeds both pendingSelection and anchor, so a press without a drag
        // finishes with exactly this range on release.
        textFieldSelectionState.pendingSelection = new SelectionRange( end );
        this.anchor = new SelectionRange( end );
      } else {
        TextFieldUiState textRender1 = textFieldSelectionState.textFieldState;
        if(textRender1 != null) {
          LayoutResultProxy layoutResult1 = textRender1.getLayoutResult();
          if( layoutResult1 != null ) {
            // Off text, the nearest offset is mapped to a transformed offset and becomes a
            // collapsed cursor. Haptic feedback is triggered and the value change is sent
            // immediately.
            int offsetInRaw = layoutResult1.getOffsetForPosition( true, startPoint );
            int targetOffset = textFieldSelectionState.offsetMapping.toTransformed( offsetInRaw );
            InputValue newValue = SelectionStateManager.createValue( textFieldSelectionState.currentValue().text, RangePacking.pack( targetOffset, targetOffset ) );
            textFieldSelectionState.setShowToolbar( false );
            HapticFeedbackHandler startSelHandleState = textFieldSelectionState.hapticFeedback;
            if(startSelHandleState != null) ((PlatformHaptics) startSelHandleState).perform( 0 );
            textFieldSelectionState.onValueChange.invoke( newValue );
            long newSelectionValue = newValue.selection;
            textFieldSelectionState.tapSelection = new SelectionRange( newSelectionValue );
          }
        }
        // A cursor placement never finishes a selection on release.
        this.selectable = false;
      }
      textFieldSelectionState.setHandleState( HandleMode.None );
      // onDrag computes the current point as the begin position plus dragTotalDistance, so both
      // are reset together here.
      textFieldSelectionState.dragBeginPosition = startPoint;
      PointOffset startOffset = new PointOffset( startPoint );
      textFieldSelectionState.dragPosition.setValue( startOffset );
      textFieldSelectionState.dragTotalDistance = 0L;
    }
  }

  /**
   * Ends the gesture by clearing the drag state, choosing the handle mode and visibility, and
   * finishing the pending selection when selectable. It then clears pendingSelection and anchor
   * for the next gesture.
   */
  public final void resetSelection() {
    SelectionStateManager textFieldSelectionState = this.state;
    textFieldSelectionState.draggingHandle.setValue( null );
    textFieldSelectionState.dragPosition.setValue( null );
    this.adjustment = Adjustments.NONE;
    textFieldSelectionState.updateToolbarState( true );
    SelectionRange anchor = this.anchor;
    long temporaryGesturePosition;
    if( anchor != null ) {
      temporaryGesturePosition = anchor.packed;
    } else {
      InputValue textFieldSelectionState0 = textFieldSelectionState.currentValue();
      temporaryGesturePosition = textFieldSelectionState0.selection;
    }
    // A range whose start equals its end counts as a cursor. That gives HandleMode.Cursor and
    // keeps both selection handles hidden.
    boolean isCursor = PackedTextRange.isCollapsed( temporaryGesturePosition );
    textFieldSelectionState.setHandleState( isCursor ? HandleMode.Cursor : HandleMode.Selection );
    TextFieldUiState textRender = textFieldSelectionState.textFieldState;
    if( textRender != null ) {
      boolean showStart = !isCursor && SelectionUtils.canShowHandle( textFieldSelectionState, true );
      textRender.showSelectionHandleStart.setValue( showStart );
    }
    textRender = textFieldSelectionState.textFieldState;
    if( textRender != null ) {
      boolean showEnd = !isCursor && SelectionUtils.canShowHandle( textFieldSelectionState, false );
      textRender.showSelectionHandleEnd.setValue( showEnd );
    }
    textRender = textFieldSelectionState.textFieldState;
    if( textRender != null ) {
      // The cursor handle is shown only for a collapsed range, and only when canShowHandle allows
      // it with true.
      boolean pasteEnabled = !isCursor || !SelectionUtils.canShowHandle( textFieldSelectionState, true ) ? false : true;
      textRender.showCursorHandle.setValue( pasteEnabled );
    }
    if( this.selectable ) {
      // Skipped once onDrag has cleared selectable.
      SelectionStateManager.finishSelection( textFieldSelectionState, textFieldSelectionState.pendingSelection );
    }
    textFieldSelectionState.pendingSelection = null;
    this.anchor = null;
  }

  /**
   * Does nothing on a disabled field or on empty text.
   */
  @Override
  public final void onDrag(long delta) {
    SelectionStateManager textFieldSelectionState = this.state;
    if(textFieldSelectionState.isEnabled() && textFieldSelectionState.currentValue().text.text.length() != 0) {
      // Deltas accumulate, so the current point is always the begin position plus the running
      // total, never the position of the last event alone.
      textFieldSelectionState.dragTotalDistance = PointOffset.plus( textFieldSelectionState.dragTotalDistance, delta );
      TextFieldUiState textRender = textFieldSelectionState.textFieldState;
      if(textRender != null) {
        LayoutResultProxy layoutResult = textRender.getLayoutResult();
        if( layoutResult != null ) {
          long currentPosition = PointOffset.plus( textFieldSelectionState.dragBeginPosition, textFieldSelectionState.dragTotalDistance );
          PointOffset dragOffset = new PointOffset( currentPosition );
          textFieldSelectionState.dragPosition.setValue( dragOffset );
          long newSelection;
          computeSelection: {
            if( textFieldSelectionState.pendingSelection == null ) {
              // Applies only before any on-text selection exists and while the point is off the
              // text.
              if( !layoutResult.isPositionOnText( textFieldSelectionState.currentDragPosition().packed ) ) {
                // Dragging off the text: the adjustment depends on whether the offset moved
                int dragBeginOffsetInText = textFieldSelectionState.offsetMapping.toTransformed( layoutResult.getOffsetForPosition( true, textFieldSelectionState.dragBeginPosition ) );
                OffsetMapper offsetMapping = textFieldSelectionState.offsetMapping;
                long dragPosition = textFieldSelectionState.currentDragPosition().packed;
                int dragEndOffsetInText = offsetMapping.toTransformed( layoutResult.getOffsetForPosition( true, dragPosition ) );
                // WORD adjustment is used once the drag reaches an offset different from where it
                // began; staying on the same offset uses NONE.
                AdjustmentMode else1Adjustment = (dragBeginOffsetInText == dragEndOffsetInText ? Adjustments.NONE : Adjustments.WORD);
                InputValue value = textFieldSelectionState.currentValue();
                long dragPosition1 = textFieldSelectionState.currentDragPosition().packed;
                newSelection = SelectionStateManager.updateSelection( textFieldSelectionState, value, dragPosition1, false, false, else1Adjustment, true, new SelectionChangeHandler( 9 ) );
                break computeSelection;
              }
            }
            SelectionRange selectionOffset = textFieldSelectionState.pendingSelection;
            // The upper 32 bits of the packed pending range are used as the comparison offset. For
            // a packed value of 0x0000000300000007, the shift gives 3.
            int selectionChangedTextPosition = selectionOffset != null ? ((int)(selectionOffset.packed >> 32)) : layoutResult.getOffsetForPosition( false, textFieldSelectionState.dragBeginPosition );
            int else2Offset = layoutResult.getOffsetForPosition( false, textFieldSelectionState.currentDragPosition().packed );
            // With no pending selection, a drag that stays on the starting offset returns early,
            // also skipping the toolbar update.
            if( textFieldSelectionState.pendingSelection == null && selectionChangedTextPosition == else2Offset ) {
              return;
            }
            InputValue value = textFieldSelectionState.currentValue();
            long dragPosition2 = textFieldSelectionState.currentDragPosition().packed;
            newSelection = SelectionStateManager.updateSelection( textFieldSelectionState, value, dragPosition2, false, false, this.adjustment, true, new SelectionChangeHandler( 9 ) );
          }
          // anchor follows every computed selection, so release uses the latest range.
          this.anchor = new SelectionRange( newSelection );
          // Any drag result that differs from the pending selection stops the selection from being
          // finished on release.
          if( !SelectionRange.sameAs( newSelection, textFieldSelectionState.pendingSelection ) ) {
            this.selectable = false;
          }
        }
      }
      textFieldSelectionState.updateToolbarState( false );
    }
  }

  public TextSelectionGestureHandler(SelectionStateManager textFieldSelectionState ) {
    this.state = textFieldSelectionState;
  }
}
