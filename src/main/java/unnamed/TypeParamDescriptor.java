package unnamed;

import java.util.List;

/** A type parameter declaration (kotlin-reflect's TypeParameterDescriptor). */
public interface TypeParamDescriptor extends ClassifierRef {
    Object getAnnotations();

    boolean isReified();

    VarianceKind getVariance();

    Object getName();

    Object getStorageManager();

    TypeConstructorRef getTypeConstructor();

    List<TypeRef> getUpperBounds();
}
