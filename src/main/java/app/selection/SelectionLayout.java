/*
 * Contract for a selection layout, through which callers read its info entries and offsets, derive
 * its crossing state, build a selection map from a range and tell whether another layout differs.
 */
package app.selection;

import L8.c_2;
import Y.o_2;
import Y.q_2;
import z.w_2;

public interface SelectionLayout {

    boolean isStartHandle();

    o_2 getStartInfo();

    q_2 getSelectionRange();

    void drawSelection(c_2 action);

    o_2 getEndInfo();

    w_2 buildSelectionMap(q_2 sourceSelection);

    o_2 getCurrentInfo();

    int getSize();

    int getStartOffset();

    int getEndOffset();

    o_2 getLastInfo();

    int getCrossingState();

    boolean hasSelectionChanged(SelectionLayout layout);
}
