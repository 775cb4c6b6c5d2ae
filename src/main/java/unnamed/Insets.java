package unnamed;

/** Four floats animated together (Compose's AnimationVector4D). */
public final class Insets {
    public final float v1;
    public final float v2;
    public final float v3;
    public final float v4;

    public Insets(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Insets)) {
            return false;
        }
        Insets i = (Insets) o;
        return i.v1 == v1 && i.v2 == v2 && i.v3 == v3 && i.v4 == v4;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(v1, v2, v3, v4);
    }

    @Override
    public String toString() {
        return "AnimationVector4D: v1 = " + v1 + ", v2 = " + v2 + ", v3 = " + v3 + ", v4 = " + v4;
    }
}
