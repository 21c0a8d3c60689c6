/*
 * Point quadtree over ClusterItem2 objects: each node is either a leaf holding a LinkedHashSet of
 * items or an inner node with four children covering its quadrants. add and remove descend by
 * comparing a point with the node's midpoints, a leaf splits once it holds more than MAX_ITEMS
 * while shallower than MAX_DEPTH, and search collects the items whose points fall inside a query
 * rectangle. An item must be given the same x, y for add and remove, since both choose the leaf
 * from those coordinates.
 */
package quadtree;

import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class QuadTree {
    /**
     * A leaf splits on reaching 51 items, since the test is size greater than this.
     */
    private static final int MAX_ITEMS = 50;
    /**
     * Leaves at depth 40 never split, so many items at one point just grow that leaf's set.
     */
    private static final int MAX_DEPTH = 40;
    public final Bounds mBounds;
    public final int mDepth;
    /**
     * Null while the node is a leaf; once set it holds four children in the order lower-left,
     * lower-right, upper-left, upper-right, which add, remove and search index by.
     */
    public ArrayList<QuadTree> mChildren = null;
    /**
     * Null until the first item arrives in a leaf, and reset to null when the leaf splits.
     */
    public LinkedHashSet<ClusterItem2> mItems;

    public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    public QuadTree(Bounds bounds, int depth) {
        mBounds = bounds;
        mDepth = depth;
    }

    /**
     * Insert an item.
     */
    public final void add(double x, double y, ClusterItem2 item) {
        // Points on a midline go to the higher-index child: in bounds 0..100, midX and midY are
        // 50, so (50, 20) has y below 50 and x not below 50 and lands in child 1, whose range
        // starts at 50.
        if (mChildren != null) {
            double halfX = mBounds.midX;
            double halfY = mBounds.midY;
            if (y < halfY) {
                if (x < halfX) {
                    mChildren.get(0).add(x, y, item);
                } else {
                    mChildren.get(1).add(x, y, item);
                }
            } else {
                if (x < halfX) {
                    mChildren.get(2).add(x, y, item);
                } else {
                    mChildren.get(3).add(x, y, item);
                }
            }
            return;
        }

        if (mItems == null) {
            mItems = new LinkedHashSet<>();
        }
        mItems.add(item);

        // Too many items in this leaf: split it into four quadrants and redistribute
        if (mItems.size() > MAX_ITEMS && mDepth < MAX_DEPTH) {
            // Child bounds are built in the same index order the routing above uses, so the two
            // must change together.
            mChildren = new ArrayList<>(4);
            mChildren.add(new QuadTree(mBounds.minX, mBounds.midX, mBounds.minY, mBounds.midY, 1 + mDepth));
            mChildren.add(new QuadTree(mBounds.midX, mBounds.maxX, mBounds.minY, mBounds.midY, 1 + mDepth));
            mChildren.add(new QuadTree(mBounds.minX, mBounds.midX, mBounds.midY, mBounds.maxY, 1 + mDepth));
            mChildren.add(new QuadTree(mBounds.midX, mBounds.maxX, mBounds.midY, mBounds.maxY, 1 + mDepth));
            Set<ClusterItem2> items = mItems;
            mItems = null;
            // With mChildren now set, each re-add descends into a child; placement uses
            // getPoint(), so an item added with other x, y than its point may move here.
            for (ClusterItem2 iitem : items) {
                add(iitem.getPoint().x, iitem.getPoint().y, iitem);
            }
        }
    }

    /**
     * Remove the given item from the set.
     *
     * @return whether the item was removed.
     */
    public final boolean remove(double x, double y, NonHierarchicalDistanceBasedAlgorithm.QuadItem item) {
        // Removal never merges emptied children back, so a node stays split once it has split.
        if (mChildren != null) {
            double halfX = mBounds.midX;
            double halfY = mBounds.midY;
            if (y < halfY) {
                if (x < halfX) {
                    return mChildren.get(0).remove(x, y, item);
                } else {
                    return mChildren.get(1).remove(x, y, item);
                }
            } else {
                if (x < halfX) {
                    return mChildren.get(2).remove(x, y, item);
                } else {
                    return mChildren.get(3).remove(x, y, item);
                }
            }
        } else {
            // A leaf that never received an item has no set, so nothing can be removed.
            if (mItems == null) {
                return false;
            } else {
                // Matching uses the set's equals and hashCode, and fails if the x, y given lead to
                // a different leaf than the one used on insert.
                return mItems.remove(item);
            }
        }
    }

    /**
     * Gets all items inside the given bounds
     *
     * @param bounds the bounds to test for inclusion
     * @param results a list to accumulate matching value
     */
    public final void search(Bounds bounds, ArrayList<ClusterItem2> results) {
        // Only descend if this node intersects the searched bounds
        if (bounds.minX < mBounds.maxX && mBounds.minX < bounds.maxX && bounds.minY < mBounds.maxY && mBounds.minY < bounds.maxY) {
            if (mChildren != null) {
                for (QuadTree items : mChildren) {
                    items.search(bounds, results);
                }
            } else if (mItems != null) {
                // This node lies entirely within the searched bounds
                if (mBounds.minX >= bounds.minX && mBounds.maxX <= bounds.maxX && mBounds.minY >= bounds.minY && mBounds.maxY <= bounds.maxY) {
                    // A leaf wholly inside the query rectangle adds all its items without testing
                    // each point.
                    results.addAll(mItems);
                }
                else {
                    // Otherwise the leaf straddles the edge, so each point is checked on its own;
                    // results is only appended to, never cleared.
                    for (ClusterItem2 item : mItems) {
                        Point point = item.getPoint();
                        if (bounds.contains(point.x, point.y)) {
                            results.add(item);
                        }
                    }
                }
            }
        }
    }

}
