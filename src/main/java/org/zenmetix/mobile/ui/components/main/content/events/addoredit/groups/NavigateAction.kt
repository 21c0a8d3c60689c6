/*
 * Adapts the navigator's navigate call into a no-argument function for callers.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups

import navigation.AppNavigator

class NavigateAction(private val target: AppNavigator) : Function0<Unit> {
    override fun invoke() {
        target.navigate()
    }
}
