package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

/**
 * An image loaded from [model] (an address or an image request) with no content description;
 * [onSuccess] and [onError] report how the load ended.
 */
@Composable
fun RemoteImage(
    model: Any?,
    modifier: Modifier = Modifier,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier,
        onSuccess = onSuccess,
        onError = onError,
        contentScale = contentScale,
    )
}
