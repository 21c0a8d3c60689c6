/*
 * Suspend block that acts once per raised pendingFlag: when the flag is true it clears it, then
 * hands whenPending a callback that pops the back stack, so a rerun while the flag is false does
 * nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

internal class AddOrEditEventViewLambda3(private val pendingFlag: MutableState<Boolean>, private val viewModel: AddOrEditEventViewModel, private val navigator: NavHostController) : suspend (CoroutineScope) -> Unit {

    /**
     * Callback given to whenPending; it pops the top destination off the held navigator's back
     * stack.
     */
    class NavigateBack(private val navigator: NavHostController) : Function0<Unit> {

        override fun invoke() {
            navigator.popBackStack()
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (pendingFlag.value) {
            pendingFlag.value = false
            viewModel.whenPending(NavigateBack(navigator))
        }
    }
}
