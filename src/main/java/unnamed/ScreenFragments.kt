/*
 * Ties each screen's view binding, view setup and flow collection to the fragment's view
 * lifecycle, for three families of screens. ScreenFragment asks its subclass for a Screen,
 * inflates the binding through it in onCreateView and keeps it until onDestroyView. In
 * onViewCreated it calls setUpView and then startCollecting. Each subclass family maps its own
 * abstract hooks onto those three steps, and collects its view model's one-off channel while the
 * view is started. MviViewModel and BaseViewModel keep state in a MutableStateFlow and send
 * one-off messages through unlimited channels, so a send never fails for lack of room.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A screen: how its view binding is made. Screens' destination/spec objects implement it. */
interface Screen {
    fun inflate(inflater: LayoutInflater, container: ViewGroup?): Any

    /** The binding's root view. */
    fun root(binding: Any): View
}

/**
 * The one base of the app's screens: it makes the binding from the screen, hands the view to the
 * screen's setup, and starts collecting while the view exists. MviFragment, BaseMviFragment and
 * BaseFragment are this base under the names their screens use.
 */
abstract class ScreenFragment<B : Any> : Fragment(), HostRef {
    /**
     * Null outside the view's life, so the fragment never holds a destroyed view's binding; the
     * binding getter throws in that case.
     */
    private var _binding: B? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: B get() = _binding ?: throw IllegalStateException("binding used outside the view's life")

    /**
     * Called on every onCreateView, so a subclass that builds a new Screen each time gets one per
     * view.
     */
    protected abstract fun screen(): Screen

    protected abstract fun setUpView(view: View)

    protected abstract fun startCollecting()

    /** Hands each value of [flow] to [block] while the view is at least started. */
    protected fun <T> collectWhileStarted(flow: Flow<T>, block: (T) -> Unit) {
        // Runs in the view lifecycle's scope, so collection ends when the view is destroyed.
        // repeatOnLifecycle cancels the collect on stop and starts it again on the next start, so
        // block never runs while the view is stopped. Values sent on a channel-backed flow during
        // a stop stay in the channel until collection resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { block(it) } }
        }
    }

    /**
     * The cast to B checks nothing at run time, because B is erased; a Screen that inflates the
     * wrong type fails only where the binding is first used as B.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = screen()
        val made = screen.inflate(inflater, container) as B
        _binding = made
        return screen.root(made)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpView runs before startCollecting, so the handlers that touch views find them
        // already set up.
        setUpView(view)
        startCollecting()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super has run, so the binding can still be read during the superclass's
        // teardown; any access after this throws.
        _binding = null
    }
}

/** A view model with a state, one-off side effects for the screen, and events from the screen. */
abstract class MviViewModel<S, SE, E>(initialState: S) : ViewModel() {
    /**
     * Only subclasses write it; screens read it through state, which is typed as a read-only
     * StateFlow.
     */
    protected val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> get() = mutableState
    /**
     * With an unlimited buffer, trySend in postSideEffect always finds room, so effects posted
     * while no screen collects wait in the channel.
     */
    private val sideEffects = Channel<SE>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to just one collector. A new collection after a stop resumes
     * with what is left, so effects are never replayed.
     */
    val sideEffectFlow: Flow<SE> = sideEffects.receiveAsFlow()

    abstract fun onEvent(event: E)

    /**
     * Same as onEvent, under the name that callers use.
     */
    fun render(event: E) = onEvent(event)

    protected fun postSideEffect(effect: SE) {
        sideEffects.trySend(effect)
    }
}

/**
 * Base for screens backed by an MviViewModel. destination supplies the Screen, setupViews does the
 * view setup, and side effects go to handleSideEffect while the view is started.
 */
abstract class MviFragment<S, SE, E, VM : MviViewModel<S, SE, E>, B : Any> : ScreenFragment<B>() {
    abstract val viewModel: VM
    abstract val destination: Screen

    abstract fun setupViews(view: View)

