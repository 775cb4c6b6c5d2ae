/*
 * Bundles a message's schema in three final fields set once in the constructor; the objects array
 * is stored as passed, not copied.
 */
package unnamed;

/** A message's schema as generated code hands it over: default instance, info string and the objects it names. */
public final class RawMessageInfo {
    public final ProtoMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
