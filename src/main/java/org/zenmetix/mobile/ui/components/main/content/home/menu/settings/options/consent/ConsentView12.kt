/*
 * Callback that passes one fixed sheet type, TAKE_ONLINE_EXAMS_VIEW_INFORMATION, to the view
 * model's showBottomSheet, so every invocation requests the same sheet.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentBottomSheetViewTypeState

internal class ConsentView12 : () -> Unit {
    val viewModel: ConsentViewModel

    override fun invoke() {
        this.viewModel.showBottomSheet(ConsentBottomSheetViewTypeState.TAKE_ONLINE_EXAMS_VIEW_INFORMATION)
        return Unit
    }

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }
}
