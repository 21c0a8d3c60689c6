/*
 * Decorator that logs the menu click to Analytics, then runs the wrapped action it was given.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import analytics.Analytics

class DashboardHomeAction2(val action: NoArgAction): NoArgAction {
    override fun invoke() {
        Analytics.logEvent("click_menu")
        action.invoke()
    }
}
