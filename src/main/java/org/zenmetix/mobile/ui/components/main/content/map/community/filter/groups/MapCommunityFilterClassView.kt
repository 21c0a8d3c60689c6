/*
 * Shows the community map's class filter: a banner image over a scrolling card with two checkbox
 * columns, non-HIGH classes on the left and HIGH classes on the right, each under a select-all
 * header. MapCommunityFilterClassView reads state from a Hilt view model. It turns each click into
 * a new copy of the selection list written to model.uiStateFlow, followed by updateClearButton and
 * updateSelectionChanged. Two MutableState<Boolean> flags from the caller act as one-shot cancel
 * and clear commands. Only the Ready button copies the selection into the shared filter data
 * source before navigating back; cancelling navigates back without writing it.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import db.UserRole
import kotlinx.coroutines.flow.update
import androidx.hilt.navigation.compose.hiltViewModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.checkboxWithText
import org.zenmetix.mobile.ui.common.errors.GeneralErrorView
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups.state.MapCommunityFilterClassUiState
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.utils.schoolName

// Button label content
private val composableLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131953332),
        modifier = Modifier.padding(8.dp),
        style = body1Style.copy(color = color01)
    )
}


/**
 * Stateful entry point that wires the view model to the stateless content below. Every click
 * handler builds a new list from the current value instead of mutating the list held in state, so
 * each update emits a distinct list.
 */
@Composable
fun MapCommunityFilterClassView(
    navController: NavHostController,
    clickClearFilter: MutableState<Boolean>,
    clickCancelFilter: MutableState<Boolean>,
) {
    // hiltViewModel() returns the view model scoped to the current ViewModelStoreOwner, such as
    // the navigation back-stack entry, so recomposition reuses the same instance and selection.
    val model: MapCommunityFilterClassViewModel = hiltViewModel()
    val uiState by model.uiState.collectAsState()

    // Keyed on the flag's value: when the caller sets it true the effect runs and resets it to
    // false so the next press fires again. It then leaves without touching selectedGroups.
    LaunchedEffect(clickCancelFilter.value) {
        if (clickCancelFilter.value) {
            clickCancelFilter.value = false
            navController.navigateUp()
        }
    }

    // Clear empties the selection and both select-all flags in one update; resetting the flag to
    // false first makes this command one-shot, like cancel.
    LaunchedEffect(clickClearFilter.value) {
        if (clickClearFilter.value) {
            clickClearFilter.value = false
            model.uiStateFlow.update { it.copy(
                selectListClass = emptyList(),
                isSelectAllHigh = false,
                isSelectAllPrimary = false
            ) }
            // Every selection change in this file ends with these two calls in this order, so the
            // view model's dependent state is recomputed from the new list.
            model.updateClearButton()
            model.updateSelectionChanged()
        }
    }

    MapCommunityFilterClassViewContent(
        navController = navController,
        state = uiState,
        clearGeneralError = {
            model.uiStateFlow.update { it.copy(isLoading = false, isGeneralError = false) }
        },
        isStudentRole = { model.userSession.resolveRoleKind() == UserRole.student },
        clickAddAllPrimary = {
            val newList = model.uiState.value.selectListClass.toMutableList().apply {
                // Existing non-HIGH entries are dropped first, so adding the full set again doesn't
                // duplicate them, and so that untoggling removes them.
                removeIf { it.schoolClassType != "HIGH" }
            }

            if (model.uiState.value.isSelectAllPrimary) {
                // Already all selected: the list with non-HIGH entries removed becomes the
                // selection, so HIGH picks survive. For example, 2 primary plus 1 high selected
                // leaves 1 high.
                model.uiStateFlow.update { it.copy(
                    selectListClass = newList,
                    isSelectAllPrimary = false
                ) }
            } else {
                // Not all selected: every non-HIGH class from allClasses is appended to the pruned
                // list. With 5 primary classes known and 2 primary plus 1 high selected, the
                // result is 1 high plus 5 primary, and the header becomes checked.
                val primaryClasses = model.allClasses
                    .filter { it.schoolClassType != "HIGH" }

                newList.addAll(primaryClasses)
                model.uiStateFlow.update { it.copy(
                    selectListClass = newList,
                    isSelectAllPrimary = true
                ) }
            }
            model.updateClearButton()
            model.updateSelectionChanged()
        },
        clickClassItem = { id ->
            val newList =
                model.uiState.value.selectListClass.toMutableList()
            val item = model.allClasses.find { it.id == id }

            if (item != null) {
                // Membership is tested by id: a class already present is removed, and a missing
                // one is added. An id not found in allClasses changes nothing, though the two
                // refresh calls below still run.
                if (newList.any { it.id == item.id })
                    newList.remove(item)
                else
                    newList.add(item)

                // Both header flags are recomputed here by hasSameHighCount and
                // hasSameNonHighCount from allClasses and the new selection. The select-all
                // handlers, by contrast, set only their own flag.
                model.uiStateFlow.update { it.copy(
                    selectListClass = newList,
                    isSelectAllHigh = MapCommunityFilterClassViewModel.hasSameHighCount(model.allClasses, newList),
                    isSelectAllPrimary = MapCommunityFilterClassViewModel.hasSameNonHighCount(model.allClasses, newList),
                ) }
            }
            model.updateClearButton()
            model.updateSelectionChanged()
        },
        clickAddAllHigh = {
            val newList = model.uiState.value.selectListClass.toMutableList().apply {
                // Same pruning as the primary toggle with the test inverted: HIGH entries are
                // dropped, so the non-HIGH picks survive either branch.
                removeIf { it.schoolClassType == "HIGH" }
            }

            if (model.uiState.value.isSelectAllHigh) {
                // Turning off leaves only the non-HIGH picks and unchecks the HIGH header;
                // isSelectAllPrimary stays as it was.
                model.uiStateFlow.update { it.copy(
                    selectListClass = newList,
                    isSelectAllHigh = false
                ) }
            } else {
                // Turning on appends every HIGH class from allClasses. For example, 1 primary
                // selected with 3 HIGH classes known gives 1 primary plus 3 high.
                val highClasses = model.allClasses
                    .filter { it.schoolClassType == "HIGH" }

                newList.addAll(highClasses)
                model.uiStateFlow.update { it.copy(
                    selectListClass = newList,
                    isSelectAllHigh = true
                ) }
            }
            model.updateClearButton()
            model.updateSelectionChanged()
        },
        saveChoose = {
            model.mapCommunityFilterDataSource.selectedGroups =
                model.uiState.value.selectListClass
        }
    )
}

