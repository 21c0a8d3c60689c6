/*
 * Lays out a user profile as one vertically scrolling column. It starts with a 300 dp header made
 * of stacked background images, with the avatar, full name and a class-or-role caption laid on
 * top. Below the header come the added social links, the about-me text and the interests. The
 * caller owns all state, and this view only forwards the data, the expanded flag and the two
 * callbacks to the child views.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.components.main.content.profile.common.ProfileAboutMeView
import org.zenmetix.mobile.ui.components.main.content.profile.common.ProfileInterestView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color21
import app.profile.UserProfile
import app.social.SocialItemModel
import db.UserRole
import app.profile.Interest

/**
 * The interests and socialList parameters may be null. The isExpanded flag and clickShowTextButton
 * reach only ProfileAboutMeView, and onClickEditProfile reaches only ProfilePrivateSocialView.
 */
@Composable
fun ProfilePrivateContentView(
	userProfile : UserProfile,
    interests : List<Interest>?,
    socialList : List<SocialItemModel>?,
	isExpanded : Boolean,
	clickShowTextButton : () -> Unit,
	onClickEditProfile : () -> Unit
) {

	// The size is set before verticalScroll, so the column fills the screen while its content
	// scrolls inside it with unbounded height.
	Column(
		modifier = Modifier
			.fillMaxSize()
			.verticalScroll(rememberScrollState())
			.background(color = color09, shape = RectangleShape),
	) {

		// Box draws its children in order, so the three images stack back to front and the avatar
		// column lies on top. The header stays 300 dp tall on every screen.
		Box(modifier = Modifier
			.height(300.dp)) {

			// FillBounds stretches the image to the full width without keeping its aspect ratio.
			Image(
				painter = painterResource(id = R.drawable.profile_background_top),
				contentDescription = "",
				modifier = Modifier
					.align(Alignment.TopCenter)
					.fillMaxWidth(),
				contentScale = ContentScale.FillBounds
			)

			// This image has no alignment, so the pattern sits at the top-start corner, above the
			// first image.
			Image(
				painter = painterResource(id = R.drawable.profile_pattern),
				contentDescription = "",
				modifier = Modifier
					.fillMaxWidth(),
				contentScale = ContentScale.FillBounds
			)

			// Pinned to the bottom at 140 dp, so it covers the lower part of the header beneath
			// the avatar column.
			Image(
				painter = painterResource(id = R.drawable.profile_background_bottom),
				contentDescription = "",
				modifier = Modifier
					.align(Alignment.BottomCenter)
					.fillMaxWidth()
					.height(140.dp),
				contentScale = ContentScale.FillBounds
			)

			// Bottom alignment rests the avatar, name and caption on the header's lower edge. The
			// same placeholder drawable shows while the avatar loads and again if loading fails.
			Column(modifier = Modifier
				.align(Alignment.BottomCenter)
			) {

				// The avatar URL doubles as the memory and disk cache key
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

				// Plain concatenation is used, so an empty first or last name leaves a stray
				// space. With both names empty, the text is a single space.
				Text(
					text = userProfile.firstName + " " + userProfile.lastName,
					modifier = Modifier
						.fillMaxWidth()
						.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
					style = body1Style.copy(color = color21, textAlign = TextAlign.Center)
				)

				// The first matching branch wins. A non-empty schoolClass shows the class label
				// even for an employee. Otherwise employees get the teacher label and everyone
				// else the student label. For example, schoolClass "7B" gives the class label
				// followed by " 7B".
				Text(
					text = when {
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

		// Only items flagged isAdded are shown. A null socialList stays null through ?.filter, so
		// the child receives null rather than an empty list.
		ProfilePrivateSocialView(items = socialList?.filter { it.isAdded }, onClickEditProfile)

		// The expansion state lives with the caller; this view only passes the flag and the click
		// callback through.
		ProfileAboutMeView(text = userProfile.aboutMe, expanded = isExpanded, clickShowTextButton = clickShowTextButton)

		// The two localized labels are passed in public-then-private order.
		ProfileInterestView(interests = interests, labels = listOf(stringResource(id = R.string.profile_floating_text_public_view), stringResource(id = R.string.profile_floating_text_private_view)))

	}

}

/**
 * Renders the view at 320 x 480 dp in the IDE with empty lists and a profile whose strings are all
 * empty.
 */
@Composable
@Preview(showBackground = true, name = "ProfilePublicContentView", widthDp = 320, heightDp = 480)
private fun ProfilePublicContentPreview() {

	// With an empty schoolClass, the caption falls through to the role check.
	ProfilePrivateContentView(
		userProfile = UserProfile(1L, 1L, "", "", "", "", "", "", "", "", "", true, 1L, true, true, emptyList(), emptyList(), true, null, emptyList(), true),
		interests = emptyList(),
		socialList = emptyList(),
		isExpanded = true,
		clickShowTextButton = {},
		onClickEditProfile = {}
	)

}
