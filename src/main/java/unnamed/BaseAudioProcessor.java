/*
 * Holds the shared state of one audio processor stage. configure records the input format and asks
 * the onConfigure hook for an output format. replaceOutputBuffer hands subclasses a reusable
 * direct buffer to fill, and getOutput passes that buffer on once. queueEndOfStream, together with
 * a drained output, makes isEnded true. flush and reset clear output and end-of-stream state and
 * then call their hooks; reset also returns every format and the buffer to their constructor
 * values.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessing {
    public boolean inputEnded;
    public AudioProcessor.AudioFormat inputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public AudioProcessor.AudioFormat outputFormat;
    public AudioProcessor.AudioFormat pendingInputFormat;
    public AudioProcessor.AudioFormat pendingOutputFormat;

    public BaseAudioProcessor() {
        super();
        this.buffer = AudioProcessing.EMPTY_BUFFER;
        this.outputBuffer = AudioProcessing.EMPTY_BUFFER;
        final AudioProcessor.AudioFormat e = AudioProcessor.AudioFormat.NOT_SET;
        this.inputFormat = e;
        this.outputFormat = e;
        this.pendingInputFormat = e;
        this.pendingOutputFormat = e;
    }

    @Override
    public final void flush(final FlushInfo flushInfo) {
        this.outputBuffer = AudioProcessing.EMPTY_BUFFER;
        this.inputEnded = false;
        this.pendingInputFormat = this.inputFormat;
        this.pendingOutputFormat = this.outputFormat;
        this.onFlush();
    }

    @Override
    public final AudioProcessor.AudioFormat configure(final AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        this.inputFormat = inputFormat;
        this.outputFormat = this.onConfigure(inputFormat);
        // A subclass that leaves this input untouched returns NOT_SET from onConfigure, and the
        // caller then gets NOT_SET back as well.
        if (this.isActive()) {
            return this.outputFormat;
        }
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    /**
     * Reuses the buffer when its capacity is at least n, and otherwise allocates a native-order
     * direct buffer. For example, capacity 4096 with n 8192 allocates anew. clear() sets the limit
     * to the full capacity, not to n, so a reused buffer may offer more room than was asked for.
     */
    public final ByteBuffer replaceOutputBuffer(final int n) {
        if (this.buffer.capacity() < n) {
            this.buffer = ByteBuffer.allocateDirect(n).order(ByteOrder.nativeOrder());
        }
        else {
            ((Buffer) this.buffer).clear();
        }
        return this.outputBuffer = this.buffer;
    }

    public void onFlush() {
    }

    public abstract AudioProcessor.AudioFormat onConfigure(final AudioProcessor.AudioFormat p0) throws AudioProcessor.UnhandledAudioFormatException;

    @Override
    public boolean isEnded() {
        // The comparison is by identity. getOutput swaps in EMPTY_BUFFER, so this is true only
        // after end of stream was queued and the last output was taken.
        return this.inputEnded && this.outputBuffer == AudioProcessing.EMPTY_BUFFER;
    }

    public void onReset() {
    }

    public void onQueueEndOfStream() {
    }

    @Override
    public boolean isActive() {
        return this.outputFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        this.onQueueEndOfStream();
    }

    @Override
    public long scaleTimestamp(final long n) {
        return n;
    }

    @Override
    public final void reset() {
        this.buffer = AudioProcessing.EMPTY_BUFFER;
        this.outputBuffer = AudioProcessing.EMPTY_BUFFER;
        final AudioProcessor.AudioFormat e = AudioProcessor.AudioFormat.NOT_SET;
        this.inputFormat = e;
        this.outputFormat = e;
        this.pendingInputFormat = e;
        this.pendingOutputFormat = e;
        this.inputEnded = false;
        this.onReset();
    }

    @Override
    public ByteBuffer getOutput() {
        final ByteBuffer outputBuffer = this.outputBuffer;
        // Each filled buffer is returned once; a second call before the next replaceOutputBuffer
        // gets EMPTY_BUFFER.
        this.outputBuffer = AudioProcessing.EMPTY_BUFFER;
        return outputBuffer;
    }
}
