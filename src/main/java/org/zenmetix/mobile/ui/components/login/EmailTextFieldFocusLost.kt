/*
 * Focus-change callback that calls onFocusLost whenever the field is unfocused and its text is
 * non-empty.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.ui.focus.FocusState

internal class EmailTextFieldFocusLost(
    private val text: String,
    private val onFocusLost: () -> Unit
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // text is fixed when the instance is built, so an empty field never triggers the callback.
        if (!focusState.isFocused && text.isNotEmpty()) {
            onFocusLost()
        }
    }
}
