/*
 * Deserialization strategy that builds a value one element at a time. collect makes a fresh
 * accumulator, opens the structure, hands each decoded element index to accumulate, closes the
 * structure, and returns what finish makes of the accumulator.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class AbstractAccumulator implements DeserializationStrategy<Object> {
    @Override
    public Object deserialize(Decoder decoder) {
        return collect(decoder);
    }

    public final Object collect(Decoder decoder) {
        Object result = createAccumulator();
        // Indices passed to accumulate are shifted by this offset; e.g. with offset 2, element 0
        // lands at index 2 and element 1 at index 3.
        int offset = getOffset(result);
        CompositeDecoder composite = decoder.beginStructure(getDescriptor());
        while (true) {
            int index = composite.decodeElementIndex(getDescriptor());
            // -1 from decodeElementIndex ends the loop; endStructure runs only after that.
            if (index == -1) {
                break;
            }
            accumulate(composite, index + offset, result);
        }
        composite.endStructure(getDescriptor());
        Object finalResult = finish(result);
        return finalResult;
    }

    public abstract Object copy(Object source);

    public abstract Object createAccumulator();

    public abstract Object finish(Object accumulator);

    public abstract Iterator iterator(Object o);

    public abstract int getOffset(Object o);

    public abstract int size(Object o);

    public abstract void accumulate(CompositeDecoder composite, int index, Object result);
}
