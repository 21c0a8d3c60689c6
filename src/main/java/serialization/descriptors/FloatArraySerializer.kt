/*
 * Writes float arrays element by element, and reads them back by appending each decoded float to a
 * FloatArrayBuilder that grows as needed.
 */
package serialization.descriptors

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {

    override fun getSize(collection: FloatArray): Int = collection.size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeFloatElement(descriptor, index)
        // make room for the next element before appending it
        builder.ensureCapacity()
        // position is advanced after the write, so afterwards it equals the number of floats
        // stored.
        builder.data[builder.position++] = value
    }

    /**
     * The source array becomes the builder's storage with every slot counted as filled; a
     * 3-element source is copied into 10 slots so later appends have room.
     */
    override fun toBuilder(source: FloatArray): FloatArrayBuilder = FloatArrayBuilder().also {
        it.data = source
        it.position = source.size
        it.ensureCapacity(10)
    }

    override fun empty(): FloatArray {
        return FloatArray(0)
    }

    override fun serializeContent(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeFloatElement(descriptor, i, content[i])
        }
    }

}
