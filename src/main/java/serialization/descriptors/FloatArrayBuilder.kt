/*
 * Grows a float array as elements are appended; position counts the filled slots, and toResult
 * copies only those.
 */
package serialization.descriptors

import kotlin.math.max

internal class FloatArrayBuilder : PrimitiveArrayBuilder<FloatArray>() {

    var data: FloatArray = FloatArray(0)

    var position: Int = 0

    override fun getSize(): Int = position

    override fun toResult(): FloatArray = data.copyOf(position)

    /**
     * Grows to at least double the size, for example from 4 slots to 8 when 5 are needed.
     */
    override fun ensureCapacity(requiredCapacity: Int) {
        val array = data
        if (array.size < requiredCapacity) {
            val newArray = array.copyOf(max(array.size * 2, requiredCapacity))
            data = newArray
        }
    }
}
