/*
 * Shows a static information screen for the psychological consultation bot: a rounded, scrollable
 * card holding a title with an icon and two paragraphs of muted caption text, over a tinted
 * full-screen background. A full-width illustration is declared after the card in the same Box, so
 * it is drawn on top of the card's upper part. Nothing here takes input or holds state beyond the
 * card's scroll position.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge

@Composable
fun PsychologicalConsultationBotView() {
	// The outer Box is the stacking layer, so children declared later are drawn over earlier ones.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(color = color09)
	) {
		// Padding comes before background, so the card colour and shape are inset 16dp from the
		// sides and stop 100dp above the bottom. The scroll modifier comes after background, so
		// the card stays put while only its contents scroll.
		Column(
			modifier = Modifier
				.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 100.dp)
				.background(color = color01, shape = shapeLarge)
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Both the icon and the title are aligned inside one Box, which takes the height of
			// its taller child; the icon pins to the lower left and the title to the upper left.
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
				// The 56dp end padding keeps the title's text away from the right edge of the
				// header.
				Text(
					modifier = Modifier
						.padding(start = 16.dp, top = 16.dp, end = 56.dp, bottom = 16.dp)
						.align(Alignment.TopStart),
					text = stringResource(id = R.string.psychologicalConsultationBot_title),
					style = heading2Style
				)
			}
			Text(
				modifier = Modifier
					.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
				text = stringResource(id = R.string.psychologicalConsultationBot_content_1),
				style = caption1Style.copy(
					color = color34
				)
			)
			Text(
				modifier = Modifier
					.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
				text = stringResource(id = R.string.psychologicalConsultationBot_content_2),
				style = caption1Style.copy(
					color = color34
				)
			)
		}

		// Placed last in the outer Box, this image overlays the card rather than pushing it down;
		// FillWidth scales it to the screen width and keeps its aspect ratio.
		Image(
			modifier = Modifier
				.fillMaxWidth()
				.align(Alignment.TopCenter),
			painter = painterResource(id = R.drawable.img_bot_searching_blue),
			contentDescription = "",
			contentScale = ContentScale.FillWidth
		)
	}
}

@Preview
@Composable
fun PsychologicalConsultationBotViewPreview() {
	PsychologicalConsultationBotView()
}
