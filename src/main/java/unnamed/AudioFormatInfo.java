package unnamed;

import androidx.media3.common.audio.AudioProcessor;

/** An audio stream's format as audio processors pass it on: media3's AudioFormat. */
public final class AudioFormatInfo {
    public static final AudioFormatInfo NOT_SET = new AudioFormatInfo(AudioProcessor.AudioFormat.NOT_SET);

    public final AudioProcessor.AudioFormat format;

    public AudioFormatInfo(AudioProcessor.AudioFormat format) {
        this.format = format;
    }
}
