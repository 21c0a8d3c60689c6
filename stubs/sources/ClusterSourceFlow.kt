// Stand-in for the snapshot-reading lambda class of maps-compose clustering that maps/ calls under a
// decompiled name: kind 3 reads the items state (a copy of the list), kind 4 reads a mutable state's value.
package sources

import clustering.ClusterSource
import state.MutableLiveDataRef

class ClusterSourceFlow(private val kind: Int, private val source: Any) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        3 -> (source as ClusterSource).value.toList()
        else -> (source as MutableLiveDataRef).value
    }
}
