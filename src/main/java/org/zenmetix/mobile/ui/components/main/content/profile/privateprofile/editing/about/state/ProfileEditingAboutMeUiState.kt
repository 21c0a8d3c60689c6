/*
 * Immutable UI state for editing the about-me text: its value, error text, validity flags and a
 * retry action.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about.state

data class ProfileEditingAboutMeUiState(
    val aboutMe: String = "",
    val aboutMeError: String = "",
    val aboutMeIsOk: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
)
