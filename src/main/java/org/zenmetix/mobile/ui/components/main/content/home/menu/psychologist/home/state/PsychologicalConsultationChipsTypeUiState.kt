package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state

/**
 * The two tabs of the psychological consultations screen.
 */
enum class PsychologicalConsultationChipsTypeUiState {
    OUR_TEAM,
    INFORMATION,
}
