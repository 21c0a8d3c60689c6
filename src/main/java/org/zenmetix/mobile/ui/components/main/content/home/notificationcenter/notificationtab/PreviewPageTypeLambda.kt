/*
 * A page-type callback that ignores its argument and does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

internal object PreviewPageTypeLambda : (NotificationPageType) -> Unit {
    override fun invoke(pageType: NotificationPageType) {}
}
