/*
 * Starts a refresh page load only when none is running, setting the flag before the call.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

internal suspend fun newsViewInitialLoad(
    model: NewsViewModel
) {
    if (!model.isPageLoading) {
        model.isPageLoading = true
        model.getPage(isRefresh = true)
    }
}
