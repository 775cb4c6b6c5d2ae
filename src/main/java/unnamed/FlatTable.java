/*
 * Locates FlatBuffers table fields by absolute buffer position: fieldOffset reads the table's
 * vtable, and vectorTable follows a field to a vector of tables and returns the chosen element as
 * a new FlatTable.
 */
package unnamed;

import java.nio.ByteBuffer;

/** A FlatBuffers table: a position in a little-endian buffer, with its fields found through the vtable. */
public final class FlatTable {
    public final Object buffer;
    public final int position;

    public FlatTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The field's offset from the table start, or 0 when the table lacks it (vtableOffset = 4 + 2 * field index). */
    public int fieldOffset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vtable = position - bb.getInt(position);
        // The vtable's first short is its own size in bytes, so a size of 8 covers offsets 4 and
        // 6, and asking for offset 8 gives 0.
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }

    /** The table at the given index of the vector of tables that the field holds. */
    public FlatTable vectorTable(int vtableOffset, int index) {
        ByteBuffer bb = (ByteBuffer) buffer;
        int vector = position + fieldOffset(vtableOffset);
        vector += bb.getInt(vector);
        // Skips the vector's 4-byte length; each element holds an offset relative to its own slot.
        int element = vector + 4 + index * 4;
        return new FlatTable(bb, element + bb.getInt(element));
    }
}
