/*
 * Groups a ChildItem with a subject's name, an optional image and status, and optional oral and
 * written exam descriptions.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails

import model.ChildItem
import app.grades.ExamStatus

data class GradeDetails(
    val userItemModel: ChildItem,
    val subjectName: String,
    val subjectImage: String?,
    val status: ExamStatus?,
    val oralExamDescription: String?,
    val writtenExamDescription: String?,
)
