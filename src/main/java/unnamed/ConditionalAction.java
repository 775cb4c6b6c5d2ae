/*
 * Runs one of three zero-argument behaviours chosen by kind, each controlled by the enabled flag,
 * and returns Unit in every case.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalAction implements ActionCallbacks {
  public final Object target;
  public final boolean enabled;
  public final int kind;

  /**
   * Fixes kind at 2, so invoke hands the callback the negated flag.
   */
  public ConditionalAction(ArgumentCallback callback, boolean enabled) {
    this.kind = 2;
    this.target = callback;
    this.enabled = enabled;
  }

  public ConditionalAction(int kind, Object target, boolean enabled) {
    this.kind = kind;
    this.enabled = enabled;
    this.target = target;
  }

  @Override // unnamed.ActionCallbacks
  public final Object invoke() {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    boolean enabled = this.enabled;
    Object target = this.target;
    // target's runtime type must match kind, or the cast throws ClassCastException.
    switch (kind) {
      case 0:
        // Kind 0 runs the nested action only when enabled.
        ActionCallbacks actionCallbacks = (ActionCallbacks) target;
        if (enabled) {
            actionCallbacks.invoke();
        }
        return unit;
      case 1:
        // Kind 1 sends Unit to the host's event sink, but only when enabled and the sink is not
        // null.
        EventHost host = (EventHost) target;
        if (enabled) {
            EventSink sink = host.getEventSink();
            if (sink != null) {
                ((EventChannel) sink).send(unit);
            }
        }
        return unit;
      default:
        ((ArgumentCallback) target).invoke(!this.enabled);
        return unit;
    }
  }
}
