package unnamed;

/** Compose's IntrinsicSize: size a node to its children's minimum or maximum intrinsic size. */
public enum IntrinsicKind {
    Min,
    Max
}
