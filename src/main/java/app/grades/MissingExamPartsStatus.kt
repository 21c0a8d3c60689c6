package app.grades

import org.zenmetix.mobile.ui.theme.NotRegisteredStatusColor

/**
 * Singleton status with the not-registered colour and the same label as NotRegisteredStatus.
 */
object MissingExamPartsStatus : ExamStatus("Nie zapisano", NotRegisteredStatusColor) {
    override fun hashCode(): Int = -1531965996

    override fun toString(): String = "MissingExamParts"
}
