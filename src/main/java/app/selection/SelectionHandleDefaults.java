/*
 * Holds both handle sizes at 25, a Y0.w_2 named SelectionHandleInfo, and a helper that rebuilds an
 * offset with 1.0 subtracted from its z0.c_2.f component.
 */
package app.selection;

public abstract class SelectionHandleDefaults {

    public static final float HandleTouchSize;
    public static final float HandleSize;

    public static final Y0.w_2 selectionLogger;

    public static final long handleOffset(long offset) {
        return M6.b_2.e(z0.c_2.e(offset), z0.c_2.f(offset) - 1.0F);
    }

    static {
        HandleTouchSize = 25;
        HandleSize = HandleTouchSize;
        selectionLogger = new Y0.w_2("SelectionHandleInfo");
    }
}
