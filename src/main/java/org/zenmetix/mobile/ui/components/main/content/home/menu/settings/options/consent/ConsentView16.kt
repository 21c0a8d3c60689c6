package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable

import androidx.navigation.NavController

internal class ConsentView16 : (Any?, Any?) -> Unit {
    val navigator: NavController
    val viewModel: ConsentViewModel
    val changed: Int

    constructor(navigator: NavController, viewModel: ConsentViewModel, changed: Int) : super() {
        this.navigator = navigator
        this.viewModel = viewModel
        this.changed = changed
    }

    /**
     * Calls ConsentView again with the captured navigator and view model. obj must be a Composer and
     * obj2 a Number.
     */
    override fun invoke(obj: Any?, obj2: Any?) {
        val composer = obj as Composer
        (obj2 as Number).toInt()
        // The lowest bit of changed is always set before it goes through updateChangedFlags.
        val updateChangedFlags = updateChangedFlags(this.changed or 1)

        composer.runComposable(updateChangedFlags) { ConsentView(this.navigator, this.viewModel) }
        return Unit
    }
}
