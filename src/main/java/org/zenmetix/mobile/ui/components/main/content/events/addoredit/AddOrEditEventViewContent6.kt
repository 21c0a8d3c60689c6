/*
 * Holds a full snapshot of the add-or-edit event screen's values and callbacks. When invoked from
 * a composable context, it renders AddOrEditEventViewContent with exactly those values, passing
 * one argument per field. Nothing is transformed, checked or defaulted on the way, so what is
 * shown depends only on what was captured at construction. Showing different values therefore
 * needs a new instance.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit

import android.net.Uri
import androidx.compose.runtime.Composable
import app.event.model.EventCreateOrEditItemModel

// Re-runs the content composable with the captured arguments on recomposition
class AddOrEditEventViewContent6(
    private val showPhotoPicker: Boolean,
    private val pickerState: EventCreateOrEditItemModel,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val title: String,
    private val description: String,
    private val location: String,
    private val dateText: String,
    private val onTitleChange: (String) -> Unit,
    private val onDescriptionChange: (String) -> Unit,
    private val onLocationChange: (String) -> Unit,
    private val onDateChange: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val onPhotoChange: (String?) -> Unit,
    private val onStartClick: () -> Unit,
    private val onEndClick: (Unit) -> Unit,
    private val onPhotoClick: () -> Unit,
    private val onSaveClick: () -> Unit,
    private val allDay: Boolean,
    private val photoUri: String,
    private val isSaving: Boolean,
    private val onPhotoSelected: (Uri?) -> Unit,
    private val onDismissRequest: () -> Unit
) {
                @Composable
                operator fun invoke() {
                    // Each argument is passed by name, so reordering parameters here or in the
                    // target cannot silently swap the several same-typed String or Boolean values.
                    // A renamed target parameter causes a compile error instead.
                    AddOrEditEventViewContent(
                        showPhotoPicker = showPhotoPicker,
                        pickerState = pickerState,
                        enabled = enabled,
                        readOnly = readOnly,
                        title = title,
                        description = description,
                        location = location,
                        dateText = dateText,
                        onTitleChange = onTitleChange,
                        onDescriptionChange = onDescriptionChange,
                        onLocationChange = onLocationChange,
                        onDateChange = onDateChange,
                        onDismiss = onDismiss,
                        onPhotoChange = onPhotoChange,
                        onStartClick = onStartClick,
                        onEndClick = onEndClick,
                        onPhotoClick = onPhotoClick,
                        onSaveClick = onSaveClick,
                        allDay = allDay,
                        photoUri = photoUri,
                        isSaving = isSaving,
                        onPhotoSelected = onPhotoSelected,
                        onDismissRequest = onDismissRequest
                    )
                }
            }
