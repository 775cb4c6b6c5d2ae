/*
 * Immutable holder that pairs a decoder Buffer with an int channel and a long timestamp stored as
 * timeUs.
 */
package unnamed;

import androidx.media3.decoder.Buffer;

public final class TimestampedValue {

  public final Buffer buffer;
  public final int channel;
  public final long timeUs;

  public TimestampedValue(Buffer buffer, int channel, long timestampUs) {
    this.buffer = buffer;
    this.channel = channel;
    this.timeUs = timestampUs;
  }

}
