/*
 * Function value that reruns loadTagsCategory without a callback argument, for use as a dialog
 * action.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

internal class LoadTagsCategoryDialogAction(
    private val viewModel: EventDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadTagsCategory()
    }
}
