/*
 * An interface of player state getters and playback commands, with no implementation here. Callers
 * read the timeline, current item, repeat and shuffle settings, positions and available commands
 * through it. They also issue play, pause, seeks and playlist changes through it. Values whose
 * names end in Ms are milliseconds, and media items and command sets use media3's types.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.List;

/**
 * A player's controls as BasePlayer sees them: the state it reads and the calls its seeking,
 * playlist and play/pause helpers are built on.
 */
public interface PlayerControl {
    MediaTimeline getTimeline();

    int getCurrentItemIndex();

    int getRepeatSetting();

    boolean getShuffleEnabled();

    boolean isPlayingAd();

    long getPlaybackPositionMs();

    long getMaxSeekBackMs();

    long getSeekForwardIncrementMs();

    long getSeekBackIncrementMs();

    int getPlayerState();

    boolean getPlayWhenReady();

    int getSuppressionReason();

    Player.Commands getAvailableCommands();

    void setPlayWhenReady(boolean playWhenReady);

    /**
     * The list parameter is a raw List, so element types are not checked at compile time.
     */
    void setMediaEntries(List mediaItems);

    void setMediaEntriesAt(List mediaItems, int startIndex, long startPositionMs);

    void seekByItems(int offset);

    void play();

    void pause();

    boolean isPlaying();

    boolean isCommandAvailable(int command);

    void setMediaItem(MediaItem item);

    void setMediaItemAt(MediaItem item, long startPositionMs);

    MediaItem getCurrentMediaItem();

    int getCurrentWindowIndex();

    long getCurrentWindowDuration();

    long getDuration();

    long getCurrentPosition();

    long getContentPosition();

    void seekTo(int index, long positionMs);

    void seekToPosition(long positionMs);

    void seekToCurrent();

    void seekToNext();

    void seekToNextWindow();

    void seekToLastWindow();

    void seekToPreviousWindowIfAllowed();

    void fastForward();

    void rewind();
}
