/*
 * Subclass of android.support.v4.media.session.a that only passes a Context and a
 * MediaSessionCompat.Token to its constructor.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaController extends android.support.v4.media.session.a {

  public MediaController(Context context, MediaSessionCompat.Token token) {
    super(context, token);
  }
}
