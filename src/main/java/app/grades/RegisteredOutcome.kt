package app.grades

import app.outcome.ExamOutcome

/**
 * Singleton ExamOutcome; it prints as Registered, exactly like RegisteredStatus does.
 */
object RegisteredOutcome : ExamOutcome() {
    override fun hashCode(): Int = 1884432019

    override fun toString(): String = "Registered"
}
