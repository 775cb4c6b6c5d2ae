package unnamed;

/** Renderer stand-in for a Compose Painter loaded from a drawable resource: names the drawable. */
public final class ImagePainter {
    public final int resId;

    public ImagePainter(int resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImagePainter && ((ImagePainter) o).resId == resId;
    }

    @Override
    public int hashCode() {
        return resId;
    }

    @Override
    public String toString() {
        return "ImagePainter(0x" + Integer.toHexString(resId) + ")";
    }
}
