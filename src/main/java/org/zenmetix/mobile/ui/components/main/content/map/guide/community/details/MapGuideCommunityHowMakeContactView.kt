/*
 * Shows a scrollable contact card with a heading beside a logo, three paragraphs of guidance and a
 * QR code image. The user's first role, read from the global Analytics profile, decides which of
 * two QR drawables is shown. The QR drawable is the only part of the card that depends on runtime
 * state. Everything else comes from string and drawable resources.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.community.details

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.layout.ContentScale

import analytics.Analytics

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll

import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import db.UserRole

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge


/**
 * Reads the role again on every recomposition. If the profile, dashboard data or role list is
 * null, or the list is empty, UserRole.student is used. A non-null role string that matches no
 * UserRole constant name makes valueOf throw IllegalArgumentException.
 */
@Composable
fun MapGuideCommunityHowMakeContactView(
) {
    // The first role of the signed-in user picks the QR code shown below
    val role = Analytics.userProfile?.dashboardData?.roles?.firstOrNull()?.let { UserRole.valueOf(it) } ?: UserRole.student
    // The modifier chain applies padding, then background, then padding again. This gives a 16dp
    // outer margin, the white card, and a 16dp inner inset, so the children need no padding of
    // their own, unlike the filter description view.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.White, shapeLarge)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f, true) gives the heading all of the row's width that the fixed-size logo
            // leaves, so long titles wrap instead of pushing the logo off screen.
            Text(
                text = stringResource(R.string.map_guide_settings_infoServiceCaption),
                modifier = Modifier
                    .weight(1f, true),
                style = heading2Style,
            )
            // The logo is fixed at 80 by 64dp and uses ContentScale.Fit, so it keeps its aspect
            // ratio within that box.
            Image(
                painter = painterResource(R.drawable.app_cwmk_logo_rick),
                contentDescription = "",
                modifier = Modifier.size(80.dp, 64.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // Each 16dp Spacer provides the vertical gap between blocks, because the children carry no
        // padding.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.map_guide_contact_caption1),
            style = body2Style.copy(color = color34),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.map_guide_contact_caption2),
            style = caption2Style.copy(color = color34),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.map_guide_contact_caption3),
            style = caption2Style.copy(color = color34),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Only UserRole.parent gets the parent code. Every other role, including the student
        // fallback for a missing profile, gets the student code.
        val res = if (role == UserRole.parent) R.drawable.app_qrcode_mobile_parent else R.drawable.app_qrcode_mobile_student
        Image(
            painter = painterResource(res),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Renders with whatever profile Analytics holds at preview time. With no profile, the student QR
 * code appears.
 */
@Preview
@Composable
private fun MMapGuideCommunityHowMakeContactViewPreview() {
    MapGuideCommunityHowMakeContactView()
}
