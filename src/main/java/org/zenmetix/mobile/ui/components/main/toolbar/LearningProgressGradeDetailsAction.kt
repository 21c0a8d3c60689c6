package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction
import navigation.AppNavigator

/**
 * Only calls navigateUp; it logs nothing and keeps no state of its own.
 */
class LearningProgressGradeDetailsAction(val navigator: AppNavigator):NoArgAction {
    override fun invoke() {
        navigator.navigateUp()
    }
}
