package org.zenmetix.mobile.ui.components.main.content.events.details

/** Tells whether the given id equals the one held by the view model's store. */
internal class BottomSheetIdMatcher10(
    private val receiver: EventDetailsViewModel,
) : (Long) -> Boolean {
    /**
     * The id is compared as its decimal string, so 7 matches "7" only.
     */
    override fun invoke(p1: Long): Boolean = p1.toString() == receiver.eventStore.userId()
}
