package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import app.ui.k3_2
import kotlinx.coroutines.CoroutineScope

internal class HideSheetCoroutine(
    val sheetState: k3_2,
    val onHide: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onHide runs only after b() returns; if b() throws or is cancelled, it never runs.
        sheetState.b()
        onHide()
    }
}
