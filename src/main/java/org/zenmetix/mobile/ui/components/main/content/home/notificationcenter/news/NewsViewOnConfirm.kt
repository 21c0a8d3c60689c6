/*
 * Resets the view model's state before handing control to onConfirm.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

fun newsViewOnConfirm(
    viewModel: NewsViewModel,
    onConfirm: () -> Unit
) {
    viewModel.resetState()
    onConfirm()
}
