package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable

/**
 * Calls AcceptAllConsentsButtonContent again with the same action. obj must be a Composer and obj2 a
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
        val composer = obj as Composer
        (obj2 as Number).toInt()
        // The lowest bit of the stored changed value is always set before it goes through updateChangedFlags.
        val updateChangedFlags = updateChangedFlags(this.changed or 1)

        composer.runComposable(updateChangedFlags) { AcceptAllConsentsButtonContent(this.action) }
        return Unit
    }
}
