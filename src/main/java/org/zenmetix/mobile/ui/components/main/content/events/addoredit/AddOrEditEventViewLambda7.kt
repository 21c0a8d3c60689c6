package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.navigation.NavHostController as B_2

internal class AddOrEditEventViewLambda7(private val viewModel: AddOrEditEventViewModel, private val navigator: B_2) : Function0<Unit> {

    override fun invoke() {
        // refresh(false) is always called before navigator.u(); both run on every call.
        viewModel.refresh(false)
        navigator.popBackStack()
    }
}
