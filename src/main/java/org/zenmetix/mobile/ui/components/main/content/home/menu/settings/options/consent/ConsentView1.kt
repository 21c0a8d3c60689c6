/*
 * A no-argument callback that, when invoked, asks the captured ConsentViewModel to accept all
 * consents at once.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class ConsentView1 : () -> Unit {
    val viewModel: ConsentViewModel

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }

    override fun invoke() {
        this.viewModel.acceptAllConsents()
        return Unit
    }
}
