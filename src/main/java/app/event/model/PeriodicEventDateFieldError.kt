/*
 * Pairs an integer id with an error message and a code as a value object that is equal only when
 * all three match.
 */
package app.event.model

class PeriodicEventDateFieldError(val id: Int, val error: String, val code: String)
{
    override fun hashCode(): Int
    {
        // The Int id seeds the hash directly; for example, id 4 contributes 4·31² = 3844 before
        // the two strings are mixed in.
        var result = id
        result = 31 * result + error.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override operator fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is PeriodicEventDateFieldError) return false

        if (id != other.id) return false
        if (error != other.error) return false
        if (code != other.code) return false

        return true
    }

    override fun toString(): String
    {
        return "PeriodicEventDateFieldError(id=$id, error=$error, code=$code)"
    }
}
