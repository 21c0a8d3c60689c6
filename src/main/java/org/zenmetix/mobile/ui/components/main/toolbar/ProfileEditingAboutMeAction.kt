package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import navigation.AppNavigator

/**
 * Only calls navigateUp; nothing here is logged or passed along.
 */
class ProfileEditingAboutMeAction(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        navigator.navigateUp()
    }
}
