package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.compose.runtime.MutableState as Z_2
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController as B_2

internal class AddOrEditEventViewLambda4(private val pendingFlag: Z_2<Boolean>, private val navigator: B_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (pendingFlag.value) {
            // The flag is cleared first, so a repeated run skips the eventsGuideView route.
            pendingFlag.value = false
            navigator.navigate("eventsGuideView")
        }
    }
}
