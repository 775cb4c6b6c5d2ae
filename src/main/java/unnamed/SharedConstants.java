/*
 * Exposes the two ConstantToken values as static fields named primary and secondary.
 */
package unnamed;

public abstract class SharedConstants {
    public static final ConstantToken primary = ConstantToken.PRIMARY;
    public static final ConstantToken secondary = ConstantToken.SECONDARY;
}
