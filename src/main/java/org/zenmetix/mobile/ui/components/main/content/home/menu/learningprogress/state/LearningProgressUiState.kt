/*
 * Holds the learning-progress screen's state as an immutable data class, so a change means
 * building a new copy. The defaults describe a first, loading frame: no error, student view, no
 * bottom sheet, no navigation, and no data yet. lastSendToApi defaults to a lambda that does
 * nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.state

import app.grades.ExamProgressModel
import grades.SchoolSubject
import model.ChildItem

data class LearningProgressUiState(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val showBlockView: Boolean = false,
    val isStudent: Boolean = true,
    val showBottomSheet: Boolean = false,
    val examProgressModel: ExamProgressModel? = null,
    val subjects: List<SchoolSubject> = emptyList(),
    val childPreview: ChildItem? = null,
    val navigateToGradeDetails: Boolean = false,
    val studentClass: LearningProgressStudentClass? = null
)
