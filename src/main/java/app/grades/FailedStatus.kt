/*
 * Negative-coloured failed status whose only data, the program-differences flag, decides its
 * equality.
 */
package app.grades

import org.zenmetix.mobile.ui.theme.NegativeStatusColor

data class FailedStatus(val isProgramDifferences: Boolean) : ExamStatus("Niezdane", NegativeStatusColor) {
    override fun toString(): String = "Failed(isProgramDifferences=$isProgramDifferences)"
}
