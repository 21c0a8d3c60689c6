/*
 * Scrolls the list to its very top when the state asks for it, then calls onResetState so that the
 * request is cleared.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import androidx.compose.foundation.lazy.LazyListState

private suspend fun newsListScrollEffect(
    state: NewsUiState,
    listState: LazyListState,
    onResetState: () -> Unit
) {
    if (state.scrollToTop) {
        listState.scrollToItem(index = 0, scrollOffset = 0)
        onResetState()
    }
}
