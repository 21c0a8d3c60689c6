/*
 * Describes an enum for serialization. Each constant is an element with its own object-kind
 * descriptor, and equality and hashing depend only on the serial name and the constant names.
 */
package serialization.descriptors

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal class EnumDescriptor(name: String, elementsCount: Int) : GeneratedDescriptor(name, null, elementsCount) {
    override val kind: SerialKind get() = SerialKind.ENUM
    /**
     * Built on first use, so a constant RED of enum Color gets a descriptor named "Color.RED".
     */
    private val elementDescriptors by lazy {
        Array(elementsCount) { buildSerialDescriptor("$name.${getElementName(it)}", StructureKind.OBJECT) }
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return elementDescriptors[index]
    }

    /**
     * Any enum-kind descriptor with the same serial name and the same cachedNames result counts as
     * equal, whatever its class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is SerialDescriptor) return false
        if (other.kind != SerialKind.ENUM) return false
        if (this.serialName != other.serialName) return false
        if (cachedNames(this) != cachedNames(other)) return false
        return true
    }

    /**
     * For names a and b this gives 31 * hash(serialName) + 31 * (31 + hash(a)) + hash(b), and a
     * null name adds 0.
     */
    override fun hashCode(): Int {
        var result = serialName.hashCode()
        val named = elementNames.iterator()
        var element = 1
        while (named.hasNext()) {
            val next: String? = named.next()
            element = 31 * element + (next?.hashCode() ?: 0)
        }
        result = 31 * result + element
        return result
    }

    override fun toString(): String =
        elementNames.joinToString(", ", "$serialName(", ")")
}
