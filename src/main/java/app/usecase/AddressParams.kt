package app.usecase

/**
 * The fields map one-to-one onto the address validation request.
 */
data class AddressParams(
    val city: String,
    val number: String,
    val street: String,
    val zipcode: String
) {
    // String form uses the "Params" label
    override fun toString(): String = "Params(city=$city, number=$number, street=$street, zipcode=$zipcode)"
}
