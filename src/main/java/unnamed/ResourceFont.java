/*
 * Value object for a font resource made of id, weight and style, with structural equality and a
 * toString that always reports a Blocking loading strategy.
 */
package unnamed;

public final class ResourceFont {
    public final int resId;
    public final Weight weight;
    public final StyleSpec style;

    public ResourceFont(int resId, Weight weight, StyleSpec style) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ResourceFont) {
            ResourceFont that = (ResourceFont) other;
            return this.resId == that.resId &&
                    ObjectChecks.areEqual(this.weight, that.weight) &&
                    this.style.equals(that.style);
        }
        return false;
    }

    /**
     * Mixes resId, weight.value and the hash of the style value; e.g. resId 1 and weight 400 give
     * (31 + 400) × 29791 = 12839921 before the style hash is added, with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        int result = resId;
        result = 31 * result + weight.value;
        result = 29791 * result;
        result = result + style.value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ResourceFont(resId=" + resId +
                ", weight=" + weight +
                ", style=" + style + ", loadingStrategy=Blocking)";
    }
}
