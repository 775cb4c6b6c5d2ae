package unnamed;

/** The segmented action row's defaults: its buttons overlap by their border width (dp). */
public final class RowDefaults {
    private RowDefaults() {}

    public static final float spacing = 1.0F;
}
