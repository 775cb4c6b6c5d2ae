/*
 * Looks the audio service up only when get is called, so the supplier holds nothing but a Context
 * until then.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.google.common.base.Supplier;

/** Supplies the platform AudioManager; AudioFocusController memoizes it. */
public final class AudioManagerSupplier implements Supplier<AudioManager> {
    public final Context context;

    // The byte only tells this constructor apart; it carries nothing.
    public AudioManagerSupplier(Context context, byte unused) {
        this.context = context;
    }

    @Override
    public AudioManager get() {
        // Going through getApplicationContext ties the service to the application, not to whatever
        // narrower context was passed in.
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
