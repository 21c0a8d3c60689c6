package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab

/** Handles the item seen action and passes the list refresh along */
internal class ItemSeenBlock(
    private val lazyItem: (Long, Boolean, () -> Unit, (Long) -> Unit) -> Unit,
    private val model: NotificationTabViewModel
) : (Long, Boolean, () -> Unit) -> Unit {
    /**
     * Adapts the three-argument item callback by appending an ItemSeenRefresh bound to this model.
     */
    override fun invoke(itemId: Long, isNew: Boolean, onResponseCallback: () -> Unit) {
        lazyItem(itemId, isNew, onResponseCallback, ItemSeenRefresh(model))
    }
}
