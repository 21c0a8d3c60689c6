/*
 * Emits the last item of the consent list, which ConsentLazyListLambda adds after the child rows.
 * It holds a full-width button that calls onDismiss and shows ConsentButtonContentLambda, then a
 * clickable save text shown only for exactly one child, then O1_2.g with dividerColor, then a row
 * with an icon and a note. Each click handler is rebuilt only when f() on its callback returns
 * true or L() returns the l_2.a object, and is then passed to g0().
 */
package org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren

import L.t0_2
import L.x0_2
import L.z0_2
import R0.i_2
import R0.j_2
import a1.L_2
import androidx.compose.foundation.layout.c_2
import app.ui.O1_2
import app.ui.a4_2
import app.ui.x_2
import h0.Q_2
import h0.d_2
import h0.j0_2
import h0.l_2
import h0.m_2
import h0.q_2
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.extensions.clickableModifier
import org.zenmetix.mobile.ui.common.noteTextStyle
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.state.MapConsentToTheVisibilityOfChildrenOnTheMapUiState
import org.zenmetix.mobile.ui.theme.actionTextColor
import org.zenmetix.mobile.ui.theme.buttonBackgroundColor
import org.zenmetix.mobile.ui.theme.dividerColor
import org.zenmetix.mobile.ui.theme.noteTextColor
import org.zenmetix.mobile.ui.theme.shapeMedium

internal class ConsentHeaderItemLambda(
    private val onDismiss: () -> Unit,
    private val state: MapConsentToTheVisibilityOfChildrenOnTheMapUiState,
    private val onSaveClick: () -> Unit
) : (androidx.compose.foundation.lazy.a_2, m_2, Int) -> Unit {
    override fun invoke(
        p1: androidx.compose.foundation.lazy.a_2,
        p2: m_2,
        p3: Int
    ) {
        // This is the same mask test as in ConsentButtonContentLambda: 16 after masking with 0x51,
        // plus C() true, means only P() runs.
        if ((p3 and 0x51) == 16 && (p2 as q_2).C()) {
            (p2 as q_2).P()
        } else {
            val composer = p2 as q_2

            // Remembered click handler of the button
            composer.W(-524799501)
            val dismissChanged = composer.f(onDismiss)
            var dismissClick: Any? = composer.L()
            val empty: Q_2 = l_2.a
            // The comparison uses identity (===), so only that exact l_2.a object counts as empty;
            // any other stored value is reused as the handler.
            if (dismissChanged || dismissClick === empty) {
                dismissClick = ConsentDismissClickLambda(onDismiss)
                composer.g0(dismissClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onButtonClick = dismissClick as () -> Unit
            composer.p(false)

            val baseModifier1 = t0.n_2.t
            val fillWidth = c_2.f(baseModifier1, 1.0f)
            val verticalPadding = 16f
            // 16f goes into the second and fourth value slots and 0.0f into the first and third;
            // rowModifier below repeats this on the plain base modifier.
            val mod3 = androidx.compose.foundation.layout.a_2.p(fillWidth, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
            val shape: T.f_2 = shapeMedium
            val defaultContentPadding: t0_2 = x_2.a
            // Receives the cached dismiss handler, mod3, shapeMedium and the value x_2.a builds
            // from buttonBackgroundColor; the content is ConsentButtonContentLambda(state) under
            // the fixed key -1941903629.
            O1_2.b(
                onButtonClick,
                mod3,
                false,
                shape,
                x_2.a(buttonBackgroundColor, 0L, 0L, 0L, composer, 14),
                null, null, null, null,
                p0.b_2.b(-1941903629, ConsentButtonContentLambda(state), composer),
                composer,
                805309488, 484
            )

            // Opened on both paths, so the p(false) after the if has a matching W() whether or not
            // the save text is added.
            composer.W(-524773435)
            // With zero children, or two or more, the save text is skipped; this matches the
            // single-child label choice in ConsentButtonContentLambda.
            if (state.listMapUserItemModel.size == 1) {
                val saveModifier = androidx.compose.foundation.layout.a_2.p(c_2.f(baseModifier1, 1.0f), 0.0f, 0.0f, 0.0f, 32f, 7)
                composer.W(-524765567)
                val saveChanged = composer.f(onSaveClick)
                var saveClick: Any? = composer.L()
                // Follows the same reuse rule as the dismiss handler, checked against the empty
                // value read earlier.
                if (saveChanged || saveClick === empty) {
                    saveClick = ConsentSaveClickLambda(onSaveClick)
                    composer.g0(saveClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onSaveTextClick = saveClick as () -> Unit
                composer.p(false)
                val clickableSaveModifier = saveModifier.clickableModifier(onSaveTextClick, composer)
                // The string comes from resource id 2131952337 through a1.f_2 and is styled as
                // body1Style in actionTextColor.
                a4_2.c(
                    a1.f_2(M6.b_2.c0(composer, 2131952337), null, 6),
                    clickableSaveModifier,
                    0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null,
                    L_2.a(body1Style, actionTextColor, 0L, null, null, 0L, null, 3, 0L, null, null, 16744446),
                    composer,
                    0, 0, 131068
                )
            }
            composer.p(false)

            O1_2.g(null, 1f, dividerColor, composer, 432, 1)

            // Row with an icon followed by a note
            val rowModifier = androidx.compose.foundation.layout.a_2.p(baseModifier1, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
            val verticalAlignment: t0.h_2 = t0.b_2.D
            val measurePolicy: z0_2 = x0_2.b(L.n_2.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.P
            val localMap: j0_2 = composer.m()
            val materializedModifier = t0.a_2.d(composer, rowModifier)
            val nodeFactory: i_2 = j_2.b
            composer.a0()
            // When composer.O is true a node is created from j_2.b through l(); otherwise j0() is
            // called instead.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.j0()
            }
            // The measure policy, then the local map, then the materialized modifier are applied
            // through d_2.X with the j_2 setters f, e and d.
            d_2.X(j_2.f, composer, measurePolicy)
            d_2.X(j_2.e, composer, localMap)
            val setCompositeKeyHash: R0.h_2 = j_2.g
            // The hash setter j_2.g runs only if O is true or L() differs from the hash read
            // before a0().
            if (composer.O || composer.L() != compositeKeyHash) {
                y3.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            d_2.X(j_2.d, composer, materializedModifier)
            android.support.v4.media.session.b_2.a(
                K5.a_2.y(2131231196, composer, 6),
                "",
                null, null, null, 0.0f, null,
                composer,
                56, 124
            )
            val noteModifier = androidx.compose.foundation.layout.a_2.p(baseModifier1, 8f, 0.0f, 0.0f, 0.0f, 14)
            a4_2.b(
                M6.b_2.c0(composer, 2131953555),
                noteModifier,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L_2.a(noteTextStyle, noteTextColor, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
                composer,
                48, 0, 65532
            )
            // Pairs with composer.a0() above; the icon and note calls must stay between the two.
            composer.p(true)
        }
    }
}
