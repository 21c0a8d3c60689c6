package app.grades

import org.zenmetix.mobile.ui.theme.PendingStatusColor

/**
 * Singleton exam status drawn in the pending colour, printing as WaitingForResult.
 */
object WaitingForResultStatus : ExamStatus("Oczekiwanie na ocenę", PendingStatusColor) {
    override fun hashCode(): Int = 86091026

    override fun toString(): String = "WaitingForResult"
}
