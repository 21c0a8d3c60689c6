/*
 * Fills a lazy row with one chip per news filter, as a function object given as LazyRow content.
 * Each chip maps its filter to a title and an icon resource and is marked selected when it equals
 * selectedType. A click reports the filter through onSelect and then scrolls the row to that chip.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NewsFilterRowContent(
    private val filters: List<NotificationNewsFilterType>,
    private val selectedType: NotificationNewsFilterType,
    private val onSelect: (NotificationNewsFilterType) -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(filters.size) { index ->
            val type = filters[index]
            // String resource ids of the filter titles
            val titleId = when (type) {
                // The when has no else branch, so it must list every filter type; adding a type
                // stops this compiling until both id mappings cover it.
                NotificationNewsFilterType.All -> 2131951712
                NotificationNewsFilterType.Important -> 2131952362
                NotificationNewsFilterType.Unread -> 2131953470
            }
            // Drawable resource ids of the filter icons
            val iconId = when (type) {
                NotificationNewsFilterType.All -> 2131231279
                NotificationNewsFilterType.Important -> 2131231227
                NotificationNewsFilterType.Unread -> 2131231271
            }
            // The click scrolls to the chip's own index with offset 0, which puts it at the row's
            // leading edge; animateScrollToItem suspends, so it runs in a launch on scope.
            NewsItemChip(
                icon = iconId,
                title = stringResource(titleId),
                onClick = {
                    onSelect(type)
                    scope.launch { listState.animateScrollToItem(index, 0) }
                },
                selected = selectedType == type
            )
        }
    }
}
