/*
 * Callback that casts its single argument to ChangeConsentAction and hands it unchanged to the
 * view model's changeConsent. A null argument or one of another type throws at the cast.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction

internal class ConsentView6 : (Any?) -> Unit {
    val viewModel: ConsentViewModel

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }

    override fun invoke(p0: Any?) {
        this.viewModel.changeConsent(p0 as ChangeConsentAction)
        return Unit
    }
}
