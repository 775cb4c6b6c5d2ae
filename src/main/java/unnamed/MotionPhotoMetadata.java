/*
 * An immutable MetadataEntry holding five longs: the start position and size of a photo part, its
 * presentation timestamp, and the start position and size of a video part. Equality, hashing and
 * the text form all use all five.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata.Builder;

public final class MotionPhotoMetadata implements MetadataEntry {

  public final long photoStartPosition;
  public final long photoSize;
  public final long photoPresentationTimestampUs;
  public final long videoStartPosition;
  public final long videoSize;

  public MotionPhotoMetadata(
      long photoStartPosition,
      long photoSize,
      long photoPresentationTimestampUs,
      long videoStartPosition,
      long videoSize) {
    this.photoStartPosition = photoStartPosition;
    this.photoSize = photoSize;
    this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    this.videoStartPosition = videoStartPosition;
    this.videoSize = videoSize;
  }

  /**
   * Adds nothing to the builder, and the two getters below report no Format and no wrapped bytes,
   * so this entry carries only its positions.
   */
  @Override
  public final void populateMediaMetadata(Builder builder) {
    // Do nothing
  }

  @Override
  public final Format getFormat() {
    return null;
  }

  @Override
  public final byte[] getWrappedMetadataBytes() {
    return null;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Requires the exact same class, so an entry of another type holding equal numbers is never
    // equal.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    MotionPhotoMetadata that = (MotionPhotoMetadata) other;
    return photoStartPosition == that.photoStartPosition
        && photoSize == that.photoSize
        && photoPresentationTimestampUs == that.photoPresentationTimestampUs
        && videoStartPosition == that.videoStartPosition
        && videoSize == that.videoSize;
  }

  @Override
  public final int hashCode() {
    // Folds the same five fields that equals compares, seeded with 17 and multiplied by 31 at each
    // step, so equal entries hash equally. Each long is reduced to an int by Hash.hashLong.
    int result = 17;
    result = 31 * result + Hash.hashLong(photoStartPosition);
    result = 31 * result + Hash.hashLong(photoSize);
    result = 31 * result + Hash.hashLong(photoPresentationTimestampUs);
    result = 31 * result + Hash.hashLong(videoStartPosition);
    result = 31 * result + Hash.hashLong(videoSize);
    return result;
  }

  @Override
  public final String toString() {
    return "Motion photo metadata: photoStartPosition="
        + photoStartPosition
        + ", photoSize="
        + photoSize
        + ", photoPresentationTimestampUs="
        + photoPresentationTimestampUs
        + ", videoStartPosition="
        + videoStartPosition
        + ", videoSize="
        + videoSize;
  }
  
}
