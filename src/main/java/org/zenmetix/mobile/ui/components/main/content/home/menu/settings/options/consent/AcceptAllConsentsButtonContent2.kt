package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import h0.d_2
import h0.m_2

/**
 * Calls AcceptAllConsentsButtonContent again with the same action. obj must be an m_2 and obj2 a
 * Number, or the cast throws.
 */
internal class AcceptAllConsentsButtonContent2 : (Any?, Any?) -> Unit {
    val action: () -> Unit
    val changed: Int

    constructor(action: () -> Unit, changed: Int) : super() {
        this.action = action
        this.changed = changed
    }

    override fun invoke(obj: Any?, obj2: Any?) {
        val composer = obj as m_2
        (obj2 as Number).toInt()
        // The lowest bit of the stored changed value is always set before it goes through d_2.c0.
        val updateChangedFlags = d_2.c0(this.changed or 1)

        AcceptAllConsentsButtonContent(this.action, composer, updateChangedFlags)
        return Unit
    }
}
