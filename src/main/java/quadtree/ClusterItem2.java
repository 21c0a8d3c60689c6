package quadtree;

/**
 * An item that can be stored in a {@link QuadTree}.
 */
public interface ClusterItem2 {
    /**
     * Returns the position of this item.
     */
    com.google.maps.android.geometry.Point getPoint();
}
