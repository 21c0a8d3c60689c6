/*
 * Toolbar action implementing NoArgAction with no constructor arguments and no stored state.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction

class ConsentChildrenListAction:NoArgAction {
    override fun invoke() {
        throw NullPointerException()
    }
}
