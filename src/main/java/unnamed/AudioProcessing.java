/*
 * Declares one audio processing stage in the shape of media3's AudioProcessor, plus timestamp
 * scaling and a flush that takes FlushInfo. EMPTY_BUFFER is media3's own empty buffer, so
 * comparing against either constant finds the same object.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;

/**
 * An audio processor: configured with an input format it reports its output format (NOT_SET
 * when inactive), hands out processed output, and is flushed, ended and reset.
 */
public interface AudioProcessing {
    ByteBuffer EMPTY_BUFFER = AudioProcessor.EMPTY_BUFFER;

    AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException;

    boolean isActive();

    ByteBuffer getOutput();

    void queueEndOfStream();

    boolean isEnded();

    long scaleTimestamp(long timeUs);

    void flush(FlushInfo flushInfo);

    void reset();
}
