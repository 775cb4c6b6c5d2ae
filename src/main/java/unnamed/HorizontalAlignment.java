package unnamed;

/** Where something is placed horizontally in a space (Compose's Alignment.Horizontal). */
public interface HorizontalAlignment {
    int align(int size, int space, LayoutDirection layoutDirection);
}
