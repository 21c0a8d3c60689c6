/*
 * Renders one row of the children consent list as a composable, given its index. It holds the list
 * the builder iterates plus the UI state, and forwards every callback unchanged to
 * ParentConsentChildrenItem along with a single-child flag.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.runtime.Composable
import model.ChildConsentItem
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState

class ParentConsentChildrenItemBlock(
    private val items: List<ChildConsentItem>,
    private val onInfoClick: (Boolean, ChildConsentItem?) -> Unit,
    private val onToggle: (Boolean, ChildConsentItem?) -> Unit,
    private val onRevoke: (Boolean, ChildConsentItem?) -> Unit,
    private val onGrant: (Boolean, ChildConsentItem?) -> Unit,
    private val onChildChanged: (ChildConsentItem) -> Unit,
    private val onSheetDismissed: (ChildConsentItem) -> Unit,
    private val onSheetAction: (BottomSheetTypeConsentChooseChildrenUiState, ChildConsentItem) -> Unit,
    private val uiState: ParentChildrenConsentUiState,
    private val onDismissRequest: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index comes from an items call over the size of this same list, so it stays in
        // range.
        val child = items[index]
        // The flag reads the state's list rather than items; the builder passes that same list as
        // items, so one child gives true and two or more give false.
        val singleChild = uiState.childrenConsentList.size == 1
        ParentConsentChildrenItem(
            child,
            onInfoClick,
            onToggle,
            onRevoke,
            onGrant,
            onChildChanged,
            onSheetDismissed,
            onSheetAction,
            singleChild,
            onDismissRequest,
        )
    }
}
