/*
 * Wraps a single emoticon code, visible only within its module, so that two instances with the
 * same code are equal and hash exactly like that String.
 */
package app.event.model

internal class EmoticonItemModel(val emoticonCode: String)
{
    override operator fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is EmoticonItemModel) return false

        if (emoticonCode != other.emoticonCode) return false

        return true
    }

    override fun hashCode(): Int
    {
        return emoticonCode.hashCode()
    }

    override fun toString(): String
    {
        return "EmoticonItemModel(emoticonCode=$emoticonCode)"
    }
}
