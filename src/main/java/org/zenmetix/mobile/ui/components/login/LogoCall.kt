/*
 * Composable wrapper whose invocation simply renders Logo with no arguments.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.runtime.Composable

class LogoCall(private val changed: Int): @Composable () -> Unit {
    @Composable
    override operator fun invoke() = Logo()
}
