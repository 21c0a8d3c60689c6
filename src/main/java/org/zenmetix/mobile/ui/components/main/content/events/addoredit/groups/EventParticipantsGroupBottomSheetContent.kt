/*
 * Lays out the sheet body. It picks one list from each pair of inputs by participant type and
 * hands them, with wrapped callbacks, to ChooseClassView. The chosen type is bound into each
 * callback, so ChooseClassView reports only ids or taps. The scope and sheet state passed in from
 * the host drive the close action.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.chooseclass.ChooseClassView
import app.profile.ParticipantType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EventParticipantsGroupBottomSheetContent(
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
  scope: CoroutineScope,
  onDismiss: () -> Unit,
  sheetState: SheetState,
) {
  Column(modifier = Modifier.navigationBarsPadding()) {
    // Students take the first list of each pair, every other type the second.
    val classes = if (participantType == ParticipantType.STUDENT) myClasses else teacherClasses
    // A null participantType is not STUDENT, so it also falls to the second list in every pair,
    // for example teacherClasses and myChildren.
    val groups = if (participantType == ParticipantType.STUDENT) departments else myChildren
    val targets = if (participantType == ParticipantType.STUDENT) teacherStudents else workers
    val isClassesLoading = if (participantType == ParticipantType.STUDENT) isMyClassesLoading else isTeacherClassesLoading
    val isTargetsLoading = if (participantType == ParticipantType.STUDENT) isTeacherStudentsLoading else isDepartmentsLoading

    // Arguments are positional, so their order must match ChooseClassView's parameter list; the
    // three participant callbacks do nothing when participantType is null, because ?.also skips
    // the call.
    ChooseClassView(
      participantType,
      classes,
      groups,
      targets,
      isClassesLoading,
      isTargetsLoading,
      { id ->
        participantType?.also { type -> onGroupSelected(id, type) }
      },
      { participantType?.also { client -> onTypeSelected(client) } },
      { participantType?.also { client -> onTypeReset(client) } },
      {
        scope.launch {
          sheetState.hide()
        }
        // launch returns at once, so onDismiss runs before the hide animation has finished rather
        // than after it.
        onDismiss()
      },
    )
  }
}
