/*
 * Spec inflates the fragment_compose layout and wraps its root and its ComposeView in a binding,
 * and root unwraps that binding again; every screen that subclasses Spec, such as the home
 * destinations, shares both steps.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.sollevel.mexicotv.R

/** The binding of layout fragment_compose: a screen drawn wholly in Compose. */
class FragmentComposeBinding(@JvmField val root: View, @JvmField val compose: ComposeView) {
    /** Screens whose binding is FragmentComposeBinding. */
    open class Spec : Screen {
        override fun inflate(inflater: LayoutInflater, container: ViewGroup?): Any {
            val root = inflater.inflate(R.layout.fragment_compose, container, false)
            return FragmentComposeBinding(root, root.findViewById(R.id.compose))
        }

        /**
         * A binding not made by inflate fails this cast.
         */
        override fun root(binding: Any): View = (binding as FragmentComposeBinding).root
    }
}
