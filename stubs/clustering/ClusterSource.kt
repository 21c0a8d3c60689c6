// Stand-in for the items state that maps/ClusterItemsCollector.kt observes (maps-compose clustering's
// rememberUpdatedState of the items), under its decompiled name.
package clustering

import androidx.compose.runtime.State
import com.google.maps.android.clustering.ClusterItem

typealias ClusterSource = State<Collection<ClusterItem>>
