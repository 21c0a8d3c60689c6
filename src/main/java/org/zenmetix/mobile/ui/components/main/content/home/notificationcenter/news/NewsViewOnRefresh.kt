/*
 * Resets the view model's state, then requests a page with getPage(true).
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

fun newsViewOnRefresh(viewModel: NewsViewModel) {
    viewModel.resetState()
    viewModel.getPage(true)
}
