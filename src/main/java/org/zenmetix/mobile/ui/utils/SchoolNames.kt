package org.zenmetix.mobile.ui.utils

/**
 * The school types the server sends (school_class_type), under their English names, with the
 * short Polish name the app shows for each: "LO" for a high school, "SP" for a primary school.
 */
enum class EnglishNameSchool(val shortName: String) {
    PRIMARY("SP"),
    HIGH("LO"),
}

/**
 * The short name of a school type: only "HIGH" gives "LO" and every other type gives "SP", as the
 * class lists do. Text that is not a bare type (such as a class name) gets its type names replaced.
 */
fun String.formatSchoolName(): String = when {
    this == EnglishNameSchool.HIGH.name -> EnglishNameSchool.HIGH.shortName
    this.isBlank() || this == EnglishNameSchool.PRIMARY.name -> EnglishNameSchool.PRIMARY.shortName
    else -> replaceSchoolName()
}

/** Call form of [String.formatSchoolName] for a school type. */
@JvmName("formatSchoolNameOf")
fun formatSchoolName(schoolClassType: String): String = schoolClassType.formatSchoolName()

/** Replaces every English school type name in the text with its short name: "4 HIGH" becomes "4 LO". */
fun String.replaceSchoolName(): String =
    EnglishNameSchool.entries.fold(this) { text, type -> text.replace(type.name, type.shortName) }

/** As [replaceSchoolName]; a missing or blank class name gives the default, an empty text. */
fun String?.replaceSchoolNameOrGetDefault(): String =
    if (this.isNullOrBlank()) "" else replaceSchoolName()

/** The short name of a school type, as [formatSchoolName] gives it; the class filters call it by this name. */
fun schoolName(schoolClassType: String): String = schoolClassType.formatSchoolName()
