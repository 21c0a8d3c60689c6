package app.logging

/**
 * Small conversions the event and map layers share: absent numbers and coordinates become zero.
 */
object FileProviderUtils {
    fun orZero(value: Int?): Int = value ?: 0

    fun orZeroLong(value: Long?): Long = value ?: 0L

    /** A missing coordinate gives 0.0. */
    fun toDoubleValue(value: Double?): Double = value ?: 0.0
}
