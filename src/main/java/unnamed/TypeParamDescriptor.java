/*
 * Read-only view of a declared type parameter, adding annotations, reification, variance, name and
 * storage manager to its reference contracts.
 */
package unnamed;

/** A type parameter declaration (kotlin-reflect's TypeParameterDescriptor): its bounds and constructor, and how it was declared. */
public interface TypeParamDescriptor extends TypeParameterRef, ClassifierRef {
    Object getAnnotations();

    boolean isReified();

    VarianceKind getVariance();

    Object getName();

    Object getStorageManager();
}
