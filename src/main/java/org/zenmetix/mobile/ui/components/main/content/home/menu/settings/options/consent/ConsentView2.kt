/*
 * Callback that replaces the view model's state with a copy whose first two constructor properties
 * are true and false. Every other property keeps the value that was read.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class ConsentView2 : () -> Unit {
    val viewModel: ConsentViewModel

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }

    override fun invoke() {
        // Retry until the state update is applied atomically
        do {
            // The flow is re-read on every pass, so each copy is built from the newest value
            // rather than a stale one.
            val mutableStateFlow = this.viewModel.mutableState
            val value = mutableStateFlow.value
        } while (!mutableStateFlow.compareAndSet(value, value.copy(true, false)))
        return Unit
    }
}
