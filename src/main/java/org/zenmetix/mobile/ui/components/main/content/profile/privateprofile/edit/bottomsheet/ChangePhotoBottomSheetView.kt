/*
 * Draws the content of a sheet offering three ways to change a profile photo: picking one from the
 * gallery, taking one with the camera, or removing the current one. It keeps no state. Each
 * tappable row forwards its tap to the matching lambda passed in by the caller, and the caller
 * decides what each action does. A title sits above a column of three rows that share one layout,
 * an icon followed by a label, and differ only in icon, text, padding and label colour.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.fontFamily

/**
 * Takes one callback per action and calls it from the matching row's click handler. Nothing is
 * remembered between recompositions, so every tap on a row calls whatever lambda was passed most
 * recently.
 */
@Composable
fun ChangePhotoBottomSheet(
        onClickOpenGallery: () -> Unit,
        onClickOpenCamera: () -> Unit,
        onClickRemovePhoto: () -> Unit
) {
        // The outer column fills the width, paints color01 with square corners, and adds 32dp
        // above and below. Its children are stacked from the top and aligned to the start edge.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(color01, RectangleShape)
                        .padding(vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {

                // TITLE
                Text(
                        text = stringResource(R.string.logo_change),
                        modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                                .fillMaxWidth(),
                        style = heading2Style
                )

                // Groups the three action rows with no spacing between them. The gaps between rows
                // come only from each icon's own padding.
                Column(
                        modifier = Modifier
                                .fillMaxWidth()
                ) {
                        // SELECT FROM GALLERY
                        Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable(onClick = { onClickOpenGallery() })
                        ) {
                                // The icon's padding is 16dp start, top and end and 12dp bottom.
                                // The label is only 12sp and the row centres its children
                                // vertically, so this padding mostly sets the row's height. The
                                // first row has 16dp on top while the other two have 12dp, which
                                // leaves slightly more space below the title.
                                Image(
                                        painter = painterResource(id = R.drawable.ic_image),
                                        contentDescription = "",
                                        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 12.dp)
                                )
                                // The label fills the width left after the icon. The tap target is
                                // the whole row, since clickable is set on the Row rather than on
                                // the text.
                                Text(
                                        text = stringResource(R.string.select_picture_from_gallery),
                                        modifier = Modifier
                                                .fillMaxWidth(),
                                        style = TextStyle(
                                                color = color34,
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight.Medium,
                                                fontFamily = fontFamily
                                        )
                                )
                        }

                        // MAKE A PHOTO BUTTON
                        Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable(onClick = { onClickOpenCamera() }),
                        ){
                                // The camera icon uses 12dp above and below, the same as the
                                // removal icon, so these two rows have equal height.
                                Image(
                                        painter = painterResource(id = R.drawable.ic_camera),
                                        contentDescription = "",
                                        modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 12.dp)
                                )
                                // Uses the same style as the gallery label, but the TextStyle is
                                // built separately here. A change to one label's style does not
                                // carry over to the others.
                                Text(
                                        text = stringResource(R.string.make_picture_from_camera_),
                                        modifier = Modifier
                                                .fillMaxWidth(),
                                        style = TextStyle(
                                                color = color34,
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight.Medium,
                                                fontFamily = fontFamily
                                        )
                                )
                        }

                        // REMOVE PHOTO BUTTON
                        Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = 12.dp)
                                        .clickable(onClick = { onClickRemovePhoto() }),
                        ) {
                                // The row's bottom padding comes before clickable in the modifier
                                // chain. The extra 12dp below this row therefore lies outside the
                                // tap area and shows no ripple.
                                Image(
                                        painter = painterResource(id = R.drawable.ic_delete),
                                        contentDescription = "",
                                        modifier = Modifier.padding(16.dp, 12.dp, 16.dp, 12.dp)
                                )
                                // Uses color15 instead of the color34 of the other two labels,
                                // which sets the removal action apart visually.
                                Text(
                                        text = stringResource(R.string.delete_picture_),
                                        modifier = Modifier
                                                .fillMaxWidth(),
                                        style = TextStyle(
                                                color = color15,
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight.Medium,
                                                fontFamily = fontFamily
                                        )
                                )
                        }
                }
        }
}

/**
 * Preview used only by the IDE to render the sheet. It is not part of the app's screens.
 */
@Preview
@Composable
fun ChangePhotoBottomSheetPreview() {
        // Passes no-op lambdas, so taps do nothing in the preview. The arguments are named, so
        // their order here does not need to match the declaration.
        ChangePhotoBottomSheet(onClickOpenCamera = {}, onClickOpenGallery = {}, onClickRemovePhoto = {})
}
