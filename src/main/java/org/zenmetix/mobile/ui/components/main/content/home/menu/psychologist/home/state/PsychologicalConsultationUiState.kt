package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state

import androidx.paging.PagingData
import app.psychologist.AvailableTime
import app.psychologist.PsychologistListItemModel
import kotlinx.coroutines.flow.Flow

/**
 * The psychological consultations screen: the chosen tab (none until the consent status is known),
 * the student's parent-consent status, the team list pages, and the sheet shown over the screen
 * with the consultation hour it is about.
 */
data class PsychologicalConsultationUiState(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val chooseChipsType: PsychologicalConsultationChipsTypeUiState? = null,
    val parentConsentType: ParentConsentPsychologicalConsultationType? = null,
    val listPsychologist: Flow<PagingData<PsychologistListItemModel>>? = null,
    val bottomSheetType: PsychologicalConsultationSheetType? = null,
    val chooseConsultation: AvailableTime? = null,
    val navigateToAboutTheMeeting: Boolean = false,
)
