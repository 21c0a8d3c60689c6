/*
 * Composable icon for the visibility toggle that picks its drawable from the current state and
 * hands the given description to accessibility.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.zenmetix.mobile.R

class PasswordVisibilityIcon(private val passwordVisible: Boolean, private val iconDescription: String): @Composable () -> Unit {
    /**
     * Shows visibility_off_24px while the password is visible and visibility_24px while it is
     * hidden.
     */
    @Composable
    override operator fun invoke() = Image(painter = painterResource(if (passwordVisible) R.drawable.visibility_off_24px else R.drawable.visibility_24px), contentDescription = iconDescription)
}
