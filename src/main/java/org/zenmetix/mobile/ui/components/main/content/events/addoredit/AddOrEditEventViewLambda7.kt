/*
 * Calls the view model's refresh with false first and only then pops the back stack.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController

internal class AddOrEditEventViewLambda7(private val viewModel: AddOrEditEventViewModel, private val navigator: NavHostController) : Function0<Unit> {

    override fun invoke() {
        viewModel.refresh(false)
        navigator.popBackStack()
    }
}
