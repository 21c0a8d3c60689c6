package org.zenmetix.mobile.ui.utils

/**
 * School types as the server names them, with the short label the app shows: HIGH is a high
 * school (LO), PRIMARY a primary school (SP).
 */
enum class EnglishNameSchool(val shortName: String) {
    HIGH("LO"),
    PRIMARY("SP"),
}

/** Replaces the server's school type words in a class name with their short labels ("1a HIGH" -> "1a LO"). */
fun String.replaceSchoolName(): String =
    EnglishNameSchool.entries.fold(this) { name, school -> name.replace(school.name, school.shortName) }

/** Like replaceSchoolName; a missing class name gives "". */
fun String?.replaceSchoolNameOrGetDefault(): String = this?.replaceSchoolName() ?: ""

/** The class name as shown to the user. */
fun String.formatSchoolName(): String = replaceSchoolName()
