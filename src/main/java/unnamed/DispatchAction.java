/*
 * Adapts a stored action and theme into a two-argument composable call. kind picks which of six
 * composable helpers receives them together with the Composer and an updated changed-flags value.
 * Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchAction implements ComposableFunction {
  public final ActionCallbacks action;
  public final Theme theme;
  public final int kind;

  public DispatchAction(ActionCallbacks actionCallbacks, Theme theme, int defaultFlags, int kind) {
    this.kind = kind;
    this.action = actionCallbacks;
    this.theme = theme;
  }

  @Override // unnamed.ComposableFunction
  public final Object invoke(Object first, Object second) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    Theme theme = this.theme;
    ActionCallbacks actionCallbacks = this.action;
    // first must be a Composer and second an Integer; otherwise the casts throw, and a null second
    // throws NullPointerException.
    Composer composer = (Composer) first;
    ((Integer) second).getClass();
    // Kinds 0 to 4 each select one helper; any other value falls through to toolbarAction.
    switch (kind) {
      case 0:
        ComposeUtils.ScaffoldLayout(actionCallbacks, theme, composer, ComposeFlags.updateChangedFlags(1));
        return unit;
      case 1:
        ButtonComposables.actionButton(actionCallbacks, theme, composer, ComposeFlags.updateChangedFlags(1));
        return unit;
      case 2:
        ComposeHelpers.primaryButton(actionCallbacks, theme, composer, ComposeFlags.updateChangedFlags(1));
        return unit;
      case 3:
        // Kinds 3 and 4 pass 49 to updateChangedFlags, while the other kinds pass 1.
        ComposeHelpers.secondaryButton(actionCallbacks, theme, composer, ComposeFlags.updateChangedFlags(49));
        return unit;
      case 4:
        BackComposables.backButton(actionCallbacks, theme, composer, ComposeFlags.updateChangedFlags(49));
        return unit;
      default:
        ToolbarComposables.toolbarAction(actionCallbacks, theme, composer, ComposeFlags.updateChangedFlags(1));
        return unit;
    }
  }
}
