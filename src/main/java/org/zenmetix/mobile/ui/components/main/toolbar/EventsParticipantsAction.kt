package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import navigation.AppNavigator

/**
 * Only calls navigateUp; no analytics logging, unlike the add-event actions.
 */
class EventsParticipantsAction(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        navigator.navigateUp()
    }
}
