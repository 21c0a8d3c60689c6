package org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model

/**
 * Closed set of sheet kinds; each case is stateless.
 */
sealed interface SignUpPeriodicEventSheetType {

    data object OpenCanceledDateInfoSheet : SignUpPeriodicEventSheetType

    data object OpenMaxParticipantsInfoSheet : SignUpPeriodicEventSheetType
}
