/*
 * A base encoder that acts as its own composite encoder: beginStructure hands back this same
 * object, so nested fields flow through the same methods. Every primitive write, including an enum
 * written as its index, ends in the single abstract encodeValue. Each element writer first asks
 * shouldEncodeElementDefault, and only on true does it call the matching primitive or serializable
 * write. A subclass supplies encodeValue, the element check and the serializers module.
 */
package encoding

import descriptors.SerialDescriptor
import serialization.SerializationStrategy

abstract class AbstractEncoder : Encoder, CompositeEncoder {

    /**
     * No separate nesting state is kept; a subclass that needs per-structure state has to override
     * this.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return this
    }

    /**
     * Nothing to close, since beginStructure opened no new encoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun encodeBoolean(value: Boolean) = encodeValue(value)

    override fun encodeByte(value: Byte) = encodeValue(value)

    override fun encodeShort(value: Short) = encodeValue(value)

    override fun encodeInt(value: Int) = encodeValue(value)

    override fun encodeLong(value: Long) = encodeValue(value)

    override fun encodeFloat(value: Float) = encodeValue(value)

    override fun encodeDouble(value: Double) = encodeValue(value)

    override fun encodeChar(value: Char) = encodeValue(value)

    override fun encodeString(value: String) = encodeValue(value)

    /**
     * enumDescriptor is not consulted, so the entry at index 2 reaches encodeValue as the Int 2.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = encodeValue(index)

    /**
     * Checks whether element [index] that belongs to the given [descriptor] should
     * be encoded.
     */
    abstract fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean

    /**
     * Final, like the other primitive element writers below. When the check returns false, nothing
     * at all is written for that element.
     */
    final override fun encodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Boolean
    ) {
        if (shouldEncodeElementDefault(descriptor, index)) encodeBoolean(value)
    }

    final override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        if (shouldEncodeElementDefault(descriptor, index)) encodeByte(value)
    }

    final override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        if (shouldEncodeElementDefault(descriptor, index)) encodeShort(value)
    }

    final override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        if (shouldEncodeElementDefault(descriptor, index)) encodeInt(value)
    }

    final override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        if (shouldEncodeElementDefault(descriptor, index)) encodeLong(value)
    }

    final override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        if (shouldEncodeElementDefault(descriptor, index)) encodeFloat(value)
    }

    final override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        if (shouldEncodeElementDefault(descriptor, index)) encodeDouble(value)
    }

    final override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        if (shouldEncodeElementDefault(descriptor, index)) encodeChar(value)
    }

    final override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        if (shouldEncodeElementDefault(descriptor, index)) encodeString(value)
    }

    /**
     * Values arrive boxed as Any, so a subclass has to tell the types apart at runtime.
     */
    abstract fun encodeValue(value: Any)

    /**
     * Unlike the primitive element writers, this one can be overridden. It applies the same check
     * before calling encodeSerializableValue.
     */
    override fun encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<Any?>,
        value: Any?
    ) {
        if (shouldEncodeElementDefault(descriptor, index)) encodeSerializableValue(
            serializer,
            value
        )
    }
}
