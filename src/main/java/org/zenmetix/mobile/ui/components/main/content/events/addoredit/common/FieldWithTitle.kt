package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.ui.common.HintTextField

/**
 * Creates a text field with a title.
 *
 * It includes a [TitleTextField]. There is a possiblitly to add a [OptionalTextField] next to it.
 * After the title a [ContentField] follows. If [isError] is `true`, an [ErrorTextField] with
 * [errorMessage] is shown below it. Otherwise a charactercounter ([HintTextField]) can be added,
 * if [showCharCounter] is set to `true`.
 * At the end a [Spacer] with a set height follows if [bottomSpacing] is `true`.
 * By default it's created with `true`, but can also be `false`.
 *
 * @param isError `true` when the text shall be shown in an error styles, `false` for the default state
 * @param showOptionalLabel:
 * - `true` if an [OptionalTextField] shall be added next to the title
 * - `false` (default) if no text is needed.
 * @param bottomSpacing Allows to controll the spacing between this [FieldWithTitle] and the next
 * item. If set to `false` there will be no additional spacing (spacer), default `true`
 * @param visualTransformation not applied; the [ContentField] always gets [VisualTransformation.None]
 * @param showCharCounter adds [HintTextField] if `true`, adds nothing if `false`
 * @param maxLength the most characters the input keeps, `null` for no limit
 * @param iconRes the trailing icon, `null` for none
 */
@Composable
fun FieldWithTitle(
    title: String,
    text: String,
    placeholder: String = "",
    onValueChange: (String) -> Unit = {},
    enabled: Boolean,
    readOnly: Boolean,
    maxLength: Int?,
    isError: Boolean = false,
    showOptionalLabel: Boolean = false,
    errorMessage: String = "",
    onFocusChanged: (Boolean) -> Unit = {},
    onLeadingClick: () -> Unit = {},
    onTrailingClick: () -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    showCharCounter: Boolean = false,
    bottomSpacing: Boolean = true,
    iconRes: Int? = null
) {
    Row {
        TitleTextField(title)
        if (showOptionalLabel) {
            // The weighted spacer takes all free width in the Row, pushing the optional label to
            // the far end away from the title.
            Spacer(modifier = Modifier.weight(1f))
            OptionalTextField()
        }
    }
    // Keeps a small fixed gap between the title row and the input.
    Spacer(modifier = Modifier.height(2.dp))
    // Callers pass the single-line flag fifth.
    ContentField(
        text = text,
        placeHolderText = placeholder,
        isError = isError,
        isSingleLine = enabled,
        iconRes = iconRes,
        readOnly = readOnly,
        onTextChange = { onValueChange(if (maxLength == null) it else it.take(maxLength)) },
        onFocusChanged = onFocusChanged,
        visualTransformation = VisualTransformation.None,
        onClick = onTrailingClick,
        isFirstClicked = onLeadingClick
    )
    // Shown whenever isError is true, even if errorMessage is empty, so callers should pass a
    // message with the flag.
    if (isError) {
        ErrorTextField(title = errorMessage)
    }
    // The counter is dropped while an error is shown, so the error text and the counter never
    // stack below the field.
    if (showCharCounter && !isError) {
        HintTextField(length = text.length, current = 0, max = 128)
    }
    if (bottomSpacing) {
        // The 16dp gap separates this field from the next item. Pass false when the parent sets
        // its own spacing.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
