/*
 * Types the content lambdas take: an image address, a programme record whose times are already
 * text, and a click callback that carries its programme and card kind.
 */
package unnamed

// The app's types that the content lambdas name.

/** The state a model's control shows (ComposeInvokeWrapper). */
interface ModelState

/** An image to load from an address. */
class RemoteImage(@JvmField val url: String)

/** A programme of a channel's guide as a card shows it (times already formatted). */
class ProgramInfo(
    @JvmField val title: String,
    @JvmField val startTime: String,
    @JvmField val endTime: String,
    @JvmField val live: Boolean,
    @JvmField val recording: Boolean,
)

/** The click on a programme's details (kinds 0 and 1: the two card sizes); what it does is not in these files. */
class ProgramCallback(@JvmField val program: ProgramInfo, @JvmField val kind: Int) : ActionCallbacks {
    /**
     * Returns Unit; the callback only carries the program and kind.
     */
    override fun invoke(): Any = Unit
}

/**
 * Gives the spacing composition local a typed name. The cast requires SpacingLocals.LOCAL_SPACING
 * to be a CompositionKey.
 */
object DimensLocals {
    /** The app's spacing (SpacingLocals). */
    @JvmField val spacing: CompositionKey = SpacingLocals.LOCAL_SPACING as CompositionKey
}
