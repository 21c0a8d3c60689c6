/*
 * Serves both levels of a sealed-class descriptor. The outer call names the contextual inner
 * descriptor after the base class's simple name and hands it a kind 0 instance of this class,
 * which lists the subclasses.
 */
package app.serialization

import app.serialization.descriptors.ClassSerialDescriptorBuilder
import app.serialization.descriptors.SerialDescriptor
import app.serialization.descriptors.SerialKind
import app.serialization.descriptors.buildSerialDescriptor
import app.serialization.internal.StringSerializer

// Kind 0 adds one element per subclass serializer; any other kind builds the "type"/"value" pair
class DescriptorBuilder(val owner: SealedClassSerializer<*>, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                // Element indices follow the iteration order of serialName2Serializer.
                for ((name, serializer) in owner.serialName2Serializer) {
                    builder.element(name, serializer.descriptor)
                }
            }
            else -> {
                builder.element("type", StringSerializer.descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + owner.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        emptyArray<SerialDescriptor>(),
                        DescriptorBuilder(owner, 0)
                    )
                )
                // Only the outer descriptor receives the serializer's annotations, and the kind 0
                // inner one gets none.
                builder.annotations = owner.annotations
            }
        }
    }
}
