package org.zenmetix.mobile.ui.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState

/**
 * Before each draw, records whether the soft keyboard is open: it is taken as open when it hides
 * more than 15% of the root view's height, i.e. the window's visible frame ends that far above the
 * root view's bottom.
 */
class KeyboardPreDrawListener(
    private val view: View,
    private val keyboardState: MutableState<Boolean>,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val visibleFrame = Rect()
        view.getWindowVisibleDisplayFrame(visibleFrame)
        val rootHeight = view.rootView.height
        val hiddenHeight = rootHeight - visibleFrame.bottom
        keyboardState.value = rootHeight > 0 && hiddenHeight > rootHeight * 0.15
        return true
    }
}
