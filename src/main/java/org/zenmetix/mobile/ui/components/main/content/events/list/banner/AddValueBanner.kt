/*
 * Draws a tappable card that asks the user to add a missing profile value, with the wording and
 * icon chosen by the banner type. Taps anywhere inside the card's 4dp inset call completeProfile.
 * The preview shows the interests variant.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.baner.dashedBorder
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color06
import org.zenmetix.mobile.ui.theme.color34

@Composable fun AddValueBanner(
    type: AddValueBannerType,
    completeProfile: () -> Unit,
) {
    // Because this `when` is an expression, it must cover every AddValueBannerType constant, so a
    // new constant without a branch here will not compile. Each branch yields a resolved string
    // paired with a drawable id; for example, ADDRESS gives the add_address text and ic_location.
    val (text, icon) = when (type) {
        AddValueBannerType.INTERESTS -> {
            stringResource(id=R.string.add_interest) to R.drawable.ic_tag
        }
        AddValueBannerType.ADDRESS -> {
            stringResource(id=R.string.add_address) to R.drawable.ic_location
        }
    }

    // Order matters here. clip comes first, so the rectangular background is cut to 16dp rounded
    // corners. The 4dp padding then insets the dashed border, leaving a solid color01 strip
    // outside it. clickable comes after the padding, so only the area inside that inset takes
    // taps.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(size = 16.dp))
            .fillMaxWidth(fraction = 1f)
            .background(color = color01, shape = RectangleShape)
            .padding(4.dp)
            .dashedBorder(
                width = 1.dp,
                color = color06,
                cornerRadius = 16.dp,
            )
            .clickable(onClick = completeProfile)
    ) {
        // The icon is drawn first and pinned to the bottom-end corner, so the text column is laid
        // over it within the Box.
        Image(
            painter = painterResource(id=icon),
            contentDescription = "",
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(horizontal = 4.dp, vertical = 4.dp)
        )
        // The 86dp end padding keeps both lines of text out of the end strip where the icon sits.
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(
                    start = 12.dp,
                    end = 86.dp
                )
        ) {
            Text(
                text = text,
                style = body2Style.copy(
                    color = color34
                )
            )
            // This second line is the same for both types; only the first line and the icon vary.
            Text(
                text = stringResource(id=R.string.click_definitely),
                modifier = Modifier.padding(
                    top = 4.dp
                ),
                style = label1Style.copy(
                    color = color34
                )
            )
        }
    }
}

@Preview @Composable
fun AddValueBannerPrev() {
    AddValueBanner(type= AddValueBannerType.INTERESTS, completeProfile= {})
}
