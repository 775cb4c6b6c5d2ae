/*
 * Wraps one SourceData and reports a fixed constant as its type id.
 */
package unnamed;

public final class VersionedWrapper implements Identified {
    public final SourceData source;

    public VersionedWrapper(SourceData source) {
        this.source = source;
    }

    @Override
    public final int typeId() {
        return 1718776947;
    }
}
