/*
 * Renders the profile-edit screen from a ProfileEditUiState as one vertically scrolling column. At
 * the top is a 250dp header with two layered images and a circular profile photo loaded
 * asynchronously. Below it come the name, social, about-me, interest and address sections. Data
 * flows one way: the state's fields are read and passed down, and every user action is forwarded
 * to the caller through the callback lambdas. The navController is used only by
 * ProfileEditSocialView, and the preview at the end runs the screen with a default state and no-op
 * callbacks.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Text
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
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.state.ProfileEditUiState
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.ProfileEditSocialView
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color10

/**
 * Keeps no state of its own, so the caller decides what each edit, remove or change-photo tap
 * actually does. It redraws whenever a new profileEditUiState is passed in.
 */
@Composable
fun ProfileEditContentView(
    profileEditUiState: ProfileEditUiState,
    onClickEditAddress: () -> Unit,
    onClickEditAboutMe: () -> Unit,
    onClickEditInterest: () -> Unit,
    onClickRemoveAddress: () -> Unit,
    onClickRemoveAboutMe: () -> Unit,
    onClickRemoveInterests: () -> Unit,
    onClickChangePhoto: () -> Unit,
    navController: NavHostController
) {
    // The scroll state is remembered, so the scroll position survives recomposition, and the
    // sections below the header can scroll when the content is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = color09, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box draws its children in declaration order, so the second image lies over the first and
        // the photo column lies over both. The fixed 250dp height bounds the whole header.
        Box(
            modifier = Modifier
                .height(250.dp)
        ) {
            Image(
                painter = painterResource(id = 2131231342),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )

            // Aligned to the bottom and 140dp tall, this image covers only the lower part of the
            // first image.
            Image(
                painter = painterResource(id = 2131231302),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(140.dp),
                contentScale = ContentScale.FillBounds
            )

            // The whole column is clickable, and the Text below has its own clickable that calls
            // the same lambda, so a tap on the photo or on the text calls onClickChangePhoto.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .clickable { onClickChangePhoto() }
            ) {
                val context = LocalContext.current
                // The placeholder and error use the same drawable, so the same picture shows while
                // the photo loads and when it fails to load.
                val imageUri = profileEditUiState.imageUri
                // Cached under the image URI itself so a changed photo gets a new cache entry
                val model =
                    ImageRequest.Builder(LocalPlatformContext.current).data(imageUri)
                        .memoryCacheKey(imageUri)
                        .diskCacheKey(imageUri)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .placeholder(2131231229)
                        .error(2131231229)
                        .build()

                // The modifier order matters here: the clip comes before the border and the
                // background, so the RectangleShape background is also cut to a circle. Putting
                // the background before the clip would paint a square behind the 156dp photo.
                AsyncImage(
                    model = model,
                    contentDescription = "",
                    modifier = Modifier
                        .size(156.dp)
                        .clip(CircleShape)
                        .border(2.dp, color01, CircleShape)
                        .align(Alignment.CenterHorizontally)
                        .background(color = color10, shape = RectangleShape),
                    contentScale = ContentScale.Crop
                )

                Text(
                    text = stringResource(id = R.string.profile_edit_change_text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable { onClickChangePhoto() },
                    style = body1Style.copy(color = color07, textAlign = TextAlign.Center),
                )
            }
        }

        // Null names, or a null model, become empty strings, and trim drops the spare space. For
        // example, firstName "Ann" with a null lastName gives "Ann " and then "Ann", and with both
        // missing the name is "".
        ProfileNameContentView(
            name = "${profileEditUiState.userProfileItemModel?.firstName.orEmpty()} ${profileEditUiState.userProfileItemModel?.lastName.orEmpty()}".trim()
        )

        ProfileEditSocialView(navController)

        // The description is null whenever userProfileItemModel is null, so ProfileEditAboutMeView
        // receives a nullable value.
        ProfileEditAboutMeView(
            description = profileEditUiState.userProfileItemModel?.aboutMe,
            onClickEditButton = onClickEditAboutMe,
            onClickRemoveDescription = onClickRemoveAboutMe,
        )

        ProfileEditInterestView(
            items = profileEditUiState.interestItems,
            onClickEditButton = onClickEditInterest,
            onClickRemoveInterest = onClickRemoveInterests,
        )

        // The address view gets the whole, possibly null, userProfileItemModel rather than
        // separate address fields.
        ProfileEditAddressView(
            address = profileEditUiState.userProfileItemModel,
            onClickEditAddress = onClickEditAddress,
            onClickRemoveAddress = onClickRemoveAddress,
        )
    }
}

@Composable
@Preview
private fun ProfileEditContentPreview() {
    // A default-constructed state shows how every section looks with the state's default values.
    val fakeState = ProfileEditUiState()

    // A remembered NavHostController lets ProfileEditSocialView render in the preview without a
    // real navigation graph.
    val navController = rememberNavController()

    ProfileEditContentView(
        profileEditUiState = fakeState,
        onClickEditAddress = {},
        onClickEditAboutMe = { },
        onClickEditInterest = { },
        onClickRemoveAddress = { },
        onClickRemoveAboutMe = { },
        onClickRemoveInterests = { },
        onClickChangePhoto = { },
        navController = navController
    )
}
