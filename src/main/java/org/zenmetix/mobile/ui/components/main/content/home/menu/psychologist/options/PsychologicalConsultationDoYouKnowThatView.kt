/*
 * Shows a "do you know that" card for psychological consultations, built like the bot screen: a
 * scrollable rounded card over a tinted background, with a full-width illustration laid over its
 * top. The card's body is a string resource rendered as Markdown. A fixed bar at the bottom of the
 * screen holds one button. Pressing it navigates to the consultations route with a true argument
 * and trims the back stack down to the home view. The only inputs are the NavController, used
 * solely by that button, and the card's scroll state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.headline5Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun PsychologicalConsultationDoYouKnowThatView(
	navController: NavController
) {
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(color = color09)
	) {
		// The 100dp bottom padding leaves the lowest 100dp of the screen free of the card, where
		// the button bar declared below sits.
		Column(
			modifier = Modifier
				.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 100.dp)
				.background(color = color01, shape = shapeLarge)
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Box(
				modifier = Modifier
					.fillMaxWidth()
			) {
				Image(
					modifier = Modifier
						.padding(start = 16.dp, bottom = 16.dp)
						.align(Alignment.BottomStart),
					painter = painterResource(id = R.drawable.ic_message_blue_40),
					contentDescription = ""
				)
				// The title's 56dp end padding is larger than the 48dp chip icon pinned to the top
				// right, so the title text wraps before it reaches the chip.
				Text(
					modifier = Modifier
						.padding(start = 16.dp, top = 16.dp, end = 56.dp, bottom = 16.dp)
						.align(Alignment.TopStart),
					text = stringResource(id = R.string.psychologicalConsultationDoYouKnowThat_title),
					style = heading2Style
				)
				// The size of 48dp includes the 4dp horizontal padding, which leaves 40dp of width
				// for the chip drawing.
				Image(
					modifier = Modifier
						.size(48.dp)
						.padding(horizontal = 4.dp)
						.align(Alignment.TopEnd),
					painter = painterResource(id = R.drawable.ic_chip_chat_bot),
					contentDescription = ""
				)
			}

			// Markup in the string resource is rendered by MarkdownText rather than shown as plain
			// text, which is how this body differs from the bot screen's plain paragraphs.
			MarkdownText(
				modifier = Modifier
					.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
				markdown = stringResource(id = R.string.psychologicalConsultationDoYouKnowThat_content),
				style = caption1Style.copy(
					color = color34
				)
			)
		}

		// Declared after the card, this illustration is drawn over the card's top edge.
		Image(
			modifier = Modifier
				.fillMaxWidth()
				.align(Alignment.TopCenter),
			painter = painterResource(id = R.drawable.img_bot_searching_blue),
			contentDescription = "",
			contentScale = ContentScale.FillWidth
		)

		// Declared last in the Box, the button bar is drawn over everything else and stays at the
		// bottom while the card scrolls.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.background(color = color01, shape = RectangleShape)
				.align(Alignment.BottomCenter)
		) {
			Button(
				modifier = Modifier
					.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
					.fillMaxWidth(),
				onClick = {
					navController.apply {
						// popUpTo without inclusive removes every destination above homeView but
						// keeps homeView itself, so Back from the consultations screen returns
						// home instead of to this card.
						navigate("psychologicalConsultations/true") {
							popUpTo("homeView")
						}
					}
				},
				shape = shapeMedium,
				colors = ButtonDefaults.buttonColors(containerColor = color23),
				content = {
					Text(
						text = stringResource(id = R.string.psychologicalConsultationDoYouKnowThat_button_do_not_know_that),
						color = color01,
						style = headline5Style
					)
				}
			)
		}
	}
}

@Preview
@Composable
fun PsychologicalConsultationDoYouKnowThatViewPreview() {
	// rememberNavController supplies a controller with no graph, which is enough to render the
	// layout in the preview.
	PsychologicalConsultationDoYouKnowThatView(navController = rememberNavController())
}
