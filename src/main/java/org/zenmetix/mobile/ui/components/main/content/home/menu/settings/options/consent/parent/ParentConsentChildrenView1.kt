/*
 * Adapts ParentChildrenConsentViewModel.dismissBottomSheet to a () -> Unit callback; each
 * invocation forwards directly to the held view model.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

internal class ParentConsentChildrenView1(
    private val viewModel: ParentChildrenConsentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissBottomSheet()
    }
}
