/*
 * Lazily supplies a value tied to a property accessor. Kind 0 builds a caller through
 * AccessorCalls, and any other kind returns the property's getter descriptor.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ProviderAction extends Lambda<Object> implements ActionCallbacks {
  public final PropertyAccessorImpl owner;
  public final int kind;

  public ProviderAction(PropertyAccessorImpl owner, int kind) {
    // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
    super(0);
    this.kind = kind;
    this.owner = owner;
  }

  @Override // unnamed.ActionCallbacks
  public final Object invoke() {
    int kind = this.kind;
    PropertyAccessor accessor = this.owner;
    switch (kind) {
      case 0:
        return AccessorCalls.createCaller(accessor, true);
      default:
        GetterDescriptor getter = accessor.getProperty().getDescriptor().getGetter();
        // When the descriptor has no getter, one is built with createDefaultGetter and an empty
        // annotation set.
        if (getter == null) {
            getter = ComposeUtils.createDefaultGetter(accessor.getProperty().getDescriptor(), AnnotationSets.EMPTY);
        }
        return getter;
    }
  }
}
