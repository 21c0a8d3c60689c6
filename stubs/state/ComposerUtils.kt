// Stand-in for the Compose runtime calls that maps/ (decompiled maps-compose clustering) makes under
// decompiled names: observing snapshot state as a flow, and the mutable state holders it writes.
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

object ComposerUtils {
    /** The values [block] reads, each time the snapshot state it reads changes. */
    fun observe(block: () -> Any?): Flow<Any?> = snapshotFlow(block)
}

typealias MutableLiveDataRef = MutableState<Any?>
