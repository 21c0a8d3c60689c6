package extensions

/** false for null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** true only for a non-null true. */
fun Boolean?.isTrue(): Boolean = this == true

/** 0 for null. */
fun Int?.orZero(): Int = this ?: 0

/** 0 for null. */
fun Long?.orZero(): Long = this ?: 0L
