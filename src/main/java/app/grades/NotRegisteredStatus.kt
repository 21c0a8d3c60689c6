package app.grades

import org.zenmetix.mobile.ui.theme.NotRegisteredStatusColor

/**
 * Singleton exam status in the not-registered colour; it prints the same as NotRegisteredOutcome.
 */
object NotRegisteredStatus : ExamStatus("Nie zapisano", NotRegisteredStatusColor) {
    override fun hashCode(): Int = -94955076

    override fun toString(): String = "NotRegistered"
}
