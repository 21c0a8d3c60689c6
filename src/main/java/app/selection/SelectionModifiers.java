/*
 * Holds a shared h0.y_2 built from A_2.v and h0.Q_2.y, and a test of whether a selectable's layout
 * bounds contain an offset.
 */
package app.selection;

import Y.A_2;
import Y.d0_2;
import Y.f0_2;

public abstract class SelectionModifiers {

    public static final h0.y_2 defaultScroll;

    public static final boolean containsOffset(d0_2 selectable, long offset) {
        z.w_2 layoutBounds = ((f0_2) selectable).a();
        // A selectable whose bounds are still null never contains any offset.
        return layoutBounds != null ? layoutBounds.b(offset) : false;
    }

    static {
        A_2 defaultFactory = A_2.v;
        h0.Q_2 policy = h0.Q_2.y;
        defaultScroll = new h0.y_2(defaultFactory, policy);
    }

}
