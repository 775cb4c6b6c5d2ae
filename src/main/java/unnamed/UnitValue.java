package unnamed;

/** The one value of functions that return nothing (Kotlin's Unit as the decompiled code names it). */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
