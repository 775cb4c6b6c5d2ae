/*
 * Sizes and writes protobuf messages in two passes that share one MarshalContext. The sizing pass
 * (getSerializedSize and MarshalerSizes) computes each nested message's length and stores it in a
 * reserved slot. The writing pass (writeTo and Serializer) reads those lengths back to prefix each
 * nested message. Both passes must visit nested messages in exactly the same order, because slots
 * are handed out and consumed by running counters. FieldDescriptor carries a precomputed tag and
 * its varint size, and the Fields objects hold the tags of the AnyValue, ArrayValue, KeyValueList
 * and KeyValue messages.
 */
package unnamed

import java.nio.charset.StandardCharsets

/* The parts of a telemetry exporter's protobuf encoding that TypeResolver's marshalers use. */

/** A field of an encoded message: its name, number and tag (number and wire type). */
class FieldDescriptor(val name: String, val fieldNumber: Int, val tag: Int) {
    /**
     * Computed once per descriptor so each size calculation adds it directly; any tag below 128,
     * such as 10, takes one byte.
     */
    val tagSize: Int = ProtoSizes.uint32Size(tag)

    override fun toString() = name

    companion object {
        @JvmStatic
        fun of(name: String, fieldNumber: Int, tag: Int) = FieldDescriptor(name, fieldNumber, tag)

        /** A field known by its name alone, for encoders that write no field number. */
        @JvmStatic
        fun of(name: String) = FieldDescriptor(name, 0, 0)
    }
}

/** Sizes and writes one kind of message without building an object for it first. */
interface FieldMarshaler {
    /**
     * getSerializedSize must run on a message before writeTo with the same context, because
     * writeTo consumes the sizes that sizing reserved.
     */
    fun getSerializedSize(message: Any, context: MarshalContext): Int
    fun writeTo(output: Serializer, message: Any, context: MarshalContext)
}

/**
 * What sizing a message leaves for writing it: the sizes of nested messages, in the order they are
 * reserved and then read back, and data (such as copied bytes) in the order it is added.
 */
class MarshalContext {
    /**
     * Written by the sizing pass only after the nested message has been sized, so the slot's value
     * is filled in late.
     */
    var sizes = IntArray(16)
    private var sizeCount = 0
    private var sizeRead = 0
    private val data = ArrayList<Any?>()
    private var dataRead = 0

    /**
     * Slots are handed out in call order, and a parent reserves its slot before sizing its
     * content. A parent's slot therefore precedes its children's, which is the same pre-order in
     * which the writer calls nextSize.
     */
    fun reserveSizeSlot(): Int {
        // Doubling keeps the existing entries, so slot numbers handed out earlier stay valid in
        // the new array.
        if (sizeCount == sizes.size) sizes = sizes.copyOf(sizes.size * 2)
        return sizeCount++
    }

    /**
     * Call once per reserved slot, in reservation order; the counter never resets, so one context
     * serves one sizing pass and one writing pass.
     */
    fun nextSize(): Int = sizes[sizeRead++]

    fun addData(value: Any?) {
        data.add(value)
    }

    /**
     * Entries are read in insertion order and cast to type, so an entry of another class throws
     * ClassCastException.
     */
    fun getData(type: Class<*>): Any? = type.cast(data[dataRead++])
}

/** Writes fields of an encoded message. */
abstract class Serializer {
    abstract fun serializeString(field: FieldDescriptor, value: String, context: MarshalContext)
    abstract fun serializeBool(field: FieldDescriptor, value: Boolean)
    abstract fun serializeInt64(field: FieldDescriptor, value: Long)
    abstract fun serializeDouble(field: FieldDescriptor, value: Double)
    abstract fun serializeBytes(field: FieldDescriptor, value: ByteArray)
    abstract fun writeStartMessage(field: FieldDescriptor, size: Int)
    abstract fun writeEndMessage()

    /** Each element as a nested message, with the size reserved for it while sizing. */
    fun serializeRepeatedMessage(field: FieldDescriptor, messages: List<*>, marshaler: FieldMarshaler, context: MarshalContext) {
        for (message in messages) {
            // nextSize is read before writeTo, so this element's slot is consumed before the slots
            // of its nested messages, matching the order in sizeRepeatedMessage.
            writeStartMessage(field, context.nextSize())
            marshaler.writeTo(this, message!!, context)
            writeEndMessage()
        }
    }
}

object ProtoSizes {
    /**
     * Masking to the low 32 bits sizes a negative Int as an unsigned value, which takes 5 bytes.
     */
    fun uint32Size(value: Int): Int = varintSize(value.toLong() and 0xFFFFFFFFL)

    fun int64Size(value: Long): Int = varintSize(value)

    private fun varintSize(value: Long): Int {
        // Counts 7-bit groups: for 300, 300 ushr 7 is 2 and then 0, so it takes 2 bytes. Because
        // ushr treats the value as unsigned, any negative Long takes 10 bytes.
        var size = 1
        var rest = value ushr 7
        while (rest != 0L) {
            size++
            rest = rest ushr 7
        }
        return size
    }
}

