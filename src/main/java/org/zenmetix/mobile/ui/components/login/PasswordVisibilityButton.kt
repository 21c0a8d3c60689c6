/*
 * Composable icon button that shows or hides the password. A click runs VisibilityToggleAction,
 * which reports the inverse of the current visibility, and the button's content is
 * PasswordVisibilityIcon.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/**
 * passwordVisible is fixed at construction, so the toggle reports the right value only if a fresh
 * instance is built after each visibility change.
 */
class PasswordVisibilityButton(private val onVisibilityChange: (Boolean) -> Unit, private val passwordVisible: Boolean, private val iconDescription: String): @Composable () -> Unit {
    @Composable
    override operator fun invoke() = IconButton(onClick = VisibilityToggleAction(onVisibilityChange, passwordVisible), modifier = Modifier.semantics(false, PasswordToggleSemantics), content = PasswordVisibilityIcon(passwordVisible, iconDescription))
}
