/*
 * Adapts a ChangeConsentAction handler into a Boolean callback. Each call sends OnlineExams
 * carrying the Boolean as wasStatusChanged, so false yields OnlineExams(wasStatusChanged = false).
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent

import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state.ChangeConsentAction

internal class ExamsAgreementsContent3Callback(
    val callback: (ChangeConsentAction) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(
        p1: Boolean
    ) {
        callback.invoke(
            ChangeConsentAction.OnlineExams(wasStatusChanged = p1)
        )
    }
}
