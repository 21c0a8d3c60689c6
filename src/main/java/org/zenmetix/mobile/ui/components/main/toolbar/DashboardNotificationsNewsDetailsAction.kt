/*
 * Pure pass-through: invoking it just invokes the wrapped NoArgAction, adding nothing.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction

class DashboardNotificationsNewsDetailsAction(val action: NoArgAction):NoArgAction {
    override fun invoke() {
        action.invoke()
    }

}
