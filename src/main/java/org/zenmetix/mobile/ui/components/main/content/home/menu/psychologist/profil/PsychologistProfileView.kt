/*
 * Renders a psychologist's profile screen as a scrollable column of three rounded cards: a
 * business card with name, subtitle, avatar and calendar button, an about-me card, and an
 * education card. PsychologistProfileView reads the view model's state flow and hands plain values
 * and callbacks to PsychologistProfileViewContent, which fills in defaults for a missing profile
 * and passes them down to the card composables. The avatar preview is driven by a state flag:
 * tapping the avatar calls the view model's show callback, and the flag decides whether the
 * preview dialog is composed on the next recomposition.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import app.psychologist.PsychologistProfileEducationModel
import app.psychologist.PsychologistProfileModel
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.mockPsychologistProfile
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color17
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * Draws a card with a header (title, decorative slider and icon) and the free-text description
 * below it; an empty aboutMe still draws the header and an empty padded text.
 */
@Composable
fun AboutMe(aboutMe: String) {
    // Padding comes before background, so the 16dp top and bottom space sits outside the white
    // card and separates it from its neighbours.
    Column(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 16.dp)
            .background(
                color = color01,
                shape = shapeLarge,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box's height comes from its tallest child, so the slider aligned to BottomStart ends
        // up under the title, 8dp above the box's bottom edge.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.right_slider),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 8.dp)
                    .align(Alignment.BottomStart)
            )
            // The 56dp end padding keeps long titles clear of the 48dp icon aligned to TopEnd,
            // which would otherwise overlap the text.
            Text(
                text = stringResource(id = R.string.about_me),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 56.dp)
                    .align(Alignment.TopStart),
                style = heading2Style,

                )
            Image(
                painter = painterResource(id = R.drawable.about_me_icon),
                contentDescription = "",
                modifier = Modifier
                    .width(48.dp)
                    .padding(horizontal = 4.dp)
                    .align(Alignment.TopEnd)
            )
        }
        Text(
            text = aboutMe,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),

            style = caption2Style.copy(color = color34)
        )
    }

}

/**
 * Shows name, subtitle and avatar side by side, plus a full-width button whose label and colours
 * depend on enabled; both click handlers come from the caller.
 */
@Composable
fun BusinessCard(
    name: String,
    subtitle: String,
    avatarUrl: String,
    onClick: () -> Unit,
    onClickOpenAvatarPreview: () -> Unit,
    enabled: Boolean
) {


    // Background is applied before padding, so the 16dp inset lies inside the white card.
    Column(
        modifier = Modifier
            .background(
                color = color01,
                shape = shapeLarge,
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the text column all width left after the fixed 80dp avatar, so long
            // names wrap instead of pushing the avatar off the card.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = name,
                    modifier = Modifier.padding(
                        end = 10.dp
                    ),
                    style = heading2Style
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 8.dp, end = 10.dp),
                    style = caption1Style.copy(color = color34)
                )
            }
            // The URL doubles as memory and disk cache key, so the same avatar URL resolves to the
            // same cached entry across screens; user_pict is shown while loading and when loading
            // fails.
            AsyncImage(
                model = ImageRequest.Builder(LocalPlatformContext.current)
                    .data(avatarUrl)
                    .memoryCacheKey(avatarUrl)
                    .diskCacheKey(avatarUrl)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .placeholder(R.drawable.user_pict)
                    .error(R.drawable.user_pict)
                    .build(),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .border(2.dp, color01, CircleShape)
                    .background(color = color10, shape = RectangleShape)
                    .clickable(onClick = { onClickOpenAvatarPreview() })
                    // Without an avatar the placeholder is inset from the border
                    .padding(if (avatarUrl.length != 0) 0.dp else 8.dp)
            )
        }


        // enabled drives both clickability and the content below; when false the button uses the
        // color17 container and onClick is not invoked.
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(1f),
            enabled = enabled,
            shape = shapeMedium,
            colors = ButtonDefaults.buttonColors(
                containerColor = color16,
                disabledContainerColor = color17,
            )
        ) {
            // Enabled shows the calendar label with a tinted arrow, e.g. hasFreeDate true gives
            // show_calendar plus the right icon, while false gives only the no_free_date text in
            // color01.
            if (enabled) {
                Text(
                    text = stringResource(id = R.string.show_calendar),
                    modifier = Modifier.padding(8.dp),
                    style = body1Style.copy(color = color21)
                )
                Image(
                    painter = painterResource(id = R.drawable.right),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(color21)
                )
            } else {
                Text(
                    text = stringResource(id = R.string.no_free_date),
                    modifier = Modifier.padding(8.dp),
                    style = body1Style.copy(color = color01)
                )
            }
        }


    }
}

