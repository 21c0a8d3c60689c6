// Stand-in for maps-compose's GoogleMap composable (com.google.maps.android:maps-compose), which is not
// served here. The map is a plain box: the camera's target is its centre, one finger drag pans, the
// + and - buttons zoom; the content (markers, clusters) places itself by its coordinates.
package com.google.maps.android.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import kotlin.math.floor
import kotlin.math.pow

/** The map the content of a [GoogleMap] composable is laid out on. */
internal val LocalGoogleMap = staticCompositionLocalOf<GoogleMap?> { null }

/** What the map lets the camera do. */
data class MapProperties(
    val maxZoomPreference: Float = 21f,
    val minZoomPreference: Float = 2f,
)

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    content: @Composable () -> Unit = {},
) {
    val map = remember(cameraPositionState) { GoogleMap(cameraPositionState) }
    val density = LocalDensity.current
    SideEffect {
        cameraPositionState.map = map
        cameraPositionState.minZoom = properties.minZoomPreference
        cameraPositionState.maxZoom = properties.maxZoomPreference
    }
    // Unlike maps-compose, whose GoogleMap shows Google's map tiles in a MapView and zooms by
    // pinch or double tap, this stub draws a plain coloured box with a grid. Only a one-finger
    // drag pans, and only the two buttons below zoom. Both keep the camera within the zoom range
    // from MapProperties.
    Box(
        modifier
            .clipToBounds()
            .background(Color(0xFFEDEBE3))
            .testTag("googleMap")
            .onSizeChanged {
                map.widthDp = it.width / density.density
                map.heightDp = it.height / density.density
            }
            .pointerInput(cameraPositionState) {
                detectDragGestures(
                    onDragStart = { cameraPositionState.isMoving = true },
                    onDragEnd = { cameraPositionState.isMoving = false },
                    onDragCancel = { cameraPositionState.isMoving = false },
                ) { change, drag ->
                    change.consume()
                    cameraPositionState.panBy(drag.x / density.density, drag.y / density.density)
                }
            },
    ) {
        MapGrid(map)
        CompositionLocalProvider(LocalGoogleMap provides map) { content() }
        Column(Modifier.align(Alignment.BottomStart).padding(8.dp)) {
            ZoomButton("+", "zoomIn") { cameraPositionState.move(CameraUpdateFactory.zoomIn()) }
            ZoomButton("-", "zoomOut") { cameraPositionState.move(CameraUpdateFactory.zoomOut()) }
        }
    }
}

/** Lines every 1/2^n of the world, so that panning and zooming can be seen. */
@Composable
private fun MapGrid(map: GoogleMap) {
    Canvas(Modifier.fillMaxSize()) {
        val p = map.projection ?: return@Canvas
        val world = 256.0 * 2.0.pow(p.camera.zoom.toDouble())
        val (cx, cy) = com.google.android.gms.maps.Projection.toWorld(p.camera.target)
        val step = 1.0 / 2.0.pow(floor(p.camera.zoom.toDouble()) + 2)
        val left = cx - p.widthDp / 2 / world
        val top = cy - p.heightDp / 2 / world
        var x = floor(left / step) * step
        while (x < left + p.widthDp / world) {
            val sx = ((x - left) * world * density).toFloat()
            drawLine(Color(0xFFD6D3C8), Offset(sx, 0f), Offset(sx, size.height))
            x += step
        }
        var y = floor(top / step) * step
        while (y < top + p.heightDp / world) {
            val sy = ((y - top) * world * density).toFloat()
            drawLine(Color(0xFFD6D3C8), Offset(0f, sy), Offset(size.width, sy))
            y += step
        }
    }
}

@Composable
private fun ZoomButton(label: String, tag: String, onClick: () -> Unit) {
    Box(
        Modifier.padding(2.dp).size(36.dp).background(Color.White, RoundedCornerShape(4.dp))
            .testTag(tag).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Text(label) }
}
