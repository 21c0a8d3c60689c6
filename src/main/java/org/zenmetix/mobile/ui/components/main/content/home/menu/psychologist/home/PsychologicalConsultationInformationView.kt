/*
 * Shows a full-size screen with a vertical list of six tappable rows, each drawn by
 * ItemInformation with a localized title and a trailing arrow icon. Tapping a row calls the
 * NavHostController passed in with a fixed route string. Rows appear top to bottom in the order
 * they are called.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.shapeLarge

/**
 * Each row's colored shape sits inside its own padding, so rows are spaced apart and the space
 * between them does not respond to clicks.
 */
@Composable
fun ItemInformation(itemTitle: String, onClick: () -> Unit) {
    // Padding is applied before height, so each row takes 64dp vertically: 8dp of top gap plus a
    // 56dp colored bar. Background comes before clickable, so the clickable area matches the
    // shaped bar.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            )
            .height(56.dp)
            .fillMaxWidth(1f)
            .background(
                color = color01,
                shape = shapeLarge
            )
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the arrow does not use. This pushes the arrow
        // to the far end, and long titles stay clear of it.
        Text(
            text = itemTitle,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            style = body1Style.copy(
                color = color21
            )
        )
        // The same arrow drawable is used on every row.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_next),
            contentDescription = "",
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}

@Composable
fun PsychologicalConsultationInformationView(navController: NavHostController) {
    // The inner padding adds to each row's own 8dp top gap. For example, the first bar starts 22 +
    // 8 = 30dp below the top of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier.padding(top = 22.dp, bottom = 32.dp)
        ) {
            // Each route string must match a destination in the navigation graph. If it does not,
            // the Navigation library's navigate throws when the row is tapped.
            ItemInformation(
                itemTitle = stringResource(id = R.string.psychologicalConsultationsHowToMakeAnAppointmentTitle),
                onClick = { navController.navigate("psychologicalConsultationHowToMakeAnAppointment") }
            )
            ItemInformation(
                itemTitle = stringResource(id = R.string.psychologicalConsultationsDoYouKnowThatTitle),
                onClick = { navController.navigate("psychologicalConsultationsDoYouKnowThat") }
            )
            ItemInformation(
                itemTitle = stringResource(id = R.string.psychologicalConsultationsWhatCanYouContactUsAboutTitle),
                onClick = { navController.navigate("psychologicalConsultationsWhatCanYouContactUsAbout") }
            )
            ItemInformation(
                itemTitle = stringResource(id = R.string.psychologicalConsultationsAboutTheMeetingTitle),
                onClick = { navController.navigate("psychologicalConsultationsAboutTheMeeting") }
            )
            ItemInformation(
                itemTitle = stringResource(id = R.string.psychologicalConsultationsEveryStoryIsImportantTitle),
                onClick = { navController.navigate("psychologicalConsultationsEveryStoryIsImportant") }
            )
            ItemInformation(
                itemTitle = stringResource(id = R.string.psychologicalConsultationChatBotTitle),
                onClick = { navController.navigate("psychologicalConsultationsBot") }
            )
        }
    }
}

@Preview
@Composable
fun PsychologicalConsultationInformationPreview() {
    // rememberNavController supplies a controller with no graph attached. This lets the list
    // render in the preview without a navigation host.
    PsychologicalConsultationInformationView(rememberNavController())
}