/**
 * Lists education entries under a header that uses the work_experience string; a null or empty
 * list leaves only the header in the card.
 */
@Composable
fun Education(list: List<PsychologistProfileEducationModel>?) {
    // The first bottom padding (56dp) sits outside the background and leaves space below the last
    // card when scrolled to the end; the second (16dp) pads inside the card after the last entry.
    Column(
        modifier = Modifier
            .padding(bottom = 56.dp)
            .background(
                color = color01,
                shape = shapeLarge,
            )
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(id = R.drawable.right_slider),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 8.dp)
                    .align(Alignment.BottomStart)
            )
            Text(
                text = stringResource(id = R.string.work_experience),
                modifier = Modifier
                    .padding(
                        start = 16.dp, top = 16.dp, end = 56.dp
                    )
                    .align(Alignment.TopStart),
                style = heading2Style,
            )
            Image(
                painter = painterResource(id = R.drawable.profile_line),
                contentDescription = "",
                modifier = Modifier
                    .width(48.dp)
                    .padding(horizontal = 4.dp)
                    .align(Alignment.TopEnd)
            )
        }
        // Each entry adds two texts, school name then description, so the card grows by two lines
        // per item in list order.
        list?.forEach {
            Text(
                text = it.schoolName,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                style = body1Style.copy(color = color21)
            )

            Text(
                text = it.educationDescription,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp
                    ),
                style = caption2Style.copy(color = color34)
            )
        }


    }
}


/**
 * Obtains the view model through hiltViewModel and is the only place here that reads view-model
 * state or navigates.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PsychologistProfileView(
    navController: NavController,
    vm: PsychologistProfileViewModel
) {
    val vm = hiltViewModel<PsychologistProfileViewModel>()
    // collectAsState recomposes this screen whenever the state flow emits a new value.
    val state by vm.state.collectAsState()


    // Callbacks are passed as method references, so the content composable never holds the view
    // model itself.
    PsychologistProfileViewContent(
        psychologist = state.psychologistProfileModel,
        showPreview = state.isShowAvatarPreviewDialog,
        hideAvatarPreviewDialog = vm::hideAvatarPreviewDialog,
        showAvatarPreviewDialog = vm::showAvatarPreviewDialog,
        openPsychologistCalendar = fun(id) =
            navController.navigate("psychologicalConsultationsCalendar/$id")
    )


}

/**
 * Stateless version of the screen, usable from previews; a null psychologist renders empty texts,
 * a disabled button and an education header without entries.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PsychologistProfileViewContent(
    psychologist: PsychologistProfileModel?,
    showPreview: Boolean,
    hideAvatarPreviewDialog: () -> Unit,
    showAvatarPreviewDialog: () -> Unit,
    openPsychologistCalendar: (Int) -> Unit
) {
    // Children of this Box are drawn in order, so the decorative image declared last is drawn over
    // the scrolling column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color09,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The preview is composed only while showPreview is true; closing it relies on
        // hideAvatarPreviewDialog clearing that flag upstream.
        if (showPreview) {
            PsychologistProfileAvatarPreviewDialog(
                avatarUrl = psychologist?.avatar ?: "",
                onClickClose = hideAvatarPreviewDialog
            )
        }

        // Padding is applied before verticalScroll, so the 32dp top and 16dp side margins stay
        // fixed while the content scrolls inside them.
        Column(
            modifier = Modifier
                .fillMaxSize()

                .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null profile falls back to id 0 for the calendar route, but with hasFreeDate
            // defaulting to false the button is disabled and that route is not opened.
            BusinessCard(
                name = psychologist?.name ?: "",
                subtitle = psychologist?.description ?: "",
                avatarUrl = psychologist?.avatar ?: "",
                onClick = {
                    openPsychologistCalendar(psychologist?.id ?: 0)
                },
                onClickOpenAvatarPreview = showAvatarPreviewDialog,
                enabled = psychologist?.hasFreeDate ?: false
            )
            AboutMe(psychologist?.aboutMe ?: "")
            Education(psychologist?.listEducation)
        }

        // Aligned to TopCenter and stretched to full width with FillWidth scaling, this image
        // overlays the top of the screen above the cards.
        Image(
            painter = painterResource(id = R.drawable.profile_filling),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )

    }
}

/**
 * Renders the screen with mock data and no-op callbacks; showPreview is false so the avatar
 * preview is not composed.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun PsychologistProfileViewPreview() {
    PsychologistProfileViewContent(
        psychologist = mockPsychologistProfile,
        showPreview = false,
        hideAvatarPreviewDialog = {},
        showAvatarPreviewDialog = {},
        openPsychologistCalendar = {}
    )
}
