/*
 * Holds the add-or-edit event screen state as one immutable value: loading and error flags, error
 * text for each field, the edited event beside its starting copy, and dialog and navigation flags.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.state

import app.event.model.EventCreateOrEditItemModel

/**
 * lastSendToApi is a function, so data-class equality compares it by identity: a new lambda makes
 * two states unequal even when every other field matches.
 */
data class AddEventUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isActiveCreateButton: Boolean = false,
    val isCreateOrEditEventResponseOk: Boolean = false,
    val goToEventsView: Boolean = false,
    val isEditEvent: Boolean = false,

    val titleError: String = "",
    val descriptionError: String = "",
    val startDateError: String = "",
    val endDateError: String = "",
    val urlError: String = "",
    val eventModel: EventCreateOrEditItemModel = EventCreateOrEditItemModel(),
    val originalEventModel: EventCreateOrEditItemModel = EventCreateOrEditItemModel(),
    val isSendToApi: Boolean = false,

    val showCancelDialog: Boolean = false,
    val showTutorial: Boolean = false,
    val isEventFundingContentVisible: Boolean = false,

    // The save button shows its progress while the event is being sent.
    val showProgressButton: Boolean = false,
    // Asks the screen to leave the form (see AddOrEditEventViewModel.navigateBack).
    val navigateBack: Boolean? = null,
)
