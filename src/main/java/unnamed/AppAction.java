package unnamed;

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
  ;

  private static final EntryList $ENTRIES;
  private final String actionName;

  public final String getActionName() {
    return this.actionName;
  }

  AppAction(String action) {
    this.actionName = action;
  }

  public static final EntryList getEntries() {
    return $ENTRIES;
  }

  static {
    $ENTRIES = EntriesHelper.of( values() );
  }
}
