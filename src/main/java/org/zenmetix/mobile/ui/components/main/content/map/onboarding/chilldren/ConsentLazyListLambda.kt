/*
 * Fills the consent screen's lazy list in three parts. First comes a single item from
 * ConsentHeaderItemLineLambda(index), then one row per child in state.listMapUserItemModel through
 * ConsentItemContentLambda, then a single item from ConsentHeaderItemLambda with the button, the
 * optional save text and the note. All callbacks pass through unchanged.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import M.t_2
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.MapConsentToTheVisibilityOfChildrenOnTheMapUiState

internal class ConsentLazyListLambda(
    private val state: MapConsentToTheVisibilityOfChildrenOnTheMapUiState,
    private val index: Int,
    private val onItemClick: (Int) -> Unit,
    private val onConfirm: () -> Unit,
    private val onItemSelected: (Int, Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val onSaveClick: () -> Unit
) : (t_2) -> Unit {
    override fun invoke(p1: t_2) {
        t_2.b(
            p1,
            null,
            p0.a_2(-1742828038, ConsentHeaderItemLineLambda(index), true),
            3
        )
        // The item count is read here; with an empty list only the two single items appear.
        val items = state.listMapUserItemModel
        t_2.a(
            p1,
            items.size,
            p0.a_2(
                2110590871,
                ConsentItemContentLambda(
                    items,
                    onItemClick,
                    onConfirm,
                    onItemSelected
                ),
                true
            )
        )
        val item = ConsentHeaderItemLambda(onDismiss, state, onSaveClick)
        t_2.b(
            p1,
            null,
            p0.a_2(1317967075, item, true),
            3
        )
    }
}
