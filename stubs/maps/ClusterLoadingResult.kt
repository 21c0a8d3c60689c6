// Stand-in for maps-compose clustering's Compose renderer, which maps/ClusterLoadingFunction.kt builds under a
// decompiled name: it becomes the manager's renderer, keeps the clusters the manager hands it and draws each
// as a cluster marker (two items or more) or an item marker, placed by its coordinates and tappable.
package maps

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.compose.PlacedOnMap
import googlemap.GoogleMapRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.MutableLiveDataRef

class ClusterLoadingResult(
    context: Context,
    scope: CoroutineScope,
    private val map: GoogleMapRef,
    private val manager: ClusterManager<ClusterItem>,
    private val selectedItem: MutableLiveDataRef,
    private val clusterLevel: MutableLiveDataRef,
    private val previousPosition: MutableLiveDataRef,
) : ClusterRenderer<ClusterItem> {
    private var clusters by mutableStateOf<Set<Cluster<ClusterItem>>>(emptySet())

    init {
        manager.renderer = this
        // Items that arrived before this renderer existed are shown now.
        scope.launch { manager.cluster() }
    }

    override fun onClustersChanged(clusters: Set<Cluster<ClusterItem>>) {
        this.clusters = clusters
        previousPosition.value = map.cameraPosition
    }

    /** The clusters, with the last tapped item drawn on top of the others. */
    @Composable
    fun Content(
        clusterContent: @Composable ((Cluster<ClusterItem>) -> Unit)?,
        clusterItemContent: @Composable ((ClusterItem) -> Unit)?,
    ) {
        val (single, grouped) = clusters.partition { it.size < MIN_CLUSTER_SIZE }
        for (cluster in grouped) {
            PlacedOnMap(cluster.position, Modifier.testTag("mapCluster").clickable { manager.onClusterClickListener?.onClusterClick(cluster) }) {
                clusterContent?.invoke(cluster)
            }
        }
        for (item in single.flatMap { it.items }.sortedBy { it == selectedItem.value }) {
            PlacedOnMap(item.getPosition(), Modifier.testTag("mapMarker").clickable {
                selectedItem.value = item
                manager.onClusterItemClickListener?.onClusterItemClick(item)
            }) {
                clusterItemContent?.invoke(item)
            }
        }
    }

    private companion object {
        const val MIN_CLUSTER_SIZE = 2
    }
}
