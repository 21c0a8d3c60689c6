/*
 * Callback contract for a drag's start, position updates and cancellation.
 */
package app.selection;

import Y.r_2;

public interface SelectionDragListener {

    boolean onDragStart(long dragPosition, r_2 change);

    void onDragCancel();

    boolean onDragUpdate(long dragPosition, r_2 change);
}
