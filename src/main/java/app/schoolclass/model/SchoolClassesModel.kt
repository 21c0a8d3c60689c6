package app.schoolclass.model

import app.event.model.ClassItemModel

/**
 * The school's classes as the event recipients picker offers them: the classes whose students can
 * be invited and the classes whose parents can be invited.
 */
data class SchoolClassesModel(
    val studentClasses: List<ClassItemModel>,
    val parentClasses: List<ClassItemModel>,
)
