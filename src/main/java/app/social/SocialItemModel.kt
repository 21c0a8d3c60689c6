package app.social

data class SocialItemModel(
    val id : Long,
    val socialTypeResource: Int,
    val socialName: String,
    val defaultAddressUrl: String,
    var accountAddressUrl: String,
    var isAdded: Boolean
) {
    /**
     * Both URLs start empty and isAdded starts false; both remain mutable vars.
     */
    constructor(socialName: String = "", socialTypeResource: Int, id: Long) : this(
        id,
        socialTypeResource,
        socialName,
        defaultAddressUrl = "",
        accountAddressUrl = "",
        isAdded = false
    )

    /** The network's fixed id, as the creator and edit screens name it. */
    val itemId: Long get() = id
}
