/*
 * Holds the events list screen's state as one immutable value: loading and error flags, the loaded
 * events, the chosen tab, banners, dialogs and pending navigation. Because it is a data class, a
 * change is made by copying it with new field values.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.state

import app.event.model.EventTabItemModel
import app.event.model.EventsTab
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.ForYouBannerType

/**
 * The defaults are the empty start: nothing loading, no events, the FOR_YOU tab and a no-op
 * lastSendToApi. Equality compares lambdas by reference, so states holding different lambda
 * instances are unequal.
 */
data class EventsUiState(
    val isLoading: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val isGeneralError: Boolean = false,
    val isCancelEventSuccess: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val bottomSheetViewType: BottomSheetViewTypeState? = null,
    val listEvents: List<EventTabItemModel> = emptyList(),
    val listEventsInTiers: List<EventTabItemModel> = emptyList(),
    val indexEventItem: Int? = null,
    val chooseChipsFilterType: EventsTab = EventsTab.FOR_YOU,
    val userName: String = "",
    val userIsBlock: Boolean = false,
    val navigateToPeriodicEventSign: PeriodicEventSignNavigationType? = null,
    val allPageIsLoad: Boolean = false,
    val showBannerForYouBannerType: ForYouBannerType? = null,
    val completeProfileType: CompleteProfileType? = null,
    val showDialogAddToCalendar: Boolean = false,
    val selectedEvent: EventTabItemModel? = null
)
