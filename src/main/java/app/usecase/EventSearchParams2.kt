/*
 * Search options that MapUseCase2.loadEvents hands to EventsPagingSource; every field but the two
 * image settings defaults to null.
 */
package app.usecase

/**
 * loadEvents joins tags and eventFilterSubtype with commas, so tags [3, 7] are sent as "3,7".
 */
data class EventSearchParams2(
    val geometryLastSearch: String? = null,
    val type: String? = null,
    val tags: List<Long>? = null,
    val startDateEvent: String? = null,
    val endDateEvent: String? = null,
    val eventFilterSubtype: List<String>? = null,
    val eventsId: String? = null,
    val imageTransform: Boolean = true,
    val imageOptions: String = "w=128,h=128,fit=crop",
    val blockOldEvent: String? = null,
    val isOnline: Boolean? = null,
    val status: String? = null,
)
