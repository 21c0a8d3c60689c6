/*
 * Shows one social link being edited on a scrolling grey page holding a white rounded card. The
 * card holds a heading, the account field with the network's icon, a live preview of prefix plus
 * name, and the add button. The typed name lives in local state keyed on the item's id. Only the
 * button's click reaches outside, through [editSocial]. The file's JVM class is renamed so it does
 * not share its name with FirstLoginCreatorStepSocialEditViewKt, which this package refers to for
 * the heading and the button label.
 */
@file:JvmName("FirstLoginCreatorStepSocialEditViewFile")

package org.zenmetix.mobile.ui.components.first.login.creator.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium
import org.zenmetix.mobile.ui.theme.shapeSmall
import social.SocialEditItem

/**
 * The creator's sub-step that sets one social link: the account name is typed after the network's
 * address start (shown below the field), and "add" hands the item's id and the full address to
 * [editSocial]. The name is required.
 */
@Composable
fun FirstLoginCreatorStepSocialEditView(
    socialItem: SocialEditItem?,
    editSocial: (Long, String) -> Unit,
) {
    // Keyed on the item's id, so showing another item resets the field to that item's saved name,
    // or to empty when there is no item. While the id stays the same, typing survives
    // recomposition.
    var account by remember(socialItem?.id) { mutableStateOf(socialItem?.accountName.orEmpty()) }

    // The background comes before verticalScroll, so it fills the visible area and does not scroll
    // with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color09)
            .verticalScroll(rememberScrollState())
    ) {
        // Modifier order makes the card. The first 16dp is a margin outside the card. The clip
        // rounds the corners before the white background is drawn, and the second 16dp pads the
        // content inside it. Drawing the background before the clip would give square corners.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(shapeLarge)
                .background(color01)
                .padding(16.dp)
        ) {
            // Called with no arguments, so it reads nothing from this view's state.
            FirstLoginCreatorStepSocialEditViewKt.socialEditTextLambda()
            // Each keystroke replaces [account] whole. With no item, leadingIcon is null and the
            // field has no icon slot. With an item, the icon comes from its iconRes and has an
            // empty description.
            OutlinedTextField(
                value = account,
                onValueChange = { account = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textStyle = caption1Style.copy(color = color21),
                leadingIcon = socialItem?.let { item ->
                    { Image(painter = painterResource(item.iconRes), contentDescription = "") }
                },
                singleLine = true,
                shape = shapeSmall,
            )
            // Joins the prefix and the typed name as plain strings: a prefix "x/" and a name "ann"
            // show "x/ann". With no item, only the name shows. The address that is sent comes from
            // addressFor, not from this preview.
            Text(
                text = (socialItem?.urlPrefix ?: "") + account,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                style = caption2Style.copy(color = color34)
            )
            // Enabled only with an item and a non-empty name. A name of spaces counts as
            // non-empty. The let in onClick also sends nothing without an item. The button is
            // color21 when enabled and color16 when disabled.
            Button(
                onClick = { socialItem?.let { editSocial(it.id, it.addressFor(account)) } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                enabled = socialItem != null && account.isNotEmpty(),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color21,
                    disabledContainerColor = color16
                ),
                content = FirstLoginCreatorStepSocialEditViewKt.socialEditButtonLambda
            )
        }
    }
}
