/*
 * Lets the user type a username for one social network, previews the address it becomes, and on
 * Next sends that address as a profile update. The composable reads the model's uiState flow for
 * the selected social item and the sendCorrect flag, while the typed name lives only in local
 * Compose state. Next builds an UserProfileUpdateModel whose one filled field depends on socialId
 * and hands it to sendUserBody. The screen leaves once state.sendCorrect turns true. The toolbar
 * name is set while the screen is started and cleared when it stops.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1
import org.zenmetix.mobile.ui.common.caption1
import org.zenmetix.mobile.ui.theme.buttonShape
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color02
import org.zenmetix.mobile.ui.theme.color03
import org.zenmetix.mobile.ui.theme.color28
import org.zenmetix.mobile.ui.theme.disabledButtonColor
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeSmall
import org.zenmetix.mobile.ui.theme.textFieldColors
import app.profile.UserProfileUpdateModel

/**
 * The model defaults to a Hilt-provided instance scoped to the current navigation entry, so
 * callers normally pass only the NavController.
 */
@Composable
fun ProfileEditingSocialDefinitionView(
    navController: NavController,
    model: ProfileEditingSocialDefinitionViewModel = hiltViewModel()
) {
    // Recomposes whenever the model emits a new UI state; the social item shown and the
    // sendCorrect flag both come from here.
    val state by model.uiState.collectAsState()
    // Starts empty, which keeps the Next button disabled until at least one character is typed.
    var socialUsername by remember { mutableStateOf("") }

    // The null key means the effect is not restarted by recomposition; it runs on every lifecycle
    // start and undoes itself on stop or disposal.
    LifecycleStartEffect(null) {
        // Uses model.socialItem directly rather than the collected state, so the name is whatever
        // the model holds at start time.
        model.setSocialsToolbarName(model.socialItem?.socialName)
        onStopOrDispose {
            // Clearing on stop keeps this screen's network name from lingering in the toolbar of
            // the screen shown next.
            model.setSocialsToolbarName(null)
        }
    }

    // Leaves once the server has the address, so the profile screen shows the saved profile.
    LaunchedEffect(state.sendCorrect) { if (state.sendCorrect) navController.navigateUp() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color01)
    ) {
        Image(
            painter = painterResource(2131231342),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
                .clip(shapeMedium)
                .background(color02)
        ) {
            Text(
                text = stringResource(R.string.profile_edit_social_network_type),
                style = body1.copy(color = color28),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                    .fillMaxWidth()
            )

            OutlinedTextField(
                value = socialUsername,
                onValueChange = { socialUsername = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                textStyle = caption1.copy(color = color28),
                placeholder = { Text(text = "") },
                leadingIcon = {
                    state.socialItem?.socialTypeResource?.let {
                        // Nothing is drawn as the leading icon when there is no social item or it
                        // has no icon resource.
                        Image(painter = painterResource(it), contentDescription = "")
                    }
                },
                singleLine = true,
                shape = shapeSmall,
                colors = textFieldColors()
            )

            // Live preview of the saved address: the network's default address followed by the
            // typed name, without the www and https prefixes the Next button may add.
            Text(
                text = buildString {
                    // With no social item the prefix is empty and only the typed name is shown.
                    append(state.socialItem?.defaultAddressUrl ?: "")
                    append(socialUsername)
                },
                style = TextStyle(
                    color = color03,
                    fontSize = 12.sp,
                    fontFamily = fontFamily,
                    fontWeight = FontWeight.Medium,
                ),
                modifier = Modifier
                    .padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 8.dp)
                    .fillMaxWidth()
            )

            Button(
                onClick = {
                    val socialUsername = socialUsername
                    // Completes the entered name to a full https address of the selected network
                    val addressUrl =
                        model.socialItem?.run {
                            var url = socialUsername
                            // The check is a substring test, so a pasted full address that already
                            // contains the default address is kept as typed rather than prefixed
                            // twice.
                            url =
                                if (!url.contains(defaultAddressUrl)) defaultAddressUrl + url else url
                            // Any "www" anywhere in the text, even inside the username, skips this
                            // prefix.
                            url = if (!url.contains("www")) "www.$url" else url
                            url = if (!url.contains("https://")) "https://$url" else url
                            // When model.socialItem is null the whole run block yields null and
                            // the raw typed name is sent instead.
                            url
                        } ?: socialUsername
                    model.apply {
                        // Only the field for the chosen network is set, so the update touches that
                        // single social address.
                        when (socialId) {
                            // socialId values 0 to 4 map to the five networks; any other value
                            // falls to else.
                            0L -> UserProfileUpdateModel(tiktokUrl = addressUrl)
                            1L -> UserProfileUpdateModel(snapchatUrl = addressUrl)
                            2L -> UserProfileUpdateModel(youtubeUrl = addressUrl)
                            3L -> UserProfileUpdateModel(instagramUrl = addressUrl)
                            4L -> UserProfileUpdateModel(facebookUrl = addressUrl)
                            else -> null
                        }?.let { sendUserBody(it) } ?: navController.navigateUp()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                enabled = socialUsername.isNotEmpty(),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color28,
                    disabledContainerColor = disabledButtonColor
                )
            ) {
                // The label is the only content; the button's enabled flag, not the label, signals
                // whether input is present.
                Text(
                    text = stringResource(R.string.button_next)
                )
            }

            // Secondary action that returns without sending anything; the 48dp height gives the
            // text a full-size touch target.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .clickable { navController.navigateUp() }
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Centered in the row by both the column alignment and the text's own alignment.
                Text(
                    text = stringResource(2131951763),
                    style = body1.copy(color = color28, textAlign = TextAlign.Center)
                )
            }
        }
    }
}

@Preview
@Composable
private fun ProfileEditingSocialDefinitionPreview() {
    // Renders with a throwaway NavController and the default model parameter.
    ProfileEditingSocialDefinitionView(
        navController = rememberNavController()
    )
}
