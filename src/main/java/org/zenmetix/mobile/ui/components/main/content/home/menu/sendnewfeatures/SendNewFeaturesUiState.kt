/*
 * Holds screen flags and the typed feedback text; the defaults start with loading on and the text
 * empty.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures

data class SendNewFeaturesUiState(
    val isLoading: Boolean = true,
    val errorSend: Boolean = false,
    val feedbackText: String = "",
    val isError: Boolean = false,
    val isSendToApi: Boolean = false,
    val sendSuccess: Boolean = false,
)
