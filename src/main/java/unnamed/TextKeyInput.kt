/*
 * Turns Android key events into edits of a text field. Helper objects convert an event's action,
 * key code and modifiers into Compose-style numbers, and EditorState gathers the field's value,
 * editability and callback. Every edit works on an EditBuffer, a scratch copy of the text and
 * selection. applyEdits commits typed inputs into a buffer and then passes the buffer's text and
 * selection to onValueChange as a new TextValue. TextEditAction applies one key command to a
 * buffer. Selections are packed into a Long with the anchor in the high 32 bits and the cursor in
 * the low 32 bits.
 */
package unnamed

import android.view.KeyEvent

/*
 * A text field's key input as EventDispatchFunction's key branch runs it (Compose's TextFieldKeyInput):
 * typed characters (with dead keys), and key commands applied to an edit buffer.
 */

/** Compose's KeyEvent: the platform event it wraps. */
class KeyEventHolder(@JvmField val nativeEvent: KeyEvent)

object KeyEventTypes {
    /** 2 key down, 1 key up, 0 anything else (Compose's KeyEventType). */
    @JvmStatic fun typeOf(event: KeyEvent): Int = when (event.action) {
        // Any action other than down or up, such as ACTION_MULTIPLE, maps to 0.
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

object KeyConversions {
    /** The Compose key of an Android key code. */
    @JvmStatic fun fromKeyCode(keyCode: Int): Long = keyCode.toLong() shl 32
}

object KeyModifierUtils {
    /** The pressed modifiers: 1 alt, 2 ctrl, 4 meta, 8 shift. */
    @JvmStatic fun modifierMask(event: KeyEvent): Int =
        (if (event.isAltPressed) 1 else 0) or (if (event.isCtrlPressed) 2 else 0) or
            (if (event.isMetaPressed) 4 else 0) or (if (event.isShiftPressed) 8 else 0)
}

/** The modifier bits the key tables use: alt moves and deletes by line, ctrl is the shortcut modifier. */
object KeyMappingFlags {
    /**
     * lineFlag and deleteFlag are both 1, the alt bit of modifierMask, and shortcutFlag 2 is its
     * ctrl bit.
     */
    @JvmField val lineFlag = 1
    @JvmField val deleteFlag = 1
    @JvmField val shortcutFlag = 2
}

/** The platform's key mapping over the common one (delegate: its shortcut modifier). */
class PlatformKeyMapping(@JvmField val delegate: Any?)

object KeyMappings {
    /**
     * Passes shortcutFlag as the delegate, so the platform mapping treats ctrl as its shortcut
     * modifier.
     */
    @JvmField val platformMapping = PlatformKeyMapping(KeyMappingFlags.shortcutFlag)
}

/** A key command; editsText marks the ones a read-only field ignores (Compose's KeyCommand). */
enum class EditCommand(val editsText: Boolean) {
    /**
     * COPY is false because it leaves the text as it is, while PASTE, CUT, UNDO and REDO change
     * it.
     */
    LEFT_CHAR(false), RIGHT_CHAR(false), RIGHT_WORD(false), LEFT_WORD(false), NEXT_PARAGRAPH(false),
    PREV_PARAGRAPH(false), LINE_START(false), LINE_END(false), LINE_LEFT(false), LINE_RIGHT(false),
    UP(false), DOWN(false), CENTER(false), PAGE_UP(false), PAGE_DOWN(false), HOME(false), END(false),
    COPY(false), PASTE(true), CUT(true), DELETE_PREV_CHAR(true), DELETE_NEXT_CHAR(true),
    DELETE_PREV_WORD(true), DELETE_NEXT_WORD(true), DELETE_FROM_LINE_START(true), DELETE_TO_LINE_END(true),
    SELECT_ALL(false), SELECT_LEFT_CHAR(false), SELECT_RIGHT_CHAR(false), SELECT_UP(false), SELECT_DOWN(false),
    SELECT_PAGE_UP(false), SELECT_PAGE_DOWN(false), SELECT_HOME(false), SELECT_END(false),
    SELECT_LEFT_WORD(false), SELECT_RIGHT_WORD(false), SELECT_NEXT_PARAGRAPH(false), SELECT_PREV_PARAGRAPH(false),
    SELECT_LINE_START(false), SELECT_LINE_END(false), SELECT_LINE_LEFT(false), SELECT_LINE_RIGHT(false),
    DESELECT(false), NEW_LINE(true), TAB(true), UNDO(true), REDO(true),
}

/** Text and selection (a packed range, start in the high 32 bits) as Compose's TextFieldValue. */
class TextValue(@JvmField val text: String, @JvmField val selection: Long) {
    companion object {
        /** A copy with new text and selection (defaults: Kotlin's default-argument mask, unused). */
        @JvmStatic fun copy(value: TextValue, text: String, selection: Long, defaults: Int) = TextValue(text, selection)
    }
}

/** Text committed at the selection, the cursor put after it. */
class TextInput(@JvmField val text: String, @JvmField val newCursorPosition: Int)

class ComposingState {
    @JvmField var value: Any? = null
}

/** A dead key's accent waiting for the next character. */
class DeadKeyState {
    @JvmField var pendingDeadKey: Int? = null
}

class EditHistory {
    @JvmField var forceSnapshot = false
}

/** The text layout, once there is one (vertical moves need it). */
class LayoutState(@JvmField var layout: Any? = null) {
    fun current(): Any? = layout
}

/** A text field as its key input sees it; edits reach its owner through onValueChange. */
class EditorState(
    @JvmField val value: TextValue,
    @JvmField val editable: Boolean,
    @JvmField val onValueChange: (TextValue) -> Unit,
) {
    @JvmField val composingState = ComposingState()
    @JvmField val deadKeyState = DeadKeyState()
    /**
     * mapping is always null here, and layoutState starts with no layout, so the buffers built
     * from this state see none until one is set.
     */
    @JvmField val keyMapping: Any = KeyMappings.platformMapping
    @JvmField val mapping: Any? = null
    @JvmField val layoutState = LayoutState()
    @JvmField val history: EditHistory? = EditHistory()

    /** Commits each input at the selection. */
    fun applyEdits(edits: List<TextInput>) {
        // A fresh buffer is built on each call, so value itself is never changed; the field
        // changes only through onValueChange.
        val buffer = EditBuffer(value, mapping, layoutState.current(), composingState)
        // Each input replaces the current selection and leaves a collapsed cursor after it, so the
        // next input follows it: "a" then "b" on an empty field gives "ab" with the cursor at 2.
        edits.forEach { buffer.replaceSelection(it.text) }
        // Called once per applyEdits, even when edits is empty, in which case it receives the
        // unchanged text and selection.
        onValueChange(TextValue(buffer.text, buffer.selection))
    }
}

/** A scratch copy of the field's text and selection that commands edit. */
class EditBuffer(value: TextValue, mapping: Any?, @JvmField val layout: Any?, composingState: ComposingState) {
    @JvmField var text: String = value.text
    @JvmField var selection: Long = value.selection

    val start: Int get() = PackedTextRange.minOffset(selection)
    val end: Int get() = PackedTextRange.maxOffset(selection)

    fun replaceSelection(insert: String) {
        // "hello" with start 1, end 3 and insert "X" becomes "hXlo", and the cursor lands at 1 + 1
        // = 2, collapsing the selection.
        text = text.substring(0, start) + insert + text.substring(end)
        val cursor = start + insert.length
        selection = RangePacking.pack(cursor, cursor)
    }
}

/** Runs a key command (kind 20) on a buffer; handled turns false when the field cannot do it. */
class TextEditAction(private val command: EditCommand, private val state: EditorState, private val handled: BooleanBox, private val kind: Int) :
    (EditBuffer) -> Unit {
    override fun invoke(buffer: EditBuffer) {
        val text = buffer.text
        // The anchor is the high half and the cursor the low half of the packed selection. move
        // collapses both onto one offset, while select moves only the cursor and keeps the anchor.
        val anchor = (buffer.selection shr 32).toInt()
        val cursor = buffer.selection.toInt()
        fun move(to: Int) { buffer.selection = RangePacking.pack(to, to) }
        fun select(to: Int) { buffer.selection = RangePacking.pack(anchor, to) }
        fun delete(from: Int, to: Int) {
            // Clamping to 0..text.length lets callers pass an offset one step past either end, and
            // ordering the pair lets them pass it in either direction.
            buffer.selection = RangePacking.pack(minOf(from, to).coerceIn(0, text.length), maxOf(from, to).coerceIn(0, text.length))
            buffer.replaceSelection("")
        }
        // When a selection exists, every delete command removes the selection rather than the
        // range it names.
        fun deleteOr(from: Int, to: Int) = if (buffer.start != buffer.end) buffer.replaceSelection("") else delete(from, to)
        // Skips non-word characters left of i, then the word itself. In "foo bar", starting from 7
        // gives 4, and starting from 4 gives 0.
        fun prevWord(i: Int): Int { var j = i; while (j > 0 && !text[j - 1].isLetterOrDigit()) j--; while (j > 0 && text[j - 1].isLetterOrDigit()) j--; return j }
        // Mirror of prevWord: in "foo bar", starting from 3 it skips the space and stops at 7.
        fun nextWord(i: Int): Int { var j = i; while (j < text.length && !text[j].isLetterOrDigit()) j++; while (j < text.length && text[j].isLetterOrDigit()) j++; return j }
        // lastIndexOf gives -1 when no newline comes before, so the first line starts at 0. In
        // "ab\ncd", starting from 4 gives 3.
        fun lineStart(i: Int) = text.lastIndexOf('\n', i - 1) + 1
        // Stops at the newline itself, or at text.length on the last line.
        fun lineEnd(i: Int) = text.indexOf('\n', i).let { if (it < 0) text.length else it }
        // When the cursor is just after a newline it first steps back over it, so in "ab\ncd" from
        // 3 the result is 0, the previous line's start.
        fun prevParagraph(i: Int) = lineStart(if (i > 0 && text[i - 1] == '\n') i - 1 else i)
        // Steps over a newline at the cursor first, so in "ab\ncd" from 2 the result is 5, the
        // next line's end.
        fun nextParagraph(i: Int) = lineEnd(if (i < text.length && text[i] == '\n') i + 1 else i)
        when (command) {
            // With a selection, left and right collapse to its start or end instead of moving one
            // step; without one, the move is clamped to the text.
            EditCommand.LEFT_CHAR -> move(if (buffer.start != buffer.end) buffer.start else maxOf(cursor - 1, 0))
            EditCommand.RIGHT_CHAR -> move(if (buffer.start != buffer.end) buffer.end else minOf(cursor + 1, text.length))
            EditCommand.LEFT_WORD -> move(prevWord(cursor))
            EditCommand.RIGHT_WORD -> move(nextWord(cursor))
            EditCommand.PREV_PARAGRAPH -> move(prevParagraph(cursor))
            EditCommand.NEXT_PARAGRAPH -> move(nextParagraph(cursor))
            // Visual line moves use the same newline bounds as logical line moves, since no layout
            // is consulted here.
            EditCommand.LINE_START, EditCommand.LINE_LEFT -> move(lineStart(cursor))
            EditCommand.LINE_END, EditCommand.LINE_RIGHT -> move(lineEnd(cursor))
            EditCommand.HOME -> move(0)
            EditCommand.END -> move(text.length)
            EditCommand.SELECT_LEFT_CHAR -> select(maxOf(cursor - 1, 0))
            EditCommand.SELECT_RIGHT_CHAR -> select(minOf(cursor + 1, text.length))
            EditCommand.SELECT_LEFT_WORD -> select(prevWord(cursor))
            EditCommand.SELECT_RIGHT_WORD -> select(nextWord(cursor))
            EditCommand.SELECT_PREV_PARAGRAPH -> select(prevParagraph(cursor))
            EditCommand.SELECT_NEXT_PARAGRAPH -> select(nextParagraph(cursor))
            EditCommand.SELECT_LINE_START, EditCommand.SELECT_LINE_LEFT -> select(lineStart(cursor))
            EditCommand.SELECT_LINE_END, EditCommand.SELECT_LINE_RIGHT -> select(lineEnd(cursor))
            EditCommand.SELECT_HOME -> select(0)
            EditCommand.SELECT_END -> select(text.length)
            EditCommand.SELECT_ALL -> buffer.selection = RangePacking.pack(0, text.length)
            // Collapses onto the cursor and drops the anchor.
            EditCommand.DESELECT -> move(cursor)
            // Removes one code point before the cursor, which is two chars for a surrogate pair,
            // unless a selection is present.
            EditCommand.DELETE_PREV_CHAR -> deleteOr(cursor - Character.charCount(text.codePointBefore(maxOf(cursor, 1)).takeIf { cursor > 0 } ?: 0), cursor)
            // Removes one code point after the cursor; at the end of the text the range is empty
            // and nothing changes.
            EditCommand.DELETE_NEXT_CHAR -> deleteOr(cursor, cursor + if (cursor < text.length) Character.charCount(text.codePointAt(cursor)) else 0)
            EditCommand.DELETE_PREV_WORD -> deleteOr(prevWord(cursor), cursor)
            EditCommand.DELETE_NEXT_WORD -> deleteOr(cursor, nextWord(cursor))
            EditCommand.DELETE_FROM_LINE_START -> deleteOr(lineStart(cursor), cursor)
            EditCommand.DELETE_TO_LINE_END -> deleteOr(cursor, lineEnd(cursor))
            // Both NEW_LINE and TAB replace any selection with their character and leave the
            // cursor after it.
            EditCommand.NEW_LINE -> buffer.replaceSelection("\n")
            EditCommand.TAB -> buffer.replaceSelection("\t")
            // Vertical moves need the layout; the clipboard and undo history are not the field's.
            else -> handled.value = false
        }
    }
}
