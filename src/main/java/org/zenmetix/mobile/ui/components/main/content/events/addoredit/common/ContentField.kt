/*
 * Builds a full-width outlined text input with a rounded background, an optional trailing icon and
 * a minimum height that depends on single- or multi-line mode. Focus changes, clicks, text edits
 * and presses are each reported through their own callback. Presses are observed by collecting a
 * remembered interaction source inside a launched effect, and that same source is handed to the
 * text field. The read-only flag also disables the field and, together with the error flag,
 * decides the indicator colors.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color06
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color19

@Composable
fun ContentField(
    text: String,
    isSingleLine: Boolean,
    placeHolderText: String,
    iconRes: Int?,
    readOnly: Boolean,
    isError: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    onClick: () -> Unit,
    visualTransformation: VisualTransformation,
    onTextChange: (String) -> Unit,
    isFirstClicked: () -> Unit
) {
    val textStyle = inputTextStyle()

    // A read-only field is also passed as disabled, so it takes no input and shows its disabled
    // indicator color instead of the focused or unfocused one.
    val enabled = !readOnly
    // Stays null when iconRes is null, so OutlinedTextField reserves no trailing slot; the icon
    // has an empty content description.
    val trailingIcon: @Composable (() -> Unit)? =
        if (iconRes != null) {
            {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = "",
                )
            }
        } else {
            null
        }

    // Modifier order matters: padding comes before background, so the 16 dp side insets stay
    // outside the painted rounded area. The minimum height is 48 dp for single-line fields and 106
    // dp for multi-line ones.
    val modifier =
        Modifier
            .fillMaxWidth()
            .heightIn(min = if (isSingleLine) 48.dp else 106.dp)
            .padding(start = 16.dp, end = 16.dp)
            .background(color01, RoundedCornerShape(8.dp))
            .onFocusChanged {
                onFocusChanged(it.isFocused)
            }
            .clickable(onClick = { onClick() })
    // Only when the field is both in error and read-only does color16 replace all indicator
    // colors; otherwise a focused field uses color19 and an unfocused or disabled one uses
    // color06.
    val colors =
        TextFieldDefaults.colors(
            focusedIndicatorColor = if (isError && readOnly) color16 else color19,
            unfocusedIndicatorColor = if (isError && readOnly) color16 else color06,
            disabledIndicatorColor = if (isError && readOnly) color16 else color06,
            errorIndicatorColor = color16,
            errorLabelColor = color16,
        )
    // Remembered so the same instance survives recomposition; it also keys the effect below, so a
    // new instance would restart the collector.
    val interactionSource = remember { MutableInteractionSource() }
    // Reports the first press on the field to the caller
    LaunchedEffect(key1 = interactionSource) {
        interactionSource.interactions.collect {
            // Reacts to each Press interaction; Release and Cancel are ignored, so one tap calls
            // isFirstClicked once.
            if (it is PressInteraction.Press) {
                isFirstClicked()
            }
        }
    }
    // The placeholder shows only while the text is empty. visualTransformation changes only what
    // is displayed, and onTextChange still receives the raw text.
    OutlinedTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier,
        readOnly = readOnly,
        enabled = enabled,
        textStyle = textStyle,
        placeholder = {
            InputLabelText(text = placeHolderText)
        },
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        singleLine = isSingleLine,
        interactionSource = interactionSource,
        colors = colors,
    )
}
