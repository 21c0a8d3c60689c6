/*
 * Holds an event organizer's profile: email, names, class name, user types, and an optional avatar
 * and about-me text. It is compared, hashed and printed over all nine fields.
 */
package app.event.model


class OrganizerModel(val email: String, val firstName: String, val id: Long, val lastName: String, val aboutMe: String?, val middleName: String?, val schoolClassName: String, val userTypes: List<String>, val avatar: String?)
{
    override fun hashCode(): Int
    {
        var result = email.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + lastName.hashCode()
        // Only aboutMe, middleName and avatar may be null; each adds 0 when missing, while the
        // other fields are hashed directly.
        result = 31 * result + (aboutMe?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + schoolClassName.hashCode()
        // userTypes is hashed as a list, so the same types in another order give a different hash
        // and, in equals, an unequal organizer.
        result = 31 * result + userTypes.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        return result
    }

    override operator fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is OrganizerModel) return false

        if (email != other.email) return false
        if (firstName != other.firstName) return false

        // id is just one of the nine compared fields, so two organizers with the same id but a
        // different avatar are not equal.
        if (id != other.id) return false
        if (lastName != other.lastName) return false

        if (aboutMe != other.aboutMe) return false
        if (middleName != other.middleName) return false

        if (schoolClassName != other.schoolClassName) return false
        if (userTypes != other.userTypes) return false

        if (avatar != other.avatar) return false

        return true
    }

    override fun toString(): String
    {
        return "OrganizerModel(email=$email, firstName=$firstName, id=$id, lastName=$lastName, aboutMe=$aboutMe, middleName=$middleName, schoolClassName=$schoolClassName, userTypes=$userTypes, avatar=$avatar)"
    }

}
