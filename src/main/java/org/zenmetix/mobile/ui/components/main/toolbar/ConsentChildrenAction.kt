/*
 * Toolbar action implementing NoArgAction that takes no constructor arguments and keeps no state.
 */
package org.zenmetix.mobile.ui.components.main.toolbar

import functions.NoArgAction

class ConsentChildrenAction:NoArgAction {
    override fun invoke() {
        throw NullPointerException()
    }
}
