/*
 * Builds one MediaControllerCompat from the context and session token in the constructor and
 * exposes it as a final field, so every caller shares that controller.
 */
package android.support.v4.media.session;

import android.content.Context;

/**
 * The name under which unnamed.MediaController extends the session controller. MediaControllerCompat
 * is final in androidx.media, so this holds a real one connected to the session of the token.
 */
public class a {
    public final MediaControllerCompat controller;

    public a(Context context, MediaSessionCompat.Token token) {
        controller = new MediaControllerCompat(context, token);
    }
}
