package unnamed;

/** A renamed Compose Composer (renderer stand-in) under its short name; see Composer. */
public interface w21 extends Composer {}
