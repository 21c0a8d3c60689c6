/*
 * Renders one row of the social-account editing list: a round icon badge, the network name, and a
 * trailing control that depends on whether the account is added. The composable keeps no state of
 * its own. It reads everything from the model and reports taps only by passing model.itemId to
 * onClickAdd or onClickRemove. The caller must then update the model so the row recomposes into
 * the other state.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.fontFamily
import org.zenmetix.mobile.ui.theme.shapeMedium
import app.social.SocialItemModel

/**
 * The two callbacks receive the same itemId. Which one fires depends only on model.isAdded, so
 * there is at most one active tap target per row.
 */
@Composable
fun EditingSocialItemView(
    model: SocialItemModel,
    onClickAdd: (itemId: Long) -> Unit,
    onClickRemove: (itemId: Long) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied before clip, so the circle, its fill and its border cover only the
        // 40dp box inside the padding. The 8dp top and bottom padding plus the 40dp box add up to
        // exactly the row's 56dp height.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .clip(shape = CircleShape)
                .background(color = color01)
                .size(40.dp)
                .border(width = 1.dp, color = color05, shape = CircleShape)
        ) {
            // The 16dp icon is centred inside the 40dp circle, which leaves a 12dp ring of
            // background on each side.
            Image(
                painter = painterResource(model.socialTypeResource),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(16.dp)
            )
        }
        // weight(1f) gives this column all the width left over by the badge and the trailing
        // control, which keeps that control pinned to the end of the row.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f, fill = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = model.socialName, style = caption1Style.copy(color = color34))
            // The handle line appears only for added accounts. The default address is removed
            // first, while its slashes, colon and dots are still intact; stripping those pieces
            // first would stop it from matching. If the account address is the default address
            // followed by a name, the first replace leaves just that name, and the row shows
            // "@name".
            if (model.isAdded) {
                // Strip the account address down to a bare handle
                Text(
                    text = "@${
                        model.accountAddressUrl
                            .replace(model.defaultAddressUrl, "")
                            .replace("www", "")
                            .replace("https", "")
                            .replace("/", "")
                            .replace(":", "")
                            .replace(".", "")
                    }",
                    style = TextStyle(
                        color = color34,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fontFamily,
                    )
                )
            }

        }
        // In the added state, the accept icon is the only tap target, and tapping it reports a
        // removal, not an acceptance.
        if (model.isAdded) {
            Image(
                painter = painterResource(R.drawable.ic_accept),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable {
                        onClickRemove(model.itemId)
                    }
            )
        } else {
            // In the not-added state, the button reports the item's id through onClickAdd.
            Button(
                onClick = {
                    onClickAdd(model.itemId)
                },
                modifier = Modifier.padding(end = 16.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color21,
                    disabledContainerColor = color16
                )
            ) {
                Text(
                    text = stringResource(id = R.string.add),
                    color = color01,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = fontFamily
                )
            }
        }
    }
}

@Preview
@Composable
fun EditingSocialItemPreview() {
    // The preview uses no-op callbacks, so tapping the rendered row changes nothing.
    EditingSocialItemView(model = SocialItemModel(
        socialName = "YouTube",
        socialTypeResource = R.drawable.ic_social_youtube,
        id = 1L
    ), onClickAdd = {}, onClickRemove = {}
    )
}
