package app.grades

import org.zenmetix.mobile.ui.theme.NegativeStatusColor

/**
 * Singleton negative-coloured exam status with UndefinedStatus's label, printed as Unknown.
 */
object UnknownStatus : ExamStatus("Nieznany", NegativeStatusColor) {
    override fun hashCode(): Int = 883531153

    override fun toString(): String = "Unknown"
}
