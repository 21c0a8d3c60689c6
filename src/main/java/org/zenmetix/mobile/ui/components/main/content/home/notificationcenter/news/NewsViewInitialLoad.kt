package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

private suspend fun newsViewInitialLoad(
    model: NewsViewModel
) {
    // The flag is set before fetching, so repeated calls start the initial page only once.
    if (!model.isLoadStarted) {
        model.isLoadStarted = true
        model.getPage(isInitialLoad = true)
    }
}
