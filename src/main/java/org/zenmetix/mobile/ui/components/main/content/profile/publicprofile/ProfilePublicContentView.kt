package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.profile.Interest
import app.profile.UserProfile
import app.social.SocialItemModel
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import db.UserRole
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.components.main.content.profile.common.ProfileAboutMeView
import org.zenmetix.mobile.ui.components.main.content.profile.common.ProfileInterestView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color21

/**
 * Another user's profile, laid out like the own profile: the header with avatar, name and class
 * (or "school" for the school's own profile), then the social links with the high-five button, the
 * about-me text and the interests (the ones shared with the viewer marked). The viewer's [userRole]
 * decides whether the high five is offered to a guest.
 */
@Composable
fun ProfilePublicContentView(
    isSchoolProfile: Boolean,
    userRole: UserRole,
    userProfile: UserProfile,
    interestItems: List<Interest>,
    socialItems: List<SocialItemModel>,
    isBlockSendGreeting: Boolean,
    onGreetingClick: () -> Unit,
    showShortText: Boolean,
    onShowTextClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = color09, shape = RectangleShape),
    ) {
        Box(modifier = Modifier.height(300.dp)) {
            Image(
                painter = painterResource(id = R.drawable.profile_background_top),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )
            Image(
                painter = painterResource(id = R.drawable.profile_pattern),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )
            Image(
                painter = painterResource(id = R.drawable.profile_background_bottom),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(140.dp),
                contentScale = ContentScale.FillBounds
            )
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalPlatformContext.current)
                        .data(userProfile.avatarUrl)
                        .memoryCacheKey(userProfile.avatarUrl)
                        .diskCacheKey(userProfile.avatarUrl)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .placeholder(R.drawable.ic_person_placeholder)
                        .error(R.drawable.ic_person_placeholder)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(156.dp)
                        .clip(CircleShape)
                        .border(2.dp, color = color01, shape = CircleShape)
                        .align(Alignment.CenterHorizontally)
                        .background(color = color10),
                    contentScale = ContentScale.FillWidth
                )
                Text(
                    text = userProfile.firstName + " " + userProfile.lastName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                    style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
                )
                Text(
                    text = when {
                        isSchoolProfile -> stringResource(id = R.string.profile_school_screen_name)
                        userProfile.schoolClass.isNotEmpty() -> stringResource(id = R.string.label_school_class) + " " + userProfile.schoolClass
                        userProfile.role == UserRole.employee -> stringResource(id = R.string.profile_teacher)
                        else -> stringResource(id = R.string.profile_student)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    style = caption2Style.copy(color = color07, textAlign = TextAlign.Center)
                )
            }
        }

        ProfilePublicSocialView(
            socialItems = socialItems,
            isHighFived = isBlockSendGreeting,
            isGuest = userRole == UserRole.visitor,
            onClickHighFiveButton = onGreetingClick
        )

        ProfileAboutMeView(text = userProfile.aboutMe, expanded = showShortText, clickShowTextButton = onShowTextClick)

        ProfileInterestView(interests = interestItems, labels = emptyList())
    }
}
