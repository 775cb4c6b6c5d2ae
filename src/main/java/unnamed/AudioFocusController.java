/*
 * Tracks the app's audio focus and turns it into a play decision and a volume multiplier for the
 * player. requestFocus takes the playback state and the play-when-ready flag. It either requests
 * focus from the AudioManager through a lazily built FocusRequest or abandons focus, and returns
 * 1, 0 or -1. Every focus change goes through setFocusState, which sets duckVolume and notifies
 * the player's handler whenever that multiplier changes.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;

import java.util.Objects;

public final class AudioFocusController {
  public final Handler handler;
  public final com.google.common.base.Supplier audioManagerProvider;
  public AudioAttributes audioAttributes;
  public int attributesFlag;
  public FocusRequest focusRequest;
  public int focusState;
  public float duckVolume;
  public PlayerImpl player;

  public AudioFocusController(Context context, Looper eventLooper, PlayerImpl player) {
    this.duckVolume = 1.0f;
    // Memoized, so the AudioManager is looked up once, on first use rather than in the
    // constructor.
    this.audioManagerProvider = com.google.common.base.Suppliers.memoize(
        new AudioManagerSupplier(context, (byte) 0));
    this.player = player;
    handler = new Handler(eventLooper);
    focusState = 0;
  }

  public final void setAttributes(AudioAttributes attrs) {
    if (!Objects.equals(audioAttributes, attrs)) {
      audioAttributes = attrs;
      // Focus is requested only while this flag is 1, that is, while non-null attributes are set;
      // the flag changes only when the attributes differ from the current ones.
      var attrFlag = attrs != null ? 1 : 0;
      attributesFlag = attrFlag;
    }
  }

  public final int requestFocus(int playbackState, boolean playWhenReady) {
    var c = 1;
    // Playback state 1, or having no attributes, abandons focus, resets the state to 0 and returns
    // 1.
    if (playbackState != 1 && attributesFlag == 1) {
      int focusState = this.focusState;
      if (playWhenReady) {
        if (focusState == 2) return 1;
        else {
          // The request is built once and reused, so a later abandon call passes the same platform
          // request or listener that was used to gain focus.
          if (this.focusRequest == null) {
            var defaults = AudioAttributes.DEFAULT;
            var requestFocus = this;
            var audioAttrs = this.audioAttributes;
            audioAttrs.getClass();
            var listener = new FocusListener(requestFocus);
            var hand = java.util.Objects.requireNonNull(this.handler);
            var focusReq = new FocusRequest(listener, hand, audioAttrs);
            this.focusRequest = focusReq;
          }
          var audioMgr = (AudioManager) this.audioManagerProvider.get();
          var focusReq = this.focusRequest;
          {
            int request;
            if (Build.VERSION.SDK_INT >= 26) {
              var audAttr = focusReq.platformRequest;
              audAttr.getClass();
              request = audioMgr.requestAudioFocus(ErrorReporter.toAudioFocusRequest(audAttr));
            } else {
              var audioChangeListener = focusReq.listener;
              var audioAttr = focusReq.attributes;
              // Stream type 3 is used unless the attributes give a volume control stream.
              int i = 3;
              if (Build.VERSION.SDK_INT >= 26) {
                try {
                  int streamType = audioAttr.getAudioAttributesV21().audioAttributes.getVolumeControlStream();
                  if (streamType != Integer.MIN_VALUE) i = streamType;
                } catch (RuntimeException runtimeException) {
                }
              }

              request = audioMgr.requestAudioFocus(audioChangeListener, i, 1);
            }
            // Results 1 and 2 both set state 2 and return 1. Any other result sets state 1 and
            // returns -1.
            if (request == 1 || request == 2) {
              this.setFocusState(2);
              c = 1;
            } else {
              this.setFocusState(1);
              c = -1;
            }
          }
          return c;
        }
      } else {
        // Without play-when-ready no request is made: state 1 gives -1, state 3 gives 0, and any
        // other state gives 1.
        if (focusState == 1) return -1;
        else if (focusState != 3) return 1;
        else return 0;
      }
    } else {
      this.abandonFocus();
      this.setFocusState(0);
      return 1;
    }
  }

  public final void release() {
    this.player = null;
    // player is cleared first, so the state change below does not post a volume message to a
    // released player.
    this.abandonFocus();
    this.setFocusState(0);
  }

  public final void abandonFocus() {
    // Nothing is abandoned in states 0 and 1, or when no request was ever built.
    if (this.focusState != 1 &&
        this.focusState != 0 &&
        this.focusRequest != null) {
      var audioMgr = (AudioManager) this.audioManagerProvider.get();
      var focusRequest = this.focusRequest;
      if (Build.VERSION.SDK_INT >= 26) {
        var audAttr = focusRequest.platformRequest;
        audAttr.getClass();
        audioMgr.abandonAudioFocusRequest(ErrorReporter.toAudioFocusRequest(audAttr));
      } else {
        audioMgr.abandonAudioFocus(focusRequest.listener);
      }
    }
  }

  public final void setFocusState(int state) {
    if (this.focusState != state) {
      this.focusState = state;
      // State 4 ducks the volume to 0.2 and every other state uses 1.0. Message 34 is sent only
      // when the multiplier actually changes, so a move from state 2 to 3 sends nothing.
      var isDucking = state == 4;
      float desired = isDucking ? 0.2f : 1.0f;
      if (this.duckVolume != desired) {
        this.duckVolume = desired;
        var player = this.player;
        if (player != null)
          player.handler.sendEmptyMessage(34);
      }
    }
  }
}
