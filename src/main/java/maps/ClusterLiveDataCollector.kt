/*
 * Suspends while collecting the flow that ComposerUtils.observe builds from ClusterSourceFlow(4,
 * liveData), handing each emission to ClusterCollector(manager, 1).
 */
package maps

import sources.ClusterSourceFlow
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import state.ComposerUtils
import state.MutableLiveDataRef

suspend fun collectClusterLiveData(
    liveData: MutableLiveDataRef,
    manager: ClusterManager<ClusterItem>
) {
    ComposerUtils.observe(ClusterSourceFlow(4, liveData)).collect(ClusterCollector(manager, 1))
}
