package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.chooseclass

import androidx.compose.runtime.Composable

/**
 * A row of the class picker, as the picker names its arguments: a class row reports its [id] to
 * [clickCheckbox]; the "all classes" row (with [shouldAddDivider], drawn in bold above the picker's
 * divider) calls [clickAll].
 */
@Composable
internal fun CheckboxWithText(
    text: String,
    id: Long = 0,
    isChecked: Boolean,
    shouldAddDivider: Boolean = false,
    clickAll: () -> Unit = {},
    clickCheckbox: (Long) -> Unit = {},
) = org.zenmetix.mobile.ui.common.CheckboxWithText(
    text = text,
    classId = id,
    checked = isChecked,
    enabled = shouldAddDivider,
    onIdClick = clickCheckbox,
    onPlainClick = clickAll,
)
