/*
 * Draws the map tab's Google map with its markers, clusters, search button and corner controls,
 * and keeps the camera in step with flags from the caller. When cameraMoveToMyLocation or
 * refreshShowItem is set, one effect waits for the map's projection, animates to the target at
 * startZoom, records that position and reports the visible bounds through refreshNearestItem. A
 * second effect watches every stop of the camera. It always reports the centre, and it treats a
 * stop that differs from the recorded position as a move by the user. Each button reads the bounds
 * from the live projection, so they describe what is on screen at the moment of the click.
 */
package org.zenmetix.mobile.ui.components.main.content.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.model.MapItemListLiteModel
import app.point.Point as MapPoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import mapdata.MapChipsType
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.components.main.content.map.state.MapObjectClusterDetailUI
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color23

/**
 * Copies latitude and longitude unchanged from the Maps SDK type into the app's point type.
 */
private fun LatLng.toMapPoint() = MapPoint(latitude, longitude)

/**
 * The reverse of toMapPoint, for handing app points to the Maps SDK.
 */
private fun MapPoint.toLatLng() = LatLng(latitude, longitude)

/**
 * The map itself: the items of [mapPoint] as markers and clusters, the user's own pin, and the
 * controls. The camera moves where the state asks ([cameraMoveToMyLocation]: to [myPoint];
 * [refreshShowItem]: to [centerPoint]), each time at [startZoom], and then reports the area it shows
 * (north-east corner, south-west corner, centre) to [refreshNearestItem]. A move by the user reports
 * the new centre to [selectNearestMarker] and offers "search this area" ([onNavigate]), which
 * searches through [selectMapEvent]. The list button shows the area's items as a list
 * ([onCameraMove]); a marker opens its item ([selectMarker]), a cluster its items ([selectCluster]).
 */
