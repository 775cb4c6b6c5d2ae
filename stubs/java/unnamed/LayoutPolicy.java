package unnamed;

/** Renderer stand-in for Compose's MeasurePolicy: a layout's rule for its children. */
public interface LayoutPolicy {
}
