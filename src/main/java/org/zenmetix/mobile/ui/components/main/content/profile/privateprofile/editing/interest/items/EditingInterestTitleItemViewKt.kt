/*
 * Draws one centered row for the interest editing list: the model's title as heading text,
 * followed by an image loaded from the model's subtitle. Coil fetches the image through an
 * ImageRequest with both memory and disk caching enabled, so later recompositions or returns to
 * the screen can reuse the cached image instead of loading it again. Nothing here holds state, and
 * the row is driven only by the model passed in.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import interest.EditingInterestTitleItemModel
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color21

@Composable
fun EditingInterestTitleItemView(
    model: EditingInterestTitleItemModel
) {
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // The end padding keeps an 8 dp gap between the title and the image.
        Text(
            text = model.title,
            modifier = Modifier.padding(end = 8.dp),
            style = heading2Style.copy(color = color21, textAlign = TextAlign.Center)
        )

        val context = LocalContext.current
        // The same address is used as the image source and as both cache keys
        val imageRequest = ImageRequest.Builder(LocalPlatformContext.current)
            .data(model.subtitle)
            .memoryCacheKey(model.subtitle)
            .diskCacheKey(model.subtitle)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
        // Takes the width left after the title but is capped at 24 dp tall, and the empty
        // description gives screen readers no label.
        AsyncImage(
            model = imageRequest,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
    }
}
