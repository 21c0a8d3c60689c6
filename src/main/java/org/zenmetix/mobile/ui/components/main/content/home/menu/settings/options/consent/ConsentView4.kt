/*
 * Callback that passes the toggle's new value to changeMapConsent. Any argument that is not a
 * Boolean, null included, throws at the cast.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class ConsentView4 : (Any?) -> Unit {
    val viewModel: ConsentViewModel

    constructor(viewModel: ConsentViewModel) : super() {
        this.viewModel = viewModel
    }

    override fun invoke(p0: Any?) {
        this.viewModel.changeMapConsent(p0 as Boolean)
        return Unit
    }
}
