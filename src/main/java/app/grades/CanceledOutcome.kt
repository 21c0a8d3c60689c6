/*
 * Singleton ExamOutcome printing as Canceled; instances compare by identity.
 */
package app.grades

import app.outcome.ExamOutcome

object CanceledOutcome : ExamOutcome() {
    override fun hashCode(): Int = 1074027754

    override fun toString(): String = "Canceled"
}
