/*
 * Maps font sizes between sp and dp through MathUtils.interpolate over two equal-length, nonempty
 * tables. Swapping the roles of the tables turns an sp-to-dp conversion into a dp-to-sp one.
 * Equality, hashing and string form all compare array contents rather than array identity.
 */
package fontscale

import math.MathUtils
import java.util.Arrays

/** Converts font sizes between sp and dp by interpolating over paired lookup tables. */
internal class FontScaleConverter constructor(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : FontScale {
    /**
     * Checked at construction so interpolation never receives mismatched or empty tables; a
     * violation throws IllegalArgumentException.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertSpToDp(sp: Float) = MathUtils.interpolate(sp, fromSpValues, toDpValues)

    override fun convertDpToSp(dp: Float) = MathUtils.interpolate(dp, toDpValues, fromSpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Derived from both arrays' contents (value-aware), consistent with [equals].
     */
    override fun hashCode(): Int = 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, " +
            "toDpValues=${toDpValues.contentToString()}}"
}
