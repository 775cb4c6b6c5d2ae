package unnamed;

import kotlin.jvm.functions.Function0;

/** A renamed Compose node constructor (ComposeUiNode.Constructor): makes one UI node. */
public interface NodeFactory extends Function0<Object> {
    /** The companion that the decompiled code touches before using the constructor. */
    Object Companion = new Object();
}
