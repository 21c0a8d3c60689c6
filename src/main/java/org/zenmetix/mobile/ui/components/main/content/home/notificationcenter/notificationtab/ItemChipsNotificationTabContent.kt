/*
 * Turns a notification page type into a chip: the chip takes its icon from the page type, and a
 * click passes that page type back to the caller.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import androidx.compose.runtime.Composable

@Suppress("NAME_SHADOWING")
@Composable
internal fun ItemChipsNotificationTabContent(
    isSelected: Boolean,
    label: String,
    count: Int,
    pageType: NotificationPageType,
    onClick: (pageType: NotificationPageType) -> Unit
) {
    ItemChipsNotificationTab(
        isSelected = isSelected,
        title = label,
        iconRes = pageType.iconRes,
        chipsType = pageType,
        clickChips = onClick
    )
}
