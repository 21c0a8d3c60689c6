/*
 * Suspend block that acts once per raised pendingFlag: it clears the flag first and then opens
 * eventsGuideView, so running it again while the flag stays false does nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

internal class AddOrEditEventViewLambda4(private val pendingFlag: MutableState<Boolean>, private val navigator: NavHostController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (pendingFlag.value) {
            pendingFlag.value = false
            navigator.navigate("eventsGuideView")
        }
    }
}
