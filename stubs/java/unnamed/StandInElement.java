package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Renderer stand-in for a Compose modifier element that the stand-in helpers add (padding,
 * aspect ratio, semantics, scroll...): which kind it is and the arguments it was given.
 */
public final class StandInElement implements Theme {
    public final String kind;
    public final List<Object> arguments;

    public StandInElement(String kind, Object... arguments) {
        this.kind = kind;
        this.arguments = Arrays.asList(arguments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StandInElement && kind.equals(((StandInElement) other).kind)
                && arguments.equals(((StandInElement) other).arguments);
    }

    @Override
    public int hashCode() {
        return kind.hashCode() * 31 + arguments.hashCode();
    }

    @Override
    public String toString() {
        return kind + arguments;
    }
}
