/*
 * Renders the profile-edit "about me" card: a title, the description or a fallback no-info string,
 * an add-or-edit button and, only when a description exists, a tappable remove link. The
 * composable keeps no description state of its own. Callers own the description and respond
 * through the two callbacks. After a removal they must pass a null or empty description before the
 * link disappears and the button switches to the add label. A private preview renders the empty
 * case.
 */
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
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

@Composable
fun ProfileEditAboutMeView(
    description: String?,
    onClickEditButton: () -> Unit,
    onClickRemoveDescription: () -> Unit,
) {
    // Null and the empty string are handled the same way, so both show the no_info text instead of
    // a blank line.
    val descriptionText: String = if(!description.isNullOrEmpty())
        description else stringResource(R.string.no_info)
    // Holds a string resource id rather than text, which stringResource resolves inside the
    // button; for example, a description of "" selects R.string.add and "Hi" selects
    // R.string.edit.
    val addEditButtonText: Int = if(!description.isNullOrEmpty())
        R.string.edit else R.string.add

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
            Text(text = stringResource(R.string.about_me),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                style = body1Style.copy(color = color21)
            )
            Text(text = descriptionText,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = caption2Style.copy(color = color34)
            )
            // Both the add and edit cases use the same callback, so the caller must tell them
            // apart by whether its own description is null or empty.
            Button(onClick = onClickEditButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = color21,
                    disabledBackgroundColor = color16,
                )
            ) {
                Text(text = stringResource(addEditButtonText),
                    style = body1Style.copy(color = color01),
                    modifier = Modifier.padding(8.dp)
                )
            }

            // Repeats the check from the top of the function, so the remove link only appears when
            // the text shown is a real description and not the no-info fallback.
            if(!description.isNullOrEmpty()) {
                val removeDescriptionText =
                    stringResource(R.string.remove_description)
                // remember keeps one interaction source across recompositions; because it sits
                // inside the if, it is dropped when the link leaves and a fresh one is created
                // when the link returns.
                val interactionSource = remember { MutableInteractionSource() }
                // indication = null removes the press ripple, so the link gives no visual feedback
                // when tapped.
                Text(text = removeDescriptionText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClickRemoveDescription),
                    style = body1Style.copy(color = color07, textAlign = TextAlign.Center)
                )
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
private fun ProfileEditAboutMeViewPreview() {
    // Passing null makes the preview show the no-info text, the add label and no remove link.
    ProfileEditAboutMeView(
        description = null,
        onClickEditButton = { },
        onClickRemoveDescription = { },
    )
}
