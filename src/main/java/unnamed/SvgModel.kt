/*
 * Models the parts of an SVG tree that text rendering reads. Elements are indexed by id, path data
 * becomes an Android Path through PathParser, and textPath references resolve through the
 * document. A renderer's state supplies the fill paint and the visibility check.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.Log
import androidx.core.graphics.PathParser

// The parts of an SVG document and renderer that the text visitors use.

/** Visits the text runs of an SVG text element. */
abstract class TextRunVisitor {
    abstract fun visitText(text: String)

    /** Whether node is visited when it stands inside a clip path; every node is by default. */
    open fun isAllowedInClip(node: SvgNode): Boolean = true
}

/** An SVG document: finds its elements by id. */
class SvgDocument {
    /**
     * Keys are ids without the '#'. findElement strips one leading '#', so "#a" finds id "a",
     * while "#" alone, "a" or null find nothing.
     */
    @JvmField val elementsById = HashMap<String, SvgElement>()

    /** The element that a "#id" reference names, or null. */
    fun findElement(href: String?): SvgElement? =
        if (href != null && href.length > 1 && href.startsWith("#")) elementsById[href.substring(1)] else null
}

open class SvgNode {
    /**
     * Null when the node belongs to no document.
     */
    @JvmField var document: SvgDocument? = null
}

open class SvgElement : SvgNode() {
    @JvmField var id: String? = null
}

/** A path element: its path data ("M0 0L10 10...") and its own transform. */
class PathElement : SvgElement() {
    @JvmField var pathData: String = ""
    /**
     * Null means the element has no transform of its own.
     */
    @JvmField var transform: Matrix? = null
}

/** A textPath element: text laid along the path that href names. */
class TextPathNode : SvgElement() {
    @JvmField var href: String? = null
}

/** Turns SVG path data into a new Path. */
class PathConverter(pathData: String) {
    /**
     * PathParser throws on path data it cannot parse, so construction fails for malformed data.
     */
    @JvmField val path: Path = PathParser.createPathFromPathData(pathData)
}

/** The renderer's current state: the paint that fills text, and whether content is shown. */
class RenderState {
    @JvmField val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField var visible = true
}

class SvgRenderer {
    @JvmField var state = RenderState()

    /**
     * Reads the current state each time, so replacing state changes the answer at once.
     */
    fun shouldRender(): Boolean = state.visible

    companion object {
        @JvmStatic
        fun warn(format: String, vararg args: Any?) {
            // Formats with String.format's default locale. A placeholder that has no matching
            // argument throws.
            Log.w("SVGAndroidRenderer", String.format(format, *args))
        }
    }
}
