package extensions

/** True only for a non-null true. */
fun Boolean?.isTrue(): Boolean = this == true

/** A null Boolean counts as false. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** A null Int counts as 0. */
fun Int?.orZero(): Int = this ?: 0

/** A null Long counts as 0. */
fun Long?.orZero(): Long = this ?: 0L