@Composable
fun MapScreen(
    mapPoint: List<MapObjectClusterDetailUI>,
    selectNearestMarker: (MapPoint) -> Unit,
    selectMarker: (Int) -> Unit,
    maxZoom: Float,
    selectMapEvent: (MapPoint?, MapPoint?, MapPoint?) -> Unit,
    isLoadingObjectInArea: Boolean,
    getMyLocation: Boolean,
    startZoom: Float,
    onCameraMove: (MapPoint?, MapPoint?, MapPoint?) -> Unit,
    onCameraMove2: () -> Unit,
    isLoadingObjectInArea1: Boolean,
    showToastListEmpty: Boolean,
    onNavigateBack: () -> Unit,
    myPoint: MapPoint,
    centerPoint: MapPoint,
    hideMapAddressDialog: (() -> Unit)?,
    showSearchButton: Boolean,
    refreshNearestItem: (Boolean, MapPoint?, MapPoint?, MapPoint?) -> Unit,
    refreshShowItem: Boolean,
    cameraMoveToMyLocation: Boolean,
    onNavigate: (Boolean) -> Unit,
    filterType: MapChipsType,
    selectCluster: (List<MapItemListLiteModel>) -> Unit = {},
    onGuideClick: () -> Unit = {},
) {
    // The initial block runs only when the state is first created, so later changes to centerPoint
    // or startZoom move the camera only through the effect below.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(centerPoint.toLatLng(), startZoom)
    }
    // The last camera position this screen moved to; any other position was the user's move.
    var appPosition by remember { mutableStateOf<CameraPosition?>(cameraPositionState.position) }
    // The collector at the second effect starts once and never restarts, so it reads the newest
    // callbacks through these holders instead of the ones captured on the first composition.
    val currentSelectNearestMarker by rememberUpdatedState(selectNearestMarker)
    val currentOnNavigate by rememberUpdatedState(onNavigate)

    // The shown area: north-east corner, south-west corner, centre.
    fun area(): Triple<MapPoint?, MapPoint?, MapPoint?> {
        // The projection is null until the map has been laid out, so both corners can be null.
        // Callers must accept null corners.
        val bounds = cameraPositionState.projection?.visibleRegion?.latLngBounds
        // The centre comes from the camera target and is never null, even before layout.
        return Triple(bounds?.northeast?.toMapPoint(), bounds?.southwest?.toMapPoint(), cameraPositionState.position.target.toMapPoint())
    }

    // The effect restarts whenever either flag changes and does nothing while both are false. If
    // both are true, the move to myPoint takes precedence over the move to centerPoint.
    LaunchedEffect(cameraMoveToMyLocation, refreshShowItem) {
        if (cameraMoveToMyLocation || refreshShowItem) {
            val target = if (cameraMoveToMyLocation) myPoint else centerPoint
            // The area is known once the map has its size.
            snapshotFlow { cameraPositionState.projection }.filterNotNull().first()
            // animate suspends until the animation ends. If a flag changes mid-flight, the
            // coroutine is cancelled here, and neither the position nor the area is reported.
            cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(target.toLatLng(), startZoom))
            // The position is recorded right after the animation, so the stop that ends it equals
            // appPosition and is not taken for a move by the user.
            appPosition = cameraPositionState.position
            val (northEast, southWest, center) = area()
            // The first argument says whether this was the move to the user's own location.
            // Example: a refreshShowItem move passes false.
            refreshNearestItem(cameraMoveToMyLocation, northEast, southWest, center)
        }
    }

    // The key is the state object itself, so this collector starts once and lives as long as the
    // state does.
    LaunchedEffect(cameraPositionState) {
        // Values are emitted only when the pair changes. Positions during a pan arrive with moving
        // set to true and are skipped.
        snapshotFlow { Pair(cameraPositionState.position, cameraPositionState.isMoving) }.collect { (position, moving) ->
            if (!moving) {
                // This runs on every stop, including the ones that end the screen's own
                // animations.
                currentSelectNearestMarker(position.target.toMapPoint())
                // CameraPosition equality compares target, zoom, tilt and bearing. Example: after
                // the app's animation the stop equals appPosition, so there is no prompt; a later
                // pan or pinch stops elsewhere and calls onNavigate(true). appPosition is not
                // updated on such stops, so every following stop away from it calls onNavigate
                // again.
                if (appPosition != null && position != appPosition) currentOnNavigate(true)
            }
        }
    }

    Box(Modifier.fillMaxSize()) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(maxZoomPreference = maxZoom),
        ) {
            // The user's own pin is drawn first, so markers and clusters at the same place stay tappable.
            if (getMyLocation) {
                // The MarkerState is remembered per myPoint, so a new point gives the pin a new
                // state at the new place. Returning true from onClick consumes the tap, so the
                // SDK's default marker behaviour does not run.
                MarkerComposable(
                    state = remember(myPoint) { MarkerState(myPoint.toLatLng()) },
                    onClick = {
                        hideMapAddressDialog?.invoke()
                        true
                    },
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_location_student),
                        contentDescription = stringResource(R.string.text_your_location),
                        modifier = Modifier.size(40.dp).testTag("myLocationPin"),
                    )
                }
            }
            // Changing the chip drops this whole group with its remembered clustering state and
            // builds it again, instead of diffing the new list against the old chip's items.
            key(filterType) {
                // Returning true from the cluster click consumes it. The id from the item click is
                // converted with toInt before it reaches selectMarker.
                Clustering(
                    items = mapPoint,
                    onClusterClick = { cluster ->
                        selectCluster(cluster.items.toList())
                        true
                    },
                    onClusterItemClick = MapClusterItemClickListener { id -> selectMarker(id.toInt()) }::onClusterItemClick,
                    clusterContent = { cluster -> clusterSizeContent(cluster) },
                    clusterItemContent = { mapIconContent() },
                )
            }
        }

        // The search button and the loading spinner share one spot: the spinner shows only while
        // the button is hidden.
        if (showSearchButton) {
            // The button is disabled while either loading flag is true. It reads the bounds at
            // click time, so the search covers exactly what is on screen then.
            Button(
                onClick = {
                    val (northEast, southWest, center) = area()
                    selectMapEvent(northEast, southWest, center)
                },
                enabled = !isLoadingObjectInArea && !isLoadingObjectInArea1,
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 88.dp).testTag("searchThisArea"),
                colors = ButtonDefaults.buttonColors(containerColor = color23),
            ) {
                Text(stringResource(R.string.map_search_this_area), style = body1Style.copy(color = color21))
            }
        } else if (isLoadingObjectInArea) {
            // The spinner sits slightly lower than the button's top padding so it lines up with
            // the middle of where the button would be.
            CircularProgressIndicator(Modifier.align(Alignment.TopCenter).padding(top = 96.dp).size(24.dp), color = color23)
        }

        // The controls are stacked from the bottom-right corner, 8 dp apart.
        Column(
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.End,
        ) {
            MapControl(Icons.Filled.Info, stringResource(R.string.map_open_guide), "mapGuideButton", onGuideClick)
            // The list button hands over the current bounds in the same order as the search
            // button: north-east, south-west, then centre.
            MapControl(Icons.AutoMirrored.Filled.List, stringResource(R.string.map_show_list), "mapListButton") {
                val (northEast, southWest, center) = area()
                onCameraMove(northEast, southWest, center)
            }
            // This button calls its callback with no area; any camera move has to come back
            // through the cameraMoveToMyLocation flag.
            MapControl(Icons.Filled.MyLocation, stringResource(R.string.map_center_on_me), "centerOnMe", onCameraMove2)
            // This adds extra space below the last control, on top of the column's padding.
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * A round icon button on a color01 circle. Its description is read by accessibility services, and
 * its tag lets UI tests find it.
 */
@Composable
private fun MapControl(icon: androidx.compose.ui.graphics.vector.ImageVector, description: String, tag: String, onClick: () -> Unit) {
    Row(Modifier.background(color01, CircleShape)) {
        IconButton(onClick = onClick, modifier = Modifier.testTag(tag)) {
            Icon(icon, contentDescription = description, tint = color21)
        }
    }
}
