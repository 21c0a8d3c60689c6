/*
 * Draws one social account as a 56 dp circular icon badge that, when enabled, opens the model's
 * accountAddressUrl through the platform URI handler on tap.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.common.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color05
import app.social.SocialItemModel

@Composable
fun SocialItemView(model : SocialItemModel, enabled : Boolean = false) {

	// Read during composition because CompositionLocals are only reachable there; the click lambda
	// captures this handler for later use.
	val uriHandler = LocalUriHandler.current

	// Clip comes before background and clickable, so both the fill and the touch ripple are
	// circular. Padding comes first, so the 4 dp sits outside the circle. Clicks are off by
	// default and do nothing unless the caller passes enabled = true.
	Box(
		modifier = Modifier
			.padding(all = 4.dp)
			.clip(shape = CircleShape)
			.background(color = color01)
			.size(56.dp)
			.border(1.dp, color = color05, shape = CircleShape)
			.clickable(
				enabled = enabled,
				onClick = {

					uriHandler.openUri(model.accountAddressUrl)

				})
	) {

		// The icon is centred at its own intrinsic size inside the 56 dp circle.
		Image(
			painter = painterResource(id = model.socialTypeResource),
			contentDescription = "",
			modifier = Modifier
				.align(Alignment.Center)
		)

	}

}
