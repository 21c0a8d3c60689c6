/*
 * Describes a school class by grade, id, name and type, and is compared and hashed by value across
 * all four fields.
 */
package app.event.model

class ClassItemModel(val grade: Int, val id: Long, val name: String, val schoolClassType: String)
{
    override fun hashCode(): Int
    {
        // Starts from the raw grade rather than a hash, so equal grades begin equal; each later
        // field is folded in as 31 * result + its hash.
        var result = grade
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + schoolClassType.hashCode()
        return result
    }

    override operator fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is ClassItemModel) return false

        if (grade != other.grade) return false
        if (id != other.id) return false

        if (name != other.name) return false
        if (schoolClassType != other.schoolClassType) return false

        return true
    }

    override fun toString(): String
    {
        return "ClassItemModel(grade=$grade, id=$id, name=$name, schoolClassType=$schoolClassType)"
    }
}
