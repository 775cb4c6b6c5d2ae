/*
 * A stateless ResultProvider, shared through INSTANCE, whose provide returns null for every input.
 */
package unnamed;

public final class EmptyResultProvider extends ResultProvider {

    public static final EmptyResultProvider INSTANCE = new EmptyResultProvider();

    @Override
    public final Object provide(ProviderInput input) {
        return null;
    }
}
