/*
 * Defines the writing contract: one call for each primitive kind, beginStructure for composites,
 * and a serializer entry point. Two of these calls have default bodies built on the others.
 */
package encoding

import descriptors.SerialDescriptor
import modules.SerializersModule
import serialization.SerializationStrategy

interface Encoder {
    /**
     * [SerializersModule] instance of the current format.
     */
    val serializersModule: SerializersModule

    fun encodeBoolean(value: Boolean)

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeFloat(value: Float)

    fun encodeChar(value: Char)

    fun encodeString(value: String)

    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    /**
     * By default the index is ignored, and an ordinary structure is opened for the descriptor.
     */
    fun beginInlineElement(descriptor: SerialDescriptor, index: Int): CompositeEncoder {
        return beginStructure(descriptor)
    }

    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    fun encodeLong(value: Long)

    fun encodeInt(value: Int)

    fun encodeDouble(value: Double)

    /**
     * By default this passes this encoder and the value to the serializer's emit.
     */
    fun encodeSerializableValue(serializer: SerializationStrategy<Any?>, value: Any?) {
        serializer.emit(this, value)
    }
}
