package app.schoolclass.model

import app.event.model.ClassItemModel

/**
 * The school's classes as the event recipients picker offers them: the classes whose students can
 * be invited and the classes whose parents can be invited.
 */
data class SchoolClassesModel(
    val studentClasses: List<ClassItemModel>,
    val parentClasses: List<ClassItemModel>,
) {
    /** The students' classes, as the recipients groups step reads them. */
    val students: List<ClassItemModel> get() = studentClasses

    /** The parents' classes, as the recipients groups step reads them. */
    val parents: List<ClassItemModel> get() = parentClasses

    /** The classes offered to a user who is not a student, as the map's class filter reads them. */
    val otherClasses: List<ClassItemModel> get() = parentClasses
}
