package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.state

import app.profile.ParticipantType
import app.event.model.ClassItemModel as ClassBeen

/**
 * This UI State is responsible for seamless management of the groups of participants to the events.
 * It manages groups like students, parents and employees. It is responsible for showing the bottom dialogs
 * and multi select feature etc.
 *
 * @property isLoading is responsible for showing the loading state on the view
 * @property showBottomSheetChooseClassView is used to show the view for picking classes
 * @property showBottomSheet is used to show the bottom sheet for selecting grouping
 * @property isSelectStudentAllPrimary responsible for logic behind checking boxes in bottom dialog
 * @property isSelectStudentAllHigh responsible for logic behind checking boxes in bottom dialog
 * @property isSelectParentAllPrimary responsible for logic behind checking boxes in bottom dialog
 * @property isSelectParentAllHigh responsible for logic behind checking boxes in bottom dialog
 * @property selectStudentListClass selected from listClass list
 * @property selectParentListClass selected from listClass list
 * @property isSelectedEmployee define if checkbox employee in bottom dialog is checked
 * @property saveButtonIsActive enables the button if there is something proper
 * @property isGeneralError shows the error alert
 * @property lastSendToApi callback for the last request sent to the API
 */
data class EventParticipantsGroupsUiState(
    val isLoading: Boolean = false,

    //an object used for bottom view choose class
    val showBottomSheetChooseClassView: ParticipantType? = null,

    val showBottomSheet: Boolean = false,

    // state used to manage 4 top checkbox
    val isSelectStudentAllPrimary: Boolean = false,
    val isSelectStudentAllHigh: Boolean = false,
    val isSelectParentAllPrimary: Boolean = false,
    val isSelectParentAllHigh: Boolean = false,

    // list of all students in elementary and high school
    val studentListClassHigh: List<ClassBeen> = emptyList(),
    val studentListClassPrimary: List<ClassBeen> = emptyList(),

    //list of all parents in elementary and high school
    val parentListClassHigh: List<ClassBeen> = emptyList(),
    val parentListClassPrimary: List<ClassBeen> = emptyList(),

    // lists of group IDs of students and parents that user selected
    val selectStudentListClass: List<ClassBeen> = emptyList(),
    val selectParentListClass: List<ClassBeen> = emptyList(),

    // boolean value to know if employee checkbox is check or not
    val isSelectedEmployee: Boolean = false,

    val saveButtonIsActive: Boolean = false,

    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {}
)
