/*
 * Callback that forwards one fixed request, MAP_VIEW_INFORMATION, to the view model's
 * showBottomSheet. It holds no state besides the view model, so every invocation does the same
 * thing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentBottomSheetViewTypeState

internal class ConsentView14 : () -> Unit {
    val viewModel: ConsentViewModel

    override fun invoke() {
        this.viewModel.showBottomSheet(ConsentBottomSheetViewTypeState.MAP_VIEW_INFORMATION)
        return Unit
    }

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }
}
