/*
 * Adapts the enum-based dynamicMethod to number-based overloads; subclasses override one of the
 * int forms.
 */
package unnamed;

/**
 * A ProtoMessageBase whose generated code answers dynamicMethod by number (the ProtoMethod's
 * ordinal + 1) instead of by ProtoMethod.
 */
public abstract class LiteMessage extends ProtoMessageBase {
    @Override
    public final Object dynamicMethod(ProtoMethod method, ProtoMessageBase arg) {
        // Example: the first ProtoMethod constant arrives as 1. arg must be a LiteMessage or null.
        return dynamicMethod(method.ordinal() + 1, (LiteMessage) arg);
    }

    public Object dynamicMethod(int method, LiteMessage arg) {
        return dynamicMethod(method);
    }

    public Object dynamicMethod(int method) {
        // Reached when no subclass answers the number.
        throw new UnsupportedOperationException("dynamicMethod " + method);
    }
}
