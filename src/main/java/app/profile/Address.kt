package app.profile

import app.event.model.AddressModel

/**
 * An address typed into a form, as the profile update sends it: street, house number, zip code and
 * city ([house] is the number under the name the first-login form uses).
 */
fun Address(
    city: String,
    zipcode: String,
    street: String,
    number: String? = null,
    house: String? = null,
): AddressModel = AddressModel(city = city, name = null, number = number ?: house, point = null, street = street, zipcode = zipcode)
