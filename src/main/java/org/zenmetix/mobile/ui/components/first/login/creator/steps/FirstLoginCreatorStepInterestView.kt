/*
 * Renders the interest-selection step of the creator's first-login flow. A scrollable area holds a
 * banner, role-dependent text and a wrapped set of interest headings and chips, and a save button
 * sits below it. The caller owns all state: a tap on a chip passes that item's id up through
 * onClickInterestItem, and the button calls onClickSave only while enabled is true. The JvmName
 * annotation sets the JVM class name that holds these top-level functions.
 */
@file:JvmName("FirstLoginCreatorStepInterestViewFile")

package org.zenmetix.mobile.ui.components.first.login.creator.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import db.UserRole
import org.zenmetix.mobile.R
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestTitleItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestModel
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.smallTextStyle
import org.zenmetix.mobile.ui.components.main.content.events.mockEvents as MockDataInterests
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestItemView
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items.EditingInterestTitleItemView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color24
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FirstLoginCreatorStepInterestView(
    interestItems: List<EditingInterestModel>,
    userRole: UserRole,
    onClickInterestItem: (Long) -> Unit,
    onClickSave: () -> Unit,
    enabled: Boolean
) {
    // The three labels are declared without values, so each branch of the role check must assign
    // all of them exactly once. Any role other than student, employee included, gets the employee
    // strings.
    val interestTitle: String
    val interestDescription: String
    val interestButton: String
    if (userRole == UserRole.student) {
        interestTitle = stringResource(id = R.string.interests_student_title)
        interestDescription = stringResource(id = R.string.interests_student_description)
        interestButton = stringResource(id = R.string.interests_student_button)
    } else {
        interestTitle = stringResource(id = R.string.interests_employee_title)
        interestDescription = stringResource(id = R.string.interests_employee_description)
        interestButton = stringResource(id = R.string.interests_employee_button)
    }

    // The inner column has weight 1 with fill = false. It takes only the height its content needs,
    // and at most the space left beside the button, so the button stays pinned below it instead of
    // scrolling away.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .background(color = color09, shape = RectangleShape)
                .verticalScroll(rememberScrollState())
                .weight(weight = 1.0f, fill = false)
        ) {
            // The image spans the full width and its height follows from FillWidth scaling. The
            // content description is empty.
            Image(
                painter = painterResource(id = R.drawable.bg_firstlaunch),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = interestTitle,
                modifier = Modifier.padding(all = 16.dp),
                style = heading2Style
            )
            Text(
                text = interestDescription,
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                style = caption1Style.copy(color = color34)
            )
            // The role's button string is shown here as a third line of body text, in the same
            // style as the description. The real button further down uses setup_button instead.
            Text(
                text = interestButton,
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                style = caption1Style.copy(color = color34)
            )
            // Padding comes before clip, so the rounded shapeLarge card sits 16dp in from the
            // edges. Clip comes before background, so the background fill follows the rounded
            // corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 16.dp)
                    .clip(shape = shapeLarge)
                    .background(color = color01, shape = RectangleShape),
                verticalArrangement = Arrangement.Top
            ) {
                // FlowRow keeps the list order and wraps headings and chips onto a new line when
                // the width runs out.
                FlowRow(
                    modifier = Modifier
                        .padding(all = 8.dp)
                ) {
                    interestItems.forEach {
                        // The list may hold only title and item models. Any element that is not a
                        // title model is cast to EditingInterestItemModel, and a failed cast
                        // throws during composition.
                        when (it) {
                            is EditingInterestTitleItemModel -> {
                                EditingInterestTitleItemView(
                                    model = it
                                )
                            }

                            else -> {
                                EditingInterestItemView(
                                    item = it as EditingInterestItemModel,
                                    onItemClick = { id -> onClickInterestItem(id) }
                                )
                            }
                        }
                    }
                }
            }
        }
        // The button is not part of the scroll area. While enabled is false it shows color16 as
        // its container color and ignores taps.
        Button(
            onClick = onClickSave,
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp),
            enabled = enabled,
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color21,
                disabledContainerColor = color16
            )
        ) {
            Text(
                text = stringResource(id = R.string.setup_button),
                color = color24,
                style = smallTextStyle
            )
        }
    }
}

/**
 * The preview renders the screen with the employee strings, a mock list imported under an alias,
 * no-op callbacks and a disabled button.
 */
@Preview
@Composable
fun FirstLoginCreatorStepInterestPreview() {
    FirstLoginCreatorStepInterestView(
        interestItems = MockDataInterests,
        userRole = UserRole.employee,
        onClickInterestItem = {},
        onClickSave = {},
        enabled = false
    )
}
