/*
 * Draws a rounded surface card for an events tab that has nothing to list, with a title, a message
 * in the secondary text colour and, for some tabs, a full-width action button. The texts come from
 * string resources chosen by the tab's ordinal position, not by its name, so reordering the tab
 * enum changes which texts appear. A button press goes straight to onButtonClicked.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.event.model.EventsTab as EventsTabType
import org.zenmetix.mobile.ui.common.BodyTextStyle
import org.zenmetix.mobile.ui.common.ButtonTextStyle
import org.zenmetix.mobile.ui.common.TitleTextStyle
import org.zenmetix.mobile.ui.theme.ButtonContainerColor
import org.zenmetix.mobile.ui.theme.ButtonShape
import org.zenmetix.mobile.ui.theme.SecondaryTextColor
import org.zenmetix.mobile.ui.theme.SurfaceColor

@Composable
fun EventsEmptyView(
	showMarkAsReadButton: Boolean,
	onButtonClicked: () -> Unit,
	type: EventsTabType
) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(start = 16.dp, end = 16.dp)
			.background(SurfaceColor, RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp))
	) {
		// The empty default is what suppresses the button: ordinal 0 and the fallback branch never
		// assign it, so those tabs show only title and message.
		var buttonText = ""
		val title: String
		val message: String
		// Title, message and optional button label for each tab
		when (type.ordinal) {
			0 -> {
				title = stringResource(2131952145)
				message = stringResource(2131952144)
			}

			1 -> {
				title = stringResource(2131953112)
				// For ordinal 1 this flag only swaps which message and button label are used; a
				// button is drawn in both cases.
				if (showMarkAsReadButton) {
					message = stringResource(2131951939)
					buttonText = stringResource(2131951804)
				} else {
					message = stringResource(2131951679)
					buttonText = stringResource(2131951676)
				}
			}

			2 -> {
				title = stringResource(2131953417)
				message = stringResource(2131953357)
				buttonText = stringResource(2131951713)
			}

			3 -> {
				title = stringResource(2131951703)
				message = stringResource(2131953223)
				buttonText = stringResource(2131951704)
			}

			4 -> {
				title = stringResource(2131953112)
				message = stringResource(2131953550)
				buttonText = stringResource(2131951938)
			}

			else -> {
				// Any ordinal above 4 gets blank texts and no button; the vals still need
				// assigning here because Kotlin requires every path to initialise them.
				title = ""
				message = ""
			}
		}
		Text(
			text = title,
			modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
			style = TitleTextStyle
		)
		Text(
			text = message,
			modifier = Modifier.padding(16.dp),
			style = BodyTextStyle.copy(color = SecondaryTextColor)
		)
		// The label doubles as the visibility test, so a branch that sets an empty label would
		// also hide the button.
		if (buttonText.isNotEmpty()) {
			Button(
				onClick = onButtonClicked,
				modifier = Modifier
					.fillMaxWidth()
					.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
					.defaultMinSize(minHeight = 48.dp),
				shape = ButtonShape,
				colors = ButtonDefaults.buttonColors(
					containerColor = ButtonContainerColor,
					disabledContainerColor = Color(0xFFE0EDFF)
				)
			) {
				Text(
					text = buttonText,
					textAlign = TextAlign.Center,
					style = ButtonTextStyle.copy(color = SurfaceColor)
				)
			}
		}
	}
}

@Preview(
	showBackground = true
)
@Composable
private fun EventsEmptyPreview() {
	// Renders the card with the mark-as-read variant off and a click handler that does nothing.
	EventsEmptyView(false, {}, EventsTabType.FOR_YOU)
}
