package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state

/**
 * Where a student's request for the parent's consent to psychological consultations stands.
 */
enum class ParentConsentPsychologicalConsultationType {
    NOT_SEND_ASK_PARENT_CONSENT,
    SEND_ASK_PARENT_CONSENT,
    WAITING_FOR_PARENT_CONSENT,
    IS_PARENT_CONSENT,
    NOT_PARENT_CONSENT,
    REJECTED_PARENT_CONSENT,
}
