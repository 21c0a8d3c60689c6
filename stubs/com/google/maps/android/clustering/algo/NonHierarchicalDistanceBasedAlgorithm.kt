// Stand-in for android-maps-utils' NonHierarchicalDistanceBasedAlgorithm (com.google.maps.android:android-maps-utils),
// which is not served here. It clusters with the app's own quadtree (quadtree.QuadTree): each item not yet
// taken gathers the items within 100 dp of it at the given zoom; an item in reach of two clusters goes to
// the better candidate (maps.pickBetterCandidate: higher rank, then closer).
package com.google.maps.android.clustering.algo

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.geometry.Bounds
import com.google.maps.android.geometry.Point
import maps.pickBetterCandidate
import quadtree.ClusterItem2
import quadtree.QuadTree
import ranking.ClusterCandidate
import kotlin.math.pow

class NonHierarchicalDistanceBasedAlgorithm<T : ClusterItem> {
    /** An item with its place on the world square (0..1 each way), as the quadtree stores it. */
    class QuadItem<T : ClusterItem>(val clusterItem: T) : ClusterItem2 {
        private val point: Point = Projection.toWorld(clusterItem.getPosition()).let { (x, y) -> Point(x, y) }

        override fun getPoint(): Point = point
    }

    private class StaticCluster<T : ClusterItem>(override val position: LatLng) : Cluster<T> {
        override val items = LinkedHashSet<T>()
        override val size: Int get() = items.size
    }

    private val items = LinkedHashSet<QuadItem<T>>()
    private var tree = QuadTree(0.0, 1.0, 0.0, 1.0, 0)

    fun addItems(newItems: Collection<T>) {
        for (item in newItems) {
            val quadItem = QuadItem(item)
            if (items.add(quadItem)) tree.add(quadItem.getPoint().x, quadItem.getPoint().y, quadItem)
        }
    }

    fun clearItems() {
        items.clear()
        tree = QuadTree(0.0, 1.0, 0.0, 1.0, 0)
    }

    fun getClusters(zoom: Float, renderer: ClusterRenderer<*>): Set<Cluster<T>> {
        // Half the 100 dp reach, on a world 256 * 2^zoom dp wide.
        val span = MAX_DISTANCE_DP / 256.0 / 2.0.pow(zoom.toDouble()) / 2
        val chosen = HashMap<QuadItem<T>, ClusterCandidate>()
        val clusterOf = HashMap<QuadItem<T>, StaticCluster<T>>()
        val results = LinkedHashSet<Cluster<T>>()
        for (leader in items) {
            if (leader in clusterOf) continue
            val p = leader.getPoint()
            val found = ArrayList<ClusterItem2>()
            tree.search(Bounds(p.x - span, p.x + span, p.y - span, p.y + span), found)
            val cluster = StaticCluster<T>(leader.clusterItem.getPosition())
            results.add(cluster)
            for (quadItem in found.filterIsInstance<QuadItem<T>>()) {
                val q = quadItem.getPoint()
                val candidate = ClusterCandidate((leader.clusterItem.getZIndex() ?: 0f).toInt(), (q.x - p.x).pow(2) + (q.y - p.y).pow(2))
                val existing = chosen[quadItem]
                if (existing != null && pickBetterCandidate(existing, candidate, renderer) === existing) continue
                clusterOf[quadItem]?.items?.remove(quadItem.clusterItem)
                chosen[quadItem] = candidate
                clusterOf[quadItem] = cluster
                cluster.items.add(quadItem.clusterItem)
            }
        }
        return results.filter { it.size > 0 }.toSet()
    }

    private companion object {
        const val MAX_DISTANCE_DP = 100.0
    }
}
