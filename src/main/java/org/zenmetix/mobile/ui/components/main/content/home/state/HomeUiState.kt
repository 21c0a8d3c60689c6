package org.zenmetix.mobile.ui.components.main.content.home.state

import welcome.WelcomeContent

/**
 * Defaults describe the state before any data arrives: loading, with a forced update assumed.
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
    val eventsShortItems: List<Any>? = null,
    val newsShortItems: List<Any>? = null,
    val notificationPermission: Boolean = false,
    val isBlockUser: Boolean = false,
    val isBottomSheetVisible: Boolean = false,
    val askPermission: PushPermissionState? = null,
    val showAppFeedbackScreen: Boolean = false,
    val typeShowDialog: TypeShowDialog = TypeShowDialog.NewIdeas,
    val showEmployeeKrkVerification: Boolean = false,
    val showMobileRegulations: Boolean = false,
)
