/*
 * Shared no-op Boolean callback. It checks that the argument is a Boolean and otherwise does
 * nothing.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class ConsentViewContent3_1_3_2 : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        p0 as Boolean
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ConsentViewContent3_1_3_2()
    }
}
