package unnamed;

/** A graphics layer that a placed layout may draw into (Compose's GraphicsLayer). */
public class Paint {}
