package errors

import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Short text for a request that got no answer, used as the body of the interceptor's 408 response.
 */
object ErrorMapper {
    fun messageOf(e: Throwable): String = when (e) {
        is UnknownHostException -> "offline"
        is SocketTimeoutException -> "timeout"
        else -> e.message ?: e.javaClass.simpleName
    }
}
