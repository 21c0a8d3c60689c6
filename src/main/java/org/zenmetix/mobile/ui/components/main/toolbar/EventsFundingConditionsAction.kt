package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import navigation.AppNavigator

/**
 * Only calls navigateUp; it logs no analytics event and takes no arguments.
 */
class EventsFundingConditionsAction(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        navigator.navigateUp()
    }
}
