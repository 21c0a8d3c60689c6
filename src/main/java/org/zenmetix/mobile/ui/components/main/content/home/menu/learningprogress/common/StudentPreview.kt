/*
 * Builds a header card for one ChildItem. It shows a circular avatar loaded asynchronously with
 * Coil, cached in memory and on disk under the avatar value, with an account icon as placeholder
 * and error image. Next to the avatar are the name and a greeting line, and beneath them a caption
 * taken from the MyClass string resource.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.common

import model.ChildItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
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
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color07
import org.zenmetix.mobile.ui.theme.color10
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import model.SchoolClassInfo

@Composable
fun StudentPreview(user: ChildItem) {
    val context = LocalContext.current
    // The column is clipped to shapeLarge before the rectangular background is drawn, so the fill
    // takes on the rounded corners of the clip.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(shapeLarge)
            .background(color = color01, shape = RectangleShape)
    ) {
        // The 16dp padding surrounds the avatar and the text, and CenterVertically aligns the text
        // column with the 48dp circle.
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When avatar is null, the 6dp padding insets the fallback icon inside the 48dp
            // circle. A loaded photo fills the circle with Crop scaling.
            AsyncImage(
                model = ImageRequest.Builder(LocalPlatformContext.current)
                    .diskCacheKey(user.avatar)
                    .memoryCacheKey(user.avatar)
                    .data(user.avatar)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .placeholder(R.drawable.account_circle_24px)
                    .error(R.drawable.account_circle_24px)
                    .build(),
                contentDescription = "",
                modifier = Modifier.size(48.dp).clip(CircleShape).background(
                    color = color10, shape = RectangleShape
                ).padding(if (user.avatar == null) 6.dp else 0.dp),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the text column all the width left over after the avatar. Its fixed
            // 48dp height matches the avatar, so the two centred lines sit level with the circle.
            Column(
                Modifier.padding(start = 16.dp, end = 16.dp).height(48.dp).weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // The full name on the first line, the greeting with the first name below it.
                Text(
                    text = user.name,
                    style = caption2Style.copy(color = color21)
                )
                // substringBefore(' ') returns the text before the first space, or the whole name
                // if it contains no space. For example, "Test Name" yields "Test", so the line
                // reads as the greeting resource followed by " Test".
                Text(
                    text = stringResource(R.string.StudentMainGreeting) + " ${user.name.substringBefore(' ')}",
                    style = caption2Style.copy(color = color07)
                )
            }
        }
        // This caption sits under the Row inside the outer column. Its 16dp side insets match the
        // Row's padding so the left edges align. It reads only a string resource and nothing from
        // user.
        Text(
            stringResource(R.string.MyClass),
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            style = caption2Style.copy(color = color34),
        )
    }
}

@Preview
@Composable
private fun StudentDisplayPreview() {
    // Supplies a sample ChildItem for the IDE preview only.
    StudentPreview(ChildItem(1L, "Test", "3 LO", null, SchoolClassInfo.DEFAULT, false, false, false))
}
