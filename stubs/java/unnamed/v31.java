package unnamed;

/** A renamed Compose node constructor under its short name; see NodeFactory. */
public interface v31 extends NodeFactory {}
