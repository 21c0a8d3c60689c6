/*
 * Composable label for the password field that draws the password string resource through
 * InputLabelText. Its semantics use the password value as the content description, without merging
 * descendants.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import org.zenmetix.mobile.R

class PasswordTextFieldContent(private val password: String): @Composable () -> Unit {
    @Composable
    override operator fun invoke() = InputLabelText(modifier = Modifier.semantics(false, PasswordSemantics(password)), textId = R.string.password)
}
