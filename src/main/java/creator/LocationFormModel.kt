package creator

import org.zenmetix.mobile.R

/**
 * The address form of the first-login location step: street, house number, zip code and city, each
 * with the string resource of its error (an empty text means no error), whether all four are
 * filled ([isValidated]) and whether the server refused the address ([isError]).
 */
data class LocationFormModel(
    val city: String = "",
    val number: String = "",
    val street: String = "",
    val zipcode: String = "",
    val cityErrorRes: Int = R.string.empty_string,
    val numberErrorRes: Int = R.string.empty_string,
    val streetErrorRes: Int = R.string.empty_string,
    val zipcodeErrorRes: Int = R.string.empty_string,
    val isValidated: Boolean = false,
    val isError: Boolean = false,
) {
    /** The zip code, as the location step names it. */
    val zipCode: String get() = zipcode

    val streetError: Int get() = streetErrorRes
    val numberError: Int get() = numberErrorRes
    val zipCodeError: Int get() = zipcodeErrorRes
    val cityError: Int get() = cityErrorRes

    /** Saving needs all four fields. */
    val canSave: Boolean get() = isValidated

    /** The "address not recognised" warning shows after the server refused the address. */
    val showLocationWarning: Boolean get() = isError
}
