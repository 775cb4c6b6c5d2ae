/*
 * A marker compared by identity, since equals is not overridden; toString shows the name in angle
 * brackets, so "DONE" prints as "<DONE>".
 */
package unnamed;

/** A named marker object, compared by identity (kotlinx's Symbol). */
public final class NamedMarker {
    public final String name;
    public final int kind;

    public NamedMarker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return '<' + name + '>';
    }
}
