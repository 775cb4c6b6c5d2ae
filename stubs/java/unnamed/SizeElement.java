package unnamed;

/**
 * Renderer stand-in for Compose's SizeElement: the size bounds, in dp, that a size modifier asks
 * for (NaN: not bounded on that side).
 */
public final class SizeElement implements Theme {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncoming;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizeElement)) {
            return false;
        }
        SizeElement s = (SizeElement) o;
        return Float.compare(minWidth, s.minWidth) == 0 && Float.compare(minHeight, s.minHeight) == 0
                && Float.compare(maxWidth, s.maxWidth) == 0 && Float.compare(maxHeight, s.maxHeight) == 0
                && enforceIncoming == s.enforceIncoming;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(minWidth, minHeight, maxWidth, maxHeight, enforceIncoming);
    }

    @Override
    public String toString() {
        return "Size(" + minWidth + ", " + minHeight + ", " + maxWidth + ", " + maxHeight + ")";
    }
}
