/*
 * Holds the single screen-state value that carries a first name.
 */
package org.zenmetix.mobile.ui.components.first.login.state

data class FirstLoginStartUiState(val firstName: String = "")
