/*
 * Suspends while collecting the flow that ComposerUtils.observe builds from ClusterSourceFlow(3,
 * source), handing each emission to ClusterCollector(manager, 0).
 */
package maps

import sources.ClusterSourceFlow
import clustering.ClusterSource
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import state.ComposerUtils

suspend fun collectClusterItems(
    source: ClusterSource,
    manager: ClusterManager<ClusterItem>
) {
    // collect returns only when the observed flow completes, so the caller stays suspended until
    // then.
    ComposerUtils.observe(ClusterSourceFlow(3, source)).collect(ClusterCollector(manager, 0))
}
