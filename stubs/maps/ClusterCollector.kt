// Stand-in for the flow collectors of maps-compose clustering that maps/ClusterItemsCollector.kt and
// maps/ClusterLiveDataCollector.kt use under a decompiled name: kind 0 puts the collected items into the
// manager and clusters them; kind 1 clusters again (the zoom level it observes changed).
package maps

import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import kotlinx.coroutines.flow.FlowCollector

class ClusterCollector(private val manager: ClusterManager<ClusterItem>, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            manager.clearItems()
            manager.addItems(value as Collection<ClusterItem>)
        }
        manager.cluster()
    }
}
