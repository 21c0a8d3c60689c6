/*
 * Immutable screen state that is replaced with copy on each change. The defaults mean idle, no
 * entry, no error, no success and a retry that does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition.state

import app.social.SocialItemModel

data class ProfileEditingSocialDefinitionUiState(

    val isLoading: Boolean = false,
    val socialItem: SocialItemModel? = null,

    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val sendCorrect: Boolean = false

)
