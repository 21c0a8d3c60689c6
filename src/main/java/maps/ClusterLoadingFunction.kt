/*
 * Builds a ClusterLoadingResult from the map, context, cluster manager, the receiving coroutine
 * scope and three live-data references. It publishes that result into currentResult and then
 * suspends without returning.
 */
package maps

import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import android.content.Context
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import state.MutableLiveDataRef
import googlemap.GoogleMapRef

suspend fun CoroutineScope.loadClusters(
    map: GoogleMapRef,
    context: Context,
    manager: ClusterManager<ClusterItem>,
    selectedItem: MutableLiveDataRef,
    clusterLevel: MutableLiveDataRef,
    previousPosition: MutableLiveDataRef,
    currentResult: MutableLiveDataRef
) {
    val handler = ClusterLoadingResult(
        context,
        this@loadClusters,
        map,
        manager,
        selectedItem,
        clusterLevel,
        previousPosition
    )
    // The result is published before suspending, so anyone observing currentResult sees it while
    // this coroutine is still running.
    currentResult.value = handler
    // Stays suspended until the surrounding coroutine is cancelled.
    CoroutineLauncher.suspendForever()
}
