package util

/** Reads of nullable flags where only an explicit true counts. */
object BooleanUtils {
    /** True only when [value] is true; false for false and for null. */
    fun isTrue(value: Boolean?): Boolean = value == true
}
