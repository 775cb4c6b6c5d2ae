package unnamed;

/** The empty renamed Compose Modifier (Modifier.Companion) under its short name. */
public interface id5 extends ld5 {
    ModifierChain a = ModifierChain.EMPTY;
}
