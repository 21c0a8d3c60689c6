package org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups

import androidx.compose.runtime.Composable
import org.zenmetix.mobile.ui.common.CheckboxWithText

/** One class row of the class filter: [CheckboxWithText] reporting the class [id] when tapped. */
@Composable
internal fun checkboxWithText(text: String, id: Long, checked: Boolean, onIdClick: (Long) -> Unit) {
    CheckboxWithText(text = text, classId = id, checked = checked, onIdClick = onIdClick)
}
