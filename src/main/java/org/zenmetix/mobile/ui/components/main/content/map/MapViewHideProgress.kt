/*
 * Callback that hides the view model's progress indicator when invoked.
 */
package org.zenmetix.mobile.ui.components.main.content.map

private class MapViewHideProgress(private val viewModel: MapGoogleViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.hideProgress()
}
