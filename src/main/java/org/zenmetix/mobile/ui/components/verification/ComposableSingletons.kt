package org.zenmetix.mobile.ui.components.verification

import L.A0_2
import L.E_2
import M6.b_2
import a1.L_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.ui.a4_2
import h0.m_2
import h0.q_2
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.theme.color21

object `ComposableSingletons$KRKVerificationViewKt` {
    /**
     * Object properties are initialised once, so every composition reuses this same lambda
     * instance.
     */
    val contentItem = p0.a_2(-1743542167, { scope: E_2, composer: m_2, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0x51 == 16 && (composer as q_2).C()) {
            composer.P()
        } else {
            VerificationMessageTemplate(composer, 0)
        }
    }, false)

    /**
     * The three description items differ only in the string resource they pass.
     */
    val firstDescriptionItem = p0.a_2(-1760167214, { scope: E_2, composer: m_2, changed: Int ->
        if (changed and 0x51 == 16 && (composer as q_2).C()) {
            composer.P()
        } else {
            BasicContentDescription(0, composer, b_2.c0(composer, 2131952852), null)
        }
    }, false)

    val secondDescriptionItem = p0.a_2(-577934479, { scope: E_2, composer: m_2, changed: Int ->
        if (changed and 0x51 == 16 && (composer as q_2).C()) {
            composer.P()
        } else {
            BasicContentDescription(0, composer, b_2.c0(composer, 2131952847), null)
        }
    }, false)

    val thirdDescriptionItem = p0.a_2(604298256, { scope: E_2, composer: m_2, changed: Int ->
        if (changed and 0x51 == 16 && (composer as q_2).C()) {
            composer.P()
        } else {
            BasicContentDescription(0, composer, b_2.c0(composer, 2131952844), null)
        }
    }, false)

    val paddedButtonLabel = p0.a_2(129246430, { scope: A0_2, composer: m_2, changed: Int ->
        if (changed and 0x51 == 16 && (composer as q_2).C()) {
            composer.P()
        } else {
            val modifier = a_2.n(t0.n_2.t, 0.0f, 4, 1)
            a4_2.b(b_2.c0(composer, 2131953533), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L_2.a(body1Style, color21, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 48, 0,
                65532)
        }
    }, false)

    val fillWidthButtonLabel = p0.a_2(-1201929949, { scope: A0_2, composer: m_2, changed: Int ->
        // Record whether the scope changed when the caller did not say
        var dirty = changed
        // Bits 0xe carry the scope's state; zero means nothing was reported, so 4 or 2 is filled
        // in from the composer.
        if (changed and 0xe == 0) {
            dirty = changed or if ((composer as q_2).f(scope)) 4 else 2
        }
        // Example: changed 16 with f(scope) false gives dirty 18, and 18 and 0x5b is 18, so it may
        // skip; with f(scope) true dirty is 20, masked to 16, so it always redraws.
        if (dirty and 0x5b == 18 && (composer as q_2).C()) {
            composer.P()
        } else {
            val modifier = scope.a(c_2.f(t0.n_2.t, 1.0f), t0.b_2.D)
            a4_2.b(b_2.c0(composer, 2131952893), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L_2.a(body1Style, color21, 0L, null, null, 0L, null, 3, 0L, null, null, 16744446), composer, 0, 0,
                65532)
        }
    }, false)
}
