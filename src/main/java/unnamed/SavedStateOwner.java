/*
 * Gives a saveable-state host a SavedStateRegistryOwner interface. The four StateRegistry methods
 * pass straight to the host, while the lifecycle and the saved-state registry are created on
 * demand. The constructor reads any Bundle the host restored under the androidx SavedStateRegistry
 * key, restores a controller from it, and registers a provider under the same key.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

public final class SavedStateOwner implements StateRegistry, SavedStateRegistryOwner {

  public final StateRegistryHost host;

  public LifecycleRegistry lifecycleRegistry;

  public RegistryController savedStateController;

  @Override
  public final ProviderEntry registerProvider(
      String key, NoArgFunction provider ) {
    return host.registerProvider( key, provider );
  }

  @Override
  public final boolean canRestore(
      Object state ) {
    return host.canRestore( state );
  }

  @Override
  public final Map getProviders() {
    return host.getProviders();
  }

  @Override
  public final Object getRestoredState(
      String key ) {
    return host.getRestoredState( key );
  }


  @Override
  public final Lifecycle getLifecycle() {
    if( this.lifecycleRegistry == null ) {
      // createUnsafe skips LifecycleRegistry's main-thread checks. The registry is created once,
      // on the first request.
      this.lifecycleRegistry = LifecycleRegistry.createUnsafe( this );
    }
    return lifecycleRegistry;
  }

  @Override
  public final SavedStateRegistry getSavedStateRegistry() {
    Object owner = this.savedStateController;
    // When the constructor found no Bundle, the controller is created here and restore is called
    // with null. Either way, restore runs once before the registry is returned.
    if( owner == null ) {
      SavedStateImpl mutex = new SavedStateImpl( this, new IndexedCallback( 6, this ) );
      owner = new RegistryController( mutex );
      this.savedStateController = (RegistryController) owner;
      ((RegistryController) owner ).restore( null );
    }
    return ((RegistryController) owner ).registry;
  }

  public SavedStateOwner(StateRegistryHost savedStateRegistryOwner) {
    this.host = savedStateRegistryOwner;
    Object bundle = savedStateRegistryOwner.getRestoredState( "androidx.savedstate.SavedStateRegistry" );
    if( (bundle instanceof Bundle) ) {
      bundle = (Bundle) bundle;
    } else {
      bundle = null;
    }
    if( bundle != null && this.savedStateController == null ) {
      SavedStateImpl mutex = new SavedStateImpl( this, new IndexedCallback( 6, this ) );
      this.savedStateController = new RegistryController( mutex );
      this.savedStateController.restore( (Bundle) bundle );
    }
    // Runs on every construction, whether or not a Bundle was found.
    this.host.registerProvider( "androidx.savedstate.SavedStateRegistry", new IndexedCallback( 4, this ) );
  }
}
