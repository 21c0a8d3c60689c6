/*
 * Holds the parts of an address plus an optional Point as an immutable value. Equality, hashing
 * and text form are written out by hand over all six fields, and any of those fields may be null.
 */
package app.event.model

import app.point.Point

class AddressModel(val city: String?, val name: String?, val number: String?, val point: Point?, val street: String?, val zipcode: String?)
{
    /**
     * Folds the fields in declaration order with multiplier 31, and a null field adds 0, so an
     * address whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int
    {
        var result = city?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (point?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (zipcode?.hashCode() ?: 0)
        return result
    }

    override operator fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is AddressModel) return false

        if (city != other.city) return false
        if (name != other.name) return false

        if (number != other.number) return false
        if (point != other.point) return false

        if (street != other.street) return false
        if (zipcode != other.zipcode) return false

        return true
    }

    override fun toString(): String
    {
        return "AddressModel(city=$city, name=$name, number=$number, point=$point, street=$street, zipcode=$zipcode)"
    }
}
