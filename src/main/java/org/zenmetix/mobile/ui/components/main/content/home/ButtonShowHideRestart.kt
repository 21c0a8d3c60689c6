/*
 * Composable callable object that renders ButtonShowHide with the visibility flag and click
 * handler it holds.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import androidx.compose.runtime.Composable

class ButtonShowHideRestart(
    private val visible: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ButtonShowHide(visible, onClick)
    }
}
