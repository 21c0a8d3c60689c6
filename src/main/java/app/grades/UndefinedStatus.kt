package app.grades

import org.zenmetix.mobile.ui.theme.NegativeStatusColor

/**
 * Singleton negative-coloured exam status sharing its display label with UnknownStatus.
 */
object UndefinedStatus : ExamStatus("Nieznany", NegativeStatusColor) {
    override fun hashCode(): Int = 780934359

    override fun toString(): String = "Undefined"
}
