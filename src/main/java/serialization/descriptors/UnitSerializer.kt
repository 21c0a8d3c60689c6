/*
 * Serializes Kotlin's Unit by passing the descriptor, reading and writing on to one UnitDelegate,
 * which is created once with the object.
 */
package serialization.descriptors

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object UnitSerializer : KSerializer<Unit> {
    private val delegate = UnitDelegate()
    override val descriptor: SerialDescriptor get() = delegate.descriptor
    override fun deserialize(decoder: Decoder) = delegate.deserialize(decoder)
    override fun serialize(encoder: Encoder, value: Unit) = delegate.serialize(encoder, value)
}
