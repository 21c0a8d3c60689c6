/*
 * Singleton ExamOutcome printing as Failed, with a fixed hash code.
 */
package app.grades

import app.outcome.ExamOutcome

object FailedOutcome : ExamOutcome() {
    override fun hashCode(): Int = -167883570

    override fun toString(): String = "Failed"
}
