package app.grades

import app.outcome.ExamOutcome

/**
 * Singleton ExamOutcome printing as Unknown, with a fixed hash code.
 */
object UnknownOutcome : ExamOutcome() {
    override fun hashCode(): Int = -107674151

    override fun toString(): String = "Unknown"
}
