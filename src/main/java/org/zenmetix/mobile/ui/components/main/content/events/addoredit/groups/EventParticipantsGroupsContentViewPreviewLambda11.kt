/*
 * Renders EventParticipantsGroupsContentView with fixed sample inputs: not loading, sheet hidden,
 * every list empty, all four select-all flags false, every callback a no-op, role STUDENT and
 * isSelectedEmployee true.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import androidx.compose.runtime.Composable
import app.profile.ParticipantType

internal class EventParticipantsGroupsContentViewPreviewLambda11 {
  @Composable
  operator fun invoke() {
    // Named arguments bind each value by name, so their order here does not have to follow the
    // view's parameter order.
    EventParticipantsGroupsContentView(isLoading = false,
        onBackClick = {},
        onSaveClick = {},
        showBottomSheetChooseClassView = false,
        studentListClassPrimary = emptyList(),
        parentListClassPrimary = emptyList(),
        studentList = emptyList(),
        parentList = emptyList(),
        employeeList = emptyList(),
        classList = emptyList(),
        isSelectStudentAllPrimary = false,
        isSelectParentAllPrimary = false,
        isSelectAllStudents = false,
        isSelectAllParents = false,
        onParticipantSelect = { _, _ ->
          },
        onStudentSelect = {},
        onParentSelect = {},
        userRole = ParticipantType.STUDENT,
        onAddClick = {},
        onClassSelect = {},
        onEmployeeSelect = {},
        onBottomSheetDismiss = {},
        onBottomSheetConfirm = {},
        isSelectedEmployee = true)
  }
}
