/*
 * Holds the optional filters that MapUseCase.loadMap hands one by one to the paging source of map
 * profiles.
 */
package app.usecase

/**
 * Every field defaults to null, so callers name only the filters they use.
 */
data class EventsSearchParams(
    val geometryLastSearch: String? = null,
    val classesIds: String? = null,
    val listTagsIds: String? = null,
    val userTypeIn: String? = null,
    val addressIsNull : Boolean? = null,
    val hasMapAllowed : Boolean? = null,
    val userListId: String? = null,
) {
    override fun toString(): String =
        "Params(geometryLastSearch=$geometryLastSearch, classesIds=$classesIds, listTagsIds=$listTagsIds, " +
            "userTypeIn=$userTypeIn, addressIsNull=$addressIsNull, hasMapAllowed=$hasMapAllowed, " +
            "userListId=$userListId)"
}
