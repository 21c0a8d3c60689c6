package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.section

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.profile.UserProfile
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Profile-edit card for the home address, laid out like the about-me card: the address (or "no
 * information"), an add/edit button and, when there is an address, the remove link.
 */
@Composable
fun ProfileEditAddressView(
    address: UserProfile?,
    onClickEditAddress: () -> Unit,
    onClickRemoveAddress: () -> Unit,
) {
    val hasAddress = address?.hasAddress == true
    val addressText = if (hasAddress && address != null)
        "${address.street} ${address.number}, ${address.zipcode} ${address.city}"
    else stringResource(R.string.no_info)

    Row(
        Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(shapeLarge)
            .background(color01),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(0.75f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = stringResource(R.string.profile_address),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                style = body1Style.copy(color = color21)
            )
            Text(text = addressText,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = caption2Style.copy(color = color34)
            )
            Button(onClick = onClickEditAddress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = color21,
                    disabledBackgroundColor = color16,
                )
            ) {
                Text(text = stringResource(if (hasAddress) R.string.edit else R.string.add_address),
                    style = body1Style.copy(color = color01),
                    modifier = Modifier.padding(8.dp)
                )
            }
            if (hasAddress) {
                val interactionSource = remember { MutableInteractionSource() }
                Text(text = stringResource(R.string.removeAddress_confirm),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClickRemoveAddress),
                    style = body1Style.copy(color = color07, textAlign = TextAlign.Center)
                )
            }
        }
    }
}
