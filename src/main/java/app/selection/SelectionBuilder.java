/*
 * Holds the inputs for building a selection, namely offsets, coordinates, a crossing flag, a range
 * and a text layout, plus index fields that start at -1 and a method that turns an index of -1
 * into a fallback.
 */
package app.selection;

import java.util.ArrayList;

import C.l_2;
import S0.E_2;
import P0.r_2;
import Y.Z_2;
import Y.q_2;
import z.v_2;

public final class SelectionBuilder {

    public final long startOffset;
    public final long endOffset;
    public final r_2 layoutCoordinates;
    public final boolean allowCrossing;
    public final q_2 selectionRange;
    public final E_2 textLayout;
    public final v_2 layoutCache;
    public final ArrayList subSelections;
    public int lastStartIndex;
    public int lastEndIndex;
    public int lastIndex;

    public SelectionBuilder(long startOffset, long endOffset, r_2 layoutCoordinates, boolean allowCrossing, q_2 selectionRange, E_2 textLayout) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.layoutCoordinates = layoutCoordinates;
        this.allowCrossing = allowCrossing;
        this.selectionRange = selectionRange;
        this.textLayout = textLayout;
        int initialValue = z.l_2.a;
        this.layoutCache = new v_2(6);
        this.subSelections = new ArrayList<>();
        // All three indices start at -1, the same value resolveIndex treats as no index.
        this.lastStartIndex = -1;
        this.lastEndIndex = -1;
        this.lastIndex = -1;
    }

    /**
     * Returns index unchanged unless it is -1. Otherwise the case from C.l_2.c over
     * Z_2.y(crossingState, anchor) picks lastIndex - 1, lastIndex, or -1 itself, and any other
     * case throws. Example: index -1, case 0, lastIndex 4 gives 3.
     */
    public final int resolveIndex(int index, int crossingState, int anchor) {
        int resolvedIndex;
        if (index != -1) {
            resolvedIndex = index;
        } else {

            switch (l_2.c(Z_2.y(crossingState, anchor))) {
                case 0:
                    resolvedIndex = this.lastIndex - 1;
                    break;
                case 1:
                    resolvedIndex = this.lastIndex;
                    break;
                case 2:
                    // Case 2 returns -1 unchanged, so the caller receives no resolved index.
                    resolvedIndex = index;
                    break;
                default:
                    throw new E6.l_2(0);
            }
        }

        return resolvedIndex;
    }
}
