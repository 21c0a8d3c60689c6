package org.zenmetix.mobile.ui.components.main.content.map.events.preview

import androidx.compose.ui.text.TextStyle
import app.event.model.EventKind
import app.event.model.MapEventPreviewModel
import app.map.model.MapEventCategoriesItemModel

// The preview card reads the preview model's fields under these names.

val MapEventPreviewModel.imageUrl: String? get() = photoEvent

val MapEventPreviewModel.count: Int? get() = participantsEvent

val MapEventPreviewModel.iconRes: Int get() = meetingTypePointImageRes

val MapEventPreviewModel.eventKind: EventKind? get() = organizationName

val MapEventPreviewModel.address: String? get() = placeEvent

val MapEventPreviewModel.organizerImageUrl: String? get() = organizerPhoto

val MapEventPreviewModel.organizerName: String get() = organizerEventName

val MapEventPreviewModel.description: String get() = descriptionEvent

val MapEventPreviewModel.categories: List<MapEventCategoriesItemModel> get() = interestItems

/** A category chip is highlighted when it is one of the user's interests. */
val MapEventCategoriesItemModel.color: Boolean get() = isUserInterest

/** The card calls its text styles like functions; each gives the style itself. */
internal operator fun TextStyle.invoke(): TextStyle = this
