/*
 * Shows the first-login welcome screen: a header image chosen by user role with an overlay image
 * on top, a greeting built from the view model's first name, an info caption, and a button pinned
 * below that moves on to the creator route. Data flows one way. The Hilt-provided view model
 * exposes uiState, which is collected as Compose state so the greeting recomposes when it changes.
 * The only user action is the button's navigation call, which also clears the back stack.
 */
package org.zenmetix.mobile.ui.components.first.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import db.UserRole as UserType
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * userType only affects which header drawable is shown. navController is used only by the button's
 * click handler.
 */
@Composable
fun FirstLoginStartView(
    navController: NavHostController,
    userType: UserType) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model survives recomposition instead of being recreated each frame.
    val mViewModel = hiltViewModel<FirstLoginStartViewModel>()
    // Delegating with by means that reading mUiState.firstName during composition subscribes this
    // function to later state emissions.
    val mUiState by mViewModel.uiState.collectAsState()

    // Background image depends on the user type (the entry with ordinal 1, student, or any other)
    val iconId = when {
        // when takes the first matching branch, so the ordinal test wins over the student test.
        // Ordinal follows declaration order in UserRole, so reordering that enum changes which
        // role gets this image.
        userType.ordinal == 1 -> R.drawable.bg_brick_head_teacher
        userType == UserType.student -> R.drawable.bg_brick
        else -> R.drawable.bg_brick_teacher
    }
    // The screen is split into a weighted scrolling area and a fixed bottom bar holding the
    // button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color01,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column only the height left after the button box is measured, so
        // long content scrolls here instead of pushing the button off-screen.
        Column (
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Box draws its children in order, so the second image is painted over the first.
            Box(
                modifier = Modifier.padding(bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(478.dp),
                    contentScale = ContentScale.FillBounds)
                // The Box's size comes from the 478dp header image, so BottomCenter places this
                // overlay across the lower edge of that header.
                Image(
                    painter = painterResource(id = R.drawable.ic_wing),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // firstName is passed as the format argument of first_login_hello, so the greeting
                // updates whenever uiState emits a new name.
                Text(
                    text = stringResource(id = R.string.first_login_hello, mUiState.firstName),
                    modifier = Modifier.padding(end = 4.dp),
                    style = heading1Style
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_emoji),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
            Text(
                text = stringResource(id = R.string.first_login_info),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                style = caption1Style.copy(color = color34)
            )
        }
        // This box sits outside the scrolling column, so the button stays visible at the bottom
        // while the content above scrolls.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = color01,
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The route string must match a destination registered in the NavHost, otherwise
            // navigate throws IllegalArgumentException.
            Button(
                onClick = { navController.navigate(
                    route = "firstLoginCreatorView"
                ) {
                    // Popping up to the start destination with inclusive = true removes it and
                    // everything above it, so pressing back from the creator screen does not
                    // return here.
                    popUpTo(navController.graph.startDestinationId) {
                        inclusive = true
                    }
                }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 24.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color21,
                    disabledContainerColor = color16
                )
            ) {
                Text(
                    text = stringResource(id = R.string.create),
                    modifier = Modifier.padding(8.dp),
                    style = body1Style.copy(color = color01)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_next),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}

/**
 * The preview renders the student variant with a fresh nav controller, so it shows the bg_brick
 * header.
 */
@Preview
@Composable
fun FirstLoginStartPreview() {
    FirstLoginStartView(rememberNavController(), UserType.student)
}
