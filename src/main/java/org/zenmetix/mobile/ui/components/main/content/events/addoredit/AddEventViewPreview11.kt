/*
 * Renders AddOrEditEventViewContent in add mode with a default EventCreateOrEditItemModel, so the
 * screen can be drawn without a view model. Every callback is a no-op object from the sibling
 * AddEventViewPreview files.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import androidx.compose.runtime.Composable
import app.event.model.EventCreateOrEditItemModel

@Composable
internal fun AddEventViewPreview11() {
    // The impact error is switched on with both its texts set, while the URL and description error
    // texts are empty. Loading is off and the discard dialog is hidden.
    AddOrEditEventViewContent(
        isAddMode = true,
        state = EventCreateOrEditItemModel(),
        errorEnabled = true,
        impactError = true,
        impactErrorText = "Error",
        urlError = "",
        descriptionError = "",
        impactErrorTextSupporting = "error",
        onTitleUpdated = AddEventViewPreview1,
        onDescriptionUpdated = AddEventViewPreview2,
        onLinkUpdated = AddEventViewPreview3,
        onTypeOfVisibilitySelected = AddEventViewPreview4,
        goBackToPreviousComponent = AddEventViewPreview5,
        changeDatePickerVisibility = AddEventViewPreview6,
        onDatePickedConfirmed = AddEventViewPreview7,
        changeTimePickerVisibility = AddEventViewPreview8,
        onTimePickedConfirmed = AddEventViewPreview9,
        sendEvent = AddEventViewPreview10,
        isLoading = false,
        successAdded = "Error",
        showDiscardConfirmDialog = false
    )
}
