/*
 * Draws a first-login step where the user picks social accounts: a scrolling column holds a header
 * image, two titles and a card that lists every social item in a wrapping row, while a save bar
 * sits over the bottom of the screen. The view keeps no state of its own. Clicks on an item go out
 * through addSocialButtonClick, with that item's model, or through removeSocialButtonClick, with
 * the Long the item view supplies. The caller must pass a new socials list for any change to
 * appear. The save button is enabled only while at least one item has isAdded set.
 */
@file:JvmName("FirstLoginCreatorStepSocialViewFile")

package org.zenmetix.mobile.ui.components.first.login.creator.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import db.UserRole
import app.social.SocialItemModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.bodyTextStyle
import org.zenmetix.mobile.ui.common.headerTextStyle
import org.zenmetix.mobile.ui.common.subtitleTextStyle
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.items.EditingSocialItemView
import org.zenmetix.mobile.ui.theme.accentColor
import org.zenmetix.mobile.ui.theme.buttonShape
import org.zenmetix.mobile.ui.theme.cardShape
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.disabledColor
import org.zenmetix.mobile.ui.theme.subtitleColor
import org.zenmetix.mobile.ui.theme.surfaceColor

/**
 * The opt-in is required because FlowRow, used for the item grid below, belongs to the
 * experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FirstLoginCreatorStepSocialView(
    socials: List<SocialItemModel>,
    userRole: UserRole,
    addSocialButtonClick: (SocialItemModel) -> Unit,
    removeSocialButtonClick: (Long) -> Unit,
    onClickSave: () -> Unit,
) {
    // Only UserRole.student gets the student title. Every other role falls through to the teacher
    // string, including employee, the role the preview uses.
    val title = stringResource(
        when (userRole) {
            UserRole.student -> R.string.creator_label_addSocial_title_student
            else -> R.string.creator_label_addSocial_title_teacher
        }
    )

    // The Box stacks its children, so the save bar declared after the scrolling column is drawn on
    // top of it. TopCenter applies to the column, which sets no alignment of its own.
    Box(
        contentAlignment = Alignment.TopCenter
    ) {
        // The scroll state is remembered, so the scroll position is kept when the step recomposes
        // after the socials list changes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color09)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // FillWidth scales the header to the full width and lets its height follow the image's
            // aspect ratio.
            Image(
                painter = painterResource(R.drawable.image_login_header),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = stringResource(R.string.creator_label_finished_title),
                style = headerTextStyle,
                modifier = Modifier
                    .padding(
                        all = 16.dp
                    ),
            )
            // The title chosen from userRole above has no top padding, so it sits directly under
            // the header text's 16dp padding.
            Text(
                text = title,
                style = subtitleTextStyle.copy(
                    color = subtitleColor
                ),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
            )
            // Padding comes before clip and background, so the 16dp works as an outer margin and
            // the rounded surface card is inset from the screen edges.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .clip(
                        cardShape
                    )
                    .background(surfaceColor),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.creator_label_extraLogin_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        ),
                    style = bodyTextStyle.copy(
                        color = accentColor
                    ),
                )
                // FlowRow moves items onto a new line when the row runs out of width, so any
                // number of socials fits without horizontal scrolling.
                FlowRow(
                    modifier = Modifier.padding(
                        top = 8.dp,
                        bottom = 8.dp
                    )
                ) {
                    // The loop runs over indices, and each lambda reads socials[social] from the
                    // list captured in this composition. An empty list draws an empty card and
                    // leaves the save button disabled.
                    repeat(socials.size) { social ->
                        EditingSocialItemView(
                            socials[social],
                            {
                                // The whole model at this index is forwarded, not anything the
                                // item view itself passes to this callback.
                                addSocialButtonClick(socials[social])
                            },
                            {
                                // The Long from the item view is passed on unchanged.
                                removeSocialButtonClick(it)
                            }
                        )
                    }
                }
            }
        }
        // Save bar pinned to the bottom, outside the scrolling content
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp
                    )
                )
                .background(surfaceColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bar is aligned to BottomCenter of the Box, so it stays fixed while the content
            // scrolls beneath it. For example, if TikTok has isAdded true and Snapchat false,
            // any() finds a match and the button is enabled. If both are false, the button shows
            // disabledColor and onClickSave is not called.
            Button(
                onClick = onClickSave,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        all = 16.dp
                    ),
                enabled = socials.any {
                    it.isAdded
                },
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = accentColor,
                    disabledContainerColor = disabledColor
                ),
            ) {
                Text(
                    text = stringResource(R.string.label_save),
                )
            }
        }
    }
}

/**
 * The preview uses the employee role, so the teacher title is shown. Because one of the two sample
 * items is added, the save button renders enabled.
 */
@Composable
@Preview
fun FirstLoginCreatorStepSocialPreview() {
    FirstLoginCreatorStepSocialView(
        socials = listOf(
            SocialItemModel(
                id = 0,
                socialTypeResource = R.drawable.logo_social_tiktok,
                socialName = "TikTok",
                defaultAddressUrl = "https://www.tiktok.com/@",
                accountAddressUrl = "this.tiktokUrl",
                isAdded = true
            ),
            SocialItemModel(
                id = 1,
                socialTypeResource = R.drawable.logo_social_messanger,
                socialName = "Snapchat",
                defaultAddressUrl = "https://www.snapchat.com/add/",
                accountAddressUrl = "this.snapchatUrl",
                isAdded = false
            )
        ),
        userRole = UserRole.employee,
        addSocialButtonClick = { },
        removeSocialButtonClick = { },
        onClickSave = { }
    )
}
