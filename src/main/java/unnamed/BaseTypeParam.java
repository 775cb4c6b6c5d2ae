/*
 * Adds to a type parameter descriptor the default type that subclasses build for it.
 */
package unnamed;

/** A type parameter built by the reflection code, with the type that stands for it. */
public abstract class BaseTypeParam implements TypeParamDescriptor {
    public abstract SimpleTypeImpl getDefaultType();
}
