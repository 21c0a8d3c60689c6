/*
 * Declares on an EditorInfo which handwriting gesture types the editor accepts. Seven types are
 * listed: select, delete, their range forms, join-or-split, insert and remove-space. Only four of
 * them are declared as previewable.
 */
package app.textinput;

import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

/**
 * Declares the supported handwriting gestures and gesture previews on an [EditorInfo].
 */
public final class HandwritingGestureSupport {
    public static final HandwritingGestureSupport INSTANCE = new HandwritingGestureSupport();

    public final void enableHandwritingGestures(EditorInfo editorInfo) {
        editorInfo.setSupportedHandwritingGestures(kotlin.collections.CollectionsKt.listOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class, RemoveSpaceGesture.class}));
        // Previews cover only the selection and deletion gestures. Join-or-split, insert and
        // remove-space can be performed, but they are not declared for preview.
        editorInfo.setSupportedHandwritingGesturePreviews(kotlin.collections.SetsKt.setOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class}));
    }
}
