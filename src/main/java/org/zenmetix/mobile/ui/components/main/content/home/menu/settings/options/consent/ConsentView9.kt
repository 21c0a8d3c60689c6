/*
 * Callback that asks the captured view model to save the consents. It passes nothing and ignores
 * any result.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class ConsentView9 : () -> Unit {
    val viewModel: ConsentViewModel

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }

    override fun invoke() {
        this.viewModel.saveConsents()
        return Unit
    }
}
