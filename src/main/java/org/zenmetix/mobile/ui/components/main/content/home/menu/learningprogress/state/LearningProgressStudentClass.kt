/*
 * Holds a student's class type name and numeric grade together as one immutable value.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.state

data class LearningProgressStudentClass(
    val classTypeName: String,
    val classGrade: Int
)