/**
 * Stateless layout: all data comes from state and all actions come from callbacks, which lets the
 * preview pass no-op lambdas. The opt-in is needed for FlowColumn.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MapCommunityFilterClassViewContent(
    navController: NavHostController,
    state: MapCommunityFilterClassUiState,
    clearGeneralError: () -> Unit,
    isStudentRole: () -> Boolean,
    clickAddAllPrimary: () -> Unit,
    clickClassItem: (Long) -> Unit,
    clickAddAllHigh: () -> Unit,
    saveChoose: () -> Unit,
) {
    // The error view is drawn in addition to the column below, not in place of it. Try again
    // clears the error flag before rerunning state.lastSendToApi.
    if (state.isGeneralError) {
        GeneralErrorView(
            onClickTryAgain = {
                clearGeneralError()
                state.lastSendToApi()
            },
            onClickBackButton = { navController.navigateUp() }
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09)
    ) {
        // The banner spans the full width, and its height follows the image's aspect ratio.
        Image(
            painter = painterResource(R.drawable.map_earth_north_line),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(1f),
            contentScale = ContentScale.FillWidth
        )

        // weight(1f, fill = false) lets the card be as short as its content but no taller than the
        // space left under the banner; verticalScroll scrolls within that height.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(shapeLarge)
                .background(color01)
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.map_filter_community_by_class),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 16.dp
                    )
                    .fillMaxWidth(1f),
                style = heading2Style
            )
            // The subtitle is singular for the student role and plural for any other role.
            Text(
                text = if (isStudentRole()) {
                    stringResource(R.string.map_filter_community_your_class)
                } else {
                    stringResource(R.string.map_filter_community_your_classes)
                },
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(1f),
                style = caption1Style.copy(color = color34)
            )

            // Two equal-weight columns with a 16 dp gap between them: the left column's 8 dp end
            // padding plus the right column's 8 dp start padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(end = 8.dp),
                ) {
                    // The header checkbox reflects isSelectAllPrimary only; it is not derived from
                    // selectListClass here.
                    checkboxWithText(
                        text = stringResource(R.string.map_filter_community_class_included_primary),
                        checked = state.isSelectAllPrimary,
                        isHeader = true,
                        onClick = clickAddAllPrimary
                    )
                    Spacer(modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(color05))
                    FlowColumn {
                        // Each row is checked when selectListClass holds an equal item. A click
                        // reports only the id, which clickClassItem resolves against allClasses.
                        state.listClassPrimary.forEach { item ->
                            checkboxWithText(
                                text = stringResource(R.string.map_filter_community_group_class_value, item.name, schoolName(item.schoolClassType)),
                                id = item.id,
                                checked = state.selectListClass.any { it == item },
                                onIdClick = clickClassItem
                            )
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(start = 8.dp),
                ) {
                    // Mirrors the left column for HIGH classes, driven by isSelectAllHigh and
                    // listClassHigh.
                    checkboxWithText(
                        text = stringResource(R.string.group_type_high),
                        checked = state.isSelectAllHigh,
                        isHeader = true,
                        onClick = clickAddAllHigh
                    )
                    Spacer(modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(color05))
                    FlowColumn {
                        state.listClassHigh.forEach { item ->
                            checkboxWithText(
                                text = stringResource(R.string.map_filter_community_group_class_value, item.name, schoolName(item.schoolClassType)),
                                id = item.id,
                                checked = state.selectListClass.any { it == item },
                                onIdClick = clickClassItem
                            )
                        }
                    }
                }
            }

            // saveChoose runs before navigateUp, so the selection reaches the data source before
            // the screen leaves. The button is enabled only while isSaveButtonActive is true.
            Button(
                onClick = {
                    saveChoose()
                    navController.navigateUp()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                enabled = state.isSaveButtonActive,
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color21,
                    disabledContainerColor = color16
                )
            ) {
                Text(text = stringResource(R.string.ready))
            }
        }
    }
}

/**
 * Preview with a default state and no-op callbacks; isStudentRole returns true, so the singular
 * subtitle shows.
 */
@Preview
@Composable
private fun MapCommunityFilterClassViewPreview() {
    MapCommunityFilterClassViewContent(
        navController = rememberNavController(),
        state = MapCommunityFilterClassUiState(),
        clearGeneralError = {},
        isStudentRole = { true },
        clickAddAllPrimary = {},
        clickClassItem = {},
        clickAddAllHigh = {},
        saveChoose = {}
    )
}
