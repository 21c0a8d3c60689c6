/*
 * Packages a call to OpenConsentsBottomSheet as a (Composer, Int) -> Unit object, so the captured
 * state, role and callbacks travel with it. invoke forwards each captured value to the matching
 * parameter.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import app.role.Role
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.zenmetix.mobile.ui.common.runComposable
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ConsentBottomSheetViewTypeState

internal class OpenConsentsBottomSheetLambda(
    val state: ConsentBottomSheetViewTypeState,
    val onHide: () -> Unit,
    val onAcceptAll: (Boolean) -> Unit,
    val onRejectAll: (Boolean) -> Unit,
    val onCustomize: (ChangeConsentAction) -> Unit,
    val userRole: Role,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored changed value is used and the incoming changedFlags is ignored; or 1 sets its
        // lowest bit before updateChangedFlags adjusts it for this call.
        composer.runComposable(updateChangedFlags(changed or 1)) {
            // onAcceptAll goes to setMobileAgreement and onRejectAll goes to setMapAgreement, so
            // these parameter names do not match the callback names.
            OpenConsentsBottomSheet(
                type = state,
                onDismiss = onHide,
                setMobileAgreement = onAcceptAll,
                setMapAgreement = onRejectAll,
                onConsentChanged = onCustomize,
                userRole = userRole,
            )
        }
    }
}
