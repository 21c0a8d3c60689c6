package org.zenmetix.mobile.ui.utils

/**
 * Short label of a school class type as shown after the grade, e.g. "3 SP" for a primary school.
 */
fun String.toDisplayName(): String = when (this) {
    "PRIMARY" -> "SP"
    else -> this
}
