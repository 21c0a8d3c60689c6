package org.zenmetix.mobile.ui.components.main.content.home.state

import app.event.model.EventCarouselItemModel
import app.news.NewsShortItemModel
import welcome.WelcomeContent

/**
 * Defaults describe the state before any data arrives: loading, with the installed version taken
 * as current (no forced update).
 * Because lastSendToApi is a lambda, two copies count as equal only if they hold the same lambda
 * instance.
 */
data class HomeUiState(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isActualVersionApplicationForceUpdate: Boolean = true,
    val showNormalUpdateScreen: Boolean = false,
    val welcomeContent: WelcomeContent? = null,
    val isCollapseWelcomeContent: Boolean = true,
    val eventsShortItems: List<EventCarouselItemModel>? = null,
    val newsShortItems: List<NewsShortItemModel>? = null,
    val notificationPermission: Boolean = false,
    val isBlockUser: Boolean = false,
    val isBottomSheetVisible: Boolean = false,
    val askPermission: PushPermissionState? = null,
    val showAppFeedbackScreen: Boolean = false,
    val typeShowDialog: TypeShowDialog = TypeShowDialog.NewIdeas,
    val showEmployeeKrkVerification: Boolean = false,
    val showMobileRegulations: Boolean = false,
)
