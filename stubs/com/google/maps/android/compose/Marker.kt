// Stand-in for maps-compose's MarkerState and MarkerComposable (com.google.maps.android:maps-compose),
// which are not served here. The content is drawn centred on its coordinates and can be tapped.
package com.google.maps.android.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun MarkerComposable(
    state: MarkerState,
    onClick: (Marker) -> Boolean = { false },
    content: @Composable () -> Unit,
) {
    PlacedOnMap(state.position, Modifier.clickable { onClick(Marker(state.position)) }, content)
}

/**
 * Draws [content] centred on [position] of the map it is in; nothing when it lies off the map or
 * outside a map.
 */
@Composable
internal fun PlacedOnMap(position: LatLng, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val projection = LocalGoogleMap.current?.projection ?: return
    val (x, y) = projection.toScreenDp(position)
    if (x < -64 || y < -64 || x > projection.widthDp + 64 || y > projection.heightDp + 64) return
    Layout(content = { Box(modifier) { content() } }, modifier = Modifier.fillMaxSize()) { measurables, constraints ->
        val placeable = measurables.first().measure(Constraints())
        layout(constraints.maxWidth, constraints.maxHeight) {
            placeable.place((x * density).toInt() - placeable.width / 2, (y * density).toInt() - placeable.height / 2)
        }
    }
}
