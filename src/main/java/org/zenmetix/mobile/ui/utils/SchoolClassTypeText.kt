package org.zenmetix.mobile.ui.utils

/**
 * Short label of a school class type as shown after the grade, e.g. "3 SP" for a primary school
 * and "3 LO" for a high school.
 */
fun String.toDisplayName(): String = formatSchoolName()
