/*
 * Adapts a mutable ArrayList of polymorphically serialized values to the collection-adapter
 * contract. It supplies a list descriptor and creates empty lists. It also iterates, counts and
 * inserts elements by casting the opaque object it is handed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class ArrayListFieldAdapter extends CollectionAdapter {

    /**
     * Field initializers run after the super constructor returns, so this reads the inherited
     * element serializer as that constructor left it. The result describes a list whose elements
     * use that serializer's descriptor.
     */
    public final SerialDescriptor elementType = SerialDescriptorsKt.listSerialDescriptor(elementSerializer.getDescriptor());

    public ArrayListFieldAdapter() {
        // Elements are serialized polymorphically over Object, so each value's runtime class
        // decides how it is encoded.
        super(new PolymorphicSerializer<>(JvmClassMappingKt.getKotlinClass(Object.class)));
    }
    @Override
    public final SerialDescriptor getSerializer() {
        return this.elementType;
    }

    @Override
    public final Object createEmpty() {
        return new ArrayList<>();
    }

    @Override
    public final Iterator iteratorOf(Object o) {
        return ((Collection) o).iterator();
    }

    @Override
    public final int sizeOf(Object o) {
        return ((ArrayList) o).size();
    }

    @Override
    public final void insertAt(int i, Object o, Object o1) {
        ((ArrayList) o).add(i, o1);
    }

    @Override
    public final int countOf(Object o) {
        return ((Collection) o).size();
    }
    @Override
    public final Object toImmutable(Object o) {
        return (ArrayList) o;
    }
    @Override
    public final Object toBuilder(Object o) {
        throw null;
    }
}
