package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import org.zenmetix.mobile.R

/**
 * A field of the add/edit event form, as the form names its arguments: [hint] is the placeholder,
 * [isFilledValue] a value that fits one line ([multiline] for the description), [fieldDrawableIcon]
 * the trailing icon (an alert icon instead while an error is shown with [withErrorIcon]), and
 * [onClick] what a tap on the field does (read-only fields open their step).
 */
@Composable
fun FieldWithTitle(
    title: String,
    text: String,
    hint: String,
    onValueChange: (String) -> Unit,
    isFilledValue: Boolean,
    readOnly: Boolean,
    @DrawableRes fieldDrawableIcon: Int?,
    withError: Boolean = false,
    withErrorIcon: Boolean = false,
    errorText: String = "",
    onClick: () -> Unit = {},
    multiline: Boolean = false,
) {
    FieldWithTitle(
        title = title,
        text = text,
        placeholder = hint,
        onValueChange = onValueChange,
        enabled = isFilledValue && !multiline,
        readOnly = readOnly,
        maxLength = null,
        isError = withError,
        errorMessage = errorText,
        onTrailingClick = onClick,
        iconRes = if (withError && withErrorIcon) R.drawable.ic_alert else fieldDrawableIcon,
    )
}

/**
 * A field of the event address step, as the step names its arguments: [header] is the title,
 * [value] the text, [bottomMessage] the error shown while [isError], [isBigInput] a field of several
 * lines, [isFocusable] an editable field, [onSetFocus] the first touch and [onClickPasswordHide] a
 * tap on the trailing end (none here).
 */
@Composable
fun FieldWithTitle(
    header: String,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onClickPasswordHide: (() -> Unit)?,
    isError: Boolean,
    bottomMessage: String,
    isBigInput: Boolean,
    isFocusable: Boolean,
    onSetFocus: () -> Unit,
) {
    FieldWithTitle(
        title = header,
        text = value,
        placeholder = placeholder,
        onValueChange = onValueChange,
        enabled = !isBigInput,
        readOnly = !isFocusable,
        maxLength = null,
        isError = isError,
        errorMessage = bottomMessage,
        onFocusChanged = onFocusChanged,
        onLeadingClick = onSetFocus,
        onTrailingClick = onClickPasswordHide ?: {},
    )
}
