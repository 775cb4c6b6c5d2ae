package unnamed;

/** Animates a lazy layout's items as they appear, move and disappear. */
public interface ItemAnimations {}
