/*
 * Sets both the editor bounds and the handwriting bounds of a CursorAnchorInfo builder from the
 * same converted rect, and returns that builder.
 */
package app.textinput;

import A0.V_2;

import C7.W_2;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class EditorBoundsUtils {
    public static final CursorAnchorInfo.Builder addEditorBoundsInfo(CursorAnchorInfo.Builder builder, z0.d_2 rect) {
        return builder.setEditorBoundsInfo(W_2.m().setEditorBounds(V_2.E(rect)).setHandwritingBounds(V_2.E(rect)).build());
    }
}
