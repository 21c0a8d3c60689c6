package org.zenmetix.mobile.ui.components.main.content.map.noaddress

import androidx.compose.runtime.Composable

/**
 * The address form's field: the events form's titled field, with its text as [value] and
 * [onFocusEntered] called each time the field gains focus.
 */
@Composable
internal fun FieldWithTitle(
    title: String,
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    maxLength: Int?,
    isError: Boolean,
    errorMessage: String,
    onFocusChanged: (Boolean) -> Unit,
    onFocusEntered: () -> Unit,
) = org.zenmetix.mobile.ui.components.main.content.events.addoredit.common.FieldWithTitle(
    title = title,
    text = value,
    placeholder = placeholder,
    onValueChange = onValueChange,
    enabled = enabled,
    readOnly = readOnly,
    maxLength = maxLength,
    isError = isError,
    errorMessage = errorMessage,
    onFocusChanged = { focused ->
        if (focused) onFocusEntered()
        onFocusChanged(focused)
    },
)
