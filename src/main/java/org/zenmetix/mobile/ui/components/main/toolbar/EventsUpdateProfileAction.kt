/*
 * Pure pass-through: invoking it only forwards the call to the wrapped NoArgAction.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction

class EventsUpdateProfileAction(val action:NoArgAction): NoArgAction {
    override fun invoke() {
        action.invoke()
    }

}