    abstract fun handleSideEffect(sideEffect: SE)

    fun render(event: E) = viewModel.onEvent(event)

    /**
     * Reads the state during composition, so the caller recomposes whenever the StateFlow emits;
     * it can only be called from a composable.
     */
    @Composable
    fun collectState(): S = viewModel.state.collectAsState().value

    override fun screen(): Screen = destination

    override fun setUpView(view: View) = setupViews(view)

    override fun startCollecting() {
        collectWhileStarted(viewModel.sideEffectFlow) { handleSideEffect(it) }
    }
}

/** A state read through a flow. */
class ReadOnlyState<T>(@JvmField val flow: StateFlow<T>)

/** A view model whose screen handles the events it sends. */
abstract class BaseViewModel(initialState: Any?) : ViewModel() {
    /** Runs the model's channel stream fetches one at a time. */
    @JvmField
    val channel = FetchChannel()

    /**
     * The state is untyped (Any?), so each screen casts the value to its own model type;
     * SearchViewModel, for example, casts it to SearchModel.
     */
    @JvmField
    val uiStateFlow = MutableStateFlow(initialState)

    @JvmField
    val uiState = ReadOnlyState<Any?>(uiStateFlow)

    /**
     * An unlimited channel, so sendEvent never fails for lack of room; each event reaches only one
     * collector of eventFlow.
     */
    private val events = Channel<Any>(Channel.UNLIMITED)

    val eventFlow: Flow<Any> = events.receiveAsFlow()

    fun sendEvent(event: Any) {
        events.trySend(event)
    }

    /** One-off effects on the screen's views; a screen reads them as its own effect type. */
    @JvmField
    val effects = Channel<Any>(Channel.UNLIMITED)

    /**
     * Uses trySend like sendEvent; the effect stays buffered until a screen receives it from
     * effects.
     */
    fun sendEffect(effect: Any) {
        effects.trySend(effect)
    }

    /** Changes the state: reducer makes the new state from the current one. */
    fun sendAction(reducer: (Any?) -> Any?) = uiStateFlow.update(reducer)
}

/**
 * Base for screens backed by a BaseViewModel. Events from eventFlow are cast to E and passed to
 * handleEvent while the view is started, and collectFlows is the hook for any further collections.
 */
abstract class BaseMviFragment<S, E, EF, VM : BaseViewModel, B : Any> : ScreenFragment<B>() {
    abstract val viewModel: VM
    abstract val screenSpec: Screen

    abstract fun bindUi(view: View)

    abstract fun handleEvent(event: E)

    open fun collectFlows() {}

    override fun screen(): Screen = screenSpec

    override fun setUpView(view: View) = bindUi(view)

    @Suppress("UNCHECKED_CAST")
    override fun startCollecting() {
        // E is erased, so this cast checks nothing here; an event of another type fails only where
        // handleEvent uses it as E.
        collectWhileStarted(viewModel.eventFlow) { handleEvent(it as E) }
        // Runs right after the event collection is launched; subclasses use collectWhileStarted
        // here, so their flows follow the same lifecycle.
        collectFlows()
    }
}

/**
 * Wired the same way as BaseMviFragment, except that the Screen comes from createScreen on every
 * onCreateView.
 */
abstract class BaseFragment<M, E, O, VM : BaseViewModel, B : Any> : ScreenFragment<B>() {
    abstract val viewModel: VM

    abstract fun createScreen(): Screen

    abstract fun onViewCreatedCompose(view: View)

    /** What it gives back is not used (screens write it as a when over their events). */
    abstract fun handleEvent(event: E): Any?

    open fun collectFlows() {}

    override fun screen(): Screen = createScreen()

    override fun setUpView(view: View) = onViewCreatedCompose(view)

    @Suppress("UNCHECKED_CAST")
    override fun startCollecting() {
        collectWhileStarted(viewModel.eventFlow) { handleEvent(it as E) }
        collectFlows()
    }
}
