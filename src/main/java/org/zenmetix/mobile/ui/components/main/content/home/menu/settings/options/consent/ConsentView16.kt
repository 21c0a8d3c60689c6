package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import h0.d_2
import h0.m_2

import t3.B_2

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
     * Calls ConsentView again with the captured navigator and view model. obj must be an m_2 and
     * obj2 a Number.
     */
    override fun invoke(obj: Any?, obj2: Any?) {
        val composer = obj as m_2
        (obj2 as Number).toInt()
        // The lowest bit of changed is always set before it goes through d_2.c0.
        val updateChangedFlags = d_2.c0(this.changed or 1)

        ConsentView(this.navigator, this.viewModel, composer, updateChangedFlags)
        return Unit
    }
}
