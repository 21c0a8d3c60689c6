/*
 * Shows a full-screen prompt to update the app, in two variants built on UpdateScreenContent. The
 * variants differ in their texts, the button's label slot and whether a "later" action is given,
 * and the forced one also swallows back presses. Both send the button to openStorePage, which
 * tries the store app first and falls back to the web page.
 */
package org.zenmetix.mobile.ui.components.main.content.home.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * The update offered when a newer version exists (route viewUpdate): the update button opens the
 * app's store page, "not now" goes back to the dashboard, which offers it only once per run.
 */
@Composable
fun NormalUpdateScreen(navigator: NavHostController) {
    // LocalContext can only be read during composition, so it is captured here for the click
    // lambda that opens the store.
    val context = LocalContext.current
    // popBackStack returns to whichever entry opened this screen.
    UpdateScreenContent(
        title = stringResource(R.string.update_normal_title),
        description = stringResource(R.string.update_normal_description),
        buttonContent = normalUpdateButtonContent,
        onUpdate = { openStorePage(context) },
        onLater = { navigator.popBackStack() },
    )
}

/**
 * The update required when the installed version is below the lowest one allowed (route
 * forceUpdate, opened with the whole back stack removed): back does nothing, so the only way on is
 * the store page.
 */
@Composable
fun ForceUpdateScreen() {
    val context = LocalContext.current
    // An empty BackHandler consumes system back while this screen is shown, so back neither pops
    // it nor leaves the app.
    BackHandler { }
    // A null onLater makes UpdateScreenContent leave out the "later" link.
    UpdateScreenContent(
        title = stringResource(R.string.update_force_title),
        description = stringResource(R.string.update_force_description),
        buttonContent = forceUpdateButtonContent,
        onUpdate = { openStorePage(context) },
        onLater = null,
    )
}

/**
 * The layout both screens share. The button label comes in as a slot, so each screen brings its
 * own.
 */
@Composable
private fun UpdateScreenContent(
    title: String,
    description: String,
    buttonContent: @Composable RowScope.() -> Unit,
    onUpdate: () -> Unit,
    onLater: (() -> Unit)?,
) {
    // Background comes before padding, so the colour also fills the 16dp margin.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color01)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.hero),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
        )
        // fillMaxWidth with TextAlign.Center centres every line of a wrapped title, not only the
        // text block.
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            style = heading1Style.copy(textAlign = TextAlign.Center),
        )
        Text(
            text = description,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            style = caption1Style.copy(color = color34, textAlign = TextAlign.Center),
        )
        Button(
            onClick = onUpdate,
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(containerColor = color21),
            content = buttonContent,
        )
        if (onLater != null) {
            // The clickable sits between the two paddings, so the 8dp around the text is part of
            // the tap area and the 16dp gap above it is not.
            Text(
                text = stringResource(R.string.update_normal_later),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable { onLater() }
                    .padding(8.dp),
                style = body1Style.copy(color = color21, textAlign = TextAlign.Center),
            )
        }
    }
}

/** Opens the app's page in the store app, or in the browser when no store app is installed. */
private fun openStorePage(context: Context) {
    val packageName = context.packageName
    try {
        // An installed store app opens the market URI. Without one, startActivity throws
        // ActivityNotFoundException and the catch tries the web address instead.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        // The same package id, as a web page opened by whatever handles https links.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
