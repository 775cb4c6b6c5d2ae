package unnamed;

import androidx.media3.common.AudioAttributes;

/** The player's audio attributes: media3's AudioAttributes, as AudioFocusController uses them. */
public final class PlayerAudioAttributes {
    public static final PlayerAudioAttributes DEFAULT = new PlayerAudioAttributes(AudioAttributes.DEFAULT);

    public final AudioAttributes attributes;

    public PlayerAudioAttributes(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public android.media.AudioAttributes toPlatform() {
        return attributes.getAudioAttributesV21().audioAttributes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlayerAudioAttributes
                && attributes.equals(((PlayerAudioAttributes) other).attributes);
    }

    @Override
    public int hashCode() {
        return attributes.hashCode();
    }
}
