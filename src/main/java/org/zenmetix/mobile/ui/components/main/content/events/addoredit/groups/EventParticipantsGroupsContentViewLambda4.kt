/*
 * Holds one full set of arguments for EventParticipantsGroupsContentView and replays them into it
 * when invoked as a composable. The constructor takes 24 values: the loading and bottom-sheet
 * flags, class, student, parent and employee lists, select-all flags, selection and navigation
 * callbacks, the user role and isSelectedEmployee. invoke hands them to the content view by
 * position, so the constructor's order must match the view's parameter order.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import androidx.compose.runtime.Composable
import app.profile.ParticipantType

/**
 * All fields are private vals, so an instance keeps the values it was built with, and changed
 * inputs need a new instance.
 */
internal class EventParticipantsGroupsContentViewLambda4(
  private val isLoading: Boolean,
  private val onBackClick: () -> Unit,
  private val onSaveClick: () -> Unit,
  private val showBottomSheetChooseClassView: Boolean,
  private val studentListClassPrimary: List<ClassPrimaryData>,
  private val parentListClassPrimary: List<ClassPrimaryData>,
  private val studentList: List<StudentClassData>,
  private val parentList: List<StudentClassData>,
  private val employeeList: List<SimpleContactData>,
  private val classList: List<ClassData>,
  private val isSelectStudentAllPrimary: Boolean,
  private val isSelectParentAllPrimary: Boolean,
  private val isSelectAllStudents: Boolean,
  private val isSelectAllParents: Boolean,
  private val onParticipantSelect: (Long, ParticipantType) -> Unit,
  private val onStudentSelect: (ParticipantType) -> Unit,
  private val onParentSelect: (ParticipantType) -> Unit,
  private val userRole: ParticipantType?,
  private val onAddClick: () -> Unit,
  private val onClassSelect: (ParticipantType) -> Unit,
  private val onEmployeeSelect: () -> Unit,
  private val onBottomSheetDismiss: () -> Unit,
  private val onBottomSheetConfirm: () -> Unit,
  private val isSelectedEmployee: Boolean,
  ) {
  // Re-runs the content view with the captured arguments on recomposition.
  @Composable
  operator fun invoke() {
    // Each field is copied into a local in declaration order, and the call below reads only these
    // locals.
    val tmp0 = this.isLoading
    val tmp1 = this.onBackClick
    val tmp2 = this.onSaveClick
    val tmp3 = this.showBottomSheetChooseClassView
    val tmp4 = this.studentListClassPrimary
    val tmp5 = this.parentListClassPrimary
    val tmp6 = this.studentList
    val tmp7 = this.parentList
    val tmp8 = this.employeeList
    val tmp9 = this.classList
    val tmp10 = this.isSelectStudentAllPrimary
    val tmp11 = this.isSelectParentAllPrimary
    val tmp12 = this.isSelectAllStudents
    val tmp13 = this.isSelectAllParents
    val tmp14 = this.onParticipantSelect
    val tmp15 = this.onStudentSelect
    val tmp16 = this.onParentSelect
    val tmp17 = this.userRole
    val tmp18 = this.onAddClick
    val tmp19 = this.onClassSelect
    val tmp20 = this.onEmployeeSelect
    val tmp21 = this.onBottomSheetDismiss
    val tmp22 = this.onBottomSheetConfirm
    // Arguments go by position, tmp0 to tmp22 and then isSelectedEmployee as the 24th. Several
    // parameters share a type, such as the Boolean flags and the () -> Unit callbacks, so swapping
    // two of them would still compile but bind the wrong value.
    EventParticipantsGroupsContentView(tmp0, tmp1, tmp2, tmp3, tmp4, tmp5, tmp6, tmp7, tmp8, tmp9, tmp10, tmp11, tmp12, tmp13, tmp14, tmp15, tmp16, tmp17, tmp18, tmp19, tmp20, tmp21, tmp22, this.isSelectedEmployee)
  }
}
