/*
 * Adapts a ChangeConsentAction handler into a Boolean callback. Each call sends RecordExams with
 * the Boolean as wasStatusChanged, so true yields RecordExams(wasStatusChanged = true).
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction

internal class ExamsAgreementsContent2Callback(
    val callback: (ChangeConsentAction) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(
        p1: Boolean
    ) {
        callback.invoke(
            ChangeConsentAction.RecordExams(wasStatusChanged = p1)
        )
    }
}
