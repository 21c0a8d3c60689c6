package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import V8.z_2
import a9.c_2
import app.ui.k3_2

internal class HideSheetLambda(
    val onHide: () -> Unit,
    val scope: c_2,
    val sheetState: k3_2,
) : () -> Unit {
    override fun invoke() {
        // Hiding suspends, so it runs in scope and this handler returns at once.
        z_2.w(scope, null, null, HideSheetCoroutine(sheetState, onHide), 3)
    }
}
