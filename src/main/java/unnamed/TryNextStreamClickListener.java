/*
 * Handles a click on the try-next-stream control. Whatever the id, it runs the retry callback,
 * reports TRY_NEXT_STREAM_CLICKED through the player's callback, and then calls toggleController
 * with true.
 */
package unnamed;

import android.view.View;

public final class TryNextStreamClickListener implements View.OnClickListener {

  public final int id;
  public final RetryCallback onRetry;
  public final PlayerControls viewModel;


  @Override
  public final void onClick( View view ) {
    int id = this.id;
    PlayerControls viewModel = this.viewModel;
    RetryCallback onRetry = this.onRetry;
    switch( id ) {
      case 0:
        onRetry.invoke();
        viewModel.callback.invoke(PlayerUiEvent.TRY_NEXT_STREAM_CLICKED);
        viewModel.toggleController(true);
        break;
      default:
        onRetry.invoke();
        viewModel.callback.invoke(PlayerUiEvent.TRY_NEXT_STREAM_CLICKED);
        viewModel.toggleController(true);
    }
  }

  public TryNextStreamClickListener(RetryCallback onRetry, PlayerControls viewModel, int id) {
    this.id = id;
    this.onRetry = onRetry;
    this.viewModel = viewModel;
  }

}
