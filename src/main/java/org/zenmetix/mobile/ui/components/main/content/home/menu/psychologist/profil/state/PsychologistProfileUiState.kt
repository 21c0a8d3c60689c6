/*
 * Holds the immutable UI state of a psychologist profile screen: loading and error flags, a stored
 * callback that defaults to a no-op, avatar dialog visibility and an optional profile.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil.state

import app.psychologist.PsychologistProfileModel

data class PsychologistProfileUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isShowAvatarPreviewDialog: Boolean = false,
    val psychologistProfileModel: PsychologistProfileModel? = null,
)
