/*
 * Composable adapter that shows ParentConsentChildrenView, passing the back-navigation callback
 * through as its toast-visibility callback.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.runtime.Composable

@Composable
fun ParentConsentChildrenViewLambda9(
    navBack: (Any?) -> Unit,
    viewModel: ParentChildrenConsentViewModel,
) {
    ParentConsentChildrenView(
        setVisibleToast = navBack,
        viewModel = viewModel,
    )
}