object MarshalerSizes {
    /** An empty string is not written. */
    fun sizeString(field: FieldDescriptor, value: String, context: MarshalContext): Int {
        if (value.isEmpty()) return 0
        // Protobuf lengths count UTF-8 bytes, not chars. "é" is one char but two bytes, so the
        // field costs tag 1 + length prefix 1 + 2 = 4.
        val length = value.toByteArray(StandardCharsets.UTF_8).size
        return field.tagSize + ProtoSizes.uint32Size(length) + length
    }

    /** Reserves a size slot for each element, which serializeRepeatedMessage reads back. */
    fun sizeRepeatedMessage(field: FieldDescriptor, messages: List<*>, marshaler: FieldMarshaler, context: MarshalContext): Int {
        var size = 0
        for (message in messages) {
            // The slot is reserved before the element is sized, so it comes ahead of any slots the
            // element's own nested messages reserve.
            val slot = context.reserveSizeSlot()
            val messageSize = marshaler.getSerializedSize(message!!, context)
            // context.sizes is read again after sizing because a nested reservation may have
            // replaced the array with a larger copy.
            context.sizes[slot] = messageSize
            // Each element is a separate field occurrence: tag, length varint, then the bytes. Two
            // elements of size 5 with tag 10 give 2 × (1 + 1 + 5) = 14.
            size += field.tagSize + ProtoSizes.uint32Size(messageSize) + messageSize
        }
        return size
    }
}

enum class ValueType { STRING, BOOLEAN, LONG, DOUBLE, ARRAY, KEY_VALUE_LIST, BYTES }

/** A value of an attribute or log body, of one of the [ValueType]s. */
interface ValueRecord {
    val type: ValueType
    val value: Any?
}

/** A key with its value, an element of a key-value list. */
interface KeyValueRecord {
    val key: String
    val value: ValueRecord
}

/** The fields of the AnyValue message. */
object ValueFields {
    /**
     * Each tag is (field number << 3) | wire type. 10 is field 1 length-delimited, 16 is field 2
     * varint, and 33 is field 4 with wire type 1, a 64-bit value.
     */
    @JvmField val STRING_VALUE = FieldDescriptor.of("stringValue", 1, 10)
    @JvmField val BOOL_VALUE = FieldDescriptor.of("boolValue", 2, 16)
    @JvmField val INT_VALUE = FieldDescriptor.of("intValue", 3, 24)
    @JvmField val DOUBLE_VALUE = FieldDescriptor.of("doubleValue", 4, 33)
    @JvmField val ARRAY_VALUE = FieldDescriptor.of("arrayValue", 5, 42)
    @JvmField val KVLIST_VALUE = FieldDescriptor.of("kvlistValue", 6, 50)
    @JvmField val BYTES_VALUE = FieldDescriptor.of("bytesValue", 7, 58)
}

object ArrayValueFields {
    @JvmField val VALUES = FieldDescriptor.of("values", 1, 10)
}

object KeyValueListFields {
    @JvmField val VALUES = FieldDescriptor.of("values", 1, 10)
}

object KeyValueFields {
    @JvmField val KEY = FieldDescriptor.of("key", 1, 10)
    /**
     * 18 is field 2 with wire type 2, which here holds the nested AnyValue.
     */
    @JvmField val VALUE = FieldDescriptor.of("value", 2, 18)
}

object SharedMarshalers {
    /** A KeyValue message: the key, then the value as a nested AnyValue. */
    @JvmField
    val KEY_VALUE: FieldMarshaler = object : FieldMarshaler {
        override fun getSerializedSize(message: Any, context: MarshalContext): Int {
            message as KeyValueRecord
            // Reserving before sizing the value keeps this slot ahead of the value's own slots,
            // which writeTo relies on when it calls nextSize before writing the value.
            val slot = context.reserveSizeSlot()
            val valueSize = TypeResolver.valueCodec.getSerializedSize(message.value, context)
            // sizes is re-read here because sizing the value may have grown the array.
            context.sizes[slot] = valueSize
            // An empty key adds nothing, but the value field is always counted, even when the
            // value's size is 0.
            return MarshalerSizes.sizeString(KeyValueFields.KEY, message.key, context) +
                KeyValueFields.VALUE.tagSize + ProtoSizes.uint32Size(valueSize) + valueSize
        }

        override fun writeTo(output: Serializer, message: Any, context: MarshalContext) {
            message as KeyValueRecord
            output.serializeString(KeyValueFields.KEY, message.key, context)
            // The key writes no slot, so this nextSize reads exactly the slot that
            // getSerializedSize reserved before sizing the value.
            output.writeStartMessage(KeyValueFields.VALUE, context.nextSize())
            TypeResolver.valueCodec.writeTo(output, message.value, context)
            output.writeEndMessage()
        }
    }
}
