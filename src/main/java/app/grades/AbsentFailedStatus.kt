/*
 * Exam status with the negative colour and LateStatus's label, plus a program-differences flag.
 */
package app.grades

import org.zenmetix.mobile.ui.theme.NegativeStatusColor

data class AbsentFailedStatus(val isProgramDifferences: Boolean) : ExamStatus("Nieobecność", NegativeStatusColor) {
    override fun toString(): String = "AbsentFailed(isProgramDifferences=$isProgramDifferences)"
}
