/*
 * Maps the kotlinx.serialization accumulator contract onto a smaller set of collection hooks that
 * subclasses implement. Each AbstractAccumulator override forwards to exactly one abstract hook.
 * Decoding therefore creates an empty builder, inserts each decoded element at its index, and then
 * converts the builder into the result.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Reads a collection element by element with the element serializer, into a builder that a
 * subclass makes and turns into the result.
 */
public abstract class CollectionAdapter extends AbstractAccumulator {
    public final KSerializer elementSerializer;

    public CollectionAdapter(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    public abstract SerialDescriptor getSerializer();

    public abstract Object createEmpty();

    public abstract Iterator iteratorOf(Object collection);

    public abstract int sizeOf(Object builder);

    public abstract void insertAt(int index, Object builder, Object element);

    public abstract int countOf(Object collection);

    public abstract Object toImmutable(Object builder);

    public abstract Object toBuilder(Object collection);

    @Override
    public SerialDescriptor getDescriptor() {
        return getSerializer();
    }

    @Override
    public Object createAccumulator() {
        return createEmpty();
    }

    @Override
    public int getOffset(Object builder) {
        // The builder's current size serves as the offset, so decoding continues after the
        // elements the builder already holds.
        return sizeOf(builder);
    }

    @Override
    public Object finish(Object builder) {
        return toImmutable(builder);
    }

    @Override
    public Iterator iterator(Object collection) {
        return iteratorOf(collection);
    }

    @Override
    public int size(Object collection) {
        return countOf(collection);
    }

    @Override
    public Object copy(Object collection) {
        return toBuilder(collection);
    }

    @Override
    public void accumulate(CompositeDecoder composite, int index, Object builder) {
        // Decodes the element with this adapter's own descriptor and the stored element
        // serializer, passing null as the previous value. insertAt then receives the element at
        // the same index that the decoder reported.
        insertAt(index, builder, composite.decodeSerializableElement(getDescriptor(), index, elementSerializer, null));
    }
}
