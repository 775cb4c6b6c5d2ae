/*
 * Models the player screen's state and turns its controls' callbacks into ScreenAction values for
 * a single callback. Each binding keeps a kind and calls the callback with a new ScreenAction of
 * that kind. The one callback therefore tells actions apart by kind and reads value for the
 * payload.
 */
package unnamed

/*
 * The player screen's types that its content (ScreenContentLambda) names: the screen's
 * state, the channel it shows, and the bindings that hand the screen's callback its actions.
 */

/** A channel as the player screen shows it. */
class ChannelDetails(
    @JvmField val name: String,
    @JvmField val number: Int,
    @JvmField val logoUrl: String,
    @JvmField val category: ChannelCategory,
    @JvmField val streams: List<String>,
    @JvmField val website: String?,
    @JvmField val favorite: Boolean,
)

/** The channels the screen's channel list and selector show. */
class ChannelListState(@JvmField val items: List<Any?>)

/** The player screen's state. */
class PlayerScreenState(
    @JvmField val channel: ChannelDetails,
    @JvmField val channelList: ChannelListState,
    @JvmField val selectedIndex: Int,
    @JvmField val streamIndex: Int,
    @JvmField val playing: Boolean,
    @JvmField val loading: Boolean,
    @JvmField val controlsVisible: Boolean,
    @JvmField val channelDialogVisible: Boolean,
    @JvmField val dialogVisible: Boolean,
    @JvmField val bannerVisible: Boolean,
    @JvmField val messageVisible: Boolean,
    @JvmField val message: String?,
    @JvmField val error: Any?,
)

/** An action of the player screen: its kind (the binding's case) and its value, if any. */
class ScreenAction(@JvmField val kind: Int, @JvmField val value: Any?)

/** Hands the callback the screen's action of this kind. */
class ActionBinding(private val callback: OneArgFunction, private val kind: Int) : NoArgFunction {
    /**
     * The action's value is always null here.
     */
    override fun invoke(): Any? = callback.invoke(ScreenAction(kind, null))
}

/** Hands the callback the screen's action of this kind with the value given. */
class ConsumerBinding(private val callback: OneArgFunction, private val kind: Int) : OneArgFunction {
    /**
     * The value passes through unchanged, so its type depends on the control that calls the
     * binding.
     */
    override fun invoke(value: Any?): Any? = callback.invoke(ScreenAction(kind, value))
}

/** Hands the callback the screen's action of this kind with a text (a message, a link). */
class TextActionBinding(private val callback: OneArgFunction, private val text: String, private val kind: Int) : NoArgFunction {
    /**
     * The text is fixed when the binding is made and is not read again on each call.
     */
    override fun invoke(): Any? = callback.invoke(ScreenAction(kind, text))
}

/** The same for a text shown in a state. */
class StateTextActionBinding(private val callback: OneArgFunction, private val state: PlayerScreenState, private val text: String, private val kind: Int) :
    NoArgFunction {
    /**
     * The state is kept, but only the text goes into the action.
     */
    override fun invoke(): Any? = callback.invoke(ScreenAction(kind, text))
}

/** The same with the screen's state (24: the favourite toggle of the state's channel). */
class PairActionBinding(private val kind: Int, private val callback: OneArgFunction, private val state: PlayerScreenState) : NoArgFunction {
    /**
     * Sends the channel of the state this binding was made with, so a binding kept across state
     * changes still sends the older channel.
     */
    override fun invoke(): Any? = callback.invoke(ScreenAction(kind, state.channel))
}
