package unnamed;

/** The scope a pointer-input handler runs in. */
public interface InputScope {}
