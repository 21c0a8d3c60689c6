/*
 * Renders the child row at one index of the lazy list. It reads items[index] and passes it to
 * ItemUserWithSwitch, together with a click handler bound to that index and a switch handler that
 * reports the index and the list size before calling onConfirm.
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import h0.m_2
import h0.q_2
import model.ChildItem

internal class ConsentItemContentLambda(
    private val items: List<ChildItem>,
    private val onItemClick: (Int) -> Unit,
    private val onConfirm: () -> Unit,
    private val onItemSelected: (Int, Int) -> Unit
) : (androidx.compose.foundation.lazy.a_2, Int, m_2, Int) -> Unit {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: m_2,
        changed: Int
    ) {
        var dirty = changed
        // When bits 0x70 of changed are clear, 32 or 16 is ORed in from d(index). For example,
        // changed = 128 with d false gives 144, which matches the 0x2d1 mask test below.
        if ((changed and 0x70) == 0) {
            dirty = changed or (if ((composer as q_2).d(index)) 32 else 16)
        }
        // Skip the item when neither the index nor the composition changed
        if ((dirty and 0x2d1) == 144 && (composer as q_2).C()) {
            (composer as q_2).P()
        } else {
            val item = items[index]
            // True for two or more children and false for exactly one.
            val isMultipleItemVisible = items.size > 1
            ItemUserWithSwitch(
                item,
                ConsentItemClickHandler(items, index, onItemClick),
                isMultipleItemVisible,
                ConsentItemSwitchHandler(
                    index,
                    onConfirm,
                    onItemSelected,
                    items
                ),
                composer,
                0
            )
        }
    }
}
