// Stand-in for maps-compose-utils' Clustering composable (com.google.maps.android:maps-compose-utils), which is
// not served here. It runs the app's decompiled copy of that library's internals (maps/): the manager is
// created for the map, the items are collected into it, it clusters again when the zoom level changes, and the
// renderer (maps.ClusterLoadingResult) draws the clusters and items, which can be tapped.
package com.google.maps.android.compose.clustering

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.LocalGoogleMap
import maps.ClusterLoadingResult
import maps.collectClusterItems
import maps.collectClusterLiveData
import maps.createClusterManager
import maps.loadClusters
import kotlin.math.roundToInt

@Suppress("UNCHECKED_CAST")
@Composable
fun <T : ClusterItem> Clustering(
    items: Collection<T>,
    onClusterClick: (Cluster<T>) -> Boolean = { false },
    onClusterItemClick: (T) -> Boolean = { false },
    clusterContent: @Composable ((Cluster<T>) -> Unit)? = null,
    clusterItemContent: @Composable ((T) -> Unit)? = null,
) {
    val context = LocalContext.current
    val map = LocalGoogleMap.current ?: return
    val managerState = remember(map) { mutableStateOf<Any?>(null) }
    val rendererState = remember(map) { mutableStateOf<Any?>(null) }
    val selectedItem = remember(map) { mutableStateOf<Any?>(null) }
    val clusterLevel = remember(map) { mutableStateOf<Any?>(null) }
    val previousPosition = remember(map) { mutableStateOf<Any?>(null) }
    val itemsState = rememberUpdatedState(items as Collection<ClusterItem>)
    LaunchedEffect(map) { context.createClusterManager(map, managerState) }
    val manager = managerState.value as ClusterManager<ClusterItem>? ?: return
    // Read here, so a change of zoom recomposes this and the level below follows it.
    val level = map.cameraPosition.zoom.roundToInt()
    SideEffect {
        manager.setOnClusterClickListener { onClusterClick(it as Cluster<T>) }
        manager.setOnClusterItemClickListener { onClusterItemClick(it as T) }
        if (clusterLevel.value != level) clusterLevel.value = level
    }
    LaunchedEffect(manager) {
        loadClusters(map, context, manager, selectedItem, clusterLevel, previousPosition, rendererState)
    }
    LaunchedEffect(manager) { collectClusterItems(itemsState, manager) }
    LaunchedEffect(manager) { collectClusterLiveData(clusterLevel, manager) }
    // The slots take the caller's item type; the renderer hands them plain cluster items.
    val clusterSlot: (@Composable (Cluster<ClusterItem>) -> Unit)? = clusterContent?.let { content -> { content(it as Cluster<T>) } }
    val itemSlot: (@Composable (ClusterItem) -> Unit)? = clusterItemContent?.let { content -> { content(it as T) } }
    (rendererState.value as ClusterLoadingResult?)?.Content(clusterSlot, itemSlot)
}
