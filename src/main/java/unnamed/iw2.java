package unnamed;

/** A function of no arguments under its short name (see Callback0): a click callback, a colour provider. */
public interface iw2 extends Callback0 {}
