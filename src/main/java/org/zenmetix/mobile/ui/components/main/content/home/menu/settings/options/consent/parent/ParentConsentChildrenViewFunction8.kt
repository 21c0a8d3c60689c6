/*
 * Grants all consents at once for a child that has consent settings, sending psychologist,
 * passing-exams and recording-exams consent as true under the child's id. A null item, or a child
 * without settings, is ignored.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import model.ChildConsentItem
import model.ConsentSettings
import extensions.orFalse

class ParentConsentChildrenViewFunction8(
    private val receiver: ParentChildrenConsentViewModel,
) : (ChildConsentItem?) -> Unit {
    override fun invoke(e: ChildConsentItem?) {
        if (e != null) {
            e.consentSettings?.let { settings ->
                val isM3 = e.schoolClass.schoolClassType == "PRIMARY"
                receiver.updateChildrenConsent(
                    data =
                        ConsentSettings(
                            psychologist = true,
                            passingExams = true,
                            recordingExams = true,
                            // Primary classes keep their own map consent value, others agree by default.
                            parentMapConsent = if (isM3) settings.parentMapConsent.orFalse() else true,
                        ),
                    studentId = e.id,
                )
            }
        }
    }
}
