/*
 * Measures every child with the same incoming constraints, takes the largest width and the largest
 * height among the results, and reports that size with the measured children handed to a B.x_2
 * built with 3.
 */
package app.selection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import y8.EmptyMap;

/**
 * Polityka pomiaru, która używa maksymalnych rozmiarów mierzonych dzieci.
 */
public final class MaxSizeMeasurePolicy implements P0.H_2 {

    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final P0.I_2 b(P0.J_2 measureScope, List measurables, long constraints) {
        ArrayList placeables = new ArrayList(measurables.size());
        int i = 0;
        int size = measurables.size();

        while (i < size) {
            // Each child receives the constraints unchanged; no child is shrunk to make room for
            // another.
            placeables.add(((P0.G_2) measurables.get(i)).a(constraints));
            ++i;
        }

        Iterator widthIterator = placeables.iterator();
        // Starts at 0, so with no children the reported size is 0 by 0. Example: widths 40, 70 and
        // 55 give 70.
        int measuredWidth = 0;
        while (widthIterator.hasNext()) {
            P0.S_2 placeable = (P0.S_2) widthIterator.next();
            measuredWidth = Math.max(measuredWidth, placeable.t);
        }

        int measuredHeight = 0;

        Iterator heightIterator = placeables.iterator();
        while (heightIterator.hasNext()) {
            P0.S_2 placeable = (P0.S_2) heightIterator.next();
            measuredHeight = Math.max(measuredHeight, placeable.u_3);
        }

        B.x_2 placement = new B.x_2(3, placeables);
        // An empty map is passed as the third argument to the scope's J.
        return measureScope.J(measuredWidth, measuredHeight, EmptyMap.t, placement);
    }
}
