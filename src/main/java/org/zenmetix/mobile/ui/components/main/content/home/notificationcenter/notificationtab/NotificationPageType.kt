package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

import org.zenmetix.mobile.R

/**
 * Two singleton page types; each is an object, so equals and == agree. Each carries the title and
 * icon of its filter chip.
 */
sealed interface NotificationPageType {
  val titleRes: Int
  val iconRes: Int

  data object Unread : NotificationPageType {
    override val titleRes = R.string.news_list_news_filter_option_unread
    override val iconRes = R.drawable.ic_news_filter_unread
  }

  data object All : NotificationPageType {
    override val titleRes = R.string.news_list_news_filter_option_all
    override val iconRes = R.drawable.ic_news_filter_all
  }
}
