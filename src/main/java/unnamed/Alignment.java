package unnamed;

/** A line, such as a text baseline, that a parent can align its children by (Compose's AlignmentLine). */
public class Alignment {}
