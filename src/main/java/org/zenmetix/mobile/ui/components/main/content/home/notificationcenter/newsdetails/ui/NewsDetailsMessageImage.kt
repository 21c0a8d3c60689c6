/*
 * Shows a news image fetched from a URL with Coil, with a local placeholder drawable laid over it
 * until loading succeeds. An ImageRequest keyed by the URL feeds an AsyncImage. The image's
 * success callback sets a remembered flag, and that flag removes the placeholder.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import org.zenmetix.mobile.R

@Composable
fun NewsDetailsMessageImage(
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        // Using the URL as both the memory and disk cache key lets the same URL reuse the cached
        // image instead of refetching it. The request is built anew on every recomposition.
        val imageRequest = ImageRequest.Builder(LocalPlatformContext.current)
            .data(imageUrl)
            .memoryCacheKey(imageUrl)
            .diskCacheKey(imageUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
        // Held by remember without a key on imageUrl, so a new URL given to the same instance
        // leaves it true. Nothing here sets it back to false.
        var isImageLoaded by remember { mutableStateOf(false) }
        // The caller's modifier is applied here as well as on the Box, so its effects act on both.
        // Crop fills the full width at 201 dp high and trims any overflow.
        AsyncImage(
            model = imageRequest,
            contentDescription = "",
            modifier = modifier
                .fillMaxWidth()
                .height(201.dp),
            contentScale = ContentScale.Crop,
            onSuccess = { isImageLoaded = true },
        )
        // Declared after the AsyncImage, so within the Box it is drawn on top of it, centered and
        // stretched to full width by FillBounds, until the image has loaded.
        if (!isImageLoaded) Image(
            painter = painterResource(id = R.drawable.img_empty_messages),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            contentScale = ContentScale.FillBounds,
        )
    }
}
