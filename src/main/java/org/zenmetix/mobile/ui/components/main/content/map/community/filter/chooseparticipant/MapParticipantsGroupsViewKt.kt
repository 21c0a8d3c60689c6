/*
 * Renders a map-filter screen for choosing the participant scope. It shows a header image, then a
 * card holding a class row and an all-team row, each ending in a read-only checkbox, and then a
 * save button. MapParticipantsGroupsView gets MapParticipantsGroupsViewModel through Hilt,
 * collects its uiState and passes plain values and callbacks down to the stateless
 * MapParticipantsGroupsContentView, so that view can be previewed with fixed inputs. Row taps go
 * either to the navigation controller or to the view model, and the button calls save before
 * popping the back stack.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import app.event.model.ClassItemModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.components.main.content.events.list.OnLifecycleEvent
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Every value shown comes from the parameters, and every user action leaves through one of the
 * four callbacks. selectedParentsClass drives both the class summary text and the first checkbox,
 * while enabled drives only the second checkbox.
 */
@Composable
fun MapParticipantsGroupsContentView(
    selectedParentsClass: List<ClassItemModel>,
    enabled: Boolean,
    openChooseClass: () -> Unit,
    clickChooseTeamSwc: () -> Unit,
    save: () -> Unit,
    popBackStack: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09, RectangleShape),
    ) {
        // An empty contentDescription gives the image no spoken label, and FillWidth scales it to
        // the full width while keeping its aspect ratio.
        Image(
            modifier = Modifier
                .fillMaxWidth(),
            painter = painterResource(id = R.drawable.ic_map_deal),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
        )
        // Modifier order matters here: padding sits outside the card, and clip comes before
        // background so the background takes the rounded shapeLarge outline. verticalScroll comes
        // last, so the content scrolls inside the clipped card.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(shapeLarge)
                .background(color01, RectangleShape)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                text = stringResource(R.string.map_deal_participants),
                style = caption2Style.copy(color34),
            )
            // selectableGroup only adds accessibility semantics that group the two rows; it does
            // not enforce single selection.
            Column(modifier = Modifier.selectableGroup()) {
                // The whole row is the tap target, because the checkbox inside it takes no clicks
                // of its own.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clickable { openChooseClass() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.select_class_title),
                            style = body2Style.copy(color21),
                        )
                        Text(
                            text = if (selectedParentsClass.isEmpty()) stringResource(R.string.choose_element) else selectedParentsClass.sortedBy { it.name }.joinToString(
                                prefix = stringResource(R.string.point),
                                transform = {
                                    "${it.grade} ${if (it.schoolClassType == "HIGH") "LO" else "SP"}"
                                },
                            ),
                            style = caption2Style.copy(color07),
                        )
                    }
                    Spacer(Modifier.width(16.dp))
                    // With onCheckedChange set to null the checkbox is display-only; it is checked
                    // whenever at least one class is selected.
                    Checkbox(
                        modifier = Modifier.size(24.dp),
                        checked = selectedParentsClass.isNotEmpty(),
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(
                            checkedColor = color28,
                            uncheckedColor = color07,
                        ),
                    )
                }
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .clickable { clickChooseTeamSwc() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.map_deal_participants_all_team),
                            style = body2Style.copy(color21),
                        )
                        Text(
                            text = stringResource(R.string.profile_settings_all_team_switch_title),
                            style = caption2Style.copy(color07),
                        )
                    }
                    // This checkbox only mirrors enabled. It changes after the row tap reaches
                    // clickChooseTeamSwc and a new value comes back through the parameters.
                    Checkbox(
                        modifier = Modifier.size(24.dp),
                        checked = enabled,
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(
                            checkedColor = color28,
                            uncheckedColor = color07,
                        ),
                    )
                }
            }

            // save runs before popBackStack, so the view model's save happens while this screen is
            // still on the back stack. No enabled argument is passed, so the button uses the
            // default enabled state.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = {
                    save.invoke()
                    popBackStack.invoke()
                },
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color21,
                    disabledContainerColor = color16,
                ),
                content = {
                    composableLambda()
                },
            )
        }
    }
}

@Composable
fun MapParticipantsGroupsView(
    navController: NavHostController,
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the same view model
    // survives recompositions of this screen.
    val viewModel: MapParticipantsGroupsViewModel = hiltViewModel()
    OnLifecycleEvent { _, event ->
        when (event) {
            // The state is re-synced each time the screen resumes, including when it comes back
            // from the route opened by openChooseClass.
            Lifecycle.Event.ON_RESUME -> viewModel.syncState()
            else -> Unit
        }
    }

    // collectAsState recomposes this screen on each new uiState emission.
    val state by viewModel.uiState.collectAsState()
    // The route string must match a destination registered in the NavHost, or navigate throws
    // IllegalArgumentException.
    MapParticipantsGroupsContentView(
        selectedParentsClass = state.selectParentListClass,
        enabled = state.isSelectedEmployee,
        openChooseClass = { navController.navigate("mapCommunityFilterClassView") },
        clickChooseTeamSwc = viewModel::clickChooseTeamSwc,
        save = viewModel::save,
        popBackStack = { navController.popBackStack() },
    )
}

/**
 * The preview uses an empty class list and enabled set to true, so it shows the choose_element
 * text with the first box unchecked and the second box checked.
 */
@Preview
@Composable
private fun MapParticipantsGroupsContentViewPrev() {
    MapParticipantsGroupsContentView(
        selectedParentsClass = emptyList(),
        enabled = true,
        openChooseClass = { },
        clickChooseTeamSwc = {},
        save = {},
        popBackStack = {},
    )
}
