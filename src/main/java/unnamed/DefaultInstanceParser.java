/*
 * A parser that keeps only the default message instance it was built with, as a public final
 * field.
 */
package unnamed;

/** The parser a message hands out for its type, which it knows by its default instance. */
public final class DefaultInstanceParser implements ProtoParser {
    public final ProtoMessageBase defaultInstance;

    public DefaultInstanceParser(ProtoMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
