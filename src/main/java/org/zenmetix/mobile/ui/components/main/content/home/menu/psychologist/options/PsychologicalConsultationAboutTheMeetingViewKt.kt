/*
 * Shows an information screen about a psychological consultation meeting, with a button that leads
 * on to booking. The entry composable gets a Hilt view model, reads the user's role from its
 * repository, and passes that role and a navigation callback to a stateless content composable.
 * The content stacks three layers in a full-screen box: a scrollable card with a header and
 * role-dependent markdown text, a decorative image pinned to the top, and a bottom bar holding the
 * appointment button.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import db.UserRole
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.common.markdown.MarkdownText
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color23
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

@Composable
fun PsychologicalConsultationAboutTheMeetingView(navController: NavController) {
    // hiltViewModel ties the view model to the current ViewModelStoreOwner, so repeated
    // recompositions get the same instance.
    val viewModel: PsychologicalConsultationOptionsViewModel = hiltViewModel<PsychologicalConsultationOptionsViewModel>()
    PsychologicalConsultationAboutTheMeetingContent(
        navigate = {
            navController.navigate("psychologicalConsultations/true") {
                popUpTo("homeView")
            }
        },
        role = viewModel.repository.resolveRoleKind()
    )
}

/**
 * Kept free of the view model and NavController so the preview can call it with plain values.
 */
@Composable
fun PsychologicalConsultationAboutTheMeetingContent(
    role: UserRole,
    navigate: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09, shape = RectangleShape)
    ) {

        // The 100.dp bottom padding leaves room for the button row, which is drawn over the bottom
        // of the same box.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 100.dp
                )
                .background(color = color01, shape = shapeLarge)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {

            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(id = R.drawable.piia_logo_with_text),
                    contentDescription = "",
                    modifier = Modifier
                    .padding(
                        start = 16.dp,
                        bottom = 16.dp
                    )
                    .align(Alignment.BottomStart)
                )

                // The 56.dp end padding keeps the title clear of the 48.dp wave image at the
                // top-end corner.
                Text(
                    text = stringResource(id = R.string.ss4e_g2_psychological_consultation_about_meeting),
                    style = heading2Style,
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 56.dp,
                            bottom = 16.dp
                        )
                        .align(Alignment.TopStart)
                )

                // The offset moves the rotated wave 8.dp right and 6.dp up, past the header box's
                // top-end corner.
                Image(
                    painter = painterResource(id = R.drawable.ss1_wave), contentDescription = "",
                    modifier = Modifier
                        .size(48.dp)
                        .rotate(8f)
                        .offset(x = 8.dp, y = (-6).dp)
                        .align(Alignment.TopEnd)
                )
            }

            MarkdownText(
                markdown = stringResource(
                    id = when(role) {
                            // Only the student role gets the "_new" text; every other role, parent
                            // included, falls through to the default text.
                            UserRole.student -> R.string.ss4e_g2_psychological_consultation_about_meeting_text_new
                            else -> R.string.ss4e_g2_psychological_consultation_about_meeting_text
                    }
                ),
                style = caption1Style.copy(color = color34),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
            )

        }

        // Declared after the card, so it draws on top of it. FillBounds stretches it to the full
        // width without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ss4e_g2_diamond_with_chat),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds
        )

        // Declared last, so it sits above the card and the image, anchored to the bottom of the
        // full-screen box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = color01, shape = RectangleShape)
                .align(Alignment.BottomCenter)
        ) {
            Button(
                shape = shapeMedium,
                onClick = navigate,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 32.dp
                    )
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = color23
                )
            ) {
                Text(text = stringResource(R.string.text_make_an_appointment))
            }
        }
    }
}

/**
 * Uses the parent role and a no-op callback, so it renders the non-student text and the button
 * does nothing.
 */
@Composable
private fun PsychologicalConsultationAboutTheMeetingViewPreview() {
    PsychologicalConsultationAboutTheMeetingContent(
        navigate = {},
        role = UserRole.parent
    )
}
