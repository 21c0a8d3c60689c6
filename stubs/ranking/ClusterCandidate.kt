// Stand-in for the clustering internals that maps/ClusterSuspendFunction.kt calls under decompiled names:
// a candidate cluster for an item, the distance test and the renderer type.
package ranking

import com.google.maps.android.clustering.view.ClusterRenderer

/** A cluster an item could join: its leader's [rank] (z-index) and the item's squared [distance] to it. */
class ClusterCandidate(val rank: Int, val distance: Double)

typealias ClusterRenderer2 = ClusterRenderer<*>

object ClusterDistanceUtils {
    /** Whether [distance] is strictly shorter than [other]; the stand-in renderer sets no tolerance. */
    fun isCloser(distance: Double, other: Double, renderer: ClusterRenderer2): Boolean = distance < other
}
