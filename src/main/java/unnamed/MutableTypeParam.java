/*
 * Models a type parameter whose bounds grow after creation. upperBounds is one live list, read
 * both by getUpperBounds and by the type constructor's getSupertypes, so bounds added later show
 * through both. The type constructor and the default type are built once per parameter and point
 * back to it, giving the parameter's type a single identity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A type parameter whose upper bounds are added after it is made (kotlin-reflect's
 * TypeParameterDescriptorImpl.createForFurtherModification); it is done once initialized.
 */
public final class MutableTypeParam extends BaseTypeParam {
    public final DeclarationRef containingDeclaration;
    public final List<TypeRef> upperBounds = new ArrayList<>();
    public boolean initialized;
    private final Object annotations;
    private final boolean reified;
    private final VarianceKind variance;
    private final Object name;
    public final int index;
    private final Object storageManager;
    /**
     * Declared before defaultType because field initializers run in order, and defaultType's
     * initializer needs typeConstructor already set.
     */
    private final ConcreteTypeConstructor typeConstructor = new ConcreteTypeConstructor() {
        @Override public List<TypeParameterRef> getParameters() { return Collections.emptyList(); }
        @Override public Collection<TypeRef> getSupertypes() { return upperBounds; }
        @Override public boolean isDenotable() { return true; }
        @Override public ClassifierRef getDescriptor() { return MutableTypeParam.this; }
        // Reads name at call time. Field initializers run before the constructor body, while name
        // is still null, so capturing it eagerly here would keep null.
        @Override public String toString() { return String.valueOf(name); }
    };
    private final SimpleTypeImpl defaultType = new SimpleTypeImpl(typeConstructor, Collections.emptyList(), false);

    private MutableTypeParam(DeclarationRef containingDeclaration, Object annotations, boolean reified, VarianceKind variance,
            Object name, int index, Object storageManager) {
        this.containingDeclaration = containingDeclaration;
        this.annotations = annotations;
        this.reified = reified;
        this.variance = variance;
        this.name = name;
        this.index = index;
        this.storageManager = storageManager;
    }

    /**
     * The constructor is private, so this is the only way to make one; it does no checking and
     * starts with no bounds.
     */
    public static MutableTypeParam createMutable(DeclarationRef containingDeclaration, Object annotations, boolean reified,
            VarianceKind variance, Object name, int index, Object storageManager) {
        return new MutableTypeParam(containingDeclaration, annotations, reified, variance, name, index, storageManager);
    }

    public String describe() {
        // For example, name T at index 1, reified, gives "type parameter T #1 reified (" plus the
        // variance's text and ")". A non-reified parameter drops the word and its leading space.
        return "type parameter " + name + " #" + index + (reified ? " reified" : "") + " (" + variance + ")";
    }

    @Override public Object getAnnotations() { return annotations; }
    @Override public boolean isReified() { return reified; }
    @Override public VarianceKind getVariance() { return variance; }
    @Override public VarianceKind projectionVariance() { return variance; }
    @Override public Object getName() { return name; }
    @Override public Object getStorageManager() { return storageManager; }
    @Override public TypeConstructorRef getTypeConstructor() { return typeConstructor; }
    @Override public List<TypeRef> getUpperBounds() { return upperBounds; }
    @Override public SimpleTypeImpl getDefaultType() { return defaultType; }
}
