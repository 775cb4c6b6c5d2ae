/*
 * Describes navigation from home to the video player, carrying a source URL and a title. toBundle
 * packs both into a Bundle under the keys sourceUrl and title. Equality, hashing and the string
 * form are all based on the same two fields.
 */
package unnamed;

import android.os.Bundle;

import com.sollevel.mexicotv.R;

public final class HomeToVideoPlayerAction implements NavigationAction {
  public final String sourceUrl;
  public final String title;

  public HomeToVideoPlayerAction(String sourceUrl, String title) {
    this.sourceUrl = sourceUrl;
    this.title = title;
  }

  @Override // unnamed.NavigationAction
  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("sourceUrl", this.sourceUrl);
    bundle.putString("title", this.title);
    return bundle;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
        return true;
    }
    if (!(obj instanceof HomeToVideoPlayerAction)) {
        return false;
    }
    HomeToVideoPlayerAction homeToVideoPlayerAction = (HomeToVideoPlayerAction) obj;
    // Both fields are dereferenced here, so a null sourceUrl or title makes equals throw
    // NullPointerException.
    return this.sourceUrl.equals(homeToVideoPlayerAction.sourceUrl) && this.title.equals(homeToVideoPlayerAction.title);
  }

  @Override // unnamed.NavigationAction
  public final int getActionId() {
    // The destination id comes from the generated resource class.
    return R.id.action_home_to_video_player;
  }

  @Override
  public final int hashCode() {
    // Computes 31 * sourceUrl hash + title hash, which stays consistent with equals; for example,
    // hashes 2 and 5 give 67.
    return this.title.hashCode() + (this.sourceUrl.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return HashUtils.concat("ActionHomeToVideoPlayer(sourceUrl=", this.sourceUrl, ", title=", this.title, ")");
  }
}
