package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home

import K.k
import L.B_2
import L.e_2
import L.x0_2
import R0.j_2
import T.g_2
import a1.L_2
import androidx.compose.foundation.a_2
import app.ui.a4_2
import f1.z_2
import h0.d_2
import h0.l_2
import h0.m_2
import h0.q_2
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.label2Style
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.state.NotificationCenterChipsTypeUiState
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color15
import org.zenmetix.mobile.ui.theme.color16
import org.zenmetix.mobile.ui.theme.color21
import t0.b_2
import t0.n_2

fun ItemChipsNotificationHome(
    selected: Boolean,
    title: String,
    state: NotificationCenterChipsTypeUiState,
    clickChips: (NotificationCenterChipsTypeUiState) -> Unit,
    count: Int,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as q_2
    composerImpl.Y(-1166380874)

    // Change flags for each parameter
    var i: Int
    // Fields the caller left at 0 are filled here with 4 when the check returns true and 2
    // otherwise, scaled to each field (count uses 16384 or 8192).
    if ((changed and 0xe) == 0) {
        i = changed or (if (composerImpl.g(selected)) 4 else 2)
    } else i = changed
    if ((changed and 0x70) == 0) i = i or (if (composerImpl.f(title)) 32 else 16)
    if ((changed and 0x380) == 0) i = i or (if (composerImpl.f(state)) 256 else 128)
    if ((changed and 0x1c00) == 0) i = i or (if (composerImpl.h(clickChips)) 2048 else 1024)
    if ((changed and 0xe000) == 0) i = i or (if (composerImpl.d(count)) 16384 else 8192)

    // Each parameter owns three bits of i. 9362 is the value 2 in all five fields with bit 0
    // clear, so the body is skipped only then, and only when C() also returns true.
    if ((i and 0xb6db) != 9362 || !composerImpl.C()) {
        // Title weight depends on selected state
        val titleWeight: z_2 = if (selected) z_2.B else z_2.y

        // Caps the label at two characters: a count of 12 shows "9+" and 9 shows "9". Counts of 0
        // or less are never drawn.
        val badgeText = if (count > 9) "9+" else count.toString()

        // Chip modifier: rounded background only when selected, then size and padding
        var modifier: t0.q_2 = n_2.t
        if (selected) {
            modifier = a_2.b(modifier, color16, g_2.b(24))
        }

        modifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
        modifier = androidx.compose.foundation.layout.c_2.w(modifier, null, 3)
        modifier = androidx.compose.foundation.layout.a_2.o(modifier, 12f, 8f, 12f, 8f)

        composerImpl.W(599470816)
        val obj = composerImpl.L()
        val empty = l_2.a
        // Remembered interaction source, created on first composition
        val interactionSource = (if (obj === empty) y3.a_2.i(composerImpl) else obj) as k
        composerImpl.p(false)

        composerImpl.W(599473166)
        // Click handler is recreated when the state or the callback changes
        val changedClick = ((i and 0x380) == 256) or ((i and 0x1c00) == 2048)
        var clickLambda = composerImpl.L()
        if (changedClick || clickLambda === empty) {
            clickLambda = { clickChips(state) }
            composerImpl.g0(clickLambda)
        }
        composerImpl.p(false)

        modifier = a_2.e(
            modifier,
            interactionSource,
            null,
            false,
            null,
            clickLambda as () -> Unit,
            28
        )

        val alignment = b_2.D
        val arrangement = L.n_2.a

        val measurePolicy = x0_2.b(arrangement, alignment, composerImpl, 48)

        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val outerModifier = t0.a_2.d(composerImpl, modifier)

        val applier = j_2.b

        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(applier)
        } else {
            composerImpl.j0()
        }

        d_2.X(j_2.f, composerImpl, measurePolicy)
        d_2.X(j_2.e, composerImpl, localMap)

        if (composerImpl.O || composerImpl.L() != compoundKeyHash) {
            y3.a_2.t(compoundKeyHash, composerImpl, compoundKeyHash, j_2.g)
        }

        d_2.X(j_2.d, composerImpl, outerModifier)

        // --- Text 1 (Title) ---
        a4_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            L_2.a(caption2Style, color21, 0L, titleWeight, null, 0L, null, 0, 0L, null, null, 16777210),
            composerImpl, (i shr 3) and 0xe, 0, 65534
        )

        // --- Spacer ---
        val spacerMod = androidx.compose.foundation.layout.c_2.s(n_2.t, 8f)
        e_2.b(composerImpl, spacerMod)

        // --- Badge Count, shown only for a positive count ---
        composerImpl.W(-1549168859)
        if (count > 0) {
            var badgeModifier: t0.q_2 = n_2.t
            badgeModifier = androidx.compose.foundation.layout.c_2.o(badgeModifier, 16)
            badgeModifier = a_2.b(badgeModifier, color15, g_2.b(32))

            val badgePolicy = B_2.a(L.n_2.e, b_2.G, composerImpl, 54)
            val cKeyHashBadge = composerImpl.P
            val lMapBadge = composerImpl.m()
            val modBadge = t0.a_2.d(composerImpl, badgeModifier)

            composerImpl.a0()
            if (composerImpl.O) composerImpl.l(applier) else composerImpl.j0()

            d_2.X(j_2.f, composerImpl, badgePolicy)
            d_2.X(j_2.e, composerImpl, lMapBadge)
            if (composerImpl.O || composerImpl.L() != cKeyHashBadge) y3.a_2.t(cKeyHashBadge, composerImpl, cKeyHashBadge, j_2.g)
            d_2.X(j_2.d, composerImpl, modBadge)

            a4_2.b(
                badgeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L_2.a(label2Style, color01, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
                composerImpl, 0, 0, 65534
            )

            composerImpl.p(true)
        }
        // Runs on both paths so the W call before the badge check is always matched.
        composerImpl.p(false)

        // Closes the a0() opened for the row. The badge's own a0() is closed by p(true) inside the
        // branch.
        composerImpl.p(true)
    } else {
        composerImpl.P()
    }

    val endRestartGroup = composerImpl.u()
    if (endRestartGroup != null) {
        // Passing changed or 1 sets bit 0, which the 0xb6db mask covers, so the re-invocation
        // never matches 9362 and the body runs again.
        endRestartGroup.d = { nextComposer: m_2, _: Int ->
            ItemChipsNotificationHome(
                selected, title, state, clickChips, count,
                nextComposer, d_2.c0(changed or 1)
            )
        }
    }
}
