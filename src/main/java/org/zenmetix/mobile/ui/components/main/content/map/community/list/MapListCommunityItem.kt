/*
 * Renders one row of the community list as a tappable 80dp card: a 48dp circular avatar on the
 * left and two single-line texts on the right. The remembered isImageError flag is set by the
 * image load callbacks. It decides the avatar's scale and inner padding, so a failed or missing
 * photo shows the placeholder inset inside its tinted circle. A tap passes itemId back to the
 * caller.
 */
package org.zenmetix.mobile.ui.components.main.content.map.community.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder

import image.RemoteImage

import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body2Style
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.utils.formatSchoolName

@Composable
fun MapListCommunityItem(
    itemId: Long,
    imageUrl: String?,
    userName: String,
    userTypeName: String,
    schoolName: String?,
    onItemClick: (Long) -> Unit,
) {
    // Set when the avatar could not be loaded, so the placeholder is shown instead.
    var isImageError by remember { mutableStateOf(false) }
    // The click target is the whole card, full width and 80dp high, not only the avatar or the
    // texts.
    Column(
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .clickable { onItemClick(itemId) }
            .fillMaxWidth()
            .height(80.dp)
            .background(
                color = color01,
                RoundedCornerShape(16.dp),
            ),
    ) {
        Row(modifier = Modifier.padding(16.dp)) {
            // The URL is the data, the memory cache key and the disk cache key, so rows with the
            // same URL share cached images. The same placeholder drawable is shown while loading
            // and on error. The builder is made again on each recomposition and built inline
            // below.
            val imageRequest =
                ImageRequest.Builder(LocalPlatformContext.current).apply {
                    data(imageUrl)
                    memoryCacheKey(imageUrl)
                    diskCacheKey(imageUrl)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    placeholder(R.drawable.ic_avatar_placeholder)
                    error(R.drawable.ic_avatar_placeholder)
                }
            // A real photo is cropped to fill the circle. When the URL is null or empty, or the
            // load failed, the placeholder drawable is drawn with FillWidth instead. For example,
            // imageUrl "" gives FillWidth and 6dp padding.
            val imageScale = if (!imageUrl.isNullOrEmpty() && !isImageError) {
                ContentScale.Crop
            } else {
                ContentScale.FillWidth
            }
            // The padding comes after clip and background, so the color10 disk stays 48dp and only
            // the image inside is inset.
            RemoteImage(
                model = imageRequest.build(),
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(color = color10, shape = RectangleShape)
                    .padding(if (!imageUrl.isNullOrEmpty() && !isImageError) 0.dp else 6.dp),
                onSuccess = { isImageError = false },
                onError = { isImageError = true },
                contentScale = imageScale,
            )
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxHeight()
                    .fillMaxWidth(),
            ) {
                // Long names are cut to one line with an ellipsis so the card keeps its fixed
                // height.
                Text(
                    text = userName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = body2Style.copy(color = color21),
                )
                // The caption depends on userTypeName. "employee" shows the school address string
                // and "parent" shows the parent string. Any other value, including unknown types,
                // shows the student label, a space and the formatted school name; a null school is
                // formatted as "".
                Text(
                    text = when (userTypeName) {
                        "employee" -> {
                            stringResource(id = R.string.home_address_school)
                        }

                        "parent" -> {
                            stringResource(id = R.string.common_parent)
                        }

                        else -> {
                            stringResource(id = R.string.common_student) + " " + (schoolName ?: "").formatSchoolName()
                        }
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = caption2Style.copy(color = color07),
                )
            }
        }
    }
}

@Preview
@Composable
fun MapListCommunityItemPreview() {
    // The empty URL makes the preview show the padded placeholder, and "parent" means the "II LO"
    // school name is not displayed.
    MapListCommunityItem(1, "", "Stefan", "parent", "II LO", {})
}
