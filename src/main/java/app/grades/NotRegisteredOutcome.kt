package app.grades

import app.outcome.ExamOutcome

/**
 * Singleton ExamOutcome printing as NotRegistered, with a fixed hash code.
 */
object NotRegisteredOutcome : ExamOutcome() {
    override fun hashCode(): Int = -1948963836

    override fun toString(): String = "NotRegistered"
}
