/*
 * Renders the screen for choosing an event's participant groups: students by class, parents by
 * class, and employees as a single toggle. EventParticipantsGroupsView reads state from a Hilt
 * view model, draws nothing while loading, and passes every value and callback to
 * EventParticipantsGroupsContentView, which never touches the view model itself. Tapping the
 * student or parent row asks the view model to show the class picker. A non-null participant type
 * in state then brings up EventParticipantsGroupBottomSheet, which sends each picker action back
 * tagged with that type. Closing the sheet calls hideBottomSheetChooseClassView, and the main save
 * button calls saveChoose before popping the navigation stack.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import org.zenmetix.mobile.R
import app.event.model.ClassItemModel as ParticipantItem
import app.profile.ParticipantType as UserParticipantType
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.chooseclass.ChooseClassView
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.color30
import org.zenmetix.mobile.ui.theme.color33
import org.zenmetix.mobile.ui.theme.disabledButtonColor
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeSmall

/**
 * Shows the class picker for one participant type in a modal sheet. Both the student and the
 * parent data come in, and the type picks which set reaches ChooseClassView, so the caller never
 * has to branch. The popBackStack parameter here only closes the sheet and does not navigate: the
 * call site passes hideBottomSheetChooseClassView. Every picker callback is wrapped so the view
 * model receives the type along with the clicked class.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EventParticipantsGroupBottomSheet(
    participantType: UserParticipantType?,
    selectedStudentsClass: MutableList<ParticipantItem>,
    selectedParentsClass: MutableList<ParticipantItem>,
    studentsListClassHigh: List<ParticipantItem>,
    studentsListClassPrimary: List<ParticipantItem>,
    parentsListClassHigh: List<ParticipantItem>,
    parentsListClassPrimary: List<ParticipantItem>,
    isSelectStudentAllPrimary: Boolean,
    isSelectStudentAllHigh: Boolean,
    isSelectParentAllPrimary: Boolean,
    isSelectParentAllHigh: Boolean,
    clickItemClass: (Long, UserParticipantType) -> Unit,
    clickAddAllHigh: (UserParticipantType) -> Unit,
    clickAddAllPrimary: (UserParticipantType) -> Unit,
    popBackStack: () -> Unit,
) {
    // With skipPartiallyExpanded set to true, the sheet opens at full height, so hide() goes
    // straight to hidden with no half-open stop.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A scope is needed because hide() is a suspend function and onDismissRequest is a plain
    // callback.
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = {
            // Hide the sheet with its animation before leaving
            coroutineScope.launch { modalBottomSheetState.hide() }
                .invokeOnCompletion {
                    // invokeOnCompletion also runs when the hide job is cancelled, and in that
                    // case the sheet can still be showing. Checking visibility first means the
                    // close callback only fires once the sheet is really gone.
                    if (!modalBottomSheetState.isVisible) {
                        popBackStack()
                    }
                }
        },
        sheetState = modalBottomSheetState,
        shape = shapeLarge,
        containerColor = color30,
        scrimColor = color28,
        dragHandle = null,
    ) {
        // The class picker of the chosen type; a null type leaves the sheet empty.
        if (participantType != null) {
            // Any type other than STUDENT, for example PARENT, selects the parent lists and flags.
            val isStudent = participantType == UserParticipantType.STUDENT
            // clickSave only closes the sheet. Selections are not gathered here; each one has
            // already gone to the view model through clickChooseClass or the add-all callbacks at
            // the moment it was made.
            ChooseClassView(
                userParticipantType = participantType,
                selectedClass = if (isStudent) selectedStudentsClass else selectedParentsClass,
                listClassHigh = if (isStudent) studentsListClassHigh else parentsListClassHigh,
                listClassPrimary = if (isStudent) studentsListClassPrimary else parentsListClassPrimary,
                isAllPrimarySelected = if (isStudent) isSelectStudentAllPrimary else isSelectParentAllPrimary,
                isAllHighSelected = if (isStudent) isSelectStudentAllHigh else isSelectParentAllHigh,
                clickChooseClass = { clickItemClass(it, participantType) },
                clickAddAllHigh = { clickAddAllHigh(participantType) },
                clickAddAllPrimary = { clickAddAllPrimary(participantType) },
                clickSave = popBackStack,
            )
        }
    }
}

/**
 * This layout has no state of its own: everything arrives as parameters, so it can be driven
 * without the view model. The caller builds selectedStudentsClass and selectedParentsClass as
 * fresh copies, so changing them here would not change view model state. All changes must go
 * through the callbacks.
 */
