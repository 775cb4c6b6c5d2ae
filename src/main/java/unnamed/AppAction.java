/*
 * Lists the user actions reported to analytics, and each constant holds the exact string that is
 * logged as its action name. The logged string, not the constant name, is what analytics receives:
 * ActionCoroutine logs TERMS_OF_USE.getActionName() as the action_type value. Several strings
 * differ from their constants; for example, PLAYSTORE_REVIEW logs rate_on_google_play and
 * REPORT_BUG logs report_bug_email. getEntries returns an EnumEntries view that the static
 * initializer builds once.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppAction {

  DONATE ("donate"),
  REVIEW_FEEDBACK_POSITIVE ("review_feedback_positive"),
  REVIEW_FEEDBACK_NEGATIVE ("review_feedback_negative"),
  IN_APP_REVIEW_COMPLETED ("in_app_review_completed"),
  PLAYSTORE_REVIEW ("rate_on_google_play"),
  PRIVACY_POLICY ("privacy_policy"),
  TERMS_OF_USE ("terms_of_use"),
  AD_PREFERENCES ("ad_preferenences"),
  SHARE ("share"),
  CONTACT_EMAIL ("contact_email"),
  APP_WEBSITE ("open_app_website"),
  SUGGEST ("suggest_idea"),
  REQUEST_TV_CHANNEL ("request_tv_channel"),
  REQUEST_RADIO_STATION ("request_radio"),
  REQUEST_MOVIE_SERIES ("request_movie_series"),
  REPORT_BUG ("report_bug_email"),
  LANGUAGE_SELECTION ("app_language_change"),
  THEME_CHANGE ("theme_change"),
  TV_SELECT_CHANNEL ("tv_select_channel"),
  TV_TOGGLE_FAV ("tv_toggle_fav"),
  TV_PLAYER_SELECT_TV_SHOW ("tv_player_select_tv_show"),
  PLAYER_ENTER_PIP ("player_enter_pip"),
  PLAYER_PIP_NOT_SUPPORTED ("player_pip_not_supported"),
  PLAYER_PIP_LOW_RAM ("player_pip_low_ram"),
  PLAYER_PIP_NOT_ALLOWED_BY_SYSTEM ("player_pip_not_allowed_by_system"),
  PLAYER_PIP_STREAM_NOT_STARTED ("player_pip_stream_not_started"),
  PLAYER_FULLSCREEN_TOGGLE ("player_fullscreen_toggle"),
  PLAYER_TRY_NEXT_STREAM ("player_try_next_stream"),
  PLAYER_QUALITY ("player_quality"),
  PLAYER_SETTINGS ("player_settings"),
  PLAYER_NO_TRACK_OPTIONS ("player_no_track_options"),
  PLAYER_ASPECT_RATIO ("player_aspect_ratio"),
  PLAYER_NEXT ("player_next"),
  PLAYER_PREVIOUS ("player_previous"),
  PLAYER_VOLUME_TOGGLE ("player_volume_toggle"),
  PLAYER_CAST_INFO ("player_cast_info"),
  PLAYER_CAST_NEXT ("player_cast_next"),
  PLAYER_CAST_PREVIOUS ("player_cast_previous"),
  PLAYER_CAST_VOLUME_UP ("player_cast_volume_up"),
  PLAYER_CAST_VOLUME_DOWN ("player_cast_volume_down"),
  PLAYER_CAST_STOP ("player_cast_stop"),
  TV_SELECT_EPG_SHOW_DETAISL ("tv_select_epg_show_details"),
  TV_OPEN_CHANNELS_SEARCH ("tv_open_channels_search"),
  HOME_LIVE_EVENT_CLICK ("home_live_event_click"),
  SEARCH_SELECT_CHANNEL ("search_select_channel"),
  ;

  private static final EnumEntries $ENTRIES;
  /**
   * Changing a string changes what analytics receives, while renaming a constant does not.
   */
  private final String actionName;

  public final String getActionName() {
    return this.actionName;
  }

  AppAction(String action) {
    this.actionName = action;
  }

  public static final EnumEntries getEntries() {
    return $ENTRIES;
  }

  static {
    // Built from values() only once, so getEntries returns the same object on every call.
    $ENTRIES = EnumEntriesKt.enumEntries( values() );
  }
}
