/*
 * Shows the localized add-social label with 8 dp padding, in body1Style recoloured to color01. It
 * is declared as a RowScope extension, so it can only be called inside a Row, such as a button's
 * content.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01

@Composable
fun RowScope.ProfilePrivateSocialButtonText() {

	Text(
		text=stringResource(id = R.string.profile_add_social_label),
		modifier = Modifier
			.padding(all = 8.dp),
		style = body1Style.copy(color = color01)
	)

}
