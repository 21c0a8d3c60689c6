package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable

import androidx.navigation.NavController as B_2

internal class ConsentView16 : (Any?, Any?) -> Unit {
    val navigator: B_2
    val viewModel: ConsentViewModel
    val changed: Int

    constructor(navigator: B_2, viewModel: ConsentViewModel, changed: Int) : super() {
        this.navigator = navigator
        this.viewModel = viewModel
        this.changed = changed
    }

    /**
     * Calls ConsentView again with the captured navigator and view model. obj must be a Composer and
     * obj2 a Number.
     */
    override fun invoke(obj: Any?, obj2: Any?) {
        val composer = obj as m_2
        (obj2 as Number).toInt()
        // The lowest bit of changed is always set before it goes through updateChangedFlags.
        val updateChangedFlags = updateChangedFlags(this.changed or 1)

        composer.runComposable(updateChangedFlags) { ConsentView(this.navigator, this.viewModel) }
        return Unit
    }
}
