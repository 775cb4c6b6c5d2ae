/*
 * Runs a nested value through TypeResolver.valueCodec, sizing it and then writing it with one
 * MarshalContext, into a serializer that emits protobuf wire bytes, and checks both the bytes and
 * the size.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ValueMarshalerTest {
    private data class Value(override val type: ValueType, override val value: Any?) : ValueRecord
    private data class KeyValue(override val key: String, override val value: ValueRecord) : KeyValueRecord

    /** Protobuf wire format, as the exporter writes it. */
    private class ProtoWriter : Serializer() {
        val out = ByteArrayOutputStream()
        private fun varint(value: Long) {
            var rest = value
            // Seven bits per byte, lowest first, with the high bit set while more bytes follow:
            // 300 gives 0xAC 0x02.
            while (rest and 0x7FL.inv() != 0L) {
                out.write(((rest and 0x7F) or 0x80).toInt())
                rest = rest ushr 7
            }
            out.write(rest.toInt())
        }
        private fun tagged(field: FieldDescriptor, bytes: ByteArray) {
            varint(field.tag.toLong()); varint(bytes.size.toLong()); out.write(bytes)
        }
        override fun serializeString(field: FieldDescriptor, value: String, context: MarshalContext) {
            // An empty string writes nothing at all, not even its tag.
            if (value.isNotEmpty()) tagged(field, value.toByteArray())
        }
        override fun serializeBool(field: FieldDescriptor, value: Boolean) { varint(field.tag.toLong()); varint(if (value) 1 else 0) }
        override fun serializeInt64(field: FieldDescriptor, value: Long) { varint(field.tag.toLong()); varint(value) }
        override fun serializeDouble(field: FieldDescriptor, value: Double) {
            varint(field.tag.toLong()); out.write(ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putDouble(value).array())
        }
        override fun serializeBytes(field: FieldDescriptor, value: ByteArray) = tagged(field, value)
        /**
         * Writes the tag and a size given in advance; writeEndMessage has nothing to close, so
         * nested sizes must be known before writing.
         */
        override fun writeStartMessage(field: FieldDescriptor, size: Int) { varint(field.tag.toLong()); varint(size.toLong()) }
        override fun writeEndMessage() {}
    }

    /** Nested sizes and copied bytes noted while sizing are read back, in order, while writing. */
    @Test
    fun nestedValueIsWrittenWithTheSizesComputedBeforehand() {
        val array = Value(ValueType.ARRAY, listOf(
            Value(ValueType.STRING, "a"), Value(ValueType.LONG, 300L), Value(ValueType.BYTES, ByteBuffer.wrap(byteArrayOf(1, 2)))))
        val record = Value(ValueType.KEY_VALUE_LIST, listOf(KeyValue("k", array)))
        val context = MarshalContext()
        // Sizing comes first, with the same context later given to writeTo.
        val size = TypeResolver.valueCodec.getSerializedSize(record, context)
        val writer = ProtoWriter()
        TypeResolver.valueCodec.writeTo(writer, record, context)

        // 0x32 (field 6) holds 25 bytes: a field 1 of 23 bytes with key k, and a value field 2 of
        // 18 bytes. The value's array, field 5 of 16 bytes, holds three field-1 entries: string a
        // (3 bytes), long 300 under 0x18 (3 bytes) and bytes under 0x3A (4 bytes). That makes 2 +
        // 25 = 27 bytes in all.
        val expected = intArrayOf(0x32, 0x19, 0x0A, 0x17, 0x0A, 0x01, 'k'.code, 0x12, 0x12, 0x2A, 0x10,
            0x0A, 0x03, 0x0A, 0x01, 'a'.code, 0x0A, 0x03, 0x18, 0xAC, 0x02, 0x0A, 0x04, 0x3A, 0x02, 1, 2)
        assertArrayEquals(ByteArray(expected.size) { expected[it].toByte() }, writer.out.toByteArray())
        assertEquals(expected.size, size)
    }
}
