/*
 * Adapts an action to a one-argument Boolean callback. The argument is only type-checked, never
 * read, before action runs.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class ConsentViewContent3_1_2_2_1 : (Any?) -> Unit {
    val action: () -> Unit

    constructor(action: () -> Unit) : super() {
        this.action = action
    }

    override fun invoke(p0: Any?) {
        p0 as Boolean
        this.action.invoke()
        return Unit
    }
}
