package unnamed;

import kotlin.jvm.functions.Function0;

/** A Compose node constructor (ComposeUiNode.Constructor; renderer stand-in): makes one UI node. */
public interface NodeFactory extends Function0<Object> {
    /** The companion that callers touch before using the constructor. */
    Object Companion = new Object();
}
