package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetCoroutine(
    val sheetState: SheetState,
    val onHide: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onHide runs only after hide() returns; if hide() throws or is cancelled, it never runs.
        sheetState.hide()
        onHide()
    }
}
