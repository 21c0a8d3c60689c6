/*
 * Singleton ExamOutcome printing as Empty, with a fixed hash code.
 */
package app.grades

import app.outcome.ExamOutcome

object EmptyOutcome : ExamOutcome() {
    override fun hashCode(): Int = 271120028

    override fun toString(): String = "Empty"
}
