/*
 * Holds two clustering helpers. One builds a ClusterManager for the receiver Context and map and
 * stores it in a live-data reference. The other chooses between two ClusterCandidate values by
 * rank and settles equal ranks with ClusterDistanceUtils.isCloser.
 */
package maps

import android.content.Context
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import state.MutableLiveDataRef
import googlemap.GoogleMapRef
import ranking.ClusterCandidate
import ranking.ClusterDistanceUtils
import ranking.ClusterRenderer2

fun Context.createClusterManager(
    map: GoogleMapRef,
    managerLiveData: MutableLiveDataRef
) {
    // Every call builds a new manager and overwrites whatever managerLiveData held before.
    managerLiveData.value = ClusterManager<ClusterItem>(this, map)
}

// The higher rank wins; on equal rank the distance comparison decides.
fun pickBetterCandidate(
    existing: ClusterCandidate,
    candidate: ClusterCandidate,
    renderer: ClusterRenderer2
): ClusterCandidate {
    // With ranks 3 and 2, the rank-3 candidate wins without any distance check. With ranks 2 and
    // 2, the new candidate wins only if isCloser(candidate.distance, existing.distance, renderer)
    // is true; otherwise the existing one is kept.
    val shouldReplace =
        candidate.rank > existing.rank ||
                (candidate.rank == existing.rank &&
                        ClusterDistanceUtils.isCloser(
                            candidate.distance,
                            existing.distance,
                            renderer
                        ))
    return if (shouldReplace) candidate else existing
}
