/*
 * Drives the intro screen. IntroViewModel takes the current config, or loads one, at creation; it
 * then picks the device language's terms through termsText and publishes them with loading
 * cleared. onEvent makes the appState call for Finished and then forwards every event through
 * sendEvent. IntroBinding.Spec inflates the intro layout as a ComposeView for both screen specs.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.sollevel.data.model.dto.config.AppIntroConfigDto
import com.sollevel.mexicotv.R
import java.util.Locale
import kotlinx.coroutines.launch

/** The intro: the config's terms text in the device's language, while loading none. */
data class IntroUiState(val loading: Boolean = true, val termsText: String = "") {
    /** The web links in the terms text. */
    fun links(): Sequence<MatchResult> = LINK.findAll(termsText)

    private companion object {
        val LINK = Regex("""https?://\S*[^\s.,;:!?)]""")
    }
}

/** What the intro's content asks for and its screen then does. */
sealed interface IntroEvent {
    /** The terms are accepted: the intro is not shown again, and home follows. */
    data object Finished : IntroEvent

    data class OpenLink(val url: String) : IntroEvent
}

/** The intro has no one-off effects besides its events. */
sealed interface IntroEffect

/** The terms text of a language ("el", "ro", "es"; else English), English where that one is blank. */
fun AppIntroConfigDto.termsText(language: String): String {
    val text = when (language) {
        "el" -> _termsTextGr
        "ro" -> _termsTextRo
        "es" -> _termsTextMx
        else -> _termsTextEn
    }
    // A blank or missing translation falls back to English, and missing English falls back to "".
    // So "fr", or an empty Greek text, both yield the English terms.
    return text?.takeIf { it.isNotBlank() } ?: _termsTextEn.orEmpty()
}

/**
 * Shows the intro of the config (the one the launcher loaded, else loaded now). Finished stores
 * the intro-shown flag before the screen goes home; links are handed to the screen to open.
 */
class IntroViewModel(private val configRepository: ConfigRepository, private val appState: ConfigSource) :
    BaseViewModel(IntroUiState()) {
    init {
        viewModelScope.launch {
            // A failed load gives null, and the screen then stops loading with empty terms.
            val config = configRepository.current ?: configRepository.loadConfig().getOrNull()
            uiStateFlow.value = IntroUiState(false, config?._appIntroConfig?.termsText(Locale.getDefault().language).orEmpty())
        }
    }

    fun onEvent(event: IntroEvent) {
        viewModelScope.launch {
            // Both steps run in order in one coroutine, so the appState call completes before the
            // event is sent.
            if (event is IntroEvent.Finished) appState.setMuted(true)
            sendEvent(event)
        }
    }
}

/** The binding of layout intro: one ComposeView. */
class IntroBinding(@JvmField val composeView: ComposeView) {
    open class Spec : Screen {
        override fun inflate(inflater: LayoutInflater, container: ViewGroup?): Any =
            IntroBinding(inflater.inflate(R.layout.intro, container, false) as ComposeView)

        override fun root(binding: Any): View = (binding as IntroBinding).composeView
    }
}

object IntroScreenSpec : IntroBinding.Spec()

object IntroLeanbackScreenSpec : IntroBinding.Spec()
