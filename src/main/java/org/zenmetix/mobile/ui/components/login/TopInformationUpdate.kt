/*
 * Composable wrapper whose invocation renders TopInformation with no arguments.
 */
package org.zenmetix.mobile.ui.components.login

import androidx.compose.runtime.Composable

class TopInformationUpdate(private val changed: Int): @Composable () -> Unit {
    @Composable
    override operator fun invoke() = TopInformation()
}
