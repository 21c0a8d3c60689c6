/*
 * Shared selection constants, built once at class load: a handle style from N_2.u and N_2.v,
 * defaults wrapping the minimum touch size, and a NaN-sized placeholder.
 */
package app.selection;

import C.R0_2;
import C.S0_2;
import Y.N_2;

public abstract class SelectionConstants {

    public static final R0_2 DefaultHandleStyle;
    public static final C.r0_2 SelectionDefaults;
    public static final C.r_2 UnspecifiedSize = new C.r_2(Float.NaN, Float.NaN);
    /**
     * Static initialisers run in textual order, so this is set before the static block reads it.
     */
    public static final long MinimumTouchSize = M6.b_2.e(0.01F, 0.01F);

    static {
        N_2 start = N_2.u;
        N_2 end = N_2.v;
        R0_2 defaultStyle = S0_2.a;
        DefaultHandleStyle = new R0_2(start, end);
        SelectionDefaults = new C.r0_2(new z0.c_2(MinimumTouchSize));
    }
}
