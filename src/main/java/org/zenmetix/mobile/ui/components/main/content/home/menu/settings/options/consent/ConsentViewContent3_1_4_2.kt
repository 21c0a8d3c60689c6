/*
 * Exposes a shared INSTANCE of a Boolean callback that only casts its argument and otherwise
 * ignores it.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

internal class ConsentViewContent3_1_4_2 : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        p0 as Boolean
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ConsentViewContent3_1_4_2()
    }
}
