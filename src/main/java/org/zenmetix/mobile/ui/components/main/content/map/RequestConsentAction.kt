/*
 * Hands a consent request straight to the view model's requestConsent.
 */
package org.zenmetix.mobile.ui.components.main.content.map

class RequestConsentAction(
    private val viewModel: MapGoogleViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestConsent()
    }
}
