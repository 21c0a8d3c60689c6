/*
 * Toggles one child row's expanded flag. It rebuilds the children list, putting a flipped copy of
 * the item in place of the entry whose id matches, then writes that list back into UI state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import kotlinx.coroutines.flow.update
import util.replaceWhere
import model.ChildConsentItem

class ParentConsentChildrenViewFunction6(
    private val receiver: ParentChildrenConsentViewModel,
) : (ChildConsentItem) -> Unit {
    override fun invoke(e: ChildConsentItem) {
        val list =
            receiver.mutableUiState.value.childrenConsentList.replaceWhere(
                newItem = e.copy(isExpanded = !e.isExpanded),
                predicate = { it.id == e.id },
            )
        receiver.mutableUiState.update {
            it.copy(
                childrenConsentList = list,
            )
        }
    }
}
