package resource

/**
 * What a request hands the screens: [Loading] while it runs, then [AvatarResult] with the data, or
 * [ErrorResource] with the server's message and HTTP code.
 */
sealed class Resource<out T>

/** A request that succeeded, carrying its data. */
open class AvatarResult<out T>(val data: T) : Resource<T>() {
    val value: T get() = data

    /** The same success, as the flows in app/event build it. */
    class Success<out T>(data: T) : AvatarResult<T>(data)
}

/** A request that failed: the message to show and the HTTP code, when there was a response. */
class ErrorResource(val message: String?, val code: Int? = null) : Resource<Nothing>()

/** A request still running. */
class Loading : Resource<Nothing>()

/** Builds the error outcome of a request. */
object ResultFactory {
    fun error(message: String?, errorCode: Int? = null): ErrorResource = ErrorResource(message, errorCode)

    fun create(message: String?, errorCode: Int? = null): ErrorResource = ErrorResource(message, errorCode)
}
