package org.zenmetix.mobile.ui.components.main.content.events.details

/** Tells whether the given id equals the one held by the view model's store. */
internal class BottomSheetIdMatcher1(
    private val receiver: EventDetailsViewModel,
) : (Long) -> Boolean {
    /**
     * The comparison is on text: 42 matches only "42", and "042" does not match.
     */
    override fun invoke(p1: Long): Boolean = p1.toString() == receiver.eventStore.userId()
}
