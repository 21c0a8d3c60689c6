/*
 * Callback that asks the captured view model to open its bottom sheet as
 * RECORD_EXAMS_VIEW_INFORMATION. The sheet type is fixed, so every invocation requests the same
 * sheet.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentBottomSheetViewTypeState

internal class ConsentView11 : () -> Unit {
    val viewModel: ConsentViewModel

    override fun invoke() {
        this.viewModel.showBottomSheet(ConsentBottomSheetViewTypeState.RECORD_EXAMS_VIEW_INFORMATION)
        return Unit
    }

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }
}
