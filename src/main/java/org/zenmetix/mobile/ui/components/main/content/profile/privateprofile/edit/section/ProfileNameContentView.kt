/*
 * Shows a profile name read-only as a rounded card: the given name on top and a fixed, localized
 * description beneath it. Nothing here can be clicked or edited. The caller supplies only the
 * name, while the text styles, colours and shape come from the app's common styles and theme.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun ProfileNameContentView(name: String) {
    // Padding comes before clip and background, so the 16dp/8dp margin stays outside the rounded,
    // coloured card.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(shape = shapeLarge)
            .background(color = color01)
    ) {
        Column(
            modifier = Modifier.weight(0.75f)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = name,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                        .weight(1f),
                    style = body1Style.copy(color = color21)
                )
            }
            // This text's 8dp top padding plus the name's 8dp bottom padding leaves 16dp between
            // the two texts.
            Text(
                text = stringResource(id = R.string.profile_name_desc),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                style = caption2Style.copy(color = color34)
            )
        }
    }
}

/**
 * Only the IDE preview uses this, with a sample name.
 */
@Preview
@Composable
private fun ProfileNameContentViewPreview() {
    ProfileNameContentView(name = "Ingacy")
}
