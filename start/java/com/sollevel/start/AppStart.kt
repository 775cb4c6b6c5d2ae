/*
 * Runs the app under Robolectric against a DataServer on the start.data folder, then performs the
 * configured steps and records the screen after each. settle advances the main clock with real
 * time so other threads and frames can finish. describe renders views and Compose semantics as
 * indented lines through walk and semantics, then adds what reached the device since its last
 * call, which the fields toasts and copied track. click and type search the same trees.
 */
package com.sollevel.start

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sollevel.app.LeanbackActivity
import com.sollevel.app.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.DataServer

/**
 * The README's start: Robolectric hosts the app (the application, then the phone's MainActivity
 * or, with the television qualifier, LeanbackActivity), the data server stand-in serves the JSON
 * files of -Dstart.data, and the setting data.server.url points the app at it. What the screen
 * shows is written to target/start/MODE.txt and target/start/MODE.png; with -Dstart.click (texts
 * or descriptions of controls, separated by '|'), each is clicked in turn and what the screen
 * shows after each click follows; a step "type:TEXT" types TEXT in the shown text field instead,
 * and a step "back" presses the system Back. After each step, what the app handed to the device
 * shows too: the activities it started, its latest toast, what it copied, a shown dialog (whose
 * buttons a step may click) and picture-in-picture. The device has picture-in-picture, and the
 * app's main clock follows real time.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Any value other than tv runs MainActivity; the value still names the output files.
        val mode = System.getProperty("start.mode", "phone")
        if (mode == "tv") {
            // Set before the activity is built so its resources load for a landscape television.
            RuntimeEnvironment.setQualifiers("+land-television")
        }
        val data = File(System.getProperty("start.data", "examples/data"))
        // Enabled before the activity exists, so any check at startup sees the feature.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        DataServer(data).use { server ->
            System.setProperty("data.server.url", server.baseUrl())
            val controller = Robolectric.buildActivity(
                if (mode == "tv") LeanbackActivity::class.java else MainActivity::class.java,
            ).setup()
            // Waited after launch and after every step; a non-number throws here.
            val seconds = System.getProperty("start.seconds", "4").toLong()
            settle(seconds)
            val activity = controller.get()
            val screens = StringBuilder(describe(activity))
            // Blank entries are dropped, so "Play||back" is two steps.
            for (label in System.getProperty("start.click", "").split('|').filter { it.isNotBlank() }) {
                // Looked up before the step, so Back and clicks reach a shown dialog before the
                // activity.
                val dialog = shownDialog()
                if (label == "back") {
                    screens.append("\nafter pressing Back:\n")
                    if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
                } else if (label.startsWith("type:")) {
                    screens.append("\nafter typing \"${label.removePrefix("type:")}\":\n")
                    // Typing searches the activity's window only, never a dialog.
                    screens.append(if (type(activity.window.decorView, label.removePrefix("type:"))) "" else "(no text field to type in)\n")
                } else {
                    screens.append("\nafter clicking \"$label\":\n")
                    // The dialog goes first. == true turns a missing dialog or window into false,
                    // so the activity is tried then, or when nothing in the dialog matches.
                    val clicked = dialog?.window?.let { click(it.decorView, label) } == true || click(activity.window.decorView, label)
                    screens.append(if (clicked) "" else "(nothing to click is named \"$label\")\n")
                }
                settle(seconds)
                screens.append(describe(activity))
            }
            val out = File("target/start").apply { mkdirs() }
            File(out, "$mode.txt").writeText(screens.toString())
            // Only the last screen is saved, drawn from the activity's window; PNG ignores the
            // quality 100.
            File(out, "$mode.png").outputStream().use { screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Lets the app's work on other threads and its frames run; the main clock moves as real time passes. */
    private fun settle(seconds: Long) {
        val start = System.currentTimeMillis()
        var passed = 0L
        // Sleeps 20 ms at a time and idles the main looper by the real time passed, capped at the
        // total. With 4 seconds the clock advances exactly 4000 ms, even if the last sleep
        // overshoots.
        while (passed < seconds * 1000) {
            Thread.sleep(20)
            val now = minOf(System.currentTimeMillis() - start, seconds * 1000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - passed))
            passed = now
        }
    }

    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Toasts already reported; the latest is listed only when the count grows.
     */
    private var toasts = 0
    /**
     * Starts null, so an empty clipboard at start is not reported.
     */
    private var copied: CharSequence? = null

    private fun describe(activity: Activity): String {
        val lines = ArrayList<String>()
        lines += "${activity.javaClass.simpleName} (${activity.resources.configuration.screenWidthDp}x${activity.resources.configuration.screenHeightDp} dp)" +
            (if (activity.isFinishing) ", finished" else "") + (if (activity.isInPictureInPictureMode) ", in picture-in-picture" else "")
        walk(activity.window.decorView, 1, lines)
        shownDialog()?.window?.let { lines += "  dialog:"; walk(it.decorView, 2, lines) }
        val application = RuntimeEnvironment.getApplication()
        while (true) {
            // nextStartedActivity takes each intent off the queue, so the loop drains it and every
            // start is listed once.
            val intent = shadowOf(application).nextStartedActivity ?: break
            // A chooser carries the shared intent in EXTRA_INTENT, whose EXTRA_TEXT is shown.
            val shared = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            lines += "  started: " + listOfNotNull(intent.action, intent.dataString, intent.component?.className).joinToString(" ") +
                (shared?.let { " (sharing ${it.action}: ${it.getStringExtra(Intent.EXTRA_TEXT)})" } ?: "")
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            lines += "  toast: ${ShadowToast.getTextOfLatestToast()}"
        }
        val clip = (application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text
        if (clip != copied) {
            copied = clip
            lines += "  copied: $clip"
        }
        return lines.joinToString("\n") + "\n"
    }

    private fun walk(view: View, depth: Int, lines: MutableList<String>) {
        // Hidden and gone views are skipped along with all their children.
        if (view.visibility != View.VISIBLE) return
        val pad = "  ".repeat(depth)
        when {
            // The first matching branch wins, so a Button, being a TextView, shows its text and
            // not a description.
            view is ViewRootForTest -> semantics(view.semanticsOwner.rootSemanticsNode, depth, lines)
            view is TextView && view.text.isNotEmpty() -> lines += "$pad${view.javaClass.simpleName}: ${view.text}"
            view is WebView -> lines += "${pad}WebView: ${view.url}"
            // Only clickable views with a description count as buttons; other views print nothing
            // but are still descended into.
            view.isClickable && !view.contentDescription.isNullOrEmpty() -> lines += "$pad(button) [${view.contentDescription}]"
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1, lines)
        }
    }

    /** Clicks the shown control on top whose text or description is label: a view (children from the last drawn), or a Compose node. */
    private fun click(view: View, label: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        // Inside a Compose host, only semantics nodes are searched.
        if (view is ViewRootForTest) return clickNode(view.semanticsOwner.rootSemanticsNode, label)
        val text = (view as? TextView)?.text?.toString()
        // A match needs the view to be clickable; the search stops at the first match and returns
        // what performClick returns.
        if (view.isClickable && (text == label || view.contentDescription?.toString() == label)) return view.performClick()
        return view is ViewGroup && (view.childCount - 1 downTo 0).any { click(view.getChildAt(it), label) }
    }

    /** Sets the text of the first shown Compose text field. */
    private fun type(view: View, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is ViewRootForTest) return typeNode(view.semanticsOwner.rootSemanticsNode, text)
        return view is ViewGroup && (0 until view.childCount).any { type(view.getChildAt(it), text) }
    }

    private fun typeNode(node: SemanticsNode, text: String): Boolean {
        val setText = node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText)
        // The first node with SetText ends the search, whether or not its action accepts the text;
        // a node with no action gives false.
        if (setText != null) return setText.action?.invoke(androidx.compose.ui.text.AnnotatedString(text)) ?: false
        return node.children.any { typeNode(it, text) }
    }

    private fun clickNode(node: SemanticsNode, label: String): Boolean {
        // A label matches one text or description, or all of them joined by spaces: texts Play and
        // now match "Play" or "Play now".
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        val onClick = node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        if (onClick != null && (label in texts || label == texts.joinToString(" "))) return onClick.action?.invoke() ?: false
        return node.children.any { clickNode(it, label) }
    }

    private fun semantics(node: SemanticsNode, depth: Int, lines: MutableList<String>) {
        // Editable text comes before Text, joined by spaces; no text at all gives null, which
        // listOfNotNull drops.
        val texts = (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it) }.orEmpty() +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty()).joinToString(" ") { it.text }.ifEmpty { null }
        val description = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        val clickable = node.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        // Text Play with description Start prints "Play [Start]", led by "(button) " when the node
        // is clickable.
        val label = listOfNotNull(texts, description?.let { "[$it]" }).joinToString(" ")
        if (label.isNotEmpty()) lines += "  ".repeat(depth) + (if (clickable) "(button) " else "") + label
        node.children.forEach { semantics(it, depth + 1, lines) }
    }

    private fun screenshot(activity: Activity): Bitmap {
        val view = activity.window.decorView
        // A view never laid out has zero size, which createBitmap rejects.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
