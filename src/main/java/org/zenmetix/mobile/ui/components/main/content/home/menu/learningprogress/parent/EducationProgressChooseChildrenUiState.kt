/*
 * Immutable screen state that the view model replaces through copy. The defaults describe a screen
 * that is loading, with no error and no children.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent

import model.ChildItem as ChildWithAdditionalInfo

data class EducationProgressChooseChildrenUiState(
    val showBlockView: Boolean = false,
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val children: List<ChildWithAdditionalInfo> = listOf(),
)
