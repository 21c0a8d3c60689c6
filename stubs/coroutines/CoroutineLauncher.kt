// Stand-in for the coroutine calls maps/ClusterLoadingFunction.kt makes under decompiled names.
package coroutines

import kotlinx.coroutines.awaitCancellation

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

object CoroutineLauncher {
    /** Suspends until the calling coroutine is cancelled. */
    suspend fun suspendForever(): Nothing = awaitCancellation()
}
