package app.usecase

/**
 * The two lists are independent, and nothing here checks them for overlap.
 */
data class AcceptRejectParams(
    val accept: List<String>,
    val reject: List<String>
) {
    // String form uses the "Params" label
    override fun toString(): String = "Params(accept=$accept, reject=$reject)"
}
