package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.DataSource
import db.UserRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.state.LearningProgressStudentClass
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.state.LearningProgressUiState
import repository.LearningProgressRepository
import app.usecase.ChildrenUseCase2
import app.usecase.SessionRoleUseCase

class LearningProgressViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: LearningProgressRepository,
    private val dataSource: DataSource,
    private val sessionRole: SessionRoleUseCase,
    private val childrenUseCase: ChildrenUseCase2,
) : ViewModel() {

    /**
     * Comes from the saved navigation arguments. It is null when no child was chosen, and then
     * only the student's own progress is observed.
     */
    val childId: String? = savedStateHandle["childId"]

    private val mutableState =
        MutableStateFlow(
            LearningProgressUiState(
                isStudent = sessionRole.resolveRoleKind() == UserRole.student,
            ),
        )
    val state = mutableState.asStateFlow()

    init {
        observeLearningProgress()
    }

    private fun observeLearningProgress() {
        repository
            .observeProgress()
            .onEach { result ->
                result.onSuccess { show ->
                    mutableState.update {
                        // When show is true, loading stays on until the student progress arrives.
                        // The refresh ad is shown only when show is false.
                        it.copy(isLoading = show, isError = false, showRefreshAd = !show)
                    }
                    if (show) {
                        if (childId != null) {
                            observeStudentProgress(childId)
                            // A child is matched by comparing its numeric id with childId parsed
                            // as a Long. A non-numeric childId parses to null, so nothing matches
                            // and the state is left unchanged.
                            childrenUseCase.loadChildrenFiltered(null).onEach { childrenResult ->
                                childrenResult.onSuccess { items ->
                                    items.firstOrNull { it.id == childId.toLongOrNull() }?.let { child ->
                                        mutableState.update { state ->
                                            state.copy(
                                                selectedChild = child,
                                                studentClass =
                                                    LearningProgressStudentClass(
                                                        name = child.schoolClass.name,
                                                        grade = child.schoolClass.grade,
                                                    ),
                                            )
                                        }
                                    }
                                }
                                // A failed children load is ignored, so selectedChild and
                                // studentClass keep their earlier values.
                                childrenResult.onFailure {}
                            }.launchIn(viewModelScope)
                        } else {
                            observeStudentProgress("")
                        }
                    }
                }
                result.onFailure {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            isError = true,
                            fetchOperation = { observeLearningProgress() },
                            isStudent = sessionRole.resolveRoleKind() == UserRole.student,
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun observeStudentProgress(childId: String) {
        dataSource
            .observeStudent(childId)
            .onEach { result ->
                result.onSuccess { examProgressModel ->
                    mutableState.update {
                        // For example, className "3 B" gives grade 3 and name "B". With no
                        // profile, name is "" and grade is -1. A className of "4" gives grade 4
                        // and name "".
                        val studentClass =
                            if (it.isStudent) {
                                // The profile's class name holds the grade first and the class name second
                                val parts =
                                    Analytics.currentProfile
                                        ?.dashboardData
                                        ?.className
                                        ?.split(" ")
                                val name =
                                    parts?.getOrNull(1) ?: ""
                                val grade =
                                    parts?.getOrNull(0)?.toIntOrNull() ?: -1
                                LearningProgressStudentClass(name, grade)
                            } else {
                                // Non-students keep the class taken from the matched child, if one
                                // was found.
                                it.studentClass
                            }
                        it.copy(
                            isLoading = false,
                            isError = false,
                            examProgress = examProgressModel.examProgress,
                            examSubjects = examProgressModel.examSubjects,
                            studentClass = studentClass,
                        )
                    }
                }
                result.onFailure {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            isError = true,
                            fetchOperation = { dataSource.observeStudent(childId) },
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }
}
