/*
 * Wraps a platform Path. translate moves that path in place rather than a copy, and returns the
 * same wrapper so calls can chain.
 */
package unnamed;

import android.graphics.Path;

/** A drawable path (Compose's Path) over an Android Path. */
public final class OffsetVector {
    public final Path path;

    public OffsetVector(Path path) {
        this.path = path;
    }

    /** Moves the path by the offset (x in the high 32 bits, y in the low 32, as float bits) and returns it. */
    public OffsetVector translate(long offset) {
        path.offset(PointOffset.x(offset), PointOffset.y(offset));
        return this;
    }
}
