/*
 * Shows a full-screen dialog that loads an image from a content Uri, lets the user crop it in a
 * CanHub CropImageView locked to a given shape and aspect ratio, and returns the cropped file's
 * path and Uri. The crop view is built once and remembered, then hosted in Compose through
 * AndroidView. The decoded bitmap is cached in Compose state so it is decoded only once. Pressing
 * apply first registers a completion listener and then starts an asynchronous crop; that listener
 * either calls onSaveCroppedImage or shows the error as a toast, while cancel and dialog dismissal
 * both call onBack.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.canhub.cropper.CropImageView
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.shapeMedium

/**
 * aspectRatio.first is the horizontal part and second the vertical part of the fixed crop frame,
 * so 2 to 1 gives a frame twice as wide as it is tall. onSaveCroppedImage is called only when the
 * crop result has both a content Uri and a resolvable file path.
 */
@Composable
fun CropDialog(
    onSaveCroppedImage: (photoPath: String, photoUri: Uri) -> Unit,
    onBack: () -> Unit,
    uri: Uri,
    cropShape: CropImageView.CropShape,
    aspectRatio: Pair<Int, Int>,
) {
    // A back press or other dismiss request takes the same route as the cancel text, so the caller
    // handles both through onBack.
    Dialog(
        onDismissRequest = { onBack() },
        properties = DialogProperties()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = color09),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                // Swallows clicks on the dialog content without a ripple
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                    .fillMaxWidth()
            ) {
                // This one context is used to build the crop view, decode the source image,
                // resolve the result's file path and show error toasts.
                val context = LocalContext.current
                // remember has no keys, so the view is configured once; later changes to cropShape
                // or aspectRatio on recomposition are not applied to it.
                val cropView = remember {
                    CropImageView(context, null).apply {
                        setAutoZoomEnabled(false)
                        setCropShape(cropShape)
                        setGuidelines(CropImageView.Guidelines.OFF)
                        setCornerShape(CropImageView.CropCornerShape.OVAL)
                        // The ratio is applied to the overlay as well as to the view itself
                        // (below), and fixing it keeps the user from changing the frame's
                        // proportions while dragging. The !! throws if the view has no overlay.
                        overlayView!!.apply {
                            setAspectRatioX(aspectRatio.first)
                            setAspectRatioY(aspectRatio.second)
                            setFixedAspectRatio(true)
                        }
                        setFixedAspectRatio(true)
                    }
                }
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {},
                    containerColor = color09,
                ) {
                    // Decoding happens only while the state is null, so recompositions reuse the
                    // same bitmap instead of reading the Uri again. ImageDecoder throws if the
                    // source cannot be read.
                    var bitmap: Bitmap? by remember { mutableStateOf(null) }
                    if (bitmap == null) bitmap = ImageDecoder.decodeBitmap(
                        ImageDecoder.createSource(
                            context.contentResolver,
                            uri
                        )
                    )
                    // This runs on each recomposition of this scope but always passes the cached
                    // bitmap.
                    cropView.setImageBitmap(bitmap)
                    BoxWithConstraints(
                        modifier = Modifier.fillMaxSize(),
                        propagateMinConstraints = false
                    ) {
                        // Drawn first, so the crop view and buttons are layered on top of this
                        // stretched background.
                        Image(
                            painter = painterResource(id = R.drawable.bg_crop),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillBounds
                        )
                        // The crop view's width is set in pixels on its layout params
                        val cropViewWidth = with(LocalDensity.current) { maxWidth.roundToPx() }
                        // The factory returns the remembered view rather than a new one. The
                        // height is capped at half of the available height, and the update block
                        // forces the width in pixels; for example, maxWidth 360.dp at density 2
                        // gives 720 px.
                        AndroidView(
                            factory = { cropView },

                            modifier = Modifier
                                .padding(
                                    top = 84.dp,
                                    start = 24.dp,
                                    end = 24.dp
                                )
                                .heightIn(max = maxHeight / 2),
                            update = { view ->
                                view
                                    .layoutParams!!
                                    .run {
                                        // Writing the params back through the setter makes the
                                        // view request a new layout with the changed width;
                                        // changing the field alone would not.
                                        width = cropViewWidth
                                        view.layoutParams = this
                                    }
                            }
                        )
                        // Aligned to the bottom centre of the BoxWithConstraints, so the buttons
                        // sit over the lower part of the background, apart from the crop view at
                        // the top.
                        Column(
                            modifier = Modifier
                                .padding(
                                    top = 24.dp,
                                    bottom = 24.dp
                                )
                                .padding(2.dp)
                                .align(Alignment.BottomCenter)
                        ) {
                            // The listener is set on every click, replacing any earlier one, and
                            // it must be in place before croppedImageAsync starts so the result
                            // reaches it. The crop is saved as JPEG at quality 90 with
                            // RESIZE_INSIDE, and no custom output Uri is given.
                            Button(
                                onClick = {
                                    cropView.setOnCropImageCompleteListener { _, result ->
                                        val croppedUri = result.uriContent
                                        val croppedPath = result.getUriFilePath(context)
                                        // If either value is missing and result.error is also
                                        // null, nothing happens: no toast appears and the dialog
                                        // stays open.
                                        if (croppedUri != null && croppedPath != null) {
                                            onSaveCroppedImage(croppedPath, croppedUri)
                                        } else {
                                            result.error?.let {
                                                // A localized message is preferred; the exception's
                                                // toString is used when none is available.
                                                Toast.makeText(
                                                    context,
                                                    it.localizedMessage ?: it.toString(),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                    }
                                    cropView.croppedImageAsync(
                                        Bitmap.CompressFormat.JPEG,
                                        90,
                                        0,
                                        0,
                                        CropImageView.RequestSizeOptions.RESIZE_INSIDE,
                                        null
                                    )
                                },
                                modifier = Modifier
                                    .navigationBarsPadding()
                                    .fillMaxWidth()
                                    .padding(horizontal = 32.dp),
                                shape = shapeMedium,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = color21,
                                    disabledContainerColor = color16
                                ),

                            ) {
                                // The apply label comes from string resources, so the visible text
                                // depends on the app's locale.
                                Text(
                                    text = stringResource(id = R.string.apply),
                                    style = body1Style
                                )
                            }
                            // The whole 48.dp-tall, full-width row is clickable, giving the cancel
                            // text a larger touch target than its own bounds.
                            Column(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .clickable { onBack() }
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .padding(horizontal = 32.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = stringResource(id = R.string.cancel),
                                    style = body1Style.copy(
                                        color = color21,
                                        textAlign = TextAlign.Center
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview with an empty Uri and a 2:1 oval crop frame.
 */
@Composable
@Preview
private fun CropDialogPreview() {
    CropDialog(
        onSaveCroppedImage = { _, _ -> },
        onBack = {},
        uri = Uri.EMPTY,
        cropShape = CropImageView.CropShape.OVAL,
        aspectRatio = 2 to 1
    )
}
