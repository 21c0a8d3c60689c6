/*
 * Selection layout with exactly one info entry, so the start, end, current and last info all
 * return it and the size is 1. It derives a crossing state from its two offsets. It builds a
 * one-entry map keyed by the entry's a after making the range's crossed flag match its offsets. It
 * reports a change unless another single layout matches its offsets, handle flag and chosen entry
 * fields.
 */
package app.selection;

import L8.c_2;
import Y.o_2;
import Y.p;
import Y.q_2;
import z.w_2;

public final class SingleSelectionLayout implements SelectionLayout {

    public final boolean isStartHandle;
    public final int startOffset;
    public final int endOffset;
    public final q_2 previousSelection;
    public final o_2 info;

    public SingleSelectionLayout(boolean isStartHandle, int startOffset, int endOffset, q_2 previousSelection, o_2 info) {
        this.isStartHandle = isStartHandle;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.previousSelection = previousSelection;
        this.info = info;
    }

    @Override
    public boolean isStartHandle() {
        return isStartHandle;
    }

    @Override
    public o_2 getStartInfo() {
        return info;
    }

    @Override
    public q_2 getSelectionRange() {
        return previousSelection;
    }

    @Override
    public void drawSelection(c_2 action) {}

    @Override
    public o_2 getEndInfo() {
        return info;
    }

    @Override
    public w_2 buildSelectionMap(q_2 sourceSelection) {
        boolean crossed = sourceSelection.c;
        p start = sourceSelection.a;
        p end = sourceSelection.b;

        // Flip the crossed flag when it disagrees with the order of the start and end offsets.
        if (!crossed && start.b > end.b || crossed && (start.b <= end.b)) {
            crossed = !crossed;
            sourceSelection = q_2.a(sourceSelection, null, null, crossed, 3);
        }
        o_2 childInfo = info;
        long currentSelectionOffset = childInfo.a;
        w_2 defaultMap = z.m_2.a;
        w_2 textMap = new w_2();
        // The one map entry is keyed by the info's a and holds the possibly adjusted range.
        int slot = textMap.c(currentSelectionOffset);
        textMap.b[slot] = currentSelectionOffset;
        textMap.c[slot] = sourceSelection;
        return textMap;
    }

    @Override
    public o_2 getCurrentInfo() {
        return info;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public int getStartOffset() {
        return startOffset;
    }

    @Override
    public int getEndOffset() {
        return endOffset;
    }

    @Override
    public o_2 getLastInfo() {
        return info;
    }

    @Override
    public int getCrossingState() {
        // Example: start 2, end 5 gives 2, and start 5, end 2 gives 1. Equal offsets defer to
        // info.b().
        return startOffset < endOffset ? 2 : startOffset > endOffset ? 1 : info.b();
    }

    @Override
    public boolean hasSelectionChanged(SelectionLayout layout) {
        // A null previous selection, a null layout, or a layout of any other class always counts
        // as changed.
        if (previousSelection != null && layout != null && layout instanceof SingleSelectionLayout) {
            SingleSelectionLayout other = (SingleSelectionLayout) layout;
            if (startOffset == other.startOffset && endOffset == other.endOffset && isStartHandle == other.isStartHandle) {
                o_2 ownInfo = this.info;
                o_2 otherInfo = other.info;
                long offset = otherInfo.a;
                // Matching offsets and handle flags still count as changed when the entries differ
                // in a, c or d. No other info fields are compared.
                if (ownInfo.a == offset && ownInfo.c == otherInfo.c && ownInfo.d == otherInfo.d) {
                    return false;
                }
                return true;
            }
            return true;
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SingleSelectionLayout(isStartHandle=");
        builder.append(isStartHandle);
        builder.append(", crossed=");
        // The crossing state is printed through S0.K_2.p rather than as its raw number.
        builder.append(S0.K_2.p(getCrossingState()));
        builder.append(", info=\n\t");
        builder.append(info);
        builder.append(")");
        return builder.toString();
    }
}
