/*
 * Fills a lazy list with one row per child in the consent UI state. The builder itself is the
 * content lambda given to a LazyListScope: when invoked it reads the child list once, wraps it for
 * content types and for row rendering, and registers that many items. Every callback passes
 * unchanged to the item block, which draws each row.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.foundation.lazy.LazyListScope
import model.ChildConsentItem
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.state.BottomSheetTypeConsentChooseChildrenUiState

class ParentConsentChildrenContentListBuilder(
    private val uiState: ParentChildrenConsentUiState,
    private val onInfoClick: (Boolean, ChildConsentItem?) -> Unit,
    private val onToggle: (Boolean, ChildConsentItem?) -> Unit,
    private val onRevoke: (Boolean, ChildConsentItem?) -> Unit,
    private val onGrant: (Boolean, ChildConsentItem?) -> Unit,
    private val onChildChanged: (ChildConsentItem) -> Unit,
    private val onSheetDismissed: (ChildConsentItem) -> Unit,
    private val onSheetAction: (BottomSheetTypeConsentChooseChildrenUiState, ChildConsentItem) -> Unit,
    private val onDismissRequest: (Boolean) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val children = uiState.childrenConsentList
        // The content type is looked up per index through ParentConsentItemsNullKey, which returns
        // null for every child, so all rows share one type.
        val contentType = ParentConsentItemsContentType(ParentConsentItemsNullKey, children)
        val itemBlock = ParentConsentChildrenItemBlock(
            children,
            onInfoClick,
            onToggle,
            onRevoke,
            onGrant,
            onChildChanged,
            onSheetDismissed,
            onSheetAction,
            uiState,
            onDismissRequest,
        )
        // With key null, rows are identified by position, so reordering the list rebinds row state
        // by index.
        lazyListScope.items(
            count = children.size,
            key = null,
            contentType = contentType,
        ) { index ->
            itemBlock(index)
        }
    }
}
