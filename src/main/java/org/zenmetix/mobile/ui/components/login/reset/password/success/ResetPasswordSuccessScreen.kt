/*
 * Shows the screen that follows a successful password reset: a logo, three lines of resource text
 * and a button that leads back to login. ResetPasswordSuccessView creates a coroutine scope tied
 * to the composition and passes it, with the NavController, to ContentView. ContentView stacks the
 * parts in a scrollable column. A click on the button launches a coroutine on that scope, which
 * pops the back stack to the "loginView" route.
 */
package org.zenmetix.mobile.ui.components.login.reset.password.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.components.login.Logo
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun TopInformation() {
    // Every text announces the whole combined message to accessibility services.
    val s = listOf(
        stringResource(2131951780),
        stringResource(2131953322),
        stringResource(2131953323)
    ).joinToString("")
    // s is built from the same three resources in the same order, joined with an empty separator,
    // so its parts run together with no space between them; s1 repeats its first part.
    val s1 = stringResource(2131951780)
    Text(
        text = s1,
        modifier = Modifier
            .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 0.dp)
            .semantics(mergeDescendants = false) { contentDescription = s },
        style = heading1Style
    )
    val s2 = stringResource(2131953322)
    Text(
        text = s2,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .semantics(mergeDescendants = false) { contentDescription = s },
        style = caption1Style.copy(color = color34)
    )
    val s3 = stringResource(2131953323)
    Text(
        text = s3,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .semantics(mergeDescendants = false) { contentDescription = s },
        style = caption1Style.copy(color = color34)
    )
}

@Composable
fun BackToLoginScreenButton(onClick: () -> Unit) {
    // Padding is applied after fillMaxWidth, so the 16 dp side insets are taken from inside the
    // full width. The label is a literal string, not a resource.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
        shape = shapeMedium,
        colors = ButtonDefaults.buttonColors(containerColor = color21, disabledContainerColor = color16),
        content = { Text(text = "Back to login") }
    )
}

@Composable
fun ContentView(navController: NavController, scope: CoroutineScope) {
    Column(
        modifier = Modifier.fillMaxSize().background(color01, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only this inner column scrolls, while the outer one keeps the background filling the
        // screen.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Logo()
            TopInformation()
            BackToLoginScreenButton(
                onClick = {
                    scope.launch {
                        // With inclusive set to false, entries above the "loginView" destination
                        // are removed and that destination stays on top; if no such route is on
                        // the back stack, nothing is popped.
                        navController.popBackStack("loginView", false)
                    }
                }
            )
        }
    }
}

@Composable
fun ResetPasswordSuccessView(navController: NavController) {
    // The scope is cancelled when this view leaves the composition, so a launch from the button
    // cannot outlive the screen.
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ContentView(navController, scope)
    }
}

@Composable
@Preview
fun DefaultPreview() {
    // The preview gets a NavController with no navigation graph set.
    ResetPasswordSuccessView(rememberNavController())
}
