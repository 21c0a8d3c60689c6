package app.grades

import app.outcome.ExamOutcome

/**
 * Singleton ExamOutcome printing as Passed, with a fixed hash code.
 */
object PassedOutcome : ExamOutcome() {
    override fun hashCode(): Int = 118712577

    override fun toString(): String = "Passed"
}
