package app.grades

import app.outcome.ExamOutcome

/**
 * Singleton ExamOutcome printing as WaitingForEvaluation, with a fixed hash code.
 */
object WaitingForEvaluationOutcome : ExamOutcome() {
    override fun hashCode(): Int = 1768730217

    override fun toString(): String = "WaitingForEvaluation"
}
