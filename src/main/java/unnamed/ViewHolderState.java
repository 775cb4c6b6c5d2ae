/*
 * Holds a fixed parent node, a listener that starts as null, and a visibility flag.
 */
package unnamed;

public final class ViewHolderState {

	public StateListener listener = null;
	public final ParentNode parent;
	public boolean visible;
	
	public ViewHolderState(ParentNode parent) {
		this.parent = parent;
	}
}
