/*
 * Stateless singleton callback that opens Intercom through the shared openIntercom helper.
 */
package org.zenmetix.mobile.ui.components.main.content.events.details

import org.zenmetix.mobile.ui.utils.openIntercom

internal object BottomSheetIntercomAction : () -> Unit {
    override fun invoke() {
        openIntercom()
    }
}
