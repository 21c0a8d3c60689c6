package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem
import model.ConsentSettings
import utils.orFalse

class ParentConsentChildrenViewFunction8(
    private val receiver: ParentChildrenConsentViewModel,
) : (ChildConsentItem?) -> Unit {
    /**
     * Nothing is sent when e or its consentSettings is null. Otherwise every flag except
     * isAgreement is forced true, and the request uses e.id, not the child held in state.
     */
    override fun invoke(e: ChildConsentItem?) {
        if (e != null) {
            e.consentSettings?.let { settings ->
                val isM3 = e.type.code == "PRIMARY"
                receiver.updateChildrenConsent(
                    consentSettings =
                        ConsentSettings(
                            isEnabled = true,
                            isGeneral = true,
                            isOnlyForProduction = true,
                            // Primary accounts keep their own agreement value, others agree by default.
                            isAgreement = if (isM3) settings.isAgreement.orFalse() else true,
                        ),
                    userId = e.id,
                )
            }
        }
    }
}
