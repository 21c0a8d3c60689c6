/*
 * Holds the consent screen's state as one immutable value: loading and error flags, whether a
 * bottom sheet is open and which kind, and one selected flag for each of five consents.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state

import db.UserRole as AccountRole
import app.role.Role as UserRole

/**
 * The imports swap the alias names, so consentUserType has type app.role.Role and userRole has
 * type db.UserRole.
 */
data class ConsentUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isAllConsentAccepted: () -> Boolean = { false },
    val consentUserType: UserRole = UserRole.STUDENT,
    val isShowBottomSheetConsent: Boolean = false,
    val bottomSheetType: ConsentBottomSheetViewTypeState = ConsentBottomSheetViewTypeState.MARKETING_VIEW,
    val isMarketingConsentSelected: Boolean = false,
    val isMapConsentSelected: Boolean = false,
    val isRecordExamsConsentSelected: Boolean = false,
    val isOnlineExamsConsentSelected: Boolean = false,
    val isPsychologistConsentSelected: Boolean = false,
    val userRole: AccountRole = AccountRole.student
)
