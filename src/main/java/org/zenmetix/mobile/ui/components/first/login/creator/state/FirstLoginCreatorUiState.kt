/*
 * Immutable screen state for a step-by-step first-login creator flow, covering loading and error
 * flags, the current step with its form data, and flags that drive navigation and dialogs.
 */
package org.zenmetix.mobile.ui.components.first.login.creator.state

import step.CreatorStep
import app.social.SocialItemModel
import editing.EditingInterestModel
import creator.LocationFormModel
import db.UserRole

/**
 * Only userRole has no default, so callers must supply it. A new state starts loading on the
 * interest step. lastSendToApi stores a no-op callback by default, and data-class equality
 * compares that lambda by reference.
 */
data class FirstLoginCreatorUiState(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val showDashboard: Boolean = false,
    val isShowSkipLocationBottomSheet: Boolean = false,

    val currentStep: CreatorStep = CreatorStep.STEP_INTEREST,
    val interestItems: List<EditingInterestModel> = emptyList(),
    val aboutMe: String? = null,
    val aboutMeError: String = "",

    val actualAvatar: String? = null,

    val socialItems: List<SocialItemModel>? = null,

    val location: LocationFormModel = LocationFormModel(),

    val interestButtonIsActive: Boolean = false,
    val userRole: UserRole,

    val navigateToEmployeeSuccess: Boolean = false,
    val showDialog: Boolean = false,
)
