/*
 * A passed exam status that equals only another PassedStatus with the same flag.
 */
package app.grades

import org.zenmetix.mobile.ui.theme.PassedStatusColor

data class PassedStatus(val isLowerPrimaryStudent: Boolean) : ExamStatus("Zdane", PassedStatusColor) {
    override fun toString(): String = "Passed(isLowerPrimaryStudent=$isLowerPrimaryStudent)"
}
