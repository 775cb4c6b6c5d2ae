package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder

/* Parts of kotlinx.serialization's collection serializers, under the names this program gives them. */

/** Reads a whole value of [descriptor] from a decoder. */
interface ElementDeserializer {
    val descriptor: SerialDescriptor

    fun aggregate(decoder: Decoder): Any?
}

/** The serializer of list elements of any class (polymorphic, as the serializers module registers them). */
object ElementSerializer {
    @JvmField
    val INSTANCE: KSerializer<Any> = PolymorphicSerializer(Any::class)

    @JvmField
    val DESCRIPTOR: SerialDescriptor = INSTANCE.descriptor
}

/** The descriptor of an ArrayList of elements described by [elementDescriptor]. */
@OptIn(ExperimentalSerializationApi::class)
class ArrayListDescriptor(elementDescriptor: SerialDescriptor) : SerialDescriptor by listSerialDescriptor(elementDescriptor)
