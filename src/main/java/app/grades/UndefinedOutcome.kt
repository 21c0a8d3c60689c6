package app.grades

import app.outcome.ExamOutcome

/**
 * Singleton ExamOutcome printing as Undefined, with a fixed hash code.
 */
object UndefinedOutcome : ExamOutcome() {
    override fun hashCode(): Int = 1715376927

    override fun toString(): String = "Undefined"
}
