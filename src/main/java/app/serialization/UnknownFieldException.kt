/*
 * Serialization error for an unknown field, reported by index or message.
 */
package app.serialization

open class UnknownFieldException : SerializationException {
    internal constructor(index: Int) : super("An unknown field for index $index")
    internal constructor(message: String) : super(message)
}
