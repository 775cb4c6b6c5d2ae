/*
 * Final class reference that passes name, target class and stub straight to BaseClassRef.
 */
package unnamed;

public final class NamedClassRef extends BaseClassRef {
    public NamedClassRef(String name, Class target, RefStub stub) {
        super(name, target, stub);
    }
}