@Composable
fun EventParticipantsGroupsContentView(
    isGeneralError: Boolean,
    lastSendToApi: () -> Unit,
    clearGeneralError: () -> Unit,
    saveButtonIsActive: Boolean,
    // state
    selectedStudentsClass: MutableList<ParticipantItem>,
    selectedParentsClass: MutableList<ParticipantItem>,
    studentsListClassHigh: List<ParticipantItem>,
    studentsListClassPrimary: List<ParticipantItem>,
    parentsListClassHigh: List<ParticipantItem>,
    parentsListClassPrimary: List<ParticipantItem>,
    isSelectStudentAllPrimary: Boolean,
    isSelectStudentAllHigh: Boolean,
    isSelectParentAllPrimary: Boolean,
    isSelectParentAllHigh: Boolean,
    // state - lambda
    clickItemClass: (Long, UserParticipantType) -> Unit,
    clickAddAllHigh: (UserParticipantType) -> Unit,
    clickAddAllPrimary: (UserParticipantType) -> Unit,
    participantType: UserParticipantType?,
    hideBottomSheetChooseClassView: () -> Unit,
    onClickShowBottomSheet: (UserParticipantType) -> Unit,
    onClickSaveButton: () -> Unit,
    // lambda
    popBackStack: () -> Unit,
    clickSelectedEmployee: () -> Unit,
    isSelectedEmployee: Boolean,
    ) {

    // There is no else branch, so the error view is drawn in addition to the rest of the screen,
    // not instead of it. Try again clears the error flag first and then repeats the last request
    // kept in state.
    if (isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                clearGeneralError()
                lastSendToApi()
            },
            onClickBackButton = {
                popBackStack()
            },
        )
    }

    // BOTTOM SHEET: Wybrana klasa
    if (participantType != null) {
        // participantType comes from uiState.showBottomSheetChooseClassView. Dismissing or saving
        // the sheet calls hideBottomSheetChooseClassView rather than popping the screen, so the
        // user stays on this view.
        EventParticipantsGroupBottomSheet(
            participantType = participantType,
            selectedStudentsClass = selectedStudentsClass,
            selectedParentsClass = selectedParentsClass,
            studentsListClassHigh = studentsListClassHigh,
            studentsListClassPrimary = studentsListClassPrimary,
            parentsListClassHigh = parentsListClassHigh,
            parentsListClassPrimary = parentsListClassPrimary,
            isSelectStudentAllPrimary = isSelectStudentAllPrimary,
            isSelectStudentAllHigh = isSelectStudentAllHigh,
            isSelectParentAllPrimary = isSelectParentAllPrimary,
            isSelectParentAllHigh = isSelectParentAllHigh,
            clickItemClass = clickItemClass,
            clickAddAllHigh = clickAddAllHigh,
            clickAddAllPrimary = clickAddAllPrimary,
            popBackStack = hideBottomSheetChooseClassView,
        )
    }

    // The header image takes its natural height, and the card below fills the remaining space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color01),
    ) {
        // FillWidth scales the image to the screen width and keeps its aspect ratio, so its height
        // follows the width.
        Image(
            painter = painterResource(R.drawable.event_participants_header),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // Padding comes before clip and background, so the rounded card sits 16dp inside the
        // screen edges. verticalScroll comes last, so the card's contents scroll inside the card
        // when they are taller than the available space.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                .clip(shapeMedium)
                .background(color30)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = stringResource(R.string.class_choose_description),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                style = heading1Style,
            )
            // selectableGroup marks the three rows as one group for accessibility services.
            Column(
                modifier = Modifier.selectableGroup(),
            ) {
                // Tapping this row asks the view model to open the sheet for students. The
                // checkbox at the end only reports whether at least one student class is selected.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clickable {
                            onClickShowBottomSheet(UserParticipantType.STUDENT)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 16.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.component_choose_class_student_header),
                            style = heading2Style.copy(color = color33),
                        )
                        // Lists the chosen student classes, or shows the student prompt when none
                        // are chosen.
                        Text(
                            text = setClassDescription(
                                list = selectedStudentsClass,
                                isStudent = true,
                            ),
                            style = body1Style.copy(color = color10),
                        )
                    }
                    // Because onCheckedChange is null, the checkbox is display-only, and taps on
                    // it fall through to the row's clickable.
                    Checkbox(
                        checked = selectedStudentsClass.isNotEmpty(),
                        onCheckedChange = null,
                        modifier = Modifier.size(24.dp),
                        colors = CheckboxDefaults.colors(
                            checkedColor = color05,
                            uncheckedColor = color10,
                        ),
                    )
                }
                // Same layout as the student row, but it uses PARENT and the parent selection
                // list.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clickable {
                            onClickShowBottomSheet(UserParticipantType.PARENT)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 16.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.component_choose_class_parents_header),
                            style = heading2Style.copy(color = color33),
                        )
                        Text(
                            text = setClassDescription(
                                list = selectedParentsClass,
                                isStudent = false,
                            ),
                            style = body1Style.copy(color = color10),
                        )
                    }
                    // Checked as soon as the parent selection list holds any entry.
                    Checkbox(
                        checked = selectedParentsClass.isNotEmpty(),
                        onCheckedChange = null,
                        modifier = Modifier.size(24.dp),
                        colors = CheckboxDefaults.colors(
                            checkedColor = color05,
                            uncheckedColor = color10,
                        ),
                    )
                }
                // The employee row has no picker. A tap calls clickSelectedEmployee directly, and
                // the checkbox mirrors isSelectedEmployee.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clickable {
                            clickSelectedEmployee()
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            text = stringResource(R.string.component_choose_employee_header),
                            style = heading2Style.copy(color = color33),
                        )
                        Text(
                            text = stringResource(R.string.component_choose_employee_description),
                            style = body1Style.copy(color = color10),
                        )
                    }
                    Checkbox(
                        checked = isSelectedEmployee,
                        onCheckedChange = null,
                        modifier = Modifier.size(24.dp),
                        colors = CheckboxDefaults.colors(
                            checkedColor = color05,
                            uncheckedColor = color10,
                        ),
                    )
                }
            }
            // In a single click, Save first stores the choice and then leaves the screen, in that
            // order. Whether it is enabled follows saveButtonIsActive from state.
            Button(
                onClick = {
                    onClickSaveButton()
                    popBackStack()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                enabled = saveButtonIsActive,
                shape = shapeSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color33,
                    disabledContainerColor = disabledButtonColor,
                ),
            ) {
                Text(text = stringResource(R.string.general_save))
            }
        }
    }
}

