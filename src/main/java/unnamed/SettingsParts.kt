/*
 * Holds the settings screen's pieces: a document's texts, the terms-dialog state, the view model,
 * the reset and refresh hooks that toggles call, and the activity's result callbacks.
 */
package unnamed

import android.util.Log
import com.sollevel.app.MainActivity

/*
 * The settings screen's parts that ActionCoroutine names: its view model and state with the
 * terms-of-use dialog, and the controls its toggles reset or refresh.
 */

/** A document's texts: its HTML body, title and the two buttons' labels. */
class DocumentTexts(@JvmField val html: String, @JvmField val title: String, @JvmField val acceptText: String, @JvmField val declineText: String)

class AppSettings(@JvmField val terms: DocumentTexts)

/** The terms dialog: the HTML it shows, its title and buttons. */
data class TermsDialogState(val content: String, val title: String, val acceptText: String, val declineText: String)

/**
 * termsDialog is null by default; the dialog state carries the document's HTML, title and button
 * labels.
 */
data class SettingsUiState(val termsDialog: TermsDialogState? = null)

class SettingsViewModel(@JvmField val settingsRepository: SettingsRepository, @JvmField val analytics: ViewActionLogger) :
    BaseViewModel(SettingsUiState()) {
    fun update(update: (Any?) -> Any?) = updateState(update)
}

/** A control that a switched-off toggle resets. */
interface ToggleTarget {
    fun reset()
}

/** Controls that a switched-on toggle refreshes. */
abstract class ControlPanel {
    abstract fun refresh()

    companion object {
        @JvmStatic
        fun refresh(panel: ControlPanel) = panel.refresh()
    }
}

/** The activity's callbacks; 7: a purchase flow ended, so the banner follows the billing state again (updateAdVisibility reads it). */
class ActivityCallback(private val kind: Int, private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            7 -> {
                Log.i("ActivityCallback", "purchase flow ended: $result")
                // Passes false while the activity is in picture-in-picture mode and true
                // otherwise.
                activity.updateAdVisibility(!activity.isInPictureInPictureMode)
            }
            else -> throw IllegalArgumentException("ActivityCallback $kind")
        }
    }
}
