/*
 * Builds the learning-progress screen state and exposes it as a read-only StateFlow. On creation
 * it watches whether progress may be shown. When it may, it starts watching exam progress, and
 * when a child id is present it also finds that child in the children list to fill the preview and
 * class. Each watcher is kept in a job field and cancelled before it is relaunched, so a retry
 * replaces a collector instead of adding one. Failures raise the general error and store a retry
 * lambda in lastSendToApi, while the public methods change sheet, expansion and navigation flags
 * on the same state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.LearningProgressRepository as DataSource
import resource.onError
import resource.onSuccess
import grades.SchoolSubject
import grades.toSchoolSubject
import model.ChildItem
import model.SchoolClassInfo
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails.GradeDetails
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails.LocalSessionGradeDetails
import db.UserRole
import kotlinx.coroutines.Job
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
     * Comes from the saved navigation arguments. It is null when no child was chosen (the route
     * then carries the text "null"), and then only the student's own progress is observed.
     */
    val childId: String? = savedStateHandle.get<String>("childId")?.takeUnless { it == "null" }

    /**
     * isStudent is set once here from the session role; observeStudentProgress reads it to choose
     * where the class comes from, and the progress error path sets it again.
     */
    internal val mutableState =
        MutableStateFlow(
            LearningProgressUiState(
                isStudent = sessionRole.resolveRoleKind() == UserRole.student,
            ),
        )
    val state = mutableState.asStateFlow()

    /**
     * Each job field holds the single live collector of its flow, so cancelling it stops that
     * flow's updates to the state.
     */
    private var progressJob: Job? = null
    private var studentProgressJob: Job? = null
    private var childrenJob: Job? = null

    init {
        observeLearningProgress()
    }

    private fun observeLearningProgress() {
        // Retries call this method again through lastSendToApi, so the old collector must be
        // stopped first or two would update the state.
        progressJob?.cancel()
        progressJob = repository
            .observeProgress()
            .onEach { result ->
                result.onSuccess { show ->
                    mutableState.update {
                        // When show is true, loading stays on until the student progress arrives.
                        // The block view is shown only when show is false.
                        it.copy(isLoading = show, isGeneralError = false, showBlockView = !show)
                    }
                    if (show) {
                        // childId is a val, so it is smart-cast to String inside this branch.
                        if (childId != null) {
                            observeStudentProgress(childId)
                            // Every new show emission reaches this point, so the earlier children
                            // collector is cancelled before a new one starts.
                            childrenJob?.cancel()
                            // Items are matched by comparing their Long id with childId parsed as
                            // a Long. A childId that is not a number parses to null and matches
                            // nothing, which leaves childPreview and studentClass unchanged.
                            childrenJob = childrenUseCase.loadChildrenFiltered(null).onEach { childrenResult ->
                                childrenResult.onSuccess { items ->
                                    items.firstOrNull { it.id == childId.toLongOrNull() }?.let { child ->
                                        mutableState.update { state ->
                                            state.copy(
                                                childPreview = child,
                                                studentClass =
                                                    LearningProgressStudentClass(
                                                        classTypeName = child.schoolClass.name,
                                                        classGrade = child.schoolClass.grade,
                                                    ),
                                            )
                                        }
                                    }
                                }
                                // A failed children load shows the general error with a retry.
                                childrenResult.onError {
                                    mutableState.update {
                                        it.copy(
                                            isLoading = false,
                                            isGeneralError = true,
                                            lastSendToApi = { observeLearningProgress() },
                                        )
                                    }
                                }
                            }.launchIn(viewModelScope)
                        } else {
                            // With no child id, an empty string is passed, and the class is later
                            // read from the profile if the role is student.
                            observeStudentProgress("")
                        }
                    }
                }
                // The role is resolved again here, so the error view reflects the current session
                // role.
                result.onError {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            isGeneralError = true,
                            lastSendToApi = { observeLearningProgress() },
                            isStudent = sessionRole.resolveRoleKind() == UserRole.student,
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun observeStudentProgress(childId: String) {
        // Cancelling first keeps only one collector per child id when this is called from a retry
        // or from a new show emission.
        studentProgressJob?.cancel()
        studentProgressJob = dataSource
            .observeStudent(childId)
            .onEach { result ->
                result.onSuccess { examProgressModel ->
                    mutableState.update {
                        // A student's class comes from the profile. For other roles it keeps what
                        // the children lookup set, which is still the initial value if that lookup
                        // has not emitted yet.
                        val studentClass =
                            if (it.isStudent) {
                                // The profile's class name holds the grade first and the class name second
                                val parts =
                                    Analytics.userProfile
                                        ?.dashboardData
                                        ?.schoolClassName
                                        ?.split(" ")
                                // For example, "7 B" gives name "B" and grade 7. "Alpha" gives
                                // name "" and grade -1. A missing profile gives "" and -1.
                                val name =
                                    parts?.getOrNull(1) ?: ""
                                val grade =
                                    parts?.getOrNull(0)?.toIntOrNull() ?: -1
                                LearningProgressStudentClass(name, grade)
                            } else {
                                it.studentClass
                            }
                        // This emission is what ends the loading that was left on when show was
                        // true.
                        it.copy(
                            isLoading = false,
                            isGeneralError = false,
                            examProgressModel = examProgressModel.examProgress,
                            subjects = examProgressModel.examSubjects.map { subject -> subject.toSchoolSubject() },
                            studentClass = studentClass,
                        )
                    }
                }
                // The retry reruns only this watcher, with the same child id it was started with.
                result.onError {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            isGeneralError = true,
                            lastSendToApi = { observeStudentProgress(childId) },
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

    /** Shows or hides the make-up session sheet. */
    fun visibilityBottomSheet(isVisible: Boolean) {
        mutableState.update { it.copy(showBottomSheet = isVisible) }
    }

    /** Opens or closes the row of [subject]. */
    fun onExtendSubjectItem(subject: SchoolSubject) {
        // A later progress emission rebuilds subjects from the data and replaces these toggled
        // copies.
        mutableState.update { state ->
            state.copy(
                subjects = state.subjects.map {
                    // Matching is by id, so every subject sharing that id is toggled.
                    if (it.id == subject.id) it.copy(isExpanded = !it.isExpanded) else it
                },
            )
        }
    }

    /**
     * Hands [subject] to the grade details screen (through LocalSessionGradeDetails, which its view
     * model reads) and asks the view to navigate there. The child is the chosen child, or for a
     * student the signed-in student.
     */
    fun onGradeDetailsClick(subject: SchoolSubject) {
        // The chosen child preview takes priority. The profile is used only when there is no child
        // id. If a child id is set but its preview has not loaded, or there is no profile, the
        // method returns without navigating.
        val child = mutableState.value.childPreview ?: Analytics.userProfile?.takeIf { childId == null }?.let { profile ->
            ChildItem(
                id = profile.userId,
                name = profile.dashboardData.name,
                className = profile.dashboardData.schoolClassName,
                avatar = profile.avatar,
                schoolClass = SchoolClassInfo.DEFAULT,
                isEditable = false,
                isAdult = profile.dashboardData.isAdultStudent == true,
                parentMapConsent = profile.parentMapConsent,
            )
        } ?: return
        // The details are written to the shared holder before the navigation flag is raised, so
        // they are already in place when the details screen reads them.
        LocalSessionGradeDetails.sessionGradeDetails = GradeDetails(
            userItemModel = child,
            subjectName = subject.name,
            subjectImage = subject.iconUrl,
            status = subject.status,
            oralExamDescription = subject.firstExam?.feedback,
            writtenExamDescription = subject.secondExam?.feedback,
        )
        // Nothing in this class sets the flag back to false.
        mutableState.update { it.copy(navigateToGradeDetails = true) }
    }

    /**
     * Only the flag is cleared; the stored lastSendToApi retry is kept.
     */
    fun clearGeneralError() {
        mutableState.update { it.copy(isGeneralError = false) }
    }
}
