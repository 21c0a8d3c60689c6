/*
 * Builds the form with no error shown: every error resource keeps its default, and isError stays
 * false.
 */
package mapper

import app.event.model.AddressModel
import creator.LocationFormModel

/** Fills the first-login address form from a saved address. */
object LocationFormMapper {
    /**
     * Null fields become empty strings. isValidated is true only when all four fields are
     * non-empty, so a saved address without a zipcode cannot be saved.
     */
    fun toLocationForm(address: AddressModel): LocationFormModel {
        val city = address.city.orEmpty()
        val number = address.number.orEmpty()
        val street = address.street.orEmpty()
        val zipcode = address.zipcode.orEmpty()
        return LocationFormModel(
            city = city,
            number = number,
            street = street,
            zipcode = zipcode,
            isValidated = city.isNotEmpty() && number.isNotEmpty() && street.isNotEmpty() && zipcode.isNotEmpty(),
        )
    }
}
