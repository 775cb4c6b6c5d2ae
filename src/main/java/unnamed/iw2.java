package unnamed;

/** A function of no arguments under its short name (see NoArgCallback): a click callback, a colour provider. */
public interface iw2 extends NoArgCallback {}
