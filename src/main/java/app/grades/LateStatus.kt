package app.grades

import org.zenmetix.mobile.ui.theme.NegativeStatusColor

/**
 * Singleton negative-coloured exam status; its label is the same as AbsentFailedStatus's.
 */
object LateStatus : ExamStatus("Nieobecność", NegativeStatusColor) {
    override fun hashCode(): Int = -1350402369

    override fun toString(): String = "Late"
}
