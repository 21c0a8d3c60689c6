package app.grades

import app.outcome.ExamOutcome

/**
 * Singleton ExamOutcome printing as Unclassified, with a fixed hash code.
 */
object UnclassifiedOutcome : ExamOutcome() {
    override fun hashCode(): Int = 2010367293

    override fun toString(): String = "Unclassified"
}
