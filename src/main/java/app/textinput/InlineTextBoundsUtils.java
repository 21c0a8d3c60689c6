/*
 * Adds bounds to a CursorAnchorInfo builder for each text line from the line found for rect.b to
 * the line found for rect.d, inclusive.
 */
package app.textinput;

import a1.H_2;

import android.view.inputmethod.CursorAnchorInfo;

/**
 * Adds the bounds of every line covered by the given rect to a [CursorAnchorInfo.Builder].
 */
public abstract class InlineTextBoundsUtils {
    public static final CursorAnchorInfo.Builder addInlineTextBounds(CursorAnchorInfo.Builder builder, H_2 textLayout, z0.d_2 rect) {
        // When rect.g() holds, the builder is returned unchanged.
        if (rect.g()) {
            return builder;
        }
        a1.o_2 lines = textLayout.b;
        int startLine = lines.c(rect.b);
        int endLine = lines.c(rect.d);
        if (startLine <= endLine) {
            while (true) {
                A3.b_2.n(builder, textLayout.g(startLine), lines.d(startLine), textLayout.h(startLine), lines.b(startLine));
                if (startLine == endLine) {
                    break;
                }
                startLine++;
            }
        }
        return builder;
    }
}
