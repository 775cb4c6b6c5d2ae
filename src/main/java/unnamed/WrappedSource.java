package unnamed;

public final class WrappedSource extends SourceWrapperBase {
    public WrappedSource(SourceHandle source) {
        super(source);
    }
}
