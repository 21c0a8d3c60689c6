/*
 * Wraps sheet hiding as a plain () -> Unit so it can be passed as a callback; each call launches
 * HideSheetCoroutine in scope and returns at once.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetLambda(
    val onHide: () -> Unit,
    val scope: CoroutineScope,
    val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        // onHide therefore runs later, inside the launched coroutine, not before invoke returns.
        scope.launch(block = HideSheetCoroutine(sheetState, onHide))
    }
}
