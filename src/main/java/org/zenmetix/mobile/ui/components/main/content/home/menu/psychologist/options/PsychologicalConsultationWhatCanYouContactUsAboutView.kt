/*
 * Shows a full-screen informational page: a rounded, scrolling card with a header row and a stack
 * of caption paragraphs, an image stretched across the top, and a fixed bottom bar holding one
 * full-width button. The outer Box draws its children in declaration order, so the top image is
 * drawn over the card and the bottom bar is drawn over both. The only state is the remembered
 * scroll position of the card. Tapping the button navigates to the consultations route and trims
 * the back stack down to the home destination.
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun PsychologicalConsultationWhatCanYouContactUsAboutView(navController: NavHostController) {
    // Children of this Box overlap rather than stack, so the card, top image and bottom bar are
    // placed independently and later ones are drawn above earlier ones.
    Box(modifier = Modifier.fillMaxSize().background(color09), contentAlignment = Alignment.TopStart) {
        // Padding comes before background so the white card is inset from the screen edges. The
        // 100 dp bottom padding keeps the card's lower edge above most of the overlaid bottom bar,
        // whose height is 16 + 32 dp of padding plus the button. The scroll modifier comes after
        // the background, so the card shape stays fixed while its content scrolls inside it.
        Column(
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 100.dp)
                    .background(color01, shapeLarge)
                    .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The header's height comes from its tallest child, the padded title, and the two
            // images are aligned inside that height.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Aligned to the bottom start of the header, so it can sit under the title's
                // bottom padding instead of adding height.
                Image(
                    painter = painterResource(2131231339),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .padding(start = 16.dp, bottom = 16.dp)
                            .align(Alignment.BottomStart),
                )
                // The 56 dp end padding keeps the title clear of the 48 dp icon pinned at the top
                // end, leaving an 8 dp gap.
                Text(
                    text = stringResource(2131953503),
                    modifier =
                        Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 56.dp, bottom = 16.dp)
                            .align(Alignment.TopStart),
                    style = heading2Style,
                )
                // Size is set before padding, so the 4 dp horizontal padding is taken from inside
                // the 48 dp box and the picture is drawn in a 40 dp wide area.
                Image(
                    painter = painterResource(2131231232),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .size(48.dp)
                            .padding(horizontal = 4.dp)
                            .align(Alignment.TopEnd),
                )
            }
            // This paragraph has no top padding because the title above already ends with 16 dp of
            // bottom padding.
            Text(
                text = stringResource(2131953504),
                modifier =
                    Modifier
                        .padding(start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            // A 16 dp top gap sets this group apart from the intro paragraph. The paragraphs after
            // it use only 4 dp, so they read as one list.
            Text(
                text = stringResource(2131953510),
                modifier =
                    Modifier
                        .padding(top = 16.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            Text(
                text = stringResource(2131953511),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            Text(
                text = stringResource(2131953512),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            Text(
                text = stringResource(2131953513),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            Text(
                text = stringResource(2131953514),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            Text(
                text = stringResource(2131953515),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            Text(
                text = stringResource(2131953516),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            Text(
                text = stringResource(2131953517),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            // The on-screen order of paragraphs is the order of these calls, so moving a block
            // changes what the reader sees next.
            Text(
                text = stringResource(2131953505),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            Text(
                text = stringResource(2131953506),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            Text(
                text = stringResource(2131953507),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            Text(
                text = stringResource(2131953508),
                modifier =
                    Modifier
                        .padding(top = 4.dp, start = 16.dp, end = 16.dp),
                style = caption1Style.copy(color = color34),
            )
            // The last paragraph pads on all sides, so its 16 dp bottom padding stays inside the
            // scrolled content and the text never touches the card's lower edge.
            Text(
                text = stringResource(2131953509),
                modifier =
                    Modifier
                        .padding(all = 16.dp),
                style = caption1Style.copy(color = color34),
            )
        }
        // Declared after the card, so it is drawn over the card's top. FillBounds stretches it to
        // the full width without keeping its aspect ratio.
        Image(
            painter = painterResource(2131231342),
            contentDescription = "",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds,
        )
        // Bottom bar with the button leading to the consultations screen
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color01)
                    .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The Button fills the bar's width minus the 16 dp side padding, and the 32 dp bottom
            // padding lifts it off the screen edge.
            Button(
                onClick = {
                    navController.navigate("psychologicalConsultations/true") {
                        // popUpTo without inclusive removes every destination above "homeView" but
                        // keeps home itself. Back from the consultations screen therefore returns
                        // to home, skipping this page.
                        popUpTo("homeView")
                    }
                },
                modifier =
                    Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
                        .fillMaxWidth(),
                shape = shapeMedium,
                colors = ButtonDefaults.buttonColors(containerColor = color23),
            ) {
                // The label is looked up through the generated R class, unlike the numeric
                // resource references used elsewhere in this file.
                Text(
                    text = stringResource(R.string.next),
                    style = body1Style,
                )
            }
        }
    }
}

/**
 * showBackground paints a background behind the preview, so the overlapping layers are visible in
 * the editor.
 */
@Preview(
    showBackground = true,
)
@Composable
fun PsychologicalConsultationWhatCanYouContactUsAboutViewPreview() {
    // The controller comes from rememberNavController and has no navigation graph attached here,
    // so the preview is only for checking the layout.
    PsychologicalConsultationWhatCanYouContactUsAboutView(rememberNavController())
}
