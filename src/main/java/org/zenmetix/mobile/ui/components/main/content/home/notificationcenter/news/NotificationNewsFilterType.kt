package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news

/**
 * Three singleton filters; each is an object, so equals and == agree.
 */
sealed interface NotificationNewsFilterType {
  data object Unread : NotificationNewsFilterType

  data object All : NotificationNewsFilterType

  data object Important : NotificationNewsFilterType
}
