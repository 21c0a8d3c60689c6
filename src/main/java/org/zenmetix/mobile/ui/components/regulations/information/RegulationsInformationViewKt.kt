/*
 * Shows the welcome cards that a user sees before the home view, with one card for a student and
 * two for every other role. RegulationInformationView reads userRole, pageNumber and openHomeView
 * from the view model's state and passes them to RegulationInformationViewContent. The content
 * view picks StudentInformation or ParentInformation by role. Each card's button runs a callback
 * that advances pageNumber or sets openHomeView directly on the state flow. A LaunchedEffect
 * watches openHomeView and leaves for the home view once it becomes true.
 */
package org.zenmetix.mobile.ui.components.regulations.information

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import db.UserRole
import kotlinx.coroutines.flow.update
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.StepsInDots
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.components.regulations.information.RegulationsInformationViewModel

/**
 * Builds the parent card for page 1 or 2, choosing the title, markdown description, button text
 * and top image for that page; any other page gets empty title, description and button text.
 */
@Composable
fun ParentInformation(page: Int, addPageNumber: () -> Unit) {
    // This is a var set to an empty string because the else branch never assigns it, while title,
    // description and icon are vals that every branch must assign once.
    var buttonText = ""

    val title: String
    val description: String
    val icon: Int
    when (page) {
        1 -> {
            title = stringResource(R.string.welcome_info_parent_title)
            description = stringResource(R.string.welcome_info_parent_description)
            buttonText = stringResource(R.string.next)
            icon = R.drawable.ic_book
        }
        2 -> {
            title = stringResource(R.string.welcome_info_parent_title_last)
            description = stringResource(R.string.welcome_info_parent_description_last)
            buttonText = stringResource(R.string.welcome_info_parent_button)
            icon = R.drawable.ic_froggle
        }
        else -> {
            title = ""
            description = ""
            icon = 0
        }
    }
    // The clip comes before the background, so the white fill is drawn inside the shapeLarge
    // outline rather than as a plain rectangle.
    Column(
        modifier = Modifier
            .clip(shapeLarge)
            .background(color01, RectangleShape)
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .height(212.dp)
                .fillMaxWidth()
                .padding(16.dp)
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style
        )
        MarkdownText(
            markdown = description,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34)
        )
        // count is fixed at 2, matching the two pages this view handles. The current page is
        // passed in as selected.
        StepsInDots(
            modifier = Modifier
                .fillMaxWidth(),
            count = 2,
            selected = page
        )
        // The click goes straight to addPageNumber, and the arrow icon after the label is shown
        // only on page 1, where the button means "next".
        Button(
            onClick = addPageNumber,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            ),
            content = {
                Text(
                    text = buttonText,
                    modifier = Modifier.padding(8.dp),
                    style = body1Style.copy(color = color01)
                )
                if (page == 1) Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        )
    }
}

/**
 * Links the view model's state to the screen and turns a set openHomeView flag into navigation.
 */
@Composable
fun RegulationInformationView(
    navController: NavHostController,
    viewModel: RegulationsInformationViewModel = hiltViewModel()
) {
    val uiState = viewModel.state.collectAsState()

    val profile = uiState.value.userRole

    val page = uiState.value.pageNumber

    val openHomeView = uiState.value.openHomeView

    // This is keyed on openHomeView, so it runs again only when the flag changes, and it navigates
    // only when the flag is true. popUpTo the start destination with inclusive = true removes
    // every earlier entry, including this screen, so going back cannot return here.
    LaunchedEffect(openHomeView) {
        if (openHomeView) {
            navController.navigate("homeView") {
                popUpTo(navController.graph.startDestinationId) {
                    inclusive = true
                }
            }
        }
    }

    // For a parent, pageNumber 1 gives nextPage 2, which is not 3, so pageNumber is set to 2. On
    // page 2, nextPage is 3, so openHomeView is set and the LaunchedEffect above navigates.
    RegulationInformationViewContent(
        userRole = profile,
        page = page,
        addPageNumber = {
            // Move to the next page; passing the last one opens the home view
            val nextPage = viewModel.state.value.pageNumber + 1
            if (viewModel.state.value.userRole == UserRole.student) {
                // A student has a single card, so pageNumber 1 gives nextPage 2 and opens the home
                // view at once. For any other pageNumber a student's click changes nothing.
                if (nextPage == 2)
                    // update swaps in a copy of the whole state, so userRole and pageNumber stay
                    // as they were and only the flag changes.
                    viewModel.state.update { state -> state.copy(openHomeView = true) }
            } else if (nextPage == 3) viewModel.state.update { state -> state.copy(openHomeView = true) }
            else viewModel.state.update { state -> state.copy(pageNumber = 2) }
        }
    )
}

/**
 * Lays out the full-screen background and sends the card to the right composable for the role. It
 * holds no state of its own, so the preview can call it directly.
 */
@Composable
fun RegulationInformationViewContent(
    userRole: UserRole,
    addPageNumber: () -> Unit,
    page: Int
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color09, RectangleShape)
    ) {
        // This decorative image is aligned to the bottom-end corner of the Box and drawn before
        // the Column, so the card is painted on top of it.
        Image(
            painter = painterResource(R.drawable.ic_hello_regulations),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomEnd)
        )
        // The column is scrollable so a long markdown description can still reach the button on
        // short screens, and the bottom padding keeps the card above the screen edge.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 22.dp, end = 16.dp, bottom = 32.dp)
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only UserRole.student gets the single-card layout. Every other role, parent
            // included, gets the paged parent card.
            when (userRole) {
                UserRole.student -> {
                    StudentInformation(addPageNumber = addPageNumber)
                }
                else -> {
                    ParentInformation(page, addPageNumber = addPageNumber)
                }
            }
        }
    }
}

/**
 * Builds the single student card. It has no page argument and no step dots, and its button shows
 * the same label as the parent's last page.
 */
@Composable
fun StudentInformation(addPageNumber: () -> Unit) {
    val description = stringResource(R.string.welcome_info_student_description)
    val title = stringResource(R.string.welcome_info_student_title)

    Column(
        modifier = Modifier
            .clip(shapeLarge)
            .background(color01, RectangleShape)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_froggle),
            contentDescription = "",
            modifier = Modifier
                .height(212.dp)
                .fillMaxWidth()
                .padding(16.dp)
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = heading2Style
        )
        MarkdownText(
            markdown = description,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34)
        )
        Button(
            onClick = addPageNumber,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = color23,
                disabledContainerColor = color16
            ),
            shape = shapeMedium,
            content = {
                Text(
                    text = stringResource(id = R.string.welcome_info_parent_button),
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        )
    }
}

/**
 * Previews the parent's second page with a click handler that does nothing, so the preview needs
 * no view model or navigation.
 */
@Preview
@Composable
fun RegulationInformationViewPreview() {
    RegulationInformationViewContent(UserRole.parent, {

    }, 2)
}
