/*
 * Serialization error that carries the list of fields found missing.
 */
package app.serialization

class MissingFieldException internal constructor(val missingFields: ArrayList<String>, message: String?, cause: MissingFieldException?) :
    SerializationException(message, cause)
