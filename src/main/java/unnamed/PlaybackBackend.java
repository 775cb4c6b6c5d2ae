/*
 * Contract for a playback back end: it decides whether it can handle a MediaItem, creates
 * sessions, reports readiness and a timeout in milliseconds, applies metadata to items, and
 * registers, unregisters and releases player listeners.
 */
package unnamed;

import androidx.media3.common.MediaItem;

public interface PlaybackBackend {
    public boolean canHandle(MediaItem item);
    public MediaSession createSession(PlayerListener listener);
    public long getTimeoutMillis();
    public boolean isReady();
    public boolean hasItem(MediaItem item);
    public void applyItems(MediaItem item, MediaMetadataItem[] metadataItems);
    public void registerCallback(PlayerListener listener);
    public void unregisterCallback(PlayerListener listener);
    public void release(PlayerListener listener);
}
