/*
 * Callback that hides the view model's loader when invoked.
 */
package org.zenmetix.mobile.ui.components.main.content.map

private class MapViewHideLoader(private val viewModel: MapGoogleViewModel) : () -> Unit {
    override fun invoke() = viewModel.hideLoader()
}
