package unnamed;

/** A shared default value of the layout code. */
public interface SharedValue {}
