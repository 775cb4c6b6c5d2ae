/*
 * Registers a back callback bound to the activity's lifecycle in onCreate, so subclasses only
 * override handleBackPress and return true when they consumed the press.
 */
package unnamed

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activities: a back press goes to handleBackPress first, and only when that returns
 * false does the default back behaviour run.
 */
abstract class BaseActivity : AppCompatActivity() {
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!handleBackPress()) {
                // The callback is disabled around the re-dispatch, so onBackPressed skips it and
                // reaches the next handler or the default behaviour instead of looping back here;
                // it is re-enabled for the next press.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    open fun handleBackPress(): Boolean = false
}