@Composable
fun EventParticipantsGroupsView(
    navController: NavHostController,
) {
    // Hilt provides the view model for the current ViewModelStoreOwner, so it survives
    // recomposition.
    val model = hiltViewModel<EventParticipantsGroupsViewModel>()
    val uiState by model.uiState.collectAsState()
    // While loading, the function returns early and nothing is drawn: no header, no error view, no
    // sheet.
    if (uiState.isLoading) {
        return
    }

    // Each recomposition rebuilds the selected lists with toMutableList, so the content view gets
    // copies rather than the state's own lists. lastSendToApi is wrapped in a lambda so the
    // delegated state is read when the button is tapped, not when the screen is composed.
    EventParticipantsGroupsContentView(
        // state - default
        isGeneralError = uiState.isGeneralError,
        lastSendToApi = { uiState.lastSendToApi() },
        clearGeneralError = model::clearGeneralError,
        saveButtonIsActive = uiState.saveButtonIsActive,
        // state
        selectedStudentsClass = uiState.selectStudentListClass.toMutableList(),
        selectedParentsClass = uiState.selectParentListClass.toMutableList(),
        studentsListClassHigh = uiState.studentListClassHigh,
        studentsListClassPrimary = uiState.studentListClassPrimary,
        parentsListClassHigh = uiState.parentListClassHigh,
        parentsListClassPrimary = uiState.parentListClassPrimary,
        isSelectStudentAllPrimary = uiState.isSelectStudentAllPrimary,
        isSelectStudentAllHigh = uiState.isSelectStudentAllHigh,
        isSelectParentAllPrimary = uiState.isSelectParentAllPrimary,
        isSelectParentAllHigh = uiState.isSelectParentAllHigh,
        // state - lambda
        clickItemClass = model::clickClassItem,
        clickAddAllHigh = model::clickAddAllHigh,
        clickAddAllPrimary = model::clickAddAllPrimary,
        participantType = uiState.showBottomSheetChooseClassView,
        hideBottomSheetChooseClassView = model::hideBottomSheetChooseClassView,
        onClickShowBottomSheet = model::showBottomSheetChooseClassView,
        onClickSaveButton = model::saveChoose,
        // lambda
        popBackStack = {
            navController.popBackStack()
        },
        clickSelectedEmployee = model::clickSelectedEmployee,
        isSelectedEmployee = uiState.isSelectedEmployee,
    )
}

/**
 * Builds the summary line shown under a row header. For a non-empty list, it drops null entries,
 * sorts the rest with ClassNameComparator, formats each with ClassDescriptionFormatter and joins
 * them with the general_occupation resource as the separator. For an empty list, it returns the
 * student or parent prompt. It is composable only because it reads string resources.
 */
@Composable
private fun setClassDescription(
    list: List<ParticipantItem?>,
    isStudent: Boolean,
): String {
    // The check runs before nulls are removed. For example, a list holding just [null] takes this
    // branch, filters down to nothing, and joinToString returns an empty string instead of the
    // prompt.
    return if (list.isNotEmpty()) {
        // Classes are ordered by name and shown as grade and school ("2 LO").
        list.filterNotNull().sortedWith(ClassNameComparator())
            .joinToString(
                separator = stringResource(id = R.string.general_occupation),
                transform = {
                    ClassDescriptionFormatter(it)
                },
            )
    } else {
        // isStudent is used only here, to choose between the student and the parent prompt.
        stringResource(
            id = if (isStudent) R.string.component_choose_class_select_classes_students
            else R.string.component_choose_class_select_classes_parents,
        )
    }
}
