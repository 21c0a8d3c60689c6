/*
 * Serializer for subtypes of baseClass whose descriptor DescriptorFactory builds on first use.
 * Publication mode lets concurrent first reads each build one, but only one value is kept.
 */
package app.serialization

import app.serialization.descriptors.SerialDescriptor
import app.serialization.internal.AbstractPolymorphicSerializer
import app.textinput.DescriptorFactory
import kotlin.reflect.KClass

class PolymorphicSerializer<T : Any>(override val baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>() {
    override val descriptor: SerialDescriptor by lazy(
        LazyThreadSafetyMode.PUBLICATION,
        DescriptorFactory(14, this)
    )

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
