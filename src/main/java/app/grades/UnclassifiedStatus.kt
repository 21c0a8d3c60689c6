package app.grades

import org.zenmetix.mobile.ui.theme.NegativeStatusColor

/**
 * Singleton negative-coloured exam status; its toString equals that of UnclassifiedOutcome.
 */
object UnclassifiedStatus : ExamStatus("Nieklasyfikowano", NegativeStatusColor) {
    override fun hashCode(): Int = -285130619

    override fun toString(): String = "Unclassified"
}
