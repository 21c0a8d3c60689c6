/*
 * Hosts the participant-group picker in a modal bottom sheet. It remembers a coroutine scope and a
 * sheet state across recompositions and shares them between the sheet's own dismiss request and
 * the content's close action. All list, loading and callback inputs pass straight through to
 * EventParticipantsGroupBottomSheetContent.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.profile.ParticipantType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EventParticipantsGroupBottomSheet(
  participantType: ParticipantType?,
  myClasses: List<InformationObject>,
  teacherClasses: List<InformationObject>,
  departments: List<InformationObject>,
  myChildren: List<InformationObject>,
  teacherStudents: List<InformationObject>,
  workers: List<InformationObject>,
  isMyClassesLoading: Boolean,
  isTeacherClassesLoading: Boolean,
  isDepartmentsLoading: Boolean,
  isTeacherStudentsLoading: Boolean,
  onGroupSelected: (Long?, ParticipantType) -> Unit,
  onTypeSelected: (ParticipantType) -> Unit,
  onTypeReset: (ParticipantType) -> Unit,
  onDismiss: () -> Unit,
) {
  val scope = rememberCoroutineScope()
  val modalBottomSheetState = rememberModalBottomSheetState()
  // A new handler object is built on every recomposition; it hides the sheet inside the remembered
  // scope and only then calls onDismiss.
  val dismiss = EventParticipantsGroupBottomSheetDismiss(onDismiss, scope, modalBottomSheetState)

  ModalBottomSheet(
    onDismissRequest = dismiss,
    sheetState = modalBottomSheetState,
  ) {
    // The content gets the same scope and state, so its close action hides this very sheet; unlike
    // dismiss, it calls onDismiss without waiting for the hide to end.
    EventParticipantsGroupBottomSheetContent(
      participantType = participantType,
      myClasses = myClasses,
      teacherClasses = teacherClasses,
      departments = departments,
      myChildren = myChildren,
      teacherStudents = teacherStudents,
      workers = workers,
      isMyClassesLoading = isMyClassesLoading,
      isTeacherClassesLoading = isTeacherClassesLoading,
      isDepartmentsLoading = isDepartmentsLoading,
      isTeacherStudentsLoading = isTeacherStudentsLoading,
      onGroupSelected = onGroupSelected,
      onTypeSelected = onTypeSelected,
      onTypeReset = onTypeReset,
      scope = scope,
      onDismiss = onDismiss,
      sheetState = modalBottomSheetState,
    )
  }
}
